/*
 * Fills thirteen view fields of IntegralOrderDetailsActivity from the layout by id, with no click
 * handling, and unbind() nulls the same fields. Each lookup checks both presence and type. A
 * layout missing any of these ids, or holding a view of another type, stops construction with an
 * IllegalStateException, and the fields already set stay set.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 13 view fields of IntegralOrderDetailsActivity; unbind() clears them.
 */
public class IntegralOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Its null value marks the bindings as cleared.
   */
  private IntegralOrderDetailsActivity target;

  @UiThread
  public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the error message. With no view for titleBar the constructor
    // throws, and the remaining fields stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    // The field is filled from the view with id lRecyclerView. Only the id decides which view is
    // bound, not the field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() throws instead of repeating the work.
    this.target = null;

    target.titleBar = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvOrderNum = null;
    target.tvAmount = null;
    target.tvRealPayment = null;
    target.tvOrderTime = null;
    target.tvTotalMoney = null;
    target.tvTips = null;
    target.btn1 = null;
    target.btn2 = null;
    target.mRecyclerView = null;
  }
}
