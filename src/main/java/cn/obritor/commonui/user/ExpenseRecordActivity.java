/*
 * Shows a paged list of consumption records together with a total. PageLimitDelegate drives the
 * paging: it is attached to the refresh layout, the recycler and the adapter, and it calls
 * loadData(page), which starts consumptionList. The reply arrives in nofityUpdate, which hands the
 * list back to the delegate through setData and writes the total into tvTotalBalance.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.ExpenseRecordAdapter;
import cn.obritor.commonui.user.mode.ExpenseInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;

/**
 * 消费记录
 */
public class ExpenseRecordActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;

    ExpenseRecordAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Created with this activity as its DataProvider, so the delegate's page requests land in
     * loadData.
     */
    PageLimitDelegate<ExpenseInfo.ListBean> pageLimitDelegate = new PageLimitDelegate<ExpenseInfo.ListBean>(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_expense_history_record);

        // attach uses refreshLayout, so that field must already be bound when initRecyclerView
        // runs.
        initRecyclerView(getWindow().getDecorView());
    }

    private void initRecyclerView(View view) {
        // The recycler view is looked up directly, not through a binding.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(that));
        mAdapter = new ExpenseRecordAdapter(that);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Shows the default empty image and the placeholder text whenever the adapter has no
        // items.
        GetEmptyViewUtils.bindEmptyView(that,mAdapter, R.drawable.ic_empty_default, "暂无数据", true);


        pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        switch (requestCode) {
            case BaseQuestConfig.QUEST_CONSUMPTION_LIST_CODE:
                // For this request code the payload is cast to ExpenseInfo. That one object
                // carries both the page's list and the total.
                ExpenseInfo listBean = (ExpenseInfo) bean.Data();
                if(listBean!=null) {
                    pageLimitDelegate.setData(listBean.getList());
                    tvTotalBalance.setText(listBean.getOrder_consumption());
                }else {
                    // A missing payload is still reported to the delegate as null rather than
                    // skipped. The total text is left unchanged.
                    pageLimitDelegate.setData(null);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // The page number comes from PageLimitDelegate.
        BaseQuestStart.consumptionList(this,page);
    }
}
