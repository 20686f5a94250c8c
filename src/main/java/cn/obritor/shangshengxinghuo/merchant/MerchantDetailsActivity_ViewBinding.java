/*
 * Binds MerchantDetailsActivity's annotated view fields to views found in a root view, and clears
 * them again on unbind. The constructor looks up each id as a required view of the declared type
 * and assigns it to the matching field. unbind nulls the same fields so the views are no longer
 * referenced.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.donkingliang.banner.CustomBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunrun.sunrunframwork.view.ItemView;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses it to detect a second call.
	 */
	private MerchantDetailsActivity target;

	@UiThread
	public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
		// With no explicit root, the activity's decor view is searched, so setContentView must
		// already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType fails if the id is missing or the view has another
		// type. The quoted field name is used in that failure message.
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", 
		CustomBanner.class);
		target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", 
		RoundedImageView.class);
		target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txtMerchantName, "field 'txtMerchantName'", 
		TextView.class);
		target.txtMerchantDesc = Utils.findRequiredViewAsType(source, R.id.txtMerchantDesc, "field 'txtMerchantDesc'", 
		TextView.class);
		target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btnCollect, "field 'btnCollect'", 
		ImageView.class);
		target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", 
		ItemView.class);
		target.btnContactMan = Utils.findRequiredViewAsType(source, R.id.btnContactMan, "field 'btnContactMan'", 
		ItemView.class);
		target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btnPhone, "field 'btnPhone'", 
		ItemView.class);
		target.btnToUpgrade = Utils.findRequiredViewAsType(source, R.id.btnToUpgrade, "field 'btnToUpgrade'", 
		TextView.class);
		target.btnConsume = Utils.findRequiredViewAsType(source, R.id.btnConsume, "field 'btnConsume'", 
		RoundButton.class);
		target.mTvConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumption_amount, "field 'mTvConsumptionAmount'", 
		TextView.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", 
		TitleBar.class);
		target.upgradeLayout = Utils.findRequiredViewAsType(source, R.id.layout_upgrade, "field 'upgradeLayout'", 
		LinearLayout.class);
		target.mDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_details_pic, "field 'mDetailsPic'", 
		ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MerchantDetailsActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clears the stored target before nulling the fields, so any later unbind call hits the
		// check above.
		this.target = null;

		// Every field bound in the constructor is nulled here, one line each.
		target.banner = null;
		target.imgProduct = null;
		target.txtMerchantName = null;
		target.txtMerchantDesc = null;
		target.btnCollect = null;
		target.btnLocation = null;
		target.btnContactMan = null;
		target.btnPhone = null;
		target.btnToUpgrade = null;
		target.btnConsume = null;
		target.mTvConsumptionAmount = null;
		target.titleBar = null;
		target.upgradeLayout = null;
		target.mDetailsPic = null;
	}
}
