/*
 * Shows the home menu row as swipeable pages of shop types. The model's listData is cut into
 * blocks of up to 8 entries. Each block becomes one BannerView page built from a 4-column grid
 * RecyclerView, so a page holds at most two rows. The row height depends on the item count. A
 * tapped entry is passed to the listener from setOnMenuItemClickListener, if one is set.
 */
package cn.obritor.shangshengxinghuo.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.index.adapter.base.IndexModel;
import cn.obritor.shangshengxinghuo.index.model.ShopTypeInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuHolder extends BaseViewHolderManager<IndexModel<ShopTypeInfo>> {

    /**
     * Callback that receives the ShopTypeInfo of the tapped grid cell.
     */
    public interface OnMenuItemClickListener<T> {
        void onMenuItemClick(T t);
    }

    private BannerView<List<ShopTypeInfo>> mBannerView;

    /**
     * May stay null. The tap handler checks it before each call.
     */
    private OnMenuItemClickListener click;

    /**
     * The listener is read at tap time, so it can also be set after binding.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener click){
        this.click = click;
    }

    @Override
    protected void onCreateViewHolder(@NonNull BaseViewHolder holder) {

        mBannerView = getView(holder, R.id.banner);
        // Kept in a field so the page factory and Glide calls in onBindViewHolder can use it.
        context = holder.itemView.getContext();

    }


    private Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, IndexModel bean) {
        List listData =  bean.listData;

        List<List<ShopTypeInfo>> tree = new ArrayList<>();
        int len = listData.size();
        int numberBlock = len / 8;                //计算数组能分成的块数
        int numberLastBlock = len % 8;            //计算最后一块的数字个数
        // Example: 19 entries give numberBlock 2, so the pages are [0,8) and [8,16). The remainder
        // of 3 then adds [16,19). With no entries, no pages are added.
        for (int i = 0; i < numberBlock; i++) {
            // subList returns views backed by listData, so no entries are copied.
            tree.add(listData.subList(i * 8, (i + 1) * 8));
        }
        if (numberLastBlock != 0) {
            tree.add(listData.subList(numberBlock * 8, numberBlock * 8 + numberLastBlock));
        }
        ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
        // If the view has no layout params yet, it keeps its current size.
        if (layoutParams != null) {
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            // Up to 4 entries fit in one grid row, so the height is a quarter of the width (1080
            // gives 270). Any larger count gets half the width plus 100 (1080 gives 640) for two
            // rows. The last two branches give the same height.
            if (listData.size() <= 4) {
                layoutParams.height = layoutParams.width / 4;
            }else if(listData.size()>4 && listData.size()<9){
                layoutParams.height = layoutParams.width / 2 +100;
            }else{
                layoutParams.height = layoutParams.width / 2 +100;
            }
            mBannerView.setLayoutParams(layoutParams);
        }
        mBannerView.setViewFactory(new BannerView.ViewFactory<List<ShopTypeInfo>>() {
            @Override
            public View create(List<ShopTypeInfo> shopTypeInfos, final int position, ViewGroup container) {
                RecyclerView gridView = new RecyclerView(context);
                gridView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                BaseQuickAdapter<ShopTypeInfo,com.chad.library.adapter.base.BaseViewHolder> mAdapter = new BaseQuickAdapter<ShopTypeInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_index_page_menu,shopTypeInfos) {
                    @Override
                    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ShopTypeInfo item) {
                        helper.setText(R.id.proName,item.getTitle());
                        Glide.with(context).load(item.getCover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((CircleImageView) helper.getView(R.id.imgUrl));

                    }
                };
                gridView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(click != null){
                            // getItem works on this page's adapter, so position counts within the
                            // block, not within the whole listData.
                            click.onMenuItemClick(adapter.getItem(position));
                        }
                    }
                });
                return gridView;
            }
        });
        mBannerView.setDataList(tree);
        // Automatic paging is turned off, so pages change only when swiped.
        mBannerView.setIsAuto(false);
        // Runs only after the factory and data are set, since start builds the pages from them.
        mBannerView.start();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_menu;
    }
}
