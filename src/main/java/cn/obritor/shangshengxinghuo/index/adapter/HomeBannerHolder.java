/*
 * Shows the home banner row of a multi-item list. When the row view is created, it stores the
 * banner view and context and sizes the banner to the full screen width. On each bind, it fills
 * the banner with one image page per BannerInfo in listData, starts automatic turning and sets a
 * tap handler that passes the tapped page's url to StartIntent. onBindViewHolder reads the fields
 * that onCreateViewHolder sets, so creation must come first.
 */
package cn.obritor.shangshengxinghuo.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.index.adapter.base.IndexModel;
import cn.obritor.shangshengxinghuo.index.model.BannerInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.banner.CustomBanner;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.ScreenUtils;

public class HomeBannerHolder extends BaseViewHolderManager<IndexModel> {

    /**
     * Set in onCreateViewHolder. Bind pages, turning and click handling all go through this view.
     */
    private CustomBanner<BannerInfo> mBanner;

    private Context context;

    public HomeBannerHolder() {

    }

    @Override
    protected void onCreateViewHolder(@NonNull BaseViewHolder holder) {
        super.onCreateViewHolder(holder);
        mBanner = getView(holder, R.id.banner);
        context = holder.itemView.getContext();
        // full screen width, height kept at the 750x332 banner ratio
         int width = ScreenUtils.WHD(context)[0];
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 332 /
        // 750 = 478, while 1080 / 750 * 332 would give 332.
        int  height = width * 332 / 750;
        UIUtils.setViewWH(mBanner, width, height);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, IndexModel indexModel) {
        // createView only builds an empty stretched ImageView. updateUI then fills that view with
        // the image for the page's BannerInfo.
        mBanner.setPages(new CustomBanner.ViewCreator<BannerInfo>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, BannerInfo bannerInfo) {
                ImageView imageView = (ImageView) view;
                // The image comes from save_path. centerCrop crops the bitmap to the view's shape
                // before FIT_XY stretches it.
                Glide.with(context).load(bannerInfo.getSave_path()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }, indexModel.listData);
        // The argument is the page interval in milliseconds, so pages change every 3.6 seconds.
        mBanner.startTurning(3600);
        mBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object item) {
                // item is the BannerInfo of the tapped page. Its url opens the detail screen.
                StartIntent.startBannerDetailsActivity((Activity) context,((BannerInfo)item).getUrl());
            }
        });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_banner;
    }
}
