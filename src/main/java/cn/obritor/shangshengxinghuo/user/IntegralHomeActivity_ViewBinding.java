/*
 * Fills IntegralHomeActivity's view fields from a root view by id, and routes clicks on tvMyOrder,
 * txtShowInCanBuy and imgShopCar to the activity's onClick. The constructor has to run after the
 * activity's layout is in place, since every lookup is required and fails if an id is missing.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind clears
 * all fields and listeners and can only be called once.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class IntegralHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private IntegralHomeActivity target;

  /**
   * The tvMyOrder view, kept so unbind can remove its click listener.
   */
  private View view2131755295;

  private View view2131755302;

  private View view2131755304;

  @UiThread
  public IntegralHomeActivity_ViewBinding(IntegralHomeActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralHomeActivity_ViewBinding(final IntegralHomeActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type; a missing id or the wrong type raises
    // an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    // Found as a plain View first, so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder' and method 'onClick'");
    target.tvMyOrder = Utils.castView(view, R.id.tvMyOrder, "field 'tvMyOrder'", TextView.class);
    view2131755295 = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so one burst of taps
    // leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.iconCategory, "field 'iconCategory'", ImageView.class);
    target.btnCategory = Utils.findRequiredViewAsType(source, R.id.btnCategory, "field 'btnCategory'", LinearLayout.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    target.iconSort = Utils.findRequiredViewAsType(source, R.id.iconSort, "field 'iconSort'", ImageView.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'lSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txtShowInCanBuy, "field 'txtShowInCanBuy' and method 'onClick'");
    target.txtShowInCanBuy = Utils.castView(view, R.id.txtShowInCanBuy, "field 'txtShowInCanBuy'", CheckBox.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txtIntegral, "field 'txtIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShopCar, "field 'imgShopCar' and method 'onClick'");
    target.imgShopCar = Utils.castView(view, R.id.imgShopCar, "field 'imgShopCar'", ImageView.class);
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.tvTotalBalance = null;
    target.tvMyOrder = null;
    target.txtCategory = null;
    target.iconCategory = null;
    target.btnCategory = null;
    target.txtSort = null;
    target.iconSort = null;
    target.btnSort = null;
    target.mRecyclerView = null;
    target.lSwipeRefreshLayout = null;
    target.txtShowInCanBuy = null;
    target.txtIntegral = null;
    target.imgShopCar = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
  }
}
