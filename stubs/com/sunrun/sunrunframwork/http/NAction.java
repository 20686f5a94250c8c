// Stand-in for the unpublished sunrun framework: the description of one request (url, code, fields, reply type).
package com.sunrun.sunrunframwork.http;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class NAction {
    private String url;
    private int requestCode;
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private Type type;
    private boolean cachePriority;

    public NAction setUrl(String url) {
        this.url = url;
        return this;
    }

    public NAction setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Values may be Strings, numbers, TextViews/EditTexts (their text is sent), Files (uploaded) or null (not sent). */
    public NAction put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public NAction setTypeToken(TypeToken<?> token) {
        this.type = token == null ? null : token.getType();
        return this;
    }

    public NAction setTypeToken(Class<?> cls) {
        this.type = cls;
        return this;
    }

    /** Deliver a cached reply for the same url and fields first, if there is one. */
    public NAction cachePriority(boolean cachePriority) {
        this.cachePriority = cachePriority;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Type getType() {
        return type;
    }

    public boolean isCachePriority() {
        return cachePriority;
    }
}
