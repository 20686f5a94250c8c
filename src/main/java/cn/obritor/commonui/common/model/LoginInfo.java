package cn.obritor.commonui.common.model;

import android.text.TextUtils;

/**
 * The logged-in member. status "0" is an ordinary member. An empty LoginInfo (no id) stands for
 * "not logged in".
 */
public class LoginInfo {
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id);
    }
}
