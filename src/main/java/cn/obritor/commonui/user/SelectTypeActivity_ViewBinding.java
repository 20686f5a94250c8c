/*
 * Stores SelectTypeActivity's RecyclerView and TitleBar in its fields mRecyclerView and titleBar,
 * found by id in the given view or, with one argument, in the window's decor view; unbind() nulls
 * both fields and forgets the activity.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.titlebar.TitleBar;

/**
 * Binds the 2 view fields of SelectTypeActivity; unbind() clears them.
 */
public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here, and the error names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
  }
}
