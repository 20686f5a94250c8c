/*
 * Looks up the views of IntegralShopcarActivity's layout and stores them in its fields, then
 * routes clicks on the select-all checkbox and the submit view to the activity's single onClick
 * handler. Every lookup is required, so the activity's content view must already be set. unbind
 * reverses all of this and may be called only once.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class IntegralShopcarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private IntegralShopcarActivity target;

  /**
   * Kept so unbind can detach the click listeners after it has already nulled the activity's
   * fields.
   */
  private View cbAllView;
  private View submitView;

  @UiThread
  public IntegralShopcarActivity_ViewBinding(IntegralShopcarActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopcarActivity_ViewBinding(final IntegralShopcarActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'lSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // Debounced, so a rapid second tap is dropped. Both views share target.onClick, which must
    // tell cb_all and submit apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopcarActivity target = this.target;
    // A second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.lSwipeRefreshLayout = null;
    target.cbAll = null;
    target.tvTotalprice = null;
    target.submit = null;
    target.liner02 = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
