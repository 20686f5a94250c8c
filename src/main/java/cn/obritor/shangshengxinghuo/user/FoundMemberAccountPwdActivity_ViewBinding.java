/*
 * Looks up three views by id and assigns them to FoundMemberAccountPwdActivity's fields; unbind
 * nulls them again and refuses a second call. No click handling is wired here because the activity
 * sets its own listener in initSubmitAndLoginButton.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.R;

public class FoundMemberAccountPwdActivity_ViewBinding implements Unbinder {
  private FoundMemberAccountPwdActivity target;

  @UiThread
  public FoundMemberAccountPwdActivity_ViewBinding(FoundMemberAccountPwdActivity target) {
    // The decor view is the search root, so this must run after setContentView, matching the order
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundMemberAccountPwdActivity_ViewBinding(FoundMemberAccountPwdActivity target,
      View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, so a layout without these ids fails at
    // bind time.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditView.class);
    target.editRepassword = Utils.findRequiredViewAsType(source, R.id.edit_repassword, "field 'editRepassword'", EditView.class);
    target.btnSubmitAndLogin = Utils.findRequiredViewAsType(source, R.id.btnSubmitAndLogin, "field 'btnSubmitAndLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundMemberAccountPwdActivity target = this.target;
    // Throws on a repeat unbind because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editRepassword = null;
    target.btnSubmitAndLogin = null;
  }
}
