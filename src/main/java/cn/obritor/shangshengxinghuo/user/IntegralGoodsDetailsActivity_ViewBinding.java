/*
 * Wires IntegralGoodsDetailsActivity to its layout. Three clickable views are found by id, cast to
 * their field types, stored in the activity and given debounced listeners that all call the same
 * onClick(View). The WebView is only stored. Each clickable view is also kept in a field here, so
 * unbind() can null the activity's four fields and then still detach every listener.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

/**
 * Binds the 4 view fields of IntegralGoodsDetailsActivity and the click handlers on 3 views;
 * unbind() clears them.
 */
public class IntegralGoodsDetailsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsDetailsActivity target;

  /**
   * Kept apart from target.mIvShopCar because unbind() nulls that field before it removes the
   * listener.
   */
  private View viewIvShopCar;

  private View viewTvBuy;

  private View viewTvAddShopCar;

  @UiThread
  public IntegralGoodsDetailsActivity_ViewBinding(IntegralGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsDetailsActivity_ViewBinding(final IntegralGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this text if the id is not in the tree. castView on the
    // next line fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'onClick'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    viewIvShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view on, so onClick must tell them apart by that
        // view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'mTvAddShopCar' and method 'onClick'");
    target.mTvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'mTvAddShopCar'", TextView.class);
    viewTvAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not clickable, so it is found and cast in one call and needs no listener field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopCar = null;
    target.mTvBuy = null;
    target.mTvAddShopCar = null;
    target.mWebView = null;

    viewIvShopCar.setOnClickListener(null);
    viewIvShopCar = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAddShopCar.setOnClickListener(null);
    viewTvAddShopCar = null;
  }
}
