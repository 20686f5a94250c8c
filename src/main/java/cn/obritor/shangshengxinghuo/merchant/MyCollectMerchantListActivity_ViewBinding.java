/*
 * Binds the saved-shops activity's list and swipe-refresh layout to its fields, and clears them on
 * unbind, which may run only once.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

public class MyCollectMerchantListActivity_ViewBinding implements Unbinder {
  private MyCollectMerchantListActivity target;

  @UiThread
  public MyCollectMerchantListActivity_ViewBinding(MyCollectMerchantListActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectMerchantListActivity_ViewBinding(MyCollectMerchantListActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or belongs to another view class, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectMerchantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
