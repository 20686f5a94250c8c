package cn.obritor.commonui.common.quest;

import android.content.Context;

import cn.obritor.commonui.common.model.LoginInfo;

import com.sunrun.sunrunframwork.app.BaseApplication;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.cache.Session;

/**
 * Login state and settings, kept in the app-wide Session so they survive restarts.
 */
public class Config {
    protected static final String LOGIN_INFO = "login_info";

    protected static Session session() {
        return Session.get(BaseApplication.getInstance());
    }

    /**
     * The stored login, or an empty LoginInfo when nobody is logged in.
     */
    public static LoginInfo getLoginInfo() {
        LoginInfo info = session().getObject(LOGIN_INFO, LoginInfo.class);
        return info == null ? new LoginInfo() : info;
    }

    /**
     * A request carrying the logged-in user's id as member_id (not sent when logged out).
     */
    public static NAction UAction() {
        return new NAction().put("member_id", getLoginInfo().getId());
    }

    /**
     * Merchant requests: the merchant is the logged-in member, so this is the same identity.
     */
    public static NAction MerchanAction() {
        return UAction();
    }

    public static void putConfigInfo(Context context, String key, String value) {
        Session.get(context).put(key, value);
    }
}
