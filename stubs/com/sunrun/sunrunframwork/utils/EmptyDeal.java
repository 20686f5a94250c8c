// Stand-in for the unpublished sunrun framework: null-safe emptiness checks.
package com.sunrun.sunrunframwork.utils;

import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyDeal {
    /**
     * True for null, blank text (a CharSequence or a TextView/EditText's text), an empty collection, map or
     * array; any other object is judged by its text (toString).
     */
    public static boolean isEmpy(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof TextView) {
            return isEmpy(((TextView) value).getText());
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return value.toString().trim().isEmpty();
    }

    /** Same as {@link #isEmpy(Object)}. */
    public static boolean empty(Object value) {
        return isEmpy(value);
    }

    /** Size of the collection; 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
