// Stand-in for bilibili Boxing (com.bilibili.boxing): the picker's cache directory.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    /** The app's cache dir + "/boxing", created if needed; null if it cannot be created. */
    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "boxing");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
