// Stand-in for the unpublished sunrun framework: logging.
package com.sunrun.sunrunframwork.utils.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "sunrun";

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
