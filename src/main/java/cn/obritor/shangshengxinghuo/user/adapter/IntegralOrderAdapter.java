/*
 * Lists integral orders, one OrderItemViewHolder per row, each with a nested product list. convert
 * passes the group click listener and the order's child goods to the holder, writes the order
 * number, total, count and status label, then sets up two action buttons by status code. Cancel
 * and confirm-receipt first show a confirmation dialog, then start a request with the fragment
 * given to the constructor. Pay and view-logistics open other screens through StartIntent.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.view.View;

import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.mode.IntegralOrderList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

import java.util.HashMap;
import java.util.Map;

public class IntegralOrderAdapter extends BaseQuickAdapter<IntegralOrderList, OrderItemViewHolder> {
    
    /**
     * Status code to label: 10 awaiting payment, 20 awaiting shipment, 30 awaiting receipt, 40
     * completed. Any other code gives null from get.
     */
    Map<String,String> statusName=new HashMap<>();

    public IntegralOrderAdapter(LBaseFragment lBaseFragment) {
        super(R.layout.item_integral_order);
        this.lBaseFragment =lBaseFragment ;
        statusName.put("10","待支付");
        statusName.put("20","待发货");
        statusName.put("30","待收货");
        statusName.put("40","已完成");

    }

    /**
     * Supplies the dialog context and is the fragment passed to the cancel and confirm requests.
     */
    LBaseFragment lBaseFragment;

    @Override
    protected void convert(OrderItemViewHolder helper, IntegralOrderList item) {

        // Read on every bind, so rows bound before setGroupItemClickListener carry a null listener
        // until they are rebound.
        helper.setGroupItemClickListener(mGroupItemClickListener);
        // getAdapter also stores the order on the holder and on the nested adapter before the
        // goods list is replaced, so taps and product names refer to this order.
        helper.getAdapter(item).setNewData(item.get_child());
        helper.setText(R.id.item_order_no, String.format("订单号: %s", item.getOrder_no()));
        helper.setText(R.id.txtAmount, String.format("合计: ¥%s", item.getTotal()));
        helper.setText(R.id.txtNumber, String.format("共%s件", EmptyDeal.size(item.get_child())));
        helper.setText(R.id.item_status, statusName.get(item.getStatus()));

        // Both buttons are reset to visible because a recycled holder may have hidden them for a
        // status 20 or 40 order.
        helper.setVisible(R.id.btn1, true);
        helper.setVisible(R.id.btn2, true);

        // getStatus must be non-null, since a switch on a null String throws NullPointerException.
        switch (item.getStatus()) {
            case "10":
                helper.setText(R.id.btn1, "取消订单");
                helper.setText(R.id.btn2, "去支付");
                helper.setVisible(R.id.btn1, true);
                // Listeners are replaced on each bind, so a click acts on the order from the
                // latest bind of this holder.
                helper.setOnClickListener(R.id.btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntent.startIntegralPayWayActivity(mContext, item.getId(), item.getTotal());
                    }
                });
                helper.setOnClickListener(R.id.btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts only when the user confirms; the null argument
                        // attaches no listener to the dialog's other button.
                        AlertDialogUtil.showConfimDialog(lBaseFragment.getContext(), "是否取消该订单?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseQuestStart.OrderCancel(lBaseFragment, item.getId());
                            }
                        }, null);
                    }
                });
                break;
            case "20":
                helper.setVisible(R.id.btn1, false);
                helper.setVisible(R.id.btn2, false);
                break;
            // Status 30 keeps both buttons visible from the reset above and only relabels them and
            // rebinds their clicks.
            case "30":
                helper.setText(R.id.btn1, "查看物流");
                helper.setText(R.id.btn2, "确认收货");
                helper.setOnClickListener(R.id.btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntent.startIntegralLogisticsActivity(mContext, item.getId());
                    }
                });
                helper.setOnClickListener(R.id.btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogUtil.showConfimDialog(lBaseFragment.getContext(), "是否确认收货?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseQuestStart.ConfirmOrder(lBaseFragment, item.getId());
                            }
                        }, null);
                    }
                });

                break;
            // Completed orders and any unrecognised code hide both action buttons.
            case "40":
            default:
                helper.setVisible(R.id.btn1, false);
                helper.setVisible(R.id.btn2, false);
                break;
        }
    }

    private OnGroupItemClickListener mGroupItemClickListener;

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    /**
     * Gets the order row's adapter position and the position of the tapped product inside that
     * row.
     */
    public interface OnGroupItemClickListener {
       
        void onGroupItemClick(int position, int itemPosition);
    }
}
