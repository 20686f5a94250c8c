/*
 * Butter Knife glue that writes the screen's title bar and list into ConsumeStarActivity's fields.
 * It takes no click handlers. The constructor fills the fields and unbind() clears them exactly
 * once.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 2 view fields of ConsumeStarActivity; unbind() clears them.
 */
public class ConsumeStarActivity_ViewBinding implements Unbinder {
  private ConsumeStarActivity target;

  @UiThread
  public ConsumeStarActivity_ViewBinding(ConsumeStarActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeStarActivity_ViewBinding(ConsumeStarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeStarActivity target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
