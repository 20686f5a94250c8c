package cn.obritor.shangshengxinghuo.common.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.obritor.shangshengxinghuo.common.quest.Config;

/**
 * Push registration helpers.
 */
public class PushHelper {
    private static int sequence = 0;

    /**
     * Sets the logged-in member's id as this device's push alias, so pushes can be addressed to
     * that member. Does nothing when nobody is logged in.
     */
    public static void updateAlias(Context context) {
        String memberId = Config.getLoginInfo().getId();
        if (TextUtils.isEmpty(memberId))
            return;
        JPushInterface.setAlias(context.getApplicationContext(), ++sequence, memberId);
    }
}
