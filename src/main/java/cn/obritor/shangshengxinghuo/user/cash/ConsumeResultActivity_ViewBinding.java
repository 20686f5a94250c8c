/*
 * Butter Knife glue for the consume result screen. It looks up an info text and three buttons in
 * the activity's view tree, writes them into the activity's fields, and sends clicks on all three
 * buttons to the activity's single onClick(View). The button views are also kept in this object's
 * own fields, so unbind() can detach their listeners after the activity's fields have been nulled.
 * Build it on the UI thread after the activity's layout is set, because a missing or wrongly typed
 * view makes the lookup fail.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 4 view fields of ConsumeResultActivity and the click handlers on 3 views; unbind()
 * clears them.
 */
public class ConsumeResultActivity_ViewBinding implements Unbinder {
  private ConsumeResultActivity target;

  /**
   * Kept here, not only in the activity, so unbind() can still reach the view to remove its
   * listener after target.btnToUpgrade is nulled.
   */
  private View viewBtnToUpgrade;

  private View viewBtnGoBack;

  private View viewBtnGo;

  @UiThread
  public ConsumeResultActivity_ViewBinding(ConsumeResultActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeResultActivity_ViewBinding(final ConsumeResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The quoted description only feeds the error message thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnToUpgrade, "field 'btnToUpgrade' and method 'onClick'");
    target.btnToUpgrade = Utils.castView(view, R.id.btnToUpgrade, "field 'btnToUpgrade'", TextView.class);
    viewBtnToUpgrade = view;
    // Butter Knife's debouncing listener drops clicks that arrive while an earlier click is still
    // pending, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this handler, so the activity must tell them apart by the
        // clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoBack, "field 'btnGoBack' and method 'onClick'");
    target.btnGoBack = Utils.castView(view, R.id.btnGoBack, "field 'btnGoBack'", RoundButton.class);
    viewBtnGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onClick'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", RoundButton.class);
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
    ConsumeResultActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

    target.tvInfo = null;
    target.btnToUpgrade = null;
    target.btnGoBack = null;
    target.btnGo = null;

    // Removing the listener breaks the view-to-listener-to-activity reference chain, so a view
    // that outlives the screen cannot keep it alive.
    viewBtnToUpgrade.setOnClickListener(null);
    viewBtnToUpgrade = null;
    viewBtnGoBack.setOnClickListener(null);
    viewBtnGoBack = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
  }
}
