/*
 * Builds the home screen list from three server requests made one after another: banners (code 9),
 * then shop types (17), then recommended shops (16), each started only when the previous one
 * succeeds. Each response replaces one of three fixed slots in indexModels. Every response,
 * whatever its code, pushes the whole list to the adapter and stops the refresh spinner.
 * initListView fills the slots, so views must exist before responses arrive. EventBus events
 * change the city, reload, or add and cancel favourites, whose results (19, 20) re-fetch
 * recommendations.
 */
package cn.obritor.shangshengxinghuo.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.commonui.widget.titlebar.SearchTitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.index.adapter.HomeBannerHolder;
import cn.obritor.shangshengxinghuo.index.adapter.HomeMenuHolder;
import cn.obritor.shangshengxinghuo.index.adapter.HomeMerchantHolder;
import cn.obritor.shangshengxinghuo.index.adapter.base.IndexModel;
import cn.obritor.shangshengxinghuo.index.model.BannerInfo;
import cn.obritor.shangshengxinghuo.index.model.HomeShopListInfo;
import cn.obritor.shangshengxinghuo.index.model.ShopTypeInfo;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.ViewHolderManagerGroup;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LBaseFragment {

    @BindView(R.id.searchTitleBar)
    SearchTitleBar searchTitleBar;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds exactly three IndexModel entries, banner at 0, menu at 1 and recommended shops at 2;
     * nofityUpdate replaces them by index and never adds.
     */
    private BaseItemAdapter mAdapter;
    private List<IndexModel> indexModels = new ArrayList<>();
    /**
     * Null until a refresh_address or get_default_city event arrives; sent with each
     * recommended-shop request.
     */
    private String city_id;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        initListView();
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setEnabled(true);
        // Posting defers the spinner and the first load until the view has been laid out.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
        // A pull restarts the whole chain from the banner request.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    public void loadData() {
        BaseQuestStart.getBannerList(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == 9) {
            // On failure the chain stops here, and slots 1 and 2 keep their previous contents.
            if (bean.status > 0) {
                List<BannerInfo> banners = (List<BannerInfo>) bean.Data();
                // Type 0 selects the banner holder in the adapter's holder group.
                indexModels.set(0, new IndexModel<>(banners, 0, "Banner"));
                BaseQuestStart.getShopType(this);
            }
        } else if (requestCode == 17) {
            if (bean.status > 0) {
                List<ShopTypeInfo> shopTypes = (List<ShopTypeInfo>) bean.Data();
                indexModels.set(1, new IndexModel<>(shopTypes, 1, "分页菜单"));
                // Page "1" is requested with the logged-in user's id and the current city_id,
                // which may still be null.
                BaseQuestStart.getHomeRecommendShop(this, "1", Config.getLoginInfo().getId(), city_id);
            }
        } else if (requestCode == 16) {
            if (bean.status > 0) {
                HomeShopListInfo homeShopListInfo = (HomeShopListInfo) bean.Data();
                List<HomeShopListInfo.ListBean> recommendShops = homeShopListInfo.getList();
                // The response's money value is kept in the session under "money" alongside the
                // shop list.
                getSession().put("money", homeShopListInfo.getMoney());
                indexModels.set(2, new IndexModel<>(recommendShops, 2, "商家推荐"));
            } else {
                // A failed recommendation request empties slot 2 rather than keeping the previous
                // shops.
                indexModels.set(2, new IndexModel<>(new ArrayList<>(), 2, "商家推荐"));
            }
        } else if (requestCode == 19) {
            if (bean.status > 0) {
                ToastFactory.getToast(that, "收藏成功");
                // After a favourite is added, only the recommended shops are fetched again;
                // banners and menu are not reloaded.
                BaseQuestStart.getHomeRecommendShop(this, "1", Config.getLoginInfo().getId(), city_id);
            }
        } else if (requestCode == 20) {
            if (bean.status > 0) {
                ToastFactory.getToast(that, "取消收藏");
                BaseQuestStart.getHomeRecommendShop(this, "1", Config.getLoginInfo().getId(), city_id);
            }
        }
        // Runs for every request code, so the adapter always gets the current three slots and the
        // spinner stops even after a failure.
        mAdapter.setDataItems(indexModels);
        // The view may already be gone when a response arrives.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void initTitleBar() {
        searchTitleBar.setOnLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startSelectCityActivity(that);
            }
        });
        searchTitleBar.setOnSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startSearchActivity(that);
            }
        });
        searchTitleBar.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntent.startMessageCenterActivity(that);
            }
        });
    }

    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseItemAdapter();
        HomeBannerHolder homeBannerHolder = new HomeBannerHolder();
        HomeMenuHolder homeMenuHolder = new HomeMenuHolder();
        homeMenuHolder.setOnMenuItemClickListener(new HomeMenuHolder.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(Object item) {
                StartIntent.startMerchantTypeListActivity(that, ((ShopTypeInfo) item).getId());
            }
        });
        HomeMerchantHolder homeMerchantHolder = new HomeMerchantHolder(getActivity());
        // The model's type is returned as a position in the holder list above, so types 0, 1 and 2
        // map to the banner, menu and merchant holders; the types used in indexModels must stay in
        // that order.
        mAdapter.register(IndexModel.class, new ViewHolderManagerGroup<IndexModel>(homeBannerHolder, homeMenuHolder, homeMerchantHolder) {
            @Override
            public int getViewHolderManagerIndex(IndexModel indexModel) {
                return indexModel.type;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The placeholders' order and types must match the indexes used in nofityUpdate. A new view
        // starts from three fresh ones.
        indexModels.clear();
        indexModels.add(new IndexModel(new ArrayList<>(), 0, "Banner"));
        indexModels.add(new IndexModel(new ArrayList<>(), 1, "分页菜单"));
        indexModels.add(new IndexModel(new ArrayList<>(), 2, "商家推荐"));
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * MessageEvent; types not listed here are ignored.
     */
    public void onEventMainThread(MessageEvent event) {//处理EventBus事件
        if (event != null) {
            switch (event.getType()) {
                case "refresh_address":
                    searchTitleBar.setLeftText(event.getContent());
                    city_id = event.getId();
                    loadData();
                    break;
                // Unlike refresh_address, the default city only updates the title and city_id
                // without reloading.
                case "get_default_city":
                    city_id = event.getId();
                    searchTitleBar.setLeftText(event.getContent());
                    break;
                case "add_collect":
                    // The loading dialog is shown while the favourite request runs; its result
                    // arrives as code 19, or 20 for a cancel.
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.addCollect(this, Config.getLoginInfo().getId(), event.getContent());
                    break;
                case "cancel_collect":
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.cancelCollect(this, Config.getLoginInfo().getId(), event.getContent());
                    break;
                case "refresh_home":
                    loadData();
                    break;
                case "details_add_collect_refresh":
                    loadData();
                    break;
                case "details_cancel_collect_refresh":
                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
