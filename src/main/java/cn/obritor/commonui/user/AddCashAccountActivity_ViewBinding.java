/*
 * Connects AddCashAccountActivity's annotated fields to the views in its layout and routes submit
 * clicks to the activity's onClick. The constructor looks up each view by id under the given root
 * and throws if a view is missing or has the wrong type. unbind nulls those fields and detaches
 * the click listener. It may run only once.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.button.RoundButton;

public class AddCashAccountActivity_ViewBinding implements Unbinder {
  private AddCashAccountActivity target;

  private View submitView;

  @UiThread
  public AddCashAccountActivity_ViewBinding(AddCashAccountActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCashAccountActivity_ViewBinding(final AddCashAccountActivity target, View source) {
    this.target = target;

    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    View view;
    // The submit view is kept in submitView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RoundButton.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive right after an accepted one,
    // so a rapid double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tipAddress, "field 'tipAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCashAccountActivity target = this.target;
    // A second unbind finds target already null and throws, instead of failing on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectType = null;
    target.editName = null;
    target.editAccount = null;
    target.submit = null;
    target.tipAddress = null;
    target.editAddress = null;
    target.layAddress = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
