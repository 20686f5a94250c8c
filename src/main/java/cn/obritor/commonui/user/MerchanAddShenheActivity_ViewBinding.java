/*
 * Binds MerchanAddShenheActivity's two text views and two RoundButtons by id from the given root.
 * Any missing view, or a view of another type, throws during construction. unbind nulls all four
 * fields and may run only once. No click listeners are attached here, so any button handling has
 * to be set up by the activity.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.button.RoundButton;

public class MerchanAddShenheActivity_ViewBinding implements Unbinder {
  private MerchanAddShenheActivity target;

  @UiThread
  public MerchanAddShenheActivity_ViewBinding(MerchanAddShenheActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchanAddShenheActivity_ViewBinding(MerchanAddShenheActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btnGoBack, "field 'btnGoBack'", RoundButton.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", RoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchanAddShenheActivity target = this.target;
    // Throws on a second unbind, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvGo = null;
    target.btnGoBack = null;
    target.btnGo = null;
  }
}
