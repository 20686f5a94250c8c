/*
 * Connects StarPointActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view by id, casts it to the field's type, and attaches debouncing listeners
 * that forward clicks to goUp, itemMethod, submit and checkType; it also reads the three colors
 * from resources. Each view that has a listener is also kept in a field here so unbind can detach
 * it. unbind clears the activity's fields and these listeners, and it may run only once.
 */
package cn.obritor.commonui.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

public class StarPointActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and unbind also uses that null as the sign
   * that it has already run.
   */
  private StarPointActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener later.
   */
  private View view2131689716;

  private View view2131689751;

  private View view2131689579;

  private View view2131689740;

  private View view2131689743;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public StarPointActivity_ViewBinding(StarPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarPointActivity_ViewBinding(final StarPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvBlance1 = Utils.findRequiredViewAsType(source, R.id.tv_blance1, "field 'tvBlance1'", TextView.class);
    target.imgSelect1 = Utils.findRequiredViewAsType(source, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    target.layDuihuan1 = Utils.findRequiredViewAsType(source, R.id.lay_duihuan1, "field 'layDuihuan1'", RelativeLayout.class);
    target.tvBlance2 = Utils.findRequiredViewAsType(source, R.id.tv_blance2, "field 'tvBlance2'", TextView.class);
    target.imgSelect2 = Utils.findRequiredViewAsType(source, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    target.layDuihuan2 = Utils.findRequiredViewAsType(source, R.id.lay_duihuan2, "field 'layDuihuan2'", RelativeLayout.class);
    target.tvEnableBlance = Utils.findRequiredViewAsType(source, R.id.tv_enable_blance, "field 'tvEnableBlance'", TextView.class);
    // For views that have both a field and a click method, the view is found once, cast for the
    // field, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'goUp'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131689716 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on the upgrade
    // link starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUp(p0);
      }
    });
    target.itemLeftText = Utils.findRequiredViewAsType(source, R.id.item_left_text, "field 'itemLeftText'", TextView.class);
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", EditText.class);
    target.itemLeftText2 = Utils.findRequiredViewAsType(source, R.id.item_left_text2, "field 'itemLeftText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_method, "field 'itemMethod' and method 'itemMethod'");
    target.itemMethod = Utils.castView(view, R.id.item_method, "field 'itemMethod'", TextView.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemMethod(p0);
      }
    });
    target.itemRightImg = Utils.findRequiredViewAsType(source, R.id.item_right_img, "field 'itemRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131689579 = view;
    // Debouncing here keeps a fast double tap from calling submit, and so sending the withdrawal,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Both checkboxes forward to the same checkType method, which compares the clicked view with
    // cbBorder1 to tell them apart.
    view = Utils.findRequiredView(source, R.id.cb_border1, "field 'cbBorder1' and method 'checkType'");
    target.cbBorder1 = Utils.castView(view, R.id.cb_border1, "field 'cbBorder1'", CheckBox.class);
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_border2, "field 'cbBorder2' and method 'checkType'");
    target.cbBorder2 = Utils.castView(view, R.id.cb_border2, "field 'cbBorder2'", CheckBox.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkType(p0);
      }
    });
    target.tvLab1 = Utils.findRequiredViewAsType(source, R.id.tv_lab1, "field 'tvLab1'", TextView.class);
    target.tvLab2 = Utils.findRequiredViewAsType(source, R.id.tv_lab2, "field 'tvLab2'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

    // The colors are resolved from the source view's context and fill the @BindColor fields that
    // switchSelect uses.
    Context context = source.getContext();
    target.selectRed = ContextCompat.getColor(context, R.color.delete_red);
    target.selectBlack = ContextCompat.getColor(context, R.color.text2);
    target.unSelect = ContextCompat.getColor(context, R.color.hint_text_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarPointActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlance1 = null;
    target.imgSelect1 = null;
    target.layDuihuan1 = null;
    target.tvBlance2 = null;
    target.imgSelect2 = null;
    target.layDuihuan2 = null;
    target.tvEnableBlance = null;
    target.tvGo = null;
    target.itemLeftText = null;
    target.itemMoney = null;
    target.itemLeftText2 = null;
    target.itemMethod = null;
    target.itemRightImg = null;
    target.submit = null;
    target.cbBorder1 = null;
    target.cbBorder2 = null;
    target.tvLab1 = null;
    target.tvLab2 = null;
    target.tvTip = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689579.setOnClickListener(null);
    view2131689579 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
  }
}
