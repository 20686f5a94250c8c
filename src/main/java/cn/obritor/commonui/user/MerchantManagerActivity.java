/*
 * Shows the user's shops as a paged list. PageLimitDelegate is attached to the swipe layout, list
 * and adapter, and asks for pages through loadData, which sends the request. The reply comes back
 * in nofityUpdate and is handed to setData. The submit button opens MerchantAddBaseInfoActivity.
 * Tapping a shop opens its details by member id.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.MerchanManagerAdapter;
import cn.obritor.commonui.user.mode.ShopInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;

import java.util.List;

public class MerchantManagerActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    MerchanManagerAdapter mAdapter;
    private RecyclerView mRecyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Built with this activity as its DataProvider when the field is initialised. It can only page
     * after attach has run in initRecyclerView.
     */
    PageLimitDelegate<ShopInfo> pageLimitDelegate = new PageLimitDelegate<>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchan_manager);
        // The decor view serves as the root for the view lookups because this class does not bind
        // views with annotations.
        initRecyclerView(getWindow().getDecorView());
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(that, MerchantAddBaseInfoActivity.class));
            }
        });
    }

    private void initRecyclerView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.lSwipeRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MerchanManagerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data list directly. The id sent is the shop's
                // member id.
                CommonIntent.startMerchantDetailsActivity(that, mAdapter.getData().get(position).getMember_id());
            }
        });
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无商家", true);
        // Runs after the adapter and the empty view are set up, so the delegate works on a fully
        // configured list.
        pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one after onCreate, and no other method in
        // this class starts a load. The list is therefore reloaded each time the user comes back,
        // for example from adding a shop.
        pageLimitDelegate.refreshPage();
    }

    @Override
    public void loadData(int page) {
        // Called by the delegate with the page it wants; the result arrives asynchronously in
        // nofityUpdate.
        BaseQuestStart.getMineShopList(this, page);
    }
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_MINE_SHOP_LIST_CODE:
                // The reply carries one page of ShopInfo. The cast is unchecked.
                pageLimitDelegate.setData((List<ShopInfo>) bean.Data());
                break;
        }
        // The base class still receives every reply after the local handling.
        super.nofityUpdate(requestCode, bean);
    }

}
