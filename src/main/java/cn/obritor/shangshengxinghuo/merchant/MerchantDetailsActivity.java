/*
 * Shows one shop's details and lets the user collect it, start a consumption, call the shop or
 * navigate to it. onCreate reads the logged-in user's id and the "shop_id" intent extra, binds
 * views, wires listeners and requests the details. Every response comes back through nofityUpdate,
 * keyed by request code. Code 22 stores a ShopDetailsInfo and fills the views. Codes 19 and 20
 * re-fetch the details, swap the collect icon and post an EventBus event, which the list screen
 * answers by reloading. The stored shopDetailsInfo is state that every listener shares.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.model.ShopDetailsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.banner.CustomBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.utils.BaseStartIntent;
import com.sunrun.sunrunframwork.view.ItemView;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MerchantDetailsActivity extends LBaseActivity {

	@BindView(R.id.banner)
	CustomBanner<String> banner;
	@BindView(R.id.imgProduct)
	RoundedImageView imgProduct;
	@BindView(R.id.txtMerchantName)
	TextView txtMerchantName;
	@BindView(R.id.txtMerchantDesc)
	TextView txtMerchantDesc;
	@BindView(R.id.btnCollect)
	ImageView btnCollect;
	@BindView(R.id.btnLocation)
	ItemView btnLocation;
	@BindView(R.id.btnContactMan)
	ItemView btnContactMan;
	@BindView(R.id.btnPhone)
	ItemView btnPhone;
	@BindView(R.id.btnToUpgrade)
	TextView btnToUpgrade;
	@BindView(R.id.btnConsume)
	RoundButton btnConsume;
	@BindView(R.id.tv_consumption_amount)
	TextView mTvConsumptionAmount;
	@BindView(R.id.iv_details_pic)
	ImageView mDetailsPic;
	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.layout_upgrade)
	LinearLayout upgradeLayout;

	/**
	 * Null until the first code-22 response with a positive status, and replaced on each later
	 * detail refresh, so the listeners read whatever the latest response held.
	 */
	private ShopDetailsInfo shopDetailsInfo;
	/**
	 * Logged-in user's id, sent with every details and collect request made here.
	 */
	private String id;
	private String shop_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_details);
		id = Config.getLoginInfo().getId();
		shop_id = getIntent().getStringExtra("shop_id");
		// Must run after setContentView and before initViews, because the binding looks views up
		// in the window's decor view and initViews uses the bound fields.
		ButterKnife.bind(this);
		initViews();
		// Answered asynchronously through nofityUpdate; only the code-22 branch reads a
		// ShopDetailsInfo from the result.
		BaseQuestStart.getShopDetails(that, id, shop_id);
	}


	private void initViews() {
		upgradeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartIntent.startMemberUpgradeActivity(that);
			}
		});
		btnConsume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before the details arrive do nothing; the phone and location listeners
				// below use the same guard.
				if (shopDetailsInfo == null) return;
				StartIntent.startConsumeActivity(that, shopDetailsInfo.getId(), shopDetailsInfo
						.getMoney(), shopDetailsInfo.getShop_title());
			}
		});
		btnPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shopDetailsInfo == null) return;
				BaseStartIntent.StartCall2Intent(MerchantDetailsActivity.this, shopDetailsInfo
						.getBuessiness_phone());
			}
		});
		btnLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shopDetailsInfo == null) return;
				StartIntent.startNaviActivity(that, shopDetailsInfo.getAddress());

			}
		});


	}


	@Override
	public void nofityUpdate(int requestCode, BaseBean bean) {
		// A positive status counts as success. On any other status nothing here changes, but
		// super.nofityUpdate still runs.
		if (requestCode == 22) {
			if (bean.status > 0) {
				shopDetailsInfo = (ShopDetailsInfo) bean.Data();
				setShopDetailsViews();
			}
		} else if (requestCode == 19) {
			if (bean.status > 0) {
				ToastFactory.getToast(that, "收藏成功");
				// Re-fetching refreshes the c_shop flag that the collect click listener checks.
				// Without it, a second tap would send another add instead of a cancel.
				BaseQuestStart.getShopDetails(that, id, shop_id);
				btnCollect.setImageResource(R.drawable.icon_like2_select);
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.setType("details_add_collect_refresh");
				// MerchantTypeListActivity reloads its list when it receives this event type.
				EventBus.getDefault().post(messageEvent);
			}

		} else if (requestCode == 20) {
			if (bean.status > 0) {
				ToastFactory.getToast(that, "取消收藏");
				BaseQuestStart.getShopDetails(that, id, shop_id);
				btnCollect.setImageResource(R.drawable.icon_like2);
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.setType("details_cancel_collect_refresh");
				EventBus.getDefault().post(messageEvent);
			}
		}
		// Runs for every request code, after the local handling.
		super.nofityUpdate(requestCode, bean);
	}

	@SuppressLint("SetTextI18n")
	private void setShopDetailsViews() {
		titleBar.setTitle(shopDetailsInfo.getShop_title());
		initBanner();
		Glide.with(this).load(shopDetailsInfo.getAvatar()).centerCrop().diskCacheStrategy
				(DiskCacheStrategy.ALL).into(imgProduct);
		txtMerchantName.setText(shopDetailsInfo.getShop_title());
		btnContactMan.getTvItemLeftText().setText(shopDetailsInfo.getRealname());
		// Wraps the raw category id, for example "5" is shown as "# 5 #".
		txtMerchantDesc.setText("# " + shopDetailsInfo.getShop_category_id() + " #");
		btnLocation.getTvItemLeftText().setText(shopDetailsInfo.getAddress());
		btnPhone.getTvItemLeftText().setText(shopDetailsInfo.getBuessiness_phone());
		// Only "0" shows the unselected icon; any other value is shown as collected.
		if (shopDetailsInfo.getC_shop().equals("0")) {
			btnCollect.setImageResource(R.drawable.icon_like2);
		} else {
			btnCollect.setImageResource(R.drawable.icon_like2_select);
		}
		mTvConsumptionAmount.setText("当日可消费金额：" + shopDetailsInfo.getMoney() + "元");
		// Replaced on every detail refresh. It reads c_shop from shopDetailsInfo at click time, so
		// it follows the latest response.
		btnCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shopDetailsInfo.getC_shop().equals("0")) {
					BaseQuestStart.addCollect(that, id, shopDetailsInfo.getId());
				} else {
					BaseQuestStart.cancelCollect(that, id, shopDetailsInfo.getId());
				}


			}
		});


	}


	private void initBanner() {
		// Chooses between the rotating banner and the single static picture.
		List<String> data = shopDetailsInfo.getData();
		// A non-empty list shows the banner and hides the static picture.
		if (data != null && data.size() > 0) {
			mDetailsPic.setVisibility(View.GONE);
			banner.setVisibility(View.VISIBLE);
			banner.setPages(new CustomBanner.ViewCreator<String>() {
				@Override
				public View createView(Context context, int i) {
					// Each banner page is a plain ImageView created here; updateUI then loads its
					// URL with Glide.
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					return imageView;
				}

				@Override
				public void updateUI(Context context, View view, int i, String data) {
					Glide.with(MerchantDetailsActivity.this).load(data).centerCrop()
							.diskCacheStrategy(DiskCacheStrategy.ALL).into(((ImageView) view));
				}
			}, shopDetailsInfo.getData());
			// Advances one page every 4000 ms.
			banner.startTurning(4000);
		} else {
			// A null or empty list falls back to the static picture.
			banner.setVisibility(View.GONE);
			mDetailsPic.setVisibility(View.VISIBLE);
		}

	}

}
