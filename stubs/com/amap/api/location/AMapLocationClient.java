// Stand-in for AMap's location SDK (com.amap.api:location), whose positioning needs the maker's
// key and servers. The position is the device's own, from the platform's LocationManager (the GPS
// fix, else the network one); with setNeedAddress(true) its city is asked from AMap's web service
// as a reverse geocode. Each startLocation answers once, on the main thread; stopLocation and
// onDestroy drop an answer not yet delivered.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class AMapLocationClient {
    private static final String REGEO = "http://restapi.amap.com/v3/geocode/regeo?output=json&location=";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** The positioning whose answer is on its way. */
    private Object pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final Object request = new Object();
        pending = request;
        final boolean permitted = permitted();
        final Location position = permitted ? position() : null;
        final boolean needAddress = option.isNeedAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // AMap's error codes: 12 for a missing permission, 13 for no position at all.
                final AMapLocation answer = position != null ? new AMapLocation(position, needAddress ? city(position) : "")
                        : permitted ? new AMapLocation(13, "定位失败，GPS和网络定位均不可用") : new AMapLocation(12, "缺少定位权限");
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pending != request)
                            return;
                        pending = null;
                        if (listener != null)
                            listener.onLocationChanged(answer);
                    }
                });
            }
        }).start();
    }

    public void stopLocation() {
        pending = null;
    }

    public void onDestroy() {
        pending = null;
        listener = null;
    }

    private boolean permitted() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Location position() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /** The city of a position by AMap's reverse geocoding, "" when it can't be had. */
    private static String city(Location position) {
        try (Scanner in = new Scanner(new URL(REGEO + position.getLongitude() + "," + position.getLatitude()).openStream(), "UTF-8")) {
            JSONObject reply = new JSONObject(in.useDelimiter("\\A").next());
            return reply.getJSONObject("regeocode").getJSONObject("addressComponent").getString("city");
        } catch (Exception e) {
            return "";
        }
    }
}
