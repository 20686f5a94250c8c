/*
 * Confirms an order before payment, either for one product or for the selected cart items.
 * onCreate reads the "formcar" flag and the item list stored in the session under "shop_list",
 * then shows the items and their total. The user picks an address through the address list, and
 * the chosen address arrives in onActivityResult. The pay button creates the order once and stores
 * order_id, and later taps go straight to payment with that id. EventBus is registered in onCreate
 * and unregistered in onDestroy.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.ConfirmOrderProductAdapter;
import cn.obritor.shangshengxinghuo.user.mode.AddressInfo;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.ItemView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IntegralConfirmOrderActivity extends LBaseActivity {
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.btn_selAddrss)
    ItemView btnSelAddrss;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_shop_price)
    ItemView itemShopPrice;
    @BindView(R.id.item_tr_price)
    ItemView itemTrPrice;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.btnGoPay)
    RoundButton btnGoPay;
    /**
     * Items being ordered, read from the session; the same list feeds the adapter and the total.
     */
    List<ShopcarBean> shopcarBeanList;
    AddressInfo addressInfo;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    /**
     * True when the items come from the cart; this decides between card_id and product, and
     * between the two order requests.
     */
    boolean formcar;
    ShopcarBean product;
    String card_id;
    /**
     * Id of the order already created for the current address, or null when the next pay tap must
     * create one.
     */
    String order_id;
    /**
     * Sum of number × price over all items, computed in initRecyclerView and passed to payment as
     * text.
     */
    float total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_confirm_order);
        EventBus.getDefault().register(this);
        // The field's initial value, false, is the default when the extra is absent.
        formcar = getIntent().getBooleanExtra("formcar",formcar);
        shopcarBeanList = getSession().getBean("shop_list", new TypeToken<List<ShopcarBean>>() {
        });
        if (!formcar) {
            // The single-product path uses only the first item, so the list must hold at least one
            // entry.
            product = shopcarBeanList.get(0);
        }else {
            // The cart path builds one string from each item's id, with "," given as the
            // separator, for the cart order request.
            card_id = Utils.listToString(shopcarBeanList, new Utils.DefaultToString<ShopcarBean>(",") {
                @Override
                public String getString(ShopcarBean shopcarBean) {
                    return shopcarBean.getId();
                }
            });
        }
        initViews();
        initRecyclerView();
    }

    private void initViews() {
        btnSelAddrss.getTvItemLeftText().setTextColor(getResources().getColor(R.color.hint_text_color));
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        ConfirmOrderProductAdapter mAdapter = new ConfirmOrderProductAdapter();
        mAdapter.setNewData(shopcarBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        total = 0;
        int totalNum = 0;
        for (ShopcarBean shopcarBean : shopcarBeanList) {
            int num = shopcarBean.number;
            // A price that cannot be parsed counts as 0 instead of throwing.
            float money = Utils.valueOf(shopcarBean.getSelling_price(), 0.0f);
            // Example: 2 items at "12.50" and 1 at "5" give a total of 30.0. It is shown as
            // "¥30.00" and later sent to payment as "30.0".
            total += num * money;
            totalNum += num;

        }
        tvTotalMoney.setText(String.format("实付¥%.2f", total));
        itemShopPrice.setRightText(String.format("¥%.2f", total));
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无店铺", true);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Both request codes are order creations; 100 falls through so that they share the
            // same success handling.
            case 100:
                //提交订单
            case 101:
                if (bean.status == 1) {
                    // Storing the id lets a later pay tap skip creating the order again.
                    order_id = (String) bean.Data();
                    StartIntent.startIntegralPayWayActivity(that, order_id, total + "");
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.lay_address, R.id.btn_selAddrss, R.id.btnGoPay, R.id.item_address_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_address:
            case R.id.item_address_lay:
                StartIntent.startIntegralAddressListActivity(this);
                break;
            case R.id.btn_selAddrss:
                StartIntent.startIntegralAddressListActivity(this);
                break;
            case R.id.btnGoPay:
                // An address is required before any order is created.
                if (addressInfo == null) {
                    UIUtils.shortM("请选择收货地址");
                    break;
                }
                // Once an order exists, paying reuses it instead of creating a second order.
                // order_id is cleared when a different address is picked or its address is removed.
                if (order_id != null) {
                    StartIntent.startIntegralPayWayActivity(that, order_id, total + "");
                    return;
                }
                UIUtils.showLoadDialog(that, "正在创建订单..");
                // The cart order sends the joined ids; the single order sends the product id and
                // its quantity as text.
                if (formcar){
                    BaseQuestStart.createCartOrder(this, card_id, addressInfo.getId());
                }else {
                    BaseQuestStart.createOrder(this,product.getId(),product.number+"", addressInfo.getId());
                }
                break;
        }
    }


    /**
     * EventBus delivers AddressInfo posts here. If the posted address has the same id as the
     * selected one, the selection and the order made with it are dropped and the picker row is
     * shown again.
     */
    public void onEventMainThread(AddressInfo address) {
        if (addressInfo != null) {
            if (address != null) {
                if (address.getId().equals(addressInfo.getId())) {
                    btnSelAddrss.setVisibility(View.VISIBLE);
                    layAddress.setVisibility(View.GONE);
                    addressInfo = null;
                    order_id = null;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 25:
                    // The previous address is kept to compare ids. Picking a different address
                    // drops the existing order, so the next pay tap creates one with the new
                    // address; picking the same address keeps the order.
                    AddressInfo tmp = addressInfo;
                    addressInfo = (AddressInfo) data.getSerializableExtra("address");
                    if (tmp!=null){
                        if (!addressInfo.getId().equals(tmp.getId())){
                            order_id = null;
                        }
                    }
                    txtName.setText(addressInfo.getFull_name());
                    txtPhone.setText(addressInfo.getMobile());
                    txtAddress.setText(addressInfo.getAddress());
                    // The picker row is hidden and the address block shown; onEventMainThread
                    // reverses this when the selection is dropped.
                    btnSelAddrss.setVisibility(View.GONE);
                    layAddress.setVisibility(View.VISIBLE);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
