// Stand-in for the unpublished sunrun framework: the HTTP client (HttpURLConnection, Gson) behind NAction.
package com.sunrun.sunrunframwork.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sunrun.sunrunframwork.app.BaseApplication;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.utils.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Wire format: GET sends the fields as a query string; POST sends a url-encoded form, or multipart/form-data
 * when a field is a File. The reply is the JSON envelope {"status":1,"msg":"...","data":...}.
 */
public class NetServer {
    public static final int TIMEOUT_MS = 15000;
    private static final String CACHE_PREFIX = "net_cache:";

    /**
     * Runs the request on a background thread and hands the reply to {@code handler.nofityUpdate} on the main
     * thread; a transport or parse failure goes to {@code handler.loadFaild} with status 0.
     */
    public static void request(final NetRequestHandler handler, NAction action, final boolean post) {
        final int code = action.getRequestCode();
        final String url = action.getUrl();
        final Type type = action.getType();
        // Read the values (TextView text included) here, on the caller's thread.
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : action.getParams().entrySet()) {
            Object value = wireValue(e.getValue());
            if (value != null) {
                params.put(e.getKey(), value);
            }
        }

        ACache cache = null;
        String cacheKey = null;
        String cachedBody = null;
        if (action.isCachePriority()) {
            Context context = contextOf(handler);
            if (context != null) {
                cache = ACache.get(context);
                cacheKey = CACHE_PREFIX + (post ? "POST " : "GET ") + url + "?" + formEncode(params);
                cachedBody = cache.getAsString(cacheKey);
                if (cachedBody != null) {
                    try {
                        deliver(handler, code, parse(cachedBody, type), false);
                    } catch (RuntimeException e) {
                        cache.remove(cacheKey);
                        cachedBody = null;
                    }
                }
            }
        }

        final ACache replyCache = cache;
        final String replyKey = cacheKey;
        final String shownBody = cachedBody;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = execute(url, params, post);
                } catch (IOException | RuntimeException e) {
                    Logger.E("NetServer: request " + code + " " + url + " failed: " + e);
                    deliver(handler, code, new BaseBean(0, "网络连接失败,请检查网络", null), true);
                    return;
                }
                BaseBean bean;
                try {
                    bean = parse(body, type);
                } catch (RuntimeException e) {
                    Logger.E("NetServer: reply " + code + " " + url + " not readable: " + e + "\n" + body);
                    deliver(handler, code, new BaseBean(0, "数据解析失败", null), true);
                    return;
                }
                if (replyCache != null && bean.status > 0) {
                    if (body.equals(shownBody)) {
                        return; // the cached copy already delivered is the same reply
                    }
                    replyCache.put(replyKey, body);
                }
                deliver(handler, code, bean, false);
            }
        }, "NetServer-" + code);
        thread.setDaemon(true);
        thread.start();
    }

    private static Object wireValue(Object value) {
        if (value instanceof File) {
            return ((File) value).isFile() ? value : null; // a file that is not there is not sent
        }
        if (value == null) {
            return null;
        }
        if (value instanceof TextView) {
            return ((TextView) value).getText().toString();
        }
        return String.valueOf(value);
    }

    private static Context contextOf(NetRequestHandler handler) {
        if (BaseApplication.getInstance() != null) {
            return BaseApplication.getInstance();
        }
        if (handler instanceof Context) {
            return (Context) handler;
        }
        if (handler instanceof Fragment) {
            return ((Fragment) handler).getActivity();
        }
        return null;
    }

    private static void deliver(final NetRequestHandler handler, final int code, final BaseBean bean,
                                final boolean failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A screen that is gone no longer has views to update.
                if (handler instanceof Activity && ((Activity) handler).isDestroyed()) {
                    return;
                }
                if (handler instanceof Fragment && ((Fragment) handler).getActivity() == null) {
                    return;
                }
                if (failed) {
                    handler.loadFaild(code, bean);
                } else {
                    handler.nofityUpdate(code, bean);
                }
            }
        });
    }

    /** Reads the envelope; the payload is parsed to {@code type} on success, kept as text otherwise. */
    static BaseBean parse(String body, Type type) {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        JsonElement statusEl = root.get("status");
        int status = statusEl == null || statusEl.isJsonNull() ? 0 : statusEl.getAsInt();
        JsonElement msgEl = root.get("msg");
        String msg = msgEl == null || msgEl.isJsonNull() ? ""
                : msgEl.isJsonPrimitive() ? msgEl.getAsString() : msgEl.toString();
        JsonElement data = root.get("data");
        Object value;
        if (data == null || data.isJsonNull()) {
            // A typed success without payload gives null; otherwise the message stands in.
            value = type != null && status > 0 ? null : msg;
        } else if (type != null && status > 0) {
            value = JsonDeal.json2Object(data.toString(), type);
        } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            value = data.getAsString();
        } else {
            value = data.toString();
        }
        return new BaseBean(status, msg, value);
    }

    private static String execute(String url, Map<String, Object> params, boolean post) throws IOException {
        boolean multipart = false;
        for (Object value : params.values()) {
            multipart |= value instanceof File;
        }
        String target = url;
        if (!post && !params.isEmpty()) {
            target = url + (url.contains("?") ? "&" : "?") + formEncode(params);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            if (post) {
                byte[] payload;
                if (multipart) {
                    String boundary = "----sunrun" + UUID.randomUUID().toString().replace("-", "");
                    payload = multipartBody(params, boundary);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                } else {
                    payload = formEncode(params).getBytes(StandardCharsets.UTF_8);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                }
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(payload.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload);
                }
            } else {
                conn.setRequestMethod("GET");
            }
            int httpCode = conn.getResponseCode();
            if (httpCode < 200 || httpCode >= 300) {
                throw new IOException("HTTP " + httpCode);
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String formEncode(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static byte[] multipartBody(Map<String, Object> params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append('"');
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(mime != null ? mime : "application/octet-stream")
                        .append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    out.write(readAll(in));
                }
            } else {
                head.append("\r\n\r\n").append(e.getValue());
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }
}
