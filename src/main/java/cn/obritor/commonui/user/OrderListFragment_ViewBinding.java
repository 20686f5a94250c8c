/*
 * Finds tvCell2 and tvCell4 inside the given view and stores them in OrderListFragment's fields;
 * unbind() sets them back to null so the fragment no longer holds them.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

/**
 * Binds the 2 view fields of OrderListFragment; unbind() clears them.
 * There is no one-argument form: the caller passes the inflated view.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Both lookups fail if the id is absent from source, since the fields are required.
    target.tvCell2 = Utils.findRequiredViewAsType(source, R.id.tvCell2, "field 'tvCell2'", TextView.class);
    target.tvCell4 = Utils.findRequiredViewAsType(source, R.id.tvCell4, "field 'tvCell4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCell2 = null;
    target.tvCell4 = null;
  }
}
