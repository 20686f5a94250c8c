/*
 * Binds and releases SelectCityActivity's four view fields for ButterKnife: the constructors look
 * each view up by id and type in a source view, and unbind clears them again.
 */
package cn.obritor.shangshengxinghuo.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.editSearchKey = Utils.findRequiredViewAsType(source, R.id.editSearchKey, "field 'editSearchKey'", EditText.class);
    target.txtCurrentLocationCity = Utils.findRequiredViewAsType(source, R.id.txtCurrentLocationCity, "field 'txtCurrentLocationCity'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btnRefresh, "field 'btnRefresh'", TextView.class);
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected along with the layout.
    target.editSearchKey = null;
    target.txtCurrentLocationCity = null;
    target.btnRefresh = null;
    target.cityRecyclerView = null;
  }
}
