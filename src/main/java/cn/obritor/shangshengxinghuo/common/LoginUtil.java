package cn.obritor.shangshengxinghuo.common;

import android.app.Activity;
import android.content.Intent;

import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.LoginActivity;

/**
 * Logging out.
 */
public class LoginUtil {

    /**
     * Forgets the stored login, closes every open screen and opens the login screen.
     */
    public static void exitLogin(Activity activity) {
        Config.putLoginInfo(null);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        App.getInstance().closeAllActivity(null);
    }
}
