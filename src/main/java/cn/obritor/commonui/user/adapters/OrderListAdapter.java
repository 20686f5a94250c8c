/*
 * Binds order records to the order layout and wires two row buttons. Status "10" marks an order as
 * waiting and "30" as closed, and only a merchant adapter shows the confirm button, and only on
 * waiting orders. The cancel button stores the row position in tmpPosition and posts "close_order"
 * on the default EventBus, so the subscriber reads tmpPosition to find the order. The confirm
 * button opens the discount confirmation screen with the order's id, real amount and title.
 */
package cn.obritor.commonui.user.adapters;

import android.view.View;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.user.mode.OrderInfoBean;
import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

public class OrderListAdapter extends LBaseAdapter<OrderInfoBean.ListBean, BaseViewHolder> {

    public int tmpPosition;
    boolean isMerchan;

    public OrderListAdapter(boolean isMerchan) {
        super(R.layout.item_order_record);
        this.isMerchan = isMerchan;

    }

    int closeColor;
    int waitColor;

    @Override
    protected void convert(final BaseViewHolder helper, final OrderInfoBean.ListBean item) {
        boolean hasOperate = isMerchan && item.getStatus().equals("10");
        boolean isClose = "30".equals(item.getStatus());
        boolean isWait = "10".equals(item.getStatus());
        closeColor = mContext.getResources().getColor(R.color.hint_text_color);
        waitColor = mContext.getResources().getColor(R.color.yellow_text_color);
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_name, item.getDetail_title());
        helper.setText(R.id.tv_money, String.format("¥%s", item.getMoney_total()));
        String discountTxt;
        // Waiting orders show a fixed label, with an arrow suffix when the merchant can act, and
        // closed orders show another fixed label. Any other status shows the real amount, so
        // money_real "8.5" becomes "¥8.5".
        if (isWait) {
            if (hasOperate) {
                discountTxt = "待促销 >";
            } else {
                discountTxt = "待促销";
            }
        } else {
            if (isClose) {
                discountTxt = "已拒绝";
            } else {
                discountTxt = String.format("¥%s", item.getMoney_real());
            }
        }

        helper.setText(R.id.tv_discount, discountTxt);
        // Closed orders get the hint color; every other state, completed ones included, uses the
        // yellow color.
        helper.setTextColor(R.id.tv_discount, isClose ? closeColor : waitColor);
        // setGone with true shows the view, so cancel appears on every waiting order and confirm
        // only when hasOperate is true.
        helper.setGone(R.id.btn_cancel, isWait);
        helper.setGone(R.id.btn_ok, hasOperate);
        helper.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it still matches the
                // row after the list shifts.
                tmpPosition = helper.getLayoutPosition();
                EventBus.getDefault().post("close_order");
            }
        });
        helper.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonIntent.startConfimDiscount(mContext, item.getId(), item.getMoney_real(), item.getDetail_title());
            }
        });
    }
}
