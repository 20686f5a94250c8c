// Stand-in for the unpublished sunrun framework: dp/px conversion.
package com.sunrun.sunrunframwork.uiutils;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
