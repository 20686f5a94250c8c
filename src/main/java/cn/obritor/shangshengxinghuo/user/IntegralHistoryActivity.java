/*
 * Shows the user's points history as a paged list with pull-to-refresh. initRecyclerView attaches
 * a PageLimitDelegate to the swipe layout, the recycler view and the adapter. The delegate asks
 * for pages through loadData, which sends the list request. The response with request code 115 is
 * handed back to the delegate through setData.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.IntegralHistoryAdapter;
import cn.obritor.shangshengxinghuo.user.mode.IntegralList;
import cn.obritor.shangshengxinghuo.user.mode.ListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.ArrayList;

/**
 * 积分历史
 */

public class IntegralHistoryActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout lSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_history);
        initViews();
        initRecyclerView();
    }

    /**
     * Created with this activity as its data provider, so the page requests it makes come back to
     * loadData.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate<IntegralList>(this);

    private void initViews() {
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 115:
                // A null payload is passed on as an empty list, so the delegate still receives a
                // result for the page, and the bean's message is toasted.
                ListEntity<IntegralList> lEntity = (ListEntity<IntegralList>) bean.Data();
                if (lEntity != null) {
                    pageLimitDelegate.setData(lEntity.list);
                } else {
                    pageLimitDelegate.setData(new ArrayList<IntegralList>());
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        IntegralHistoryAdapter mAdapter = new IntegralHistoryAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Shows the default empty image with the text "暂无" when the adapter has no items.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无", true);

        pageLimitDelegate.attach(lSwipeRefreshLayout, mRecyclerView, mAdapter);
    }

    /**
     * Receives the page number from the delegate and only sends the request. The result arrives in
     * nofityUpdate under code 115.
     */
    @Override
    public void loadData(int page) {
        BaseQuestStart.getIntegralList(that, page);
    }
}
