/*
 * Shows one points-exchange order, taken from the "order_id" intent extra, and lets the user act
 * on it according to its status. Each onResume starts a details request, and nofityUpdate fills
 * the address, amounts, time and product list from the returned OrderDetails. modifyBtnMsg then
 * sets up the two bottom buttons. Those buttons start cancel or confirm-receipt requests, and
 * their replies arrive back in nofityUpdate under codes 112 and 113. A code-113 success triggers a
 * new details request, so the screen re-renders through the same path.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.ConfirmOrderProductAdapter;
import cn.obritor.shangshengxinghuo.user.mode.AddressInfo;
import cn.obritor.shangshengxinghuo.user.mode.OrderDetails;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.List;

/**
 * 积分订单详情
 */
public class IntegralOrderDetailsActivity extends LBaseActivity {
    /**
     * Read once in onCreate, and sent with every details request; it is null if the caller passed
     * no "order_id" extra.
     */
    String order_id;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the latest parsed reply, and the button listeners read it when clicked, not when
     * created, so after a reload they act on the newest order.
     */
    OrderDetails orderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_details);
        order_id = getIntent().getStringExtra("order_id");
    }

    /**
     * Runs after every successful details reply, so it can run many times on one RecyclerView.
     */
    private void initRecyclerView(List<ShopcarBean> shopcarBeanList) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds the divider only on the first call; otherwise each reload would stack another
        // divider and the gaps between rows would thicken.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        // A new adapter is built per reply instead of being reused, so each reload replaces the
        // whole list with the reply's child items.
        final ConfirmOrderProductAdapter mAdapter = new ConfirmOrderProductAdapter();
        mAdapter.setNewData(shopcarBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods page for the tapped row's product id, read from the adapter at
                // click time.
                StartIntent.startGoodsDetailsActivity(that, mAdapter.getItem(position).getProduct_id());
            }
        });
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // The reply's data is cast to OrderDetails. A reply whose status is not 1 leaves every
            // view as it was.
            case 105:
                if (bean.status == 1) {
                    orderDetails = (OrderDetails) bean.Data();
                    AddressInfo address = orderDetails.getAddress();
                    tvName.setText(address.getFull_name());
                    tvAddress.setText(address.getAddress());
                    tvOrderNum.setText(String.format("订单编号：%s", orderDetails.getOrder_no()));
                    // The amount, the amount paid and the grand total all show getTotal(); for
                    // example, a total of "120" shows as "¥120" in all three places.
                    tvAmount.setText(String.format("¥%s", orderDetails.getTotal()));
                    tvRealPayment.setText(String.format("实付款 ¥%s", orderDetails.getTotal()));
                    tvOrderTime.setText(String.format("下单时间： %s", orderDetails.getAdd_time()));
                    tvTotalMoney.setText(String.format("总计：¥%s", orderDetails.getTotal()));

                    initRecyclerView(orderDetails.get_child());
                    modifyBtnMsg(orderDetails.getStatus());
                }
                break;
            // Both codes show the server message first. On success, 112 closes the screen, and 113
            // reloads so the buttons follow the new status.
            case 112:
            case 113:
                UIUtils.shortM(bean);
                if (1 == bean.status) {
                    if (112 == requestCode) {
                        finish();
                        // Returns before super.nofityUpdate, so the base class does not handle
                        // code 112 once the screen is finishing.
                        return;
                    } else {
                        UIUtils.showLoadDialog(this, "加载中...");
                        BaseQuestStart.OrderDetails(that, order_id);
                    }
                }
                break;
            default:
                break;
        }
        // Reached for every code except a successful 112, so the base class still sees every other
        // reply.
        super.nofityUpdate(requestCode, bean);
    }


    @Override
    protected void onResume() {
        // Loading here rather than in onCreate means the details are fetched again each time the
        // screen comes back, for example after returning from payment.
        UIUtils.showLoadDialog(this, "加载中...");
        BaseQuestStart.OrderDetails(that, order_id);
        super.onResume();
    }

    /**
     * Sets the two buttons by order status: "10" cancel and pay, "30" logistics and confirm
     * receipt, "20" and "40" hide both; both are shown again first, as a reload may follow a
     * hidden state. A null status throws NullPointerException in the String switch.
     */
    private void modifyBtnMsg(String status) {
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);

        switch (status) {
            case "10":
                btn1.setText("取消订单");
                btn2.setText("去支付");

                // The pay screen gets the order id and total, and IntegralPayWayActivity shows
                // that total as the amount due.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartIntent.startIntegralPayWayActivity(that, orderDetails.getId(), orderDetails.getTotal());
                    }
                });

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cancel request is sent only when the user confirms; the null
                        // argument is passed for the dialog's other button.
                        AlertDialogUtil.showConfimDialog(that, "是否取消该订单?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseQuestStart.OrderCancel(that, orderDetails.getId());
                            }
                        }, null);
                    }
                });
                break;
            case "20":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "30":
                btn1.setText("查看物流");
                btn2.setText("确认收货");

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartIntent.startIntegralLogisticsActivity(that, orderDetails.getId());
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialogUtil.showConfimDialog(that, "是否确认收货?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseQuestStart.ConfirmOrder(that, orderDetails.getId());
                            }
                        }, null);
                    }
                });
                break;
            case "40":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;

        }

    }


}
