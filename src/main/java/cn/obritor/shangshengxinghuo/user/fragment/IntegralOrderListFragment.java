/*
 * Shows integral orders page by page. PageLimitDelegate calls loadData with a page number, which
 * sends BaseQuestStart.OrderList for the fragment's type. The reply under request code 103 is a
 * list passed back to the delegate. Codes 112 and 113 show the server message and reload the list
 * when the status is 1. The list also reloads on every onResume, and on onVisible once the
 * delegate is attached. The fragment stays registered with EventBus from onViewCreated until
 * onDestroyView.
 */
package cn.obritor.shangshengxinghuo.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.IntegralOrderAdapter;
import cn.obritor.shangshengxinghuo.user.mode.IntegralOrderList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IntegralOrderListFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {
  /**
   * The fragment is passed as the DataProvider, so the delegate calls back into loadData for each
   * page.
   */
  PageLimitDelegate<IntegralOrderList> pageLimitDelegate = new PageLimitDelegate<>(this);

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // This registration is paired with the unregister in onDestroyView.
    EventBus.getDefault().register(this);
    super.onViewCreated(view, savedInstanceState);
    // The fragment must be created through newInstance, which stores "type"; otherwise
    // getArguments returns null here.
    type = getArguments().getString("type");
    initRecyclerView(view);
  }


  private void initRecyclerView(View view) {
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.lSwipeRefreshLayout);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(that));
    mAdapter = new IntegralOrderAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Opens the detail screen with the id of the order at the clicked position.
          StartIntent.startIntegralOrderDetailsActivity(that,mAdapter.getItem(position).getId());

      }
    });

    // Connects paging and pull-to-refresh to these views; isAttach reports this in onVisible.
    pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
    // The empty-state view appears when the adapter has no items.
    GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_order, "暂无数据", true);
  }


  private RecyclerView mRecyclerView;
  private SwipeRefreshLayout refreshLayout;
  IntegralOrderAdapter mAdapter;



  @SuppressWarnings("unchecked")
  @Override
  public void nofityUpdate(int requestCode, BaseBean bean) {
    switch (requestCode) {
      case 103:

        // The 103 reply is assumed to carry a list of IntegralOrderList, hence the unchecked cast.
        final List<IntegralOrderList> orderInfo = (List<IntegralOrderList>) bean.Data();
        pageLimitDelegate.setData(orderInfo);
        break;
      case 112:
      case 113:

        UIUtils.shortM(bean);
        // Only a successful status reloads the list from the first page; on failure the message is
        // shown and nothing else changes.
        if (bean.status == 1)
          pageLimitDelegate.refreshPage();
        break;


    }
    super.nofityUpdate(requestCode, bean);
  }

  /**
   * Receives String events on the main thread and returns at once while the fragment is hidden;
   * greenrobot EventBus 2 register needs at least one such onEvent method.
   */
  public void onEventMainThread(String order) {
    if (isHidden()) return;


  }

  @Override
  public void onVisible() {
    // Skips the refresh when onVisible fires before initRecyclerView has attached the views.
    if (pageLimitDelegate.isAttach())
      pageLimitDelegate.refreshPage();
    super.onVisible();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_integral_order_list;
  }

  Dialog dialog;

  @Override
  public void onResume() {
    // Reloads on every resume, so returning from the order detail screen shows current data.
    pageLimitDelegate.refreshPage();

    super.onResume();
  }

  public static IntegralOrderListFragment newInstance(String type, boolean isMerchan) {
    IntegralOrderListFragment fragment = new IntegralOrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  String type;

  @Override
  public void loadData(int page) {
  
    // The page number comes from PageLimitDelegate; type selects which orders are requested.
    BaseQuestStart.OrderList(this,type,page);
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
}
