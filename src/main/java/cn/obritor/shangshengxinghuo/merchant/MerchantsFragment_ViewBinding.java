/*
 * Binds the fragment's title bar, category and sort labels, icons and buttons, list and
 * swipe-refresh layout to its fields from a given root view, and clears them on unbind. Only a
 * constructor taking an explicit root exists, since a fragment has no window of its own to search.
 * Construction must come before unbind, which may run just once.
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

public class MerchantsFragment_ViewBinding implements Unbinder {
  private MerchantsFragment target;

  @UiThread
  public MerchantsFragment_ViewBinding(MerchantsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under the root or the view is of another
    // class, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.iconCategory, "field 'iconCategory'", ImageView.class);
    target.btnCategory = Utils.findRequiredViewAsType(source, R.id.btnCategory, "field 'btnCategory'", LinearLayout.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    target.iconSort = Utils.findRequiredViewAsType(source, R.id.iconSort, "field 'iconSort'", ImageView.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtCategory = null;
    target.iconCategory = null;
    target.btnCategory = null;
    target.txtSort = null;
    target.iconSort = null;
    target.btnSort = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
