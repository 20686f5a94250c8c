/*
 * Binds each merchant entry to the item_index_merchant layout. Each row shows the avatar, the shop
 * title, the joined address parts, the category id framed by "# " and a like icon chosen from
 * c_shop. Tapping the like icon only posts an EventBus MessageEvent, "add_collect" or
 * "cancel_collect", with the merchant id; a subscriber must act on it. Tapping txtProductNumber
 * starts the consume screen with the merchant id, the cached "money" string and the shop title.
 */
package cn.obritor.shangshengxinghuo.index.adapter;

import android.app.Activity;
import android.view.View;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.index.model.HomeShopListInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunrun.sunrunframwork.http.cache.ACache;

import de.greenrobot.event.EventBus;

public class HomeMerchantItemAdapter extends BaseQuickAdapter<HomeShopListInfo.ListBean, BaseViewHolder> {
    public HomeMerchantItemAdapter() {
        super(R.layout.item_index_merchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopListInfo.ListBean item) {
        // Every row shows limitLine, whatever the item's data.
        helper.setVisible(R.id.limitLine, true);
        Glide.with(mContext).load(item.getAvatar()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((RoundedImageView) helper.getView(R.id.imgProduct));
        helper.setText(R.id.txtProductName, item.getShop_title());
        // The parts are joined with no separator between them.
        helper.setText(R.id.txtProductDesc, item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        helper.setText(R.id.txtProductPrice,"# "+item.getShop_category_id()+" #");

        // Only the exact string "0" shows the plain icon. Every other value shows the selected
        // icon.
        if(item.getC_shop().equals("0")){
            helper.setImageResource(R.id.iv_like,R.drawable.icon_like);
        }else{
            helper.setImageResource(R.id.iv_like,R.drawable.icon_like_select);
        }

        helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c_shop is read when the tap happens. The adapter never changes the icon itself,
                // so it updates only when the row is bound again with new data.
                if(item.getC_shop().equals("0")){
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType("add_collect");
                    messageEvent.setContent(item.getId());
                    EventBus.getDefault().post(messageEvent);
                }else{
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType("cancel_collect");
                    messageEvent.setContent(item.getId());
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });

        helper.getView(R.id.txtProductNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is the string stored under "money" in ACache. mContext must be an
                // Activity for this cast to work.
                StartIntent.startConsumeActivity((Activity) mContext,item.getId(),ACache.get(mContext).getAsString("money"),item.getShop_title());

            }
        });
    }
}
