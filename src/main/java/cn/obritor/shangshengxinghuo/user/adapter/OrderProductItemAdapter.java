/*
 * Binds the goods of one order in a nested list. Each row gets a cover image through
 * GlideMediaLoader, a product-name view with a computed width, and an info block shown only when
 * the order has a single product. The name text comes from the parent order set through setItem,
 * so every row shows that order's product title.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.widget.TextView;

import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.IntegralOrderList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.uiutils.DisplayUtil;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.ScreenUtils;

public class OrderProductItemAdapter extends BaseQuickAdapter<IntegralOrderList.GoodsInfo, BaseViewHolder> {

    IntegralOrderList item;

    public OrderProductItemAdapter setItem(IntegralOrderList item) {
        this.item = item;
        return this;
    }


    public OrderProductItemAdapter() {
        super(R.layout.item_integral_order_product);
    }

    int nameW;

    @Override
    protected void convert(BaseViewHolder helper, IntegralOrderList.GoodsInfo item) {
        // Computed once and cached: the first value from ScreenUtils.WHD minus 90 dp from dp2px.
        // For example, 1080 minus 270 px gives 810 px.
        if (nameW == 0) {
            nameW = ScreenUtils.WHD(mContext)[0];
            nameW -= DisplayUtil.dp2px(mContext, 10 + 80);
        }
        TextView txtProductName = helper.getView(R.id.txtProductName);
        UIUtils.setViewWH(txtProductName, nameW, 0);


        helper.setVisible(R.id.lay_info, getItemCount() == 1);

        GlideMediaLoader.load(mContext, helper.getView(R.id.imgProduct), item.getCover());

        if (this.item != null) {
            txtProductName.setText(this.item.getProduct_title());
        }

    }

}
