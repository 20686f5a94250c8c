/*
 * Shows a paged list of shops for the current city and location, filtered by a category popup and
 * a sort popup, and lets list events add or cancel favourites. After the view is created it reads
 * the user id and cached city, wires the title bar, popups and list, then requests page one plus
 * the category list. Server replies come back through nofityUpdate keyed by request code, while
 * events from other screens arrive in onEventMainThread. Both paths end in fresh page-one requests
 * built from the shared typeId, sortId, city_id and user id fields.
 */
package cn.obritor.shangshengxinghuo.merchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.adapter.MerchantItemAdapter;
import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;
import cn.obritor.shangshengxinghuo.merchant.popupwindow.SortPopupWindowFilter;
import cn.obritor.shangshengxinghuo.merchant.popupwindow.TypePopupWindowFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MerchantsFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.iconCategory)
    ImageView iconCategory;
    @BindView(R.id.btnCategory)
    LinearLayout btnCategory;
    @BindView(R.id.txtSort)
    TextView txtSort;
    @BindView(R.id.iconSort)
    ImageView iconSort;
    @BindView(R.id.btnSort)
    LinearLayout btnSort;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TypePopupWindowFilter typePopupWindowFilter;
    private SortPopupWindowFilter sortPopupWindowFilter;
    private MerchantItemAdapter mAdapter;
    /**
     * Drives paging for the list; it is given this fragment as the source of loadData(int) and is
     * attached to the views in initRecyclerView.
     */
    private PageLimitDelegate<ShopListInfo> pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * Login user id, read once when the view is created and sent with every list request; the
     * favourite requests read the login id again instead of using it.
     */
    private String id;

    /**
     * Category and sort ids chosen in the popups; both stay null until a pick event arrives, so
     * the first requests send null for both.
     */
    private String typeId;
    private String sortId;
    /**
     * City id, first read from the cache under "default_city" and later replaced by
     * refresh_address events.
     */
    private String city_id;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_merchants;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving while the
        // fragment is paused, not only while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        id = Config.getLoginInfo().getId();

        city_id = ACache.get(that).getAsString("default_city");

        initViews();
        initRecyclerView();

        // Runs only after initViews and initRecyclerView, because the replies feed the adapter and
        // popups built there.
        loadData();
    }

    private void loadData() {
        // Re-requests both the shops and the category list, so swipe refresh and several events
        // reload both together.
        refreshPage();
        BaseQuestStart.getShopClassify(MerchantsFragment.this);
    }

    private void initViews() {
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startMessageCenterActivity(getActivity());
            }
        });
        titleBar.setRightAction2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startSearchActivity(that);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        typePopupWindowFilter = new TypePopupWindowFilter(getActivity());
        typePopupWindowFilter.setPopListener(new TypePopupWindowFilter.PopListener() {
            // The arrow icon tracks the popup: up while it is shown, down after it is dismissed;
            // the sort popup below does the same with its own icon.
            @Override
            public void onShow() {
                iconCategory.setImageResource(R.drawable.icon_up);
            }

            @Override
            public void onDismiss() {
                iconCategory.setImageResource(R.drawable.icon_down);
            }
        });

        sortPopupWindowFilter = new SortPopupWindowFilter(getActivity());
        List<DropFilterInfo> dropFilters = new ArrayList<>();

        // Sort options are fixed here with ids "0", "1" and "2"; a drop_sort event's id is what
        // ends up stored in sortId.
        dropFilters.add(new DropFilterInfo("综合", "0"));
        dropFilters.add(new DropFilterInfo("最新", "1"));
        dropFilters.add(new DropFilterInfo("热门", "2"));
        sortPopupWindowFilter.bindData(dropFilters);

        sortPopupWindowFilter.setPopListener(new SortPopupWindowFilter.PopListener() {
            @Override
            public void onShow() {
                iconSort.setImageResource(R.drawable.icon_up);
            }

            @Override
            public void onDismiss() {
                iconSort.setImageResource(R.drawable.icon_down);
            }
        });

        btnCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePopupWindowFilter.show(v, mRecyclerView);
            }
        });

        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWindowFilter.show(v, mRecyclerView);
            }
        });

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Request code 18's payload is cast to a list of shops and handed straight to the paging
        // delegate as the current page.
        if (requestCode == 18) {
            List<ShopListInfo> shopList = (List<ShopListInfo>) bean.Data();
            pageLimitDelegate.setData(shopList);
        } else if (requestCode == 17) {
            if (bean.status > 0) {
                List<DropFilterInfo> shopTypes = (List<DropFilterInfo>) bean.Data();
                // An entry with an empty id and a true flag goes in at index 0, so five types from
                // the server become six with this one first; the cast list must accept add.
                shopTypes.add(0, new DropFilterInfo("全部", "", true));
                typePopupWindowFilter.bindData(shopTypes);
            }
        } else if (requestCode == 19) {
            // Codes 19 and 20 act only on a positive status: a toast is shown, then page one is
            // requested again; zero or negative status does nothing here.
            if (bean.status > 0) {
                ToastFactory.getToast(that,"收藏成功");
                refreshPage();
            }
        } else if (requestCode == 20) {
            if (bean.status > 0) {
                ToastFactory.getToast(that,"取消收藏");
                refreshPage();
            }
        }
        // The parent handler runs for every code, handled above or not, after this method's own
        // branch.
        super.nofityUpdate(requestCode, bean);
    }


    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));

        mAdapter = new MerchantItemAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StartIntent.startMerchantDetailsActivity(that, mAdapter.getItem(position).getId());
            }
        });

        mAdapter.addHeaderView(View.inflate(getContext(), R.layout.item_top_10dpdivider, null));
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无店铺", true);
        // Attached after the adapter is created and set, since the delegate is handed that adapter
        // together with the swipe layout and list.
        pageLimitDelegate.attach(mSwipeRefreshLayout, mRecyclerView, mAdapter);
    }

    public void refreshPage() {
        // Config.getLatlng must return at least two entries, because index 0 and index 1 are sent
        // as the two coordinates.
        String[] latlng = Config.getLatlng();

        // Always asks for page "1" with the current filters; loadData(int) sends the same query
        // for any other page.
        BaseQuestStart.getShopList(MerchantsFragment.this, typeId, sortId, "1", id, city_id, latlng[0], latlng[1]);
    }

    public void onEventMainThread(MessageEvent event) {
        if (null != event) {
            String type = event.getType();
            switch (type) {
                case "refresh_address":
                    // A new city replaces city_id and reloads both shops and categories.
                    city_id = event.getId();
                    loadData();
                    break;
                case "list_add_collect":
                    // The load dialog is shown before the request; the event's content is sent as
                    // the item to save, with the login id read fresh.
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.addCollect(MerchantsFragment.this, Config.getLoginInfo().getId(), event.getContent());
                    break;
                case "list_cancel_collect":
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.cancelCollect(MerchantsFragment.this, Config.getLoginInfo().getId(), event.getContent());
                    break;
                case "drop_type":
                    // Picks in another screen's popup arrive while this tab is paused.
                    if (!isResumed()) break;
                    txtCategory.setText(event.getContent());
                    typeId = event.getId();
                    refreshPage();
                    break;
                case "drop_sort":
                    // Same paused-tab guard as drop_type; when resumed, the label shows the chosen
                    // text and sortId changes while typeId is kept, then page one is requested.
                    if (!isResumed()) break;
                    txtSort.setText(event.getContent());
                    sortId = event.getId();
                    refreshPage();
                    break;
                // Favourite changes made on the detail screen, like refresh_merchant, fall back to
                // a full reload of shops and categories.
                case "details_add_collect_refresh":
                    loadData();
                    break;
                case "details_cancel_collect_refresh":
                    loadData();
                    break;
                case "refresh_merchant":
                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(int page) {
        String[] latlng = Config.getLatlng();

        BaseQuestStart.getShopList(MerchantsFragment.this, typeId, sortId, String.valueOf(page), id, city_id, latlng[0], latlng[1]);

    }
}
