/*
 * Lists one type of record page by page. newInstance stores the type in the arguments, and
 * onViewCreated reads it back and hands the refresh layout, list and adapter to PageLimitDelegate,
 * which calls loadData with a page number. Replies come back through nofityUpdate: the page's list
 * goes to the delegate, and the whole StarPointInfo is posted on EventBus for the hosting
 * activity's totals. The list reloads on every onResume and, once the delegate is attached,
 * whenever the fragment becomes visible.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.StarPointRecordAdapter;
import cn.obritor.commonui.user.mode.StarPointInfo;
import cn.obritor.commonui.widget.base.LBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;

import de.greenrobot.event.EventBus;

/**
 * 星火记录列表
 */
public class StarPointRecordFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {

    /**
     * Defaults to 1; onViewCreated falls back to this value when the arguments have no "type".
     */
    int type = 1;


    /**
     * The type goes into the arguments bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static StarPointRecordFragment newInstance(int type) {
        StarPointRecordFragment fragment = new StarPointRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView mRecyclerView;

    SwipeRefreshLayout refreshLayout;
    StarPointRecordAdapter mAdapter;
    /**
     * The delegate is built with this fragment as its DataProvider, so the paging it drives calls
     * back into loadData.
     */
    PageLimitDelegate<StarPointInfo.ListBean> pageLimitDelegate = new PageLimitDelegate<>(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.type = getArguments().getInt("type", type);
        initRecyclerView(view);
    }


    private void initRecyclerView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.lSwipeRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(that));

        mAdapter = new StarPointRecordAdapter(that);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The adapter shows this placeholder image and text when the list is empty.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无星火记录", true);

        pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    public void loadData(int page) {
        // The fragment's type and the delegate's page number are sent to the request; the reply
        // arrives in nofityUpdate.
        BaseQuestStart.getStarPointList(this, type, page);
    }

    StarPointInfo info;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_STAR_LIST_CODE:
            // Both list reply codes are handled the same way.
            case BaseQuestConfig.QUEST_INTEGRAL_LIST_CODE:
                info = (StarPointInfo) bean.Data();
                if (info != null) {
                    pageLimitDelegate.setData(info.getList());
                    // Posting the whole object lets StarPointRecordActivity refresh its total and
                    // both tab counts from any page that loads.
                    EventBus.getDefault().post(info);
                } else {
                    // A reply without data still tells the delegate that this load finished, but
                    // no event is posted, so the activity keeps its earlier counts.
                    pageLimitDelegate.setData(null);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onVisible can fire before initRecyclerView has attached the delegate, so the refresh is
        // skipped until it has.
        if (pageLimitDelegate.isAttach())
            pageLimitDelegate.refreshPage();
    }

    @Override
    public void onResume() {
        // onResume comes after onViewCreated, so the delegate is already attached when this
        // refresh runs.
        pageLimitDelegate.refreshPage();
        super.onResume();
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the lSwipeRefreshLayout and lRecyclerView ids that
        // initRecyclerView casts.
        return R.layout.fragment_starpoint_record;
    }


}
