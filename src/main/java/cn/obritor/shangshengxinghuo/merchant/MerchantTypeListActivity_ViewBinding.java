/*
 * Binds the activity's title bar, sort label, sort icon, sort button, list and swipe-refresh
 * layout to its fields, and clears them again on unbind. Construction looks up each view by id
 * under a root view and stores it straight into the target's fields. unbind must come after
 * construction and may run only once, since a second call finds no target and throws.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class MerchantTypeListActivity_ViewBinding implements Unbinder {
  private MerchantTypeListActivity target;

  @UiThread
  public MerchantTypeListActivity_ViewBinding(MerchantTypeListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantTypeListActivity_ViewBinding(MerchantTypeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    target.iconSort = Utils.findRequiredViewAsType(source, R.id.iconSort, "field 'iconSort'", ImageView.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtSort = null;
    target.iconSort = null;
    target.btnSort = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
