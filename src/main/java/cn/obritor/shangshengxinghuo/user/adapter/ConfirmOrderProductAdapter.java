/*
 * Binds each cart item of an order being confirmed to one row of the confirm-order layout. Glide
 * loads the cover centre-cropped with full disk caching, and the title, description, price with a
 * yuan sign and quantity fill the text views.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.widget.ImageView;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConfirmOrderProductAdapter extends BaseQuickAdapter<ShopcarBean, BaseViewHolder> {
    int nameW;

    public ConfirmOrderProductAdapter() {
        super(R.layout.item_integral_confirm_order_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopcarBean item) {

        Glide.with(mContext)
                .load(item.getCover())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.imgProduct));

        helper.setText(R.id.txtProductName,item.getTitle());
        helper.setText(R.id.txtProductDesc,item.getDescription());
        helper.setText(R.id.txtProductPrice,"¥" + item.getSelling_price());
        // The %d format needs an integer quantity, so a number of 3 shows as "x3".
        helper.setText(R.id.txtProductNumber,String.format("x%d",item.number));

    }

}
