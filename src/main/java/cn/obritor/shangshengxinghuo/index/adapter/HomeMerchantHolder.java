/*
 * Shows the home "hot merchants" row as a vertical list inside one list item. Each created holder
 * gets its own RecyclerView, HomeMerchantItemAdapter and small empty-state view. On bind, the
 * adapter is taken back from the bound holder's RecyclerView and given the model's listData. A tap
 * on a merchant opens its details through StartIntent, using the Activity passed to the
 * constructor and the merchant's id.
 */
package cn.obritor.shangshengxinghuo.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.index.adapter.base.IndexModel;
import cn.obritor.shangshengxinghuo.index.model.HomeShopListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;

public class HomeMerchantHolder  extends BaseViewHolderManager<IndexModel<HomeShopListInfo.ListBean>> {

    private RecyclerView recyclerView;

    private BaseQuickAdapter<HomeShopListInfo.ListBean,BaseViewHolder> mAdapter;


    private Activity mContext;

    /**
     * This Activity, not the item view's context, is the one used to start the details screen.
     */
    public  HomeMerchantHolder(Activity activity){
        this.mContext = activity;
    }

    @Override
    protected void onCreateViewHolder(@NonNull com.freelib.multiitem.adapter.holder.BaseViewHolder holder) {
        recyclerView = getView(holder, R.id.recyclerView);
        Context context = holder.itemView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter = new HomeMerchantItemAdapter());
        // Shows the given drawable and message when the adapter has no data, such as when listData
        // is empty.
        GetEmptyViewUtils.bindSmallEmptyView(context,mAdapter ,R.drawable.ic_empty_default,"当前城市暂无热门商家",true);

    }


    @Override
    public void onBindViewHolder(com.freelib.multiitem.adapter.holder.BaseViewHolder baseViewHolder, IndexModel<HomeShopListInfo.ListBean> indexModel) {
            // The adapter of the holder being bound, not the one created last.
            mAdapter = (HomeMerchantItemAdapter) this.<RecyclerView>getView(baseViewHolder, R.id.recyclerView).getAdapter();
            // setNewData replaces the adapter's whole list with this model's entries.
            mAdapter.setNewData(indexModel.listData);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is looked up in indexModel.listData, the same list just passed to
                    // setNewData, so it points to the merchant that was tapped.
                    StartIntent.startMerchantDetailsActivity(mContext,indexModel.listData.get(position).getId());

                }
            });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.index_merchant;
    }
}
