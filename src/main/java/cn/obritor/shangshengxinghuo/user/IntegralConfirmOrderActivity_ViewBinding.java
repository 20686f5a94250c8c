/*
 * Connects IntegralConfirmOrderActivity's view fields and click handler to its layout, and
 * disconnects them again. The constructor looks up each required view under the given root and
 * assigns it to the activity field. For the four clickable views it also keeps a reference and
 * installs a listener that forwards to the activity's onClick. unbind reverses this by clearing
 * the target, nulling the fields and removing the listeners, and it may be called only once.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.sunrun.sunrunframwork.view.ItemView;

public class IntegralConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private IntegralConfirmOrderActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View btnSelAddrssView;
    private View layAddressView;
    private View btnGoPayView;
    private View itemAddressLayView;

    @UiThread
    public IntegralConfirmOrderActivity_ViewBinding(IntegralConfirmOrderActivity target) {
        // Binds against the window's decor view, so the whole content layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralConfirmOrderActivity_ViewBinding(final IntegralConfirmOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type, so the layout and the fields must stay in step.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_selAddrss, "field 'btnSelAddrss' and method 'onClick'");
        target.btnSelAddrss = Utils.castView(view, R.id.btn_selAddrss, "field 'btnSelAddrss'", ItemView.class);
        btnSelAddrssView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been dispatched. This keeps a quick double tap from running onClick twice, for
        // example creating two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onClick'");
        target.layAddress = Utils.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
        layAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.itemShopPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_price, "field 'itemShopPrice'", ItemView.class);
        target.itemTrPrice = Utils.findRequiredViewAsType(source, R.id.item_tr_price, "field 'itemTrPrice'", ItemView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnGoPay, "field 'btnGoPay' and method 'onClick'");
        target.btnGoPay = Utils.castView(view, R.id.btnGoPay, "field 'btnGoPay'", RoundButton.class);
        btnGoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
        // item_address_lay has no field; it is looked up only to attach the click handler, and
        // onClick sends it to the address list.
        view = Utils.findRequiredView(source, R.id.item_address_lay, "method 'onClick'");
        itemAddressLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralConfirmOrderActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mRecyclerView = null;
        target.btnSelAddrss = null;
        target.txtName = null;
        target.txtPhone = null;
        target.txtAddress = null;
        target.layAddress = null;
        target.itemShopPrice = null;
        target.itemTrPrice = null;
        target.tvTotalMoney = null;
        target.btnGoPay = null;
        target.layBottom = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listener classes.
        btnSelAddrssView.setOnClickListener(null);
        btnSelAddrssView = null;
        layAddressView.setOnClickListener(null);
        layAddressView = null;
        btnGoPayView.setOnClickListener(null);
        btnGoPayView = null;
        itemAddressLayView.setOnClickListener(null);
        itemAddressLayView = null;
    }
}
