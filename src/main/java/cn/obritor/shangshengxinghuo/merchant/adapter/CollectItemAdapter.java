/*
 * Fills item_index_merchant rows for a list of favourited shops, showing the avatar, title,
 * address, category and a like icon. Tapping the number view opens the consume screen with the
 * shop id, the cached "money" value and the title. Tapping the like icon posts a
 * "collect_list_cancel_collect" MessageEvent carrying the shop id on the default EventBus.
 * Whatever subscribes to that event does the actual removal.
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

public class CollectItemAdapter extends BaseQuickAdapter<ShopListInfo, BaseViewHolder> {

	public CollectItemAdapter() {
		super(R.layout.item_index_merchant);

	}

	@Override
	protected void convert(BaseViewHolder helper, final ShopListInfo item) {
		// The avatar is center-cropped into a RoundedImageView and cached on disk with
		// DiskCacheStrategy.ALL.
		Glide.with(mContext).load(item.getAvatar()).centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((RoundedImageView) helper.getView(R.id.imgProduct));
		helper.setText(R.id.txtProductName, item.getShop_title());
		// The address parts are joined with no separator, and a null part prints as "null" under
		// Java string concatenation.
		helper.setText(R.id.txtProductDesc,
				item.getProvince() + item.getCity() + item.getArea()+item.getAddress());
		// The category id is wrapped in hash marks, so an id of 5 shows as "# 5 #".
		helper.setText(R.id.txtProductPrice, "# " + item.getShop_category_id()
				+ " #");
		helper.getView(R.id.txtProductNumber).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The context is cast to Activity, so this adapter must be used with an
						// Activity context or the tap throws ClassCastException. The money value
						// is read from ACache at tap time, not at bind time.
						StartIntent.startConsumeActivity((Activity) mContext,
								item.getId(),
								ACache.get(mContext).getAsString("money"),
								item.getShop_title());
					}
				});

		// The selected icon is set regardless of the item's data.
		helper.setImageResource(R.id.iv_like,R.drawable.icon_like_select);
		helper.getView(R.id.iv_like).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MessageEvent messageEvent=new MessageEvent();
						messageEvent.setType("collect_list_cancel_collect");
						messageEvent.setContent(item.getId());
						EventBus.getDefault().post(messageEvent);
					}
				});

	}
}
