package cn.obritor.shangshengxinghuo.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.sunrun.sunrunframwork.utils.log.Logger;

/**
 * One-shot positioning and address geocoding through the AMap SDKs.
 * A LocationChange gets the fix, or null when there is none (the SDK reports an error). Results
 * arrive on the main thread. Made with an Activity that lacks
 * the location permission, it first asks for it, as the app asks for the camera, and tries the fix
 * once the screen is back from the question (no fix when it was refused).
 */
public class LocationUtil {
    private static final int REQUEST_LOCATION = 124;
    private final Context context;
    private final Activity activity;
    private Application.ActivityLifecycleCallbacks permissionWait;
    private boolean refused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClient client;
    private LocationChange locationChange;
    private final Runnable noFix = new Runnable() {
        @Override
        public void run() {
            deliver(null);
        }
    };

    public LocationUtil(Context context) {
        this.context = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Prepares a one-shot client that reports to locationChange.
     */
    public void initOnceLocation(LocationChange locationChange) {
        this.locationChange = locationChange;
        locationChange.locationUtil = this;
        createClient();
    }

    private void createClient() {
        if (client != null)
            return;
        client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
                    Logger.E("定位失败: " + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
                    aMapLocation = null;
                }
                deliver(aMapLocation);
            }
        });
    }

    /**
     * Starts one positioning; needAddress asks the SDK to fill in the address (city etc.).
     */
    public void getLocation(final boolean needAddress) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (refused) {
                // Asked once already: a retry reports no fix instead of asking again.
                handler.removeCallbacks(noFix);
                handler.post(noFix);
                return;
            }
            stopWaiting();
            permissionWait = new Application.ActivityLifecycleCallbacks() {
                // The question pauses the screen; its own first resume after onCreate is not the answer.
                private boolean away;

                @Override
                public void onActivityResumed(Activity resumed) {
                    if (resumed != activity || !away)
                        return;
                    stopWaiting();
                    if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getLocation(needAddress);
                    } else {
                        refused = true;
                        deliver(null);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity paused) {
                    away |= paused == activity;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(permissionWait);
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        createClient();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(needAddress);
        client.setLocationOption(option);
        client.stopLocation();
        client.startLocation();
    }

    private void deliver(AMapLocation location) {
        if (locationChange != null)
            locationChange.locationChanged(location);
    }

    private void stopWaiting() {
        if (permissionWait != null)
            activity.getApplication().unregisterActivityLifecycleCallbacks(permissionWait);
        permissionWait = null;
    }

    /**
     * Stops positioning, drops a pending "no fix" report or permission question and releases the
     * client.
     */
    public void destroy() {
        handler.removeCallbacks(noFix);
        stopWaiting();
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Geocodes an address (city may be null: search nationwide). The listener's onGeocodeSearched
     * gets the search's result code (1000 = success) on the main thread.
     */
    public static void getLatlngForAddress(Context context, String city, String address,
                                           GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(listener);
        search.getFromLocationNameAsyn(new GeocodeQuery(address, city));
    }

    /**
     * Receiver of a one-shot result. Overriders call super.locationChanged when they are done with
     * the result: it releases the LocationUtil's client and cancels a retry still pending.
     */
    public static class LocationChange {
        LocationUtil locationUtil;

        public void locationChanged(AMapLocation aMapLocation) {
            if (locationUtil != null)
                locationUtil.destroy();
        }
    }
}
