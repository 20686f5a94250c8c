/*
 * Binds ExpenseRecordActivity's refresh layout and total-balance text view by id, throwing if
 * either is missing or of another type, and nulls them on unbind. The recycler view is not handled
 * here, and no click listeners are attached.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

public class ExpenseRecordActivity_ViewBinding implements Unbinder {
  private ExpenseRecordActivity target;

  @UiThread
  public ExpenseRecordActivity_ViewBinding(ExpenseRecordActivity target) {
    // Uses the decor view as the lookup root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseRecordActivity_ViewBinding(ExpenseRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseRecordActivity target = this.target;
    // Guards against a second unbind on already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvTotalBalance = null;
  }
}
