// Stand-in for the unpublished sunrun framework: parsing, phone-number check and list joining.
package com.sunrun.sunrunframwork.utils;

import java.util.List;
import java.util.regex.Pattern;

public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** The number in text, or def for null or unparsable text. */
    public static float valueOf(String text, float def) {
        if (text == null) {
            return def;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /** Joins each item's getString with the separator; "" for a null or empty list. */
    public static <T> String listToString(List<T> list, DefaultToString<T> toString) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (T item : list) {
                if (sb.length() > 0) {
                    sb.append(toString.separator);
                }
                sb.append(toString.getString(item));
            }
        }
        return sb.toString();
    }

    public static class DefaultToString<T> {
        private final String separator;

        public DefaultToString(String separator) {
            this.separator = separator == null ? "" : separator;
        }

        public String getString(T item) {
            return String.valueOf(item);
        }
    }
}
