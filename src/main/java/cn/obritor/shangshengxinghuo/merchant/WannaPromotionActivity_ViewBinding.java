/*
 * Finds WannaPromotionActivity's WebView and TitleBar by id and assigns them to its fields. unbind
 * clears them again.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class WannaPromotionActivity_ViewBinding implements Unbinder {
  private WannaPromotionActivity target;

  @UiThread
  public WannaPromotionActivity_ViewBinding(WannaPromotionActivity target) {
    // Searches from the window's decor view, so both ids must be present in the layout already set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WannaPromotionActivity_ViewBinding(WannaPromotionActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WannaPromotionActivity target = this.target;
    // Because the target is cleared just below, only the first unbind succeeds and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.titleBar = null;
  }
}
