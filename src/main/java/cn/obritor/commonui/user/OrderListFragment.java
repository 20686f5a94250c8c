/*
 * Shows one tab of orders, filtered by a type code string and by whether the viewer is a merchant.
 * newInstance puts both values in the arguments. onViewCreated reads them, sets the header labels
 * and builds the list, and PageLimitDelegate then pages through loadData. Only type "10" lets rows
 * open the discount confirmation and reacts to "close_order" EventBus events. That event shows a
 * confirm dialog and then sends closeOrder; the reply reloads page 1.
 */
package cn.obritor.commonui.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.OrderListAdapter;
import cn.obritor.commonui.user.mode.OrderInfoBean;
import cn.obritor.commonui.widget.base.LBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderListFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {
    /**
     * Compared only as strings: "10" enables tapping and closing, "20" changes the fourth header
     * label.
     */
    String type;
    Dialog dialog;
    /**
     * Chooses the merchant or user request in loadData and is passed into the adapter.
     */
    boolean isMerchan;
    @BindView(R.id.tvCell2)
    TextView tvCell2;
    @BindView(R.id.tvCell4)
    TextView tvCell4;
    OrderListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Takes this fragment as DataProvider; paging starts only after attach in initRecyclerView.
     */
    PageLimitDelegate<OrderInfoBean.ListBean> pageLimitDelegate = new PageLimitDelegate<>(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getString("type");
        // Both arguments must be read before initRecyclerView, because the adapter and the click
        // listener depend on them.
        isMerchan = getArguments().getBoolean("isMerchan");
        initRecyclerView(view);
        // The second column names the other party: "user" for a merchant, "merchant" for a user.
        tvCell2.setText(isMerchan ? "用户" : "商家");
        tvCell4.setText("20".equals(type) ? "促销金额" : "订单状态");
        // For a merchant the type-"20" label is replaced, so a merchant on type "20" sees
        // different text from a user on the same tab; other types keep the order-status label.
        if (isMerchan) {
            tvCell4.setText("20".equals(type) ? "我的促销" : "订单状态");
        }
    }

    private void initRecyclerView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.lSwipeRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(that));
        mAdapter = new OrderListAdapter(isMerchan);
        mRecyclerView.setAdapter(mAdapter);
        if ("10".equals(type)) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads id, real amount and title from the tapped row and passes them on to
                    // the discount confirmation.
                    CommonIntent.startConfimDiscount(that, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getMoney_real(), mAdapter.getItem(position).getDetail_title());
                }
            });
        }

        pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
        View emptyView = GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_order, "暂无数据", true);
        // Gives the empty view a white background; bindEmptyView returns the view it attached.
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_GET_ORDER_MANAGER_LIST_CODE:
                // Unchecked cast; the reply is expected to carry one page of list beans.
                List<OrderInfoBean.ListBean> orderInfo = (List<OrderInfoBean.ListBean>) bean.Data();
                pageLimitDelegate.setData(orderInfo);
                break;
            // A close reply reloads from page 1.
            case BaseQuestConfig.QUEST_CLOSE_ORDER_CODE:
                // Calls loadData directly rather than refreshPage, so it sends the request for
                // page 1. How the reply replaces the list is decided by setData.
                loadData(1);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * EventBus delivers String events on the main thread because of the method's name. Every
     * registered instance receives each post, so the checks below filter it.
     */
    public void onEventMainThread(String event) {
        // isHidden is true only after a fragment transaction hides this fragment.
        if (isHidden()) return;
        switch (event) {

            case "close_order":
                if ("10".equals(type)) {
                    dialog = AlertDialogUtil.showConfimDialog(that, "您确定关闭此促销申请?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtils.showLoadDialog(that, "提交中...");
                            // The row is read from the adapter's tmpPosition when the user
                            // confirms, not when the event arrived.
                            BaseQuestStart.closeOrder(OrderListFragment.this,  mAdapter.getItem(mAdapter.tmpPosition).getId());
                        }
                    }, null);
                }

                break;
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, which also makes the first load.
        pageLimitDelegate.refreshPage();
        super.onResume();
    }


    /**
     * The only place the arguments are set; creating the fragment without this leaves getArguments
     * null in onViewCreated.
     */
    public static OrderListFragment newInstance(String type, boolean isMerchan) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isMerchan", isMerchan);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(int page) {
        // Same type and page for both sides; only the endpoint differs.
        if (isMerchan) {
            BaseQuestStart.getMerchanOrderManagerList(this, type, page);
        } else {
            BaseQuestStart.getOrderManagerList(this, type, page);
        }

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so a recreated view registers again
        // without a double registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
