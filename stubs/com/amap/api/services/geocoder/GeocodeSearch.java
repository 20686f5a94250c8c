// Stand-in for AMap's search SDK (com.amap.api:search), whose service needs the maker's key and
// its HTTPS servers: an address is geocoded by AMap's web service at its public address, over
// plain HTTP, off the main thread. The listener gets the answer on the main thread: 1000 and the
// places found, or AMap's error code when the request fails.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class GeocodeSearch {
    private static final String GEO = "http://restapi.amap.com/v3/geocode/geo?output=json&address=";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GeocodeResult found = null;
                int code = 1000;
                try {
                    found = new GeocodeResult(search(query));
                } catch (AMapException e) {
                    code = e.getErrorCode();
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

    private static List<GeocodeAddress> search(GeocodeQuery query) throws AMapException {
        List<GeocodeAddress> found = new ArrayList<>();
        try {
            String url = GEO + URLEncoder.encode(query.locationName, "UTF-8")
                    + (query.city == null ? "" : "&city=" + URLEncoder.encode(query.city, "UTF-8"));
            JSONObject reply;
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                reply = new JSONObject(in.useDelimiter("\\A").next());
            }
            if (!"1".equals(reply.optString("status")))
                throw new AMapException(reply.optString("info"), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
            JSONArray geocodes = reply.getJSONArray("geocodes");
            for (int i = 0; i < geocodes.length(); i++) {
                String[] lngLat = geocodes.getJSONObject(i).getString("location").split(",");
                found.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]))));
            }
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        }
        return found;
    }
}
