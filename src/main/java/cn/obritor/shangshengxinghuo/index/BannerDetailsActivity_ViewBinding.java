/*
 * Looks up the WebView and TitleBar that BannerDetailsActivity uses, assigns them to its fields,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the activity's content must already be set when it runs.
 */
package cn.obritor.shangshengxinghuo.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
    private BannerDetailsActivity target;

    @UiThread
    public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebView'", WebView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.titleBar = null;
    }
}
