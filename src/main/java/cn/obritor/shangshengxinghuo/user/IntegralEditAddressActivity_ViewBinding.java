/*
 * Connects IntegralEditAddressActivity's annotated fields and click handlers to the views of its
 * layout, and later releases them. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. For editAddress and submit it also keeps the view
 * and attaches a debouncing click listener that calls selectAddress or onClick. unbind nulls the
 * fields and detaches both listeners.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class IntegralEditAddressActivity_ViewBinding implements Unbinder {
  private IntegralEditAddressActivity target;

  private View editAddressView;
  private View submitView;

  @UiThread
  public IntegralEditAddressActivity_ViewBinding(IntegralEditAddressActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralEditAddressActivity_ViewBinding(final IntegralEditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    // Views that both fill a field and receive clicks are found once and then cast, so the same
    // instance gets the listener and can later have it removed.
    view = Utils.findRequiredView(source, R.id.editAddress, "field 'editAddress' and method 'selectAddress'");
    target.editAddress = Utils.castView(view, R.id.editAddress, "field 'editAddress'", EditText.class);
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress(p0);
      }
    });
    target.editDetailsAddress = Utils.findRequiredViewAsType(source, R.id.editDetailsAddress, "field 'editDetailsAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RoundButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralEditAddressActivity target = this.target;
    // A second unbind is rejected with an exception because the first one already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.editDetailsAddress = null;
    target.submit = null;
    target.titleBar = null;

    // Removing the listeners drops their references to the target activity.
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
