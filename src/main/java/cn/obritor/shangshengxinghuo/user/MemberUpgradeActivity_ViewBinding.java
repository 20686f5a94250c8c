/*
 * Looks up the four views of MemberUpgradeActivity's layout and stores them in its fields, and
 * unbind clears them again. Each lookup is required, so the activity's content view must be set
 * before construction. unbind may be called only once.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;

public class MemberUpgradeActivity_ViewBinding implements Unbinder {
  private MemberUpgradeActivity target;

  @UiThread
  public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnToCharge = Utils.findRequiredViewAsType(source, R.id.btnToCharge, "field 'btnToCharge'", RoundButton.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'mSelectLayout'", LinearLayout.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberUpgradeActivity target = this.target;
    // Because this.target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so clearing the fields is all unbind has to undo.
    target.mRecyclerView = null;
    target.btnToCharge = null;
    target.mSelectLayout = null;
    target.mTvSelect = null;
  }
}
