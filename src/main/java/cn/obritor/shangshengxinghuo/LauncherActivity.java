package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;

/**
 * The app's start: a logged-in member goes to NavigatorActivity, anyone else to LoginActivity.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginActivity.isLogin(this, true)) {
            startActivity(new Intent(this, NavigatorActivity.class));
        }
        finish();
    }
}
