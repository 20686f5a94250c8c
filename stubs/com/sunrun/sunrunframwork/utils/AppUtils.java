// Stand-in for the unpublished sunrun framework: app package info.
package com.sunrun.sunrunframwork.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The app's versionName, or "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
