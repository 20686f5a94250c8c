package cn.obritor.commonui.widget.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.http.NetServer;
import com.sunrun.sunrunframwork.http.cache.Session;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Base of every screen. It is its own request handler: replies come back on the main thread
 * through nofityUpdate, failures through loadFaild, and both close the loading dialog. The
 * layout set with setContentView(int) is bound with ButterKnife.
 */
public class LBaseActivity extends AppCompatActivity implements NetRequestHandler {

    protected LBaseActivity that = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * The content is drawn under the status bar (the title bars pad themselves for it). The bar is
     * fully transparent when isTranslucent() is true, otherwise a dark scrim; its icons are dark
     * when isStatusContentDark() is true.
     */
    private void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStatusContentDark()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(isTranslucent() ? Color.TRANSPARENT : 0x33000000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected boolean isStatusContentDark() {
        return false;
    }

    protected boolean isTranslucent() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public Session getSession() {
        return Session.get(this);
    }

    @Override
    public void requestAsynGet(NAction action) {
        NetServer.request(this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        NetServer.request(this, action, true);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        UIUtils.cancelLoadDialog();
        if (bean != null && bean.msg != null) {
            UIUtils.shortM(bean.msg);
        }
    }
}
