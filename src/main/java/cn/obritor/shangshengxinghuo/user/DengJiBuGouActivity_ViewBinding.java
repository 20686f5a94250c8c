/*
 * Assigns DengJiBuGouActivity's annotated fields from views found by id and routes clicks on the
 * certification button to the activity's onClick. The one-argument constructor searches the
 * window's decor view. unbind clears every bound field and the click listener, and a second unbind
 * throws.
 */
package cn.obritor.shangshengxinghuo.user;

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

public class DengJiBuGouActivity_ViewBinding implements Unbinder {
  private DengJiBuGouActivity target;

  private View btnToCertificationActView;

  @UiThread
  public DengJiBuGouActivity_ViewBinding(DengJiBuGouActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengJiBuGouActivity_ViewBinding(final DengJiBuGouActivity target, View source) {
    this.target = target;

    // Fails with an exception, instead of returning null, when the id is missing or the view has
    // another type; the quoted text only feeds that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iconStatus = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'iconStatus'", ImageView.class);
    target.tvStatuName = Utils.findRequiredViewAsType(source, R.id.tv_statu_name, "field 'tvStatuName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnToCertificationAct, "field 'btnToCertificationAct' and method 'onClick'");
    target.btnToCertificationAct = Utils.castView(view, R.id.btnToCertificationAct, "field 'btnToCertificationAct'", RoundButton.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    btnToCertificationActView = view;
    // The debouncing listener filters out rapid repeated taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DengJiBuGouActivity target = this.target;
    // A null target means unbind already ran, and calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iconStatus = null;
    target.tvStatuName = null;
    target.btnToCertificationAct = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    btnToCertificationActView.setOnClickListener(null);
    btnToCertificationActView = null;
  }
}
