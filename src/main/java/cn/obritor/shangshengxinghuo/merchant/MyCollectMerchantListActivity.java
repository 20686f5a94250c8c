/*
 * Lists the shops the logged-in user has saved, paging through them with swipe refresh, and
 * reloads page one whenever a favourite changes elsewhere. onCreate sets the layout, reads the
 * user id, registers for events, binds views, wires the list and requests page one. Replies arrive
 * in nofityUpdate, where code 21 hands the shops to the paging delegate and a positive code 20
 * reloads. Cancel requests start from collect_list_cancel_collect events.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.adapter.CollectItemAdapter;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的收藏的店铺列表
 */

public class MyCollectMerchantListActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

  @BindView(R.id.lRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.lSwipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private PageLimitDelegate<ShopListInfo> pageLimitDelegate = new PageLimitDelegate<>(this);
  /**
   * Login user id, read once in onCreate and sent with every list request.
   */
  private String id;
  private CollectItemAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_collect_merchant_list);

    id = Config.getLoginInfo().getId();

    EventBus.getDefault().register(this);
    // Binding needs the content view set just above, and must come before the init methods, which
    // use the bound views.
    ButterKnife.bind(this);

    initSwipeRefreshLayout();
    initRecyclerView();

    UIUtils.showLoadDialog(that);
    loadData();
  }

  private void loadData() {
    // Always restarts from page "1" and shows the load dialog; loadData(int) requests other pages
    // without it.
    UIUtils.showLoadDialog(that);
    BaseQuestStart.getCollectList(that, id, "1");
  }

  @Override
  public void nofityUpdate(int requestCode, BaseBean bean) {

    // The shop list goes to the paging delegate as is; a code 20 reply with a positive status
    // reloads page one, and a non-positive one leaves the list unchanged.
    if (requestCode == 21) {
      List<ShopListInfo> shopList = (List<ShopListInfo>) bean.Data();
      pageLimitDelegate.setData(shopList);
    } else if (requestCode == 20) {
      if (bean.status > 0) {
        loadData();
      }
    }
    super.nofityUpdate(requestCode, bean);
  }

  private void initSwipeRefreshLayout() {
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {

        loadData();
      }
    });
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
    mAdapter = new CollectItemAdapter();
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StartIntent.startMerchantDetailsActivity(that, mAdapter.getItem(position).getId());
      }
    });

    GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无收藏店铺", true);
    // Attached after the adapter is set, since the delegate is given that adapter along with the
    // swipe layout and list.
    pageLimitDelegate.attach(mSwipeRefreshLayout, mRecyclerView, mAdapter);
  }

  public void onEventMainThread(MessageEvent event) {
    if (null != event) {
      String type = event.getType();
      switch (type) {
        // Both detail-screen favourite changes share one path, a full reload of page one.
        case "details_add_collect_refresh":
        case "details_cancel_collect_refresh":
          loadData();
          break;
        case "collect_list_cancel_collect":
          UIUtils.showLoadDialog(that);
          // The event's content names the shop to un-save; the login id is read again rather than
          // taken from id.
          BaseQuestStart.cancelCollect(MyCollectMerchantListActivity.this, Config.getLoginInfo().getId(), event.getContent());
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void loadData(int page) {
    BaseQuestStart.getCollectList(that, id, String.valueOf(page));
  }
}
