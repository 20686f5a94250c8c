// Stand-in for the unpublished sunrun framework: app-wide key/value state kept in the ACache store.
package com.sunrun.sunrunframwork.http.cache;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;

import java.lang.reflect.Type;

public class Session {
    private final ACache cache;

    private Session(ACache cache) {
        this.cache = cache;
    }

    public static Session get(Context context) {
        return new Session(ACache.get(context));
    }

    /** A String is stored as is (readable through ACache too), other objects as Gson JSON; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            cache.remove(key);
        } else if (value instanceof String) {
            cache.put(key, (String) value);
        } else {
            cache.put(key, JsonDeal.object2Json(value));
        }
    }

    /** The stored value as the given class, or null if absent or not readable as that class. */
    public <T> T getObject(String key, Class<T> cls) {
        return read(key, cls);
    }

    /** The stored value (an object or a JSON String) read as the token's type, or null. */
    public <T> T getBean(String key, TypeToken<T> token) {
        return read(key, token.getType());
    }

    public String getString(String key) {
        return cache.getAsString(key);
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, Type type) {
        String raw = cache.getAsString(key);
        if (raw == null) {
            return null;
        }
        if (type == String.class) {
            return (T) raw;
        }
        try {
            return JsonDeal.json2Object(raw, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
