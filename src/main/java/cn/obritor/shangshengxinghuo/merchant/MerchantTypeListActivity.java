/*
 * Lists the shops of one type in a paged, pull-to-refresh RecyclerView, with a sort popup and a
 * search shortcut. onCreate registers with EventBus, reads the user id, the "type" intent extra
 * and the cached "default_city", then sets up views. Page requests go through PageLimitDelegate,
 * which calls loadData(int); page-1 reloads call the request directly. Responses arrive in
 * nofityUpdate: code 18 passes the list to the delegate, and codes 19 and 20 trigger a page-1
 * reload. EventBus events change sortId, start collect requests or reload after the details screen
 * changes a collect state. typeId, sortId, id and city_id are sent with every list request.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.index.SearchActivity;
import cn.obritor.shangshengxinghuo.merchant.adapter.MerchantItemTypeAdapter;
import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;
import cn.obritor.shangshengxinghuo.merchant.popupwindow.SortPopupWindowFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MerchantTypeListActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

	@BindView(R.id.titleBar)
	TitleBar titleBar;

	@BindView(R.id.btnSort)
	LinearLayout btnSort;
	@BindView(R.id.iconSort)
	ImageView iconSort;
	@BindView(R.id.txtSort)
	TextView txtSort;
	@BindView(R.id.lRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.lSwipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	private String typeId;
	private String id;
	/**
	 * Null until a "drop_sort" event arrives, so the first requests carry no sort id.
	 */
	private String sortId;
	/**
	 * Read once in onCreate from the ACache entry "default_city"; later changes to that entry are
	 * not seen here.
	 */
	private String city_id;
	private MerchantItemTypeAdapter mAdapter;
	private SortPopupWindowFilter sortPopupWindowFilter;
	/**
	 * Calls back into loadData(int) for paging once attach has connected it to the list views.
	 */
	private PageLimitDelegate<ShopListInfo> pageLimitDelegate = new PageLimitDelegate<>(this);

	@Override
	protected boolean isStatusContentDark() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_list);
		ButterKnife.bind(this);
		// Pairs with the unregister in onDestroy; onEventMainThread receives posts only while
		// registered.
		EventBus.getDefault().register(this);
		id = Config.getLoginInfo().getId();
		typeId = getIntent().getStringExtra("type");
		city_id = ACache.get(that).getAsString("default_city");
		initViews();
		initSwipeRefreshLayout();
		initRecyclerView();

	}


	/**
	 * Always requests page "1", the same request that refreshPage sends.
	 */
	public void loadData() {
		BaseQuestStart.getShopList(this, typeId, sortId, "1", id, city_id);
	}

	private void initSwipeRefreshLayout() {
		// Posting defers the work until the layout is attached, so the spinner shows during the
		// first load.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
				loadData();
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData();
			}
		});
	}


	@Override
	public void nofityUpdate(int requestCode, BaseBean bean) {
		if (requestCode == 18) {
			// The list goes to the delegate whatever bean.status is. The delegate decides how to
			// show it, including an empty result.
			List<ShopListInfo> shopList = (List<ShopListInfo>) bean.Data();
			pageLimitDelegate.setData(shopList);
		} else if (requestCode == 19) {
			if (bean.status > 0) {
				// After a collect or cancel result with positive status, page 1 is reloaded so the
				// list shows the new state.
				BaseQuestStart.getShopList(this, typeId, sortId, "1", id,
						city_id);
			}

		} else if (requestCode == 20) {
			if (bean.status > 0) {
				BaseQuestStart.getShopList(this, typeId, sortId, "1", id,
						city_id);
			}
		}
		// Runs for every request code, so the spinner stops even when a request fails.
		mSwipeRefreshLayout.setRefreshing(false);

		super.nofityUpdate(requestCode, bean);
	}


	private void initViews() {
		titleBar.setRightAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MerchantTypeListActivity.this, SearchActivity.class));
			}
		});

		// initSwipeRefreshLayout later in onCreate sets another listener, which replaces this one.
		// Both send the same page-1 request.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				BaseQuestStart.getShopList(MerchantTypeListActivity.this, typeId, sortId,
						"1", id, city_id);
			}
		});


		sortPopupWindowFilter = new SortPopupWindowFilter(this);
		ArrayList<DropFilterInfo> dropFilters = new ArrayList<>();
		// Two sort options, with ids "1" and "2". A "drop_sort" event later supplies the chosen
		// label and id.
		dropFilters.add(new DropFilterInfo("最新", "1"));
		dropFilters.add(new DropFilterInfo("热门", "2"));
		sortPopupWindowFilter.bindData(dropFilters);
		sortPopupWindowFilter.setPopListener(new SortPopupWindowFilter.PopListener() {
			// The arrow icon follows the popup's state: up while it is shown, down after it is
			// dismissed.
			@Override
			public void onShow() {
				iconSort.setImageResource(R.drawable.icon_up);
			}

			@Override
			public void onDismiss() {
				iconSort.setImageResource(R.drawable.icon_down);
			}
		});

		btnSort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sortPopupWindowFilter.show(v, mRecyclerView);
			}
		});
	}

	public void refreshPage() {
		BaseQuestStart.getShopList(this, typeId, sortId, "1", id, city_id);
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager
				.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
		mAdapter = new MerchantItemTypeAdapter();
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Opens the details screen with the tapped shop's id from the adapter.
				StartIntent.startMerchantDetailsActivity(that, mAdapter.getItem(position).getId
						());
			}
		});
		// A 10dp divider header is added above the items.
		mAdapter.addHeaderView(View.inflate(this, R.layout.item_top_10dpdivider, null));
		GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无店铺",
				true);
		// Must come after the adapter is set, since the delegate is handed the adapter and both
		// views.
		pageLimitDelegate.attach(mSwipeRefreshLayout, mRecyclerView, mAdapter);
	}


	/**
	 * EventBus (de.greenrobot) calls this on the main thread for each posted MessageEvent; unknown
	 * types are ignored.
	 */
	public void onEventMainThread(MessageEvent event) {
		if (event != null) {
			String type = event.getType();
			switch (type) {
				case "type_add_collect":
					// The load dialog opens before the request; the collect result then reaches
					// nofityUpdate as code 19 or 20.
					UIUtils.showLoadDialog(that);
					BaseQuestStart.addCollect(this, Config.getLoginInfo().getId(), event
							.getContent());
					break;
				case "type_cancel_collect":
					UIUtils.showLoadDialog(that);
					BaseQuestStart.cancelCollect(this, Config.getLoginInfo().getId(), event
							.getContent());
					break;
				case "drop_sort":
					txtSort.setText(event.getContent());
					// The event's id becomes the sort parameter, and its content becomes the sort
					// label.
					sortId = event.getId();
					refreshPage();
					break;
				case "details_add_collect_refresh":

					// Posted by MerchantDetailsActivity after a collect change; page 1 is reloaded
					// so the list matches.
					loadData();
					break;
				case "details_cancel_collect_refresh":

					loadData();
					break;

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, events posted after the activity is destroyed would still be delivered to
		// it.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void loadData(int page) {
		BaseQuestStart.getShopList(this, typeId, sortId, String.valueOf(page), id, city_id);
	}
}
