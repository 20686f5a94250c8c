/*
 * Connects MerchantAddBaseInfoActivity's five input fields and its submit button to views found by
 * id, and routes submit clicks to onViewClicked. Missing views, or views of the wrong type, throw
 * during construction. unbind nulls the fields, detaches the submit listener, and throws if called
 * again.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

public class MerchantAddBaseInfoActivity_ViewBinding implements Unbinder {
  private MerchantAddBaseInfoActivity target;

  private View submitView;

  @UiThread
  public MerchantAddBaseInfoActivity_ViewBinding(MerchantAddBaseInfoActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAddBaseInfoActivity_ViewBinding(final MerchantAddBaseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.editMerchanName = Utils.findRequiredViewAsType(source, R.id.edit_merchan_name, "field 'editMerchanName'", EditText.class);
    target.editLegalName = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'editLegalName'", EditText.class);
    target.editLegalIdcard = Utils.findRequiredViewAsType(source, R.id.edit_legal_idcard, "field 'editLegalIdcard'", EditText.class);
    target.editLegalPhone = Utils.findRequiredViewAsType(source, R.id.edit_legal_phone, "field 'editLegalPhone'", EditText.class);
    target.editMerchanPhone = Utils.findRequiredViewAsType(source, R.id.edit_merchan_phone, "field 'editMerchanPhone'", EditText.class);
    // The submit view is kept in submitView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debounced, so a quick double tap triggers onViewClicked once and does not validate or submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAddBaseInfoActivity target = this.target;
    // A repeated unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMerchanName = null;
    target.editLegalName = null;
    target.editLegalIdcard = null;
    target.editLegalPhone = null;
    target.editMerchanPhone = null;
    target.submit = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
