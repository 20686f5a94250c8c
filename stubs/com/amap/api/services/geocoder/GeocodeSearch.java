// Stand-in for AMap's search SDK (com.amap.api:search), whose service needs the maker's key and
// its HTTPS servers: an address is geocoded by AMap's web service at its public address, over
// plain HTTP, off the main thread. The listener gets the answer on the main thread: 1000 and the
// places found, or 1902, the SDK's code when AMap's service can't be reached or read.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class GeocodeSearch {
    private static final int SUCCESS = 1000, IO_ERROR = 1902;
    private static final String GEO = "http://restapi.amap.com/v3/geocode/geo?output=json&address=";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GeocodeResult found = null;
                int code = SUCCESS;
                try {
                    found = new GeocodeResult(search(query));
                } catch (Exception e) {
                    code = IO_ERROR;
                }
                final GeocodeResult result = found;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onGeocodeSearched(result, rCode);
                    }
                });
            }
        }).start();
    }

    private static List<GeocodeAddress> search(GeocodeQuery query) throws Exception {
        String url = GEO + URLEncoder.encode(query.locationName, "UTF-8")
                + (query.city == null ? "" : "&city=" + URLEncoder.encode(query.city, "UTF-8"));
        JSONObject reply;
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            reply = new JSONObject(in.useDelimiter("\\A").next());
        }
        if (!"1".equals(reply.optString("status")))
            throw new IOException(reply.optString("info"));
        List<GeocodeAddress> found = new ArrayList<>();
        JSONArray geocodes = reply.getJSONArray("geocodes");
        for (int i = 0; i < geocodes.length(); i++) {
            String[] lngLat = geocodes.getJSONObject(i).getString("location").split(",");
            found.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]))));
        }
        return found;
    }
}
