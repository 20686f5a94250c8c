/*
 * Connects IntegralAddressListActivity to its layout with ButterKnife. The constructor finds the
 * add button by id, type-checks it and stores it in the activity, and its debounced clicks go to
 * the activity's no-argument onClick(). The constructor must run first, and unbind() may follow at
 * most once.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 1 view fields of IntegralAddressListActivity and the click handlers on 1 views;
 * unbind() clears them.
 */
public class IntegralAddressListActivity_ViewBinding implements Unbinder {
  private IntegralAddressListActivity target;

  private View viewBtnAdd;

  @UiThread
  public IntegralAddressListActivity_ViewBinding(IntegralAddressListActivity target) {
    // Searches the window's decor view, so setContentView must already have run, or the lookup
    // below throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralAddressListActivity_ViewBinding(final IntegralAddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", RoundButton.class);
    viewBtnAdd = view;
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
    IntegralAddressListActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;

    // This view reference is private to the binder because target.btnAdd is already null at this
    // point.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
