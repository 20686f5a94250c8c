/*
 * Looks up SearchActivity's progress image, search bar, switch-data row and grid list in a view
 * tree, stores them on the activity, and unbind() nulls them. The one-argument constructor
 * searches the window's decor view, so it needs setContentView to have run first.
 */
package cn.obritor.shangshengxinghuo.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.SearchSimpleTitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 4 view fields of SearchActivity; unbind() clears them.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Lookups fail at once when an id is missing or the view has another type.
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchSimpleTitleBar.class);
    target.btnSwitchData = Utils.findRequiredViewAsType(source, R.id.btnSwitchData, "field 'btnSwitchData'", LinearLayout.class);
    // The view with id recyclerViewGrid lands in mRecyclerView; ids and field names differ here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewGrid, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a repeat unbind() throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgress = null;
    target.searchBar = null;
    target.btnSwitchData = null;
    target.mRecyclerView = null;
  }
}
