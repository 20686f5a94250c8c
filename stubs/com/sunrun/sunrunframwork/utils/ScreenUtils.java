// Stand-in for the unpublished sunrun framework: screen metrics.
package com.sunrun.sunrunframwork.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /** {width px, height px, density dpi} of the screen. */
    public static int[] WHD(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
    }
}
