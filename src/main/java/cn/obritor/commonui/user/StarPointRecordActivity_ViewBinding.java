/*
 * Connects StarPointRecordActivity's annotated fields to views found by id under the given root
 * and sends clicks on both tab layouts to its onClick. The two clickable views are kept so unbind
 * can remove their listeners. unbind clears everything and may run only once.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

import com.sunrun.sunrunframwork.view.NoToutchViewPage;

public class StarPointRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a later unbind call reads that null as already
   * cleared.
   */
  private StarPointRecordActivity target;

  /**
   * Both fields hold tab views only so that unbind can detach their listeners.
   */
  private View view2131689729;

  private View view2131689732;

  @UiThread
  public StarPointRecordActivity_ViewBinding(StarPointRecordActivity target) {
    // Searches the window's decor view, so this constructor needs the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarPointRecordActivity_ViewBinding(final StarPointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoToutchViewPage.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvStartPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_start_point1, "field 'tvStartPoint1'", TextView.class);
    // The indicators are declared as plain View, so they are found without a type cast.
    target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    view = Utils.findRequiredView(source, R.id.lay_tab1, "field 'layTab1' and method 'onClick'");
    target.layTab1 = Utils.castView(view, R.id.lay_tab1, "field 'layTab1'", RelativeLayout.class);
    view2131689729 = view;
    // Both tabs forward to the same onClick, which compares the view against layTab1 and layTab2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_start_point2, "field 'tvStartPoint2'", TextView.class);
    target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    view = Utils.findRequiredView(source, R.id.lay_tab2, "field 'layTab2' and method 'onClick'");
    target.layTab2 = Utils.castView(view, R.id.lay_tab2, "field 'layTab2'", RelativeLayout.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarPointRecordActivity target = this.target;
    // Calling unbind a second time throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvTotalBalance = null;
    target.tvStartPoint1 = null;
    target.indicator1 = null;
    target.layTab1 = null;
    target.tvStartPoint2 = null;
    target.indicator2 = null;
    target.layTab2 = null;
    target.layBottom = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the activity.
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
  }
}
