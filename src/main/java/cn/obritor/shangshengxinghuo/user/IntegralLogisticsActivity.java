/*
 * Lists the logistics records of one order, whose id comes from the "order_id" intent extra.
 * PageLimitDelegate calls loadData, which sends a see_logistics request with that order id. The
 * reply comes back under request code 114, is cast to a list of SeeLogistics and handed to the
 * delegate, which fills the adapter attached in initRecyclerView.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.IntegralLogisticsAdapter;
import cn.obritor.shangshengxinghuo.user.mode.SeeLogistics;

import com.sunrun.sunrunframwork.bean.BaseBean;

import java.util.List;

/**
 * 积分物流信息
 *
 */
public class IntegralLogisticsActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
 @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout lSwipeRefreshLayout;
    IntegralLogisticsAdapter mAdapter;
    String order_id;
    /**
     * Built with this activity as DataProvider, so refreshes and page loads call loadData.
     */
    PageLimitDelegate<SeeLogistics> pageLimitDelegate = new PageLimitDelegate<>(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_logistics);
        // getStringExtra returns null when the extra is absent, and that null is then passed on to
        // the request.
        order_id = getIntent().getStringExtra("order_id");
        initRecyclerView();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 114:
                // An unchecked cast: the reply for code 114 is expected to carry a list of
                // SeeLogistics.
                List<SeeLogistics> data = (List<SeeLogistics>) bean.Data();
                pageLimitDelegate.setData(data);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralLogisticsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Shows "暂无物流信息" when the list is empty.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无物流信息", true);
        pageLimitDelegate.attach(lSwipeRefreshLayout, mRecyclerView, mAdapter);

    }

    @Override
    public void loadData(int page) {
        // Only the order id is sent; the page argument is not passed on, so each load asks for the
        // same order's records.
        BaseQuestStart.see_logistics(that, order_id);
    }
}
