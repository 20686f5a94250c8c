/*
 * Binds CertificationSuccessActivity's views. The constructor finds four views in the source
 * hierarchy, assigns them to the activity's fields and sends button clicks to
 * btnToCertificationAct. unbind clears those fields and detaches the click listener. The
 * one-argument constructor uses the window's decor view as the source. unbind may run only once:
 * it nulls target, so a second call throws IllegalStateException.
 */
package cn.obritor.shangshengxinghuo.user.cash_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Provides Unbinder.
 */
public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnToCertificationActView;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target,
      View source) {
    this.target = target;

    target.iconStatus = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'iconStatus'", ImageView.class);
    target.tvStatuName = Utils.findRequiredViewAsType(source, R.id.tv_statu_name, "field 'tvStatuName'", TextView.class);
    View view;
    // The button is looked up as a plain View because it serves both as a field and as the click
    // source; the description names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnToCertificationAct, "field 'btnToCertificationAct' and method 'btnToCertificationAct'");
    target.btnToCertificationAct = Utils.castView(view, R.id.btnToCertificationAct, "field 'btnToCertificationAct'", RoundButton.class);
    btnToCertificationActView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so the
    // activity is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnToCertificationAct();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconStatus = null;
    target.tvStatuName = null;
    target.btnToCertificationAct = null;
    target.titleBar = null;

    btnToCertificationActView.setOnClickListener(null);
    btnToCertificationActView = null;
  }
}
