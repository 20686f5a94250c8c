/*
 * Looks up PromotionRecordListActivity's RecyclerView and SwipeRefreshLayout by id and stores them
 * in its fields. unbind nulls both fields again.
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

public class PromotionRecordListActivity_ViewBinding implements Unbinder {
  private PromotionRecordListActivity target;

  @UiThread
  public PromotionRecordListActivity_ViewBinding(PromotionRecordListActivity target) {
    // Uses the window's decor view as the root, so both ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRecordListActivity_ViewBinding(PromotionRecordListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionRecordListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
