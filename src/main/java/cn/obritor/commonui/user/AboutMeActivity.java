/*
 * Shows the about screen, filling tv_version with "版本号：V" plus the app's version name.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.widget.TextView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.sunrun.sunrunframwork.utils.AppUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutMeActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before tv_version can be found; LBaseActivity's setContentView
        // also binds views.
        setContentView(R.layout.activity_about_me);
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + AppUtils.getVersionName(that));
    }
}
