/*
 * Binds IntegralPayWayActivity's views. Two check images, the money text and the password box are
 * only stored. The pay button, both payment layouts and the tvSetPayPwd view get debounced
 * listeners that call onClick(View). Each clickable view is also held in a field here so unbind()
 * can detach its listener. For tvSetPayPwd that field is the only reference, since the activity
 * has no field for it.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 7 view fields of IntegralPayWayActivity and the click handlers on 4 views; unbind()
 * clears them.
 */
public class IntegralPayWayActivity_ViewBinding implements Unbinder {
  private IntegralPayWayActivity target;

  private View viewBtnPay;

  private View viewLayoutWeiXinPay;

  private View viewLayoutAliPay;

  private View viewTvSetPayPwd;

  @UiThread
  public IntegralPayWayActivity_ViewBinding(IntegralPayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPayWayActivity_ViewBinding(final IntegralPayWayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check_1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check_2, "field 'ivCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", RoundButton.class);
    viewBtnPay = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous click. That state is shared by all such listeners, so
    // two quick taps on any of these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wei_xin_pay, "field 'layoutWeiXinPay' and method 'onClick'");
    target.layoutWeiXinPay = Utils.castView(view, R.id.layout_wei_xin_pay, "field 'layoutWeiXinPay'", RelativeLayout.class);
    viewLayoutWeiXinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali_pay, "field 'layoutAliPay' and method 'onClick'");
    target.layoutAliPay = Utils.castView(view, R.id.layout_ali_pay, "field 'layoutAliPay'", RelativeLayout.class);
    viewLayoutAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    // Bound only for its click: the description names no field, and no cast is done since the
    // activity stores no reference to this view.
    view = Utils.findRequiredView(source, R.id.tvSetPayPwd, "method 'onClick'");
    viewTvSetPayPwd = view;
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
    IntegralPayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.btnPay = null;
    target.layoutWeiXinPay = null;
    target.layoutAliPay = null;
    target.tvMoney = null;
    target.edit_password = null;

    // Listeners are removed after the fields are nulled. That is why the views come from this
    // class's own fields rather than from target.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLayoutWeiXinPay.setOnClickListener(null);
    viewLayoutWeiXinPay = null;
    viewLayoutAliPay.setOnClickListener(null);
    viewLayoutAliPay = null;
    viewTvSetPayPwd.setOnClickListener(null);
    viewTvSetPayPwd = null;
  }
}
