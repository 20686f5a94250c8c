/*
 * Binds ConsumeActivity's annotated view fields by looking up each id in a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type,
    // naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txtMerchantName, "field 'txtMerchantName'", TextView.class);
    target.txtHowManyToCast = Utils.findRequiredViewAsType(source, R.id.txtHowManyToCast, "field 'txtHowManyToCast'", TextView.class);
    target.btnToUpgrade = Utils.findRequiredViewAsType(source, R.id.btnToUpgrade, "field 'btnToUpgrade'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.editAmount, "field 'editAmount'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", RoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.target;
    // A second unbind is rejected, and target is cleared first so the binding holds no reference
    // to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtMerchantName = null;
    target.txtHowManyToCast = null;
    target.btnToUpgrade = null;
    target.editAmount = null;
    target.btnSubmit = null;
  }
}
