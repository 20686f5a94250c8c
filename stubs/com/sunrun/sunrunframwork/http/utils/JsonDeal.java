// Stand-in for the unpublished sunrun framework: Gson helpers.
package com.sunrun.sunrunframwork.http.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonDeal {
    private static final Gson GSON = new Gson();

    public static String object2Json(Object object) {
        return GSON.toJson(object);
    }

    /** Parses JSON text to the given type; throws com.google.gson.JsonParseException on bad input. */
    public static <T> T json2Object(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
