package cn.obritor.shangshengxinghuo.common.quest;

import cn.obritor.commonui.common.model.LoginInfo;

/**
 * The app's settings: the shared login and settings of commonui's Config, plus the last location.
 */
public class Config extends cn.obritor.commonui.common.quest.Config {
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    /**
     * Stores the login; null logs out.
     */
    public static void putLoginInfo(LoginInfo loginInfo) {
        session().put(LOGIN_INFO, loginInfo);
    }

    /**
     * {latitude, longitude} of the last fix; both null before the first fix.
     */
    public static String[] getLatlng() {
        return new String[]{session().getString(LATITUDE), session().getString(LONGITUDE)};
    }

    public static void putLatLng(double latitude, double longitude) {
        session().put(LATITUDE, String.valueOf(latitude));
        session().put(LONGITUDE, String.valueOf(longitude));
    }
}
