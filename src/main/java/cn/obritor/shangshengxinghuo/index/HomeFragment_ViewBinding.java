/*
 * Looks up HomeFragment's search title bar, recycler view and swipe refresh layout inside the view
 * passed in and stores them on the fragment; unbind() sets them back to null. The binder keeps the
 * fragment until unbind().
 */
package cn.obritor.shangshengxinghuo.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.SearchTitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 3 view fields of HomeFragment; unbind() clears them.
 * There is no one-argument form: the caller passes the inflated view.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with that id or it has another type, so
    // ids and field types must stay in step.
    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.searchTitleBar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() finds target already null and throws, so call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
