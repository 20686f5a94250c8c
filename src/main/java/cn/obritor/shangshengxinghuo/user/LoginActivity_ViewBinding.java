/*
 * Looks up LoginActivity's title bar, phone and password edit views, login button and the text
 * view held as btnToFoundMemberAccount, and stores them in the activity. No click handlers are set
 * here, and unbind() only nulls the five fields.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 5 view fields of LoginActivity; unbind() clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditView.class);
    // The field is typed Button. findRequiredViewAsType throws IllegalStateException if the view
    // with id btnLogin is of another type.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.btnToFoundMemberAccount = Utils.findRequiredViewAsType(source, R.id.btnToFoundMemberAccount, "field 'btnToFoundMemberAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reached on a second unbind(), as the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.btnToFoundMemberAccount = null;
  }
}
