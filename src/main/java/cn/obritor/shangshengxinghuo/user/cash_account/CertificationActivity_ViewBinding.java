/*
 * Butter Knife glue that writes the certification form's name field, ID number field and submit
 * button into the activity's fields. No clicks are wired here, so the activity attaches its own
 * listeners to btnSubmit. The constructor fills the fields and unbind() clears them exactly once.
 */
package cn.obritor.shangshengxinghuo.user.cash_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 3 view fields of CertificationActivity; unbind() clears them.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Binds against the decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view is not of the given class, before
    // the activity can use a null field.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'editIdcard'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", RoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A repeated unbind() throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editIdcard = null;
    target.btnSubmit = null;
  }
}
