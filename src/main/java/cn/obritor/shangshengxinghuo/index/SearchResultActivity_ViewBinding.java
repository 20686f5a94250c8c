/*
 * Finds SearchResultActivity's search bar and result list in the window's decor view or a given
 * view, stores them on the activity, and unbind() nulls both again.
 */
package cn.obritor.shangshengxinghuo.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.SearchSimpleTitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 2 view fields of SearchResultActivity; unbind() clears them.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchSimpleTitleBar.class);
    // The searchList view fills the recyclerView field, so a layout change must keep that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A repeat unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
  }
}
