/*
 * Shows the logged-in user's promotion records in a paged list with pull-to-refresh. onCreate
 * reads the user id, binds views, then sets up the refresh layout and the list. The first load and
 * every pull-to-refresh request page "1", and PageLimitDelegate asks for later pages through
 * loadData. Replies arrive in nofityUpdate, where request code 57 is treated as a page of
 * PromoteRecordInfo and handed to the delegate. The refresh spinner is then stopped for any code.
 * The delegate, adapter and views are shared between these callbacks.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.model.PromoteRecordInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;

import java.util.List;

/**
 * Function:推广记录
 */

public class PromotionRecordListActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {
    /**
     * Holds the most recent page cast from the reply. It is still null when the adapter is built
     * in initRecyclerView.
     */
    private List<PromoteRecordInfo> promoteRecordList;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with this activity as its DataProvider, so the delegate's page requests come back to
     * loadData.
     */
    private PageLimitDelegate<PromoteRecordInfo> pageLimitDelegate = new PageLimitDelegate<>(this);
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_record_list);
        // The id is read once here and sent with every request, so a later login change is not
        // picked up until the activity is recreated.
        id = Config.getLoginInfo().getId();
        // Binding must come before the two init calls, because both use mRecyclerView and
        // mSwipeRefreshLayout, which are null until bound.
        ButterKnife.bind(this);
        initSwipeRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only code 57 feeds the delegate. Any other code still stops the spinner and is passed on
        // to the base class.
        if (requestCode==57){
            promoteRecordList = (List<PromoteRecordInfo>) bean.Data();
            pageLimitDelegate.setData(promoteRecordList);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        super.nofityUpdate(requestCode, bean);
    }

    private void initSwipeRefreshLayout() {
        // Posting defers the first load until the layout has been attached, so setRefreshing(true)
        // can show the spinner.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                BaseQuestStart.getPromoteRecordList(that,id,"1");
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page "1" rather than the delegate's current page.
                BaseQuestStart.getPromoteRecordList(that,id,"1");
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_dash_drawable));
        BaseQuickAdapter<PromoteRecordInfo, BaseViewHolder> mAdapter = new BaseQuickAdapter<PromoteRecordInfo, BaseViewHolder>(R.layout.item_user_promotion_record,promoteRecordList) {
            @Override
            protected void convert(BaseViewHolder helper, PromoteRecordInfo item) {
                helper.setText(R.id.tv_name,item.getNickname());
                helper.setText(R.id.tv_time,item.getRegister_time());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        //绑定EmptyView
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无推广记录", true);

        // Links the delegate to the refresh layout, list and adapter, so it can drive paging and
        // fill the adapter from setData.
        pageLimitDelegate.attach(mSwipeRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    public void loadData(int page) {
        // The delegate's page number is sent as text; page 3 becomes "3".
        BaseQuestStart.getPromoteRecordList(that,id,String.valueOf(page));
    }
}
