/*
 * Binds MemberUpgradeSuccessActivity. The title and money texts are stored in the activity. The
 * btn_back and btn_go views have no fields there, but they get debounced listeners that forward
 * the clicked view to onClick(View). unbind() nulls the two fields, then detaches both listeners.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 2 view fields of MemberUpgradeSuccessActivity and the click handlers on 2 views;
 * unbind() clears them.
 */
public class MemberUpgradeSuccessActivity_ViewBinding implements Unbinder {
  private MemberUpgradeSuccessActivity target;

  /**
   * The only reference to the btn_back view. Without it, unbind() could not remove the listener,
   * which captures target.
   */
  private View viewBtnBack;

  private View viewBtnGo;

  @UiThread
  public MemberUpgradeSuccessActivity_ViewBinding(MemberUpgradeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradeSuccessActivity_ViewBinding(final MemberUpgradeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onClick, so the passed view is what tells them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'onClick'");
    viewBtnGo = view;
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
    MemberUpgradeSuccessActivity target = this.target;
    // Target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;

    viewBtnBack.setOnClickListener(null);
    // Removing the listener drops its captured reference to the activity, and nulling the field
    // releases this binder's hold on the view.
    viewBtnBack = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
  }
}
