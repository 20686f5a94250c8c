/*
 * Finds FoundMemberAccountValidActivity's phone and code fields and its next-step and code
 * buttons, and sends clicks on both buttons to the activity's one onClick(View), which must tell
 * them apart by the view it receives. The two clicked views are kept in this binder so unbind()
 * can detach their listeners besides nulling the activity's fields.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 4 view fields of FoundMemberAccountValidActivity and the click handlers on 2 views;
 * unbind() clears them.
 */
public class FoundMemberAccountValidActivity_ViewBinding implements Unbinder {
  private FoundMemberAccountValidActivity target;

  /**
   * Held here, not read back from the activity, so the listener can still be removed after the
   * activity's field is cleared.
   */
  private View viewBtnNextStep;

  private View viewBtnCode;

  @UiThread
  public FoundMemberAccountValidActivity_ViewBinding(FoundMemberAccountValidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundMemberAccountValidActivity_ViewBinding(final FoundMemberAccountValidActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", RoundButton.class);
    viewBtnCode = view;
    // Same handler as the next-step button; the activity branches on the clicked view.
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
    FoundMemberAccountValidActivity target = this.target;
    // Throws on a second unbind(), when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnNextStep = null;
    target.btnCode = null;

    // The listeners capture the activity, so removing them drops the views' last hold on it.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
  }
}
