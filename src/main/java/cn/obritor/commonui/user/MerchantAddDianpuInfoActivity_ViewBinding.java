/*
 * Wires MerchantAddDianpuInfoActivity to its layout: the shop category and address labels, the
 * detailed address editor and the submit button are stored in the activity's fields. Tapping the
 * category label calls selectShopCategory, the address label calls selectAddress, and submit calls
 * onViewClicked. The clicked views are also kept in this binding's own fields, so unbind() can
 * remove their listeners after it has cleared the activity's fields.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

/**
 * Binds the 4 view fields of MerchantAddDianpuInfoActivity and the click handlers on 3 views;
 * unbind() clears them.
 */
public class MerchantAddDianpuInfoActivity_ViewBinding implements Unbinder {
  private MerchantAddDianpuInfoActivity target;

  /**
   * Kept so unbind() can detach the listener even after the activity's fields are nulled.
   */
  private View viewEditShopCategory;

  private View viewEditMerchanAddress;

  private View viewSubmit;

  @UiThread
  public MerchantAddDianpuInfoActivity_ViewBinding(MerchantAddDianpuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAddDianpuInfoActivity_ViewBinding(final MerchantAddDianpuInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once for both the field and the click handler; a missing id fails
    // here, with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.edit_shop_category, "field 'editShopCategory' and method 'selectShopCategory'");
    target.editShopCategory = Utils.castView(view, R.id.edit_shop_category, "field 'editShopCategory'", TextView.class);
    viewEditShopCategory = view;
    // The debouncing listener makes a rapid double tap run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShopCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_merchan_address, "field 'editMerchanAddress' and method 'selectAddress'");
    target.editMerchanAddress = Utils.castView(view, R.id.edit_merchan_address, "field 'editMerchanAddress'", TextView.class);
    viewEditMerchanAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress(p0);
      }
    });
    target.editDetailsAddress = Utils.findRequiredViewAsType(source, R.id.edit_details_address, "field 'editDetailsAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAddDianpuInfoActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editShopCategory = null;
    target.editMerchanAddress = null;
    target.editDetailsAddress = null;
    target.submit = null;

    // The listeners are anonymous classes that hold the activity through target, so removing them
    // drops the views' references to it.
    viewEditShopCategory.setOnClickListener(null);
    viewEditShopCategory = null;
    viewEditMerchanAddress.setOnClickListener(null);
    viewEditMerchanAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
