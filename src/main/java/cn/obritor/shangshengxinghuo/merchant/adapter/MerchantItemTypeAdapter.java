/*
 * Fills item_index_merchant rows for a shop list, showing the avatar, title, joined address, the
 * category wrapped as "# id #", and a consume button. The consume button opens the consume screen
 * with the id, the cached "money" value and the title. The like icon depends on c_shop. Taps on it
 * post "type_add_collect" or "type_cancel_collect" with the shop id on the default EventBus. The
 * distance view is never changed here.
 */
package cn.obritor.shangshengxinghuo.merchant.adapter;

import android.app.Activity;
import android.view.View;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunrun.sunrunframwork.http.cache.ACache;

import de.greenrobot.event.EventBus;

public class MerchantItemTypeAdapter extends BaseQuickAdapter<ShopListInfo, BaseViewHolder> {

	public MerchantItemTypeAdapter() {
		super(R.layout.item_index_merchant);

	}

	@Override
	protected void convert(BaseViewHolder helper, final ShopListInfo item) {
		Glide.with(mContext).load(item.getAvatar()).centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((RoundedImageView) helper.getView(R.id.imgProduct));
		helper.setText(R.id.txtProductName, item.getShop_title());
		helper.setText(R.id.txtProductDesc,
				item.getProvince() + item.getCity() + item.getArea()+item.getAddress());
		// A category id of 12 shows as "# 12 #".
		helper.setText(R.id.txtProductPrice, "# " + item.getShop_category_id()
				+ " #");
		helper.getView(R.id.txtProductNumber).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This requires mContext to be an Activity, otherwise the cast throws.
						StartIntent.startConsumeActivity((Activity) mContext,
								item.getId(),
								ACache.get(mContext).getAsString("money"),
								item.getShop_title());
					}
				});

		// When c_shop is null, the icon is hidden and no like listener is set on this bind.
		if (item.getC_shop()==null) {
			helper.setVisible(R.id.iv_like,false);
		}else {
			helper.setVisible(R.id.iv_like,true);
			// "0" shows the outline icon; any other value shows the selected icon.
			if (item.getC_shop().equals("0"))
				helper.setImageResource(R.id.iv_like,R.drawable.icon_like);
			else
				helper.setImageResource(R.id.iv_like,R.drawable.icon_like_select);
			helper.getView(R.id.iv_like).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// c_shop is read when tapped, so "0" requests an add and any other
							// value requests a cancel.
							if (item.getC_shop().equals("0")) {
								MessageEvent messageEvent=new MessageEvent();
								messageEvent.setType("type_add_collect");
								messageEvent.setContent(item.getId());
								EventBus.getDefault().post(messageEvent);
							} else {
								MessageEvent messageEvent=new MessageEvent();
								messageEvent.setType("type_cancel_collect");
								messageEvent.setContent(item.getId());
								EventBus.getDefault().post(messageEvent);
							}
						}
					});

		}
	}
}
