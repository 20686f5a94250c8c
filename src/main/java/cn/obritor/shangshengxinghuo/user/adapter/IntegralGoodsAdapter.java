/*
 * Fills one integral-goods row per IntegralHomeBean.ListBean. Glide loads the cover,
 * centre-cropped and disk-cached, into a rounded image view, then the title, description,
 * yuan-prefixed price and a sales label are set. The adapter keeps no state of its own;
 * BaseQuickAdapter calls convert for each row it binds.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.IntegralHomeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralHomeBean.ListBean, BaseViewHolder> {

    public IntegralGoodsAdapter() {
        super(R.layout.item_integral_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralHomeBean.ListBean item) {

        Glide.with(mContext)
                .load(item.getCover())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((RoundedImageView)helper.getView(R.id.imgProduct));

        helper.setText(R.id.txtProductName,item.getTitle());
        helper.setText(R.id.txtProductDesc,item.getDescription());
        helper.setText(R.id.txtProductPrice,"¥" + item.getSelling_price());
        // %s formats whatever getSales returns, so 12 becomes "已售12件" (sold 12 pieces).
        helper.setText(R.id.txtProductNumber,String.format("已售%s件",item.getSales()));

    }
}
