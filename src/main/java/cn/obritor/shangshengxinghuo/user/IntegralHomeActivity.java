package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;
import cn.obritor.shangshengxinghuo.merchant.popupwindow.SortPopupWindowFilter;
import cn.obritor.shangshengxinghuo.merchant.popupwindow.TypePopupWindowFilter;
import cn.obritor.shangshengxinghuo.user.adapter.IntegralGoodsAdapter;
import cn.obritor.shangshengxinghuo.user.mode.IntegralHomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 积分商城
 */
public class IntegralHomeActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tvMyOrder)
    TextView tvMyOrder;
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
    SwipeRefreshLayout lSwipeRefreshLayout;
    @BindView(R.id.txtShowInCanBuy)
    CheckBox txtShowInCanBuy;
    @BindView(R.id.txtIntegral)
    TextView txtIntegral;
    @BindView(R.id.imgShopCar)
    ImageView imgShopCar;
    /**
     * Built with this activity as its DataProvider, so the delegate calls back into loadData
     * whenever it needs a page.
     */
    PageLimitDelegate<IntegralHomeBean.ListBean> pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * Holds the last successful home response; it is replaced on each status-1 reply and left
     * alone on failure.
     */
    IntegralHomeBean homeBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_home);
        // Reads the cached UserInfo from the session, using the logged-in user's id as the key.
        userInfo = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // initViews and initRecyclerView read the bound view fields, so they run after
        // setContentView.
        initViews();
        initRecyclerView();
    }

    UserInfo userInfo;

    private void initViews() {

        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startIntegralHistoryActivity(that);//进入积分历史
            }
        });
        // Each pop-up starts with one placeholder entry, so it has something to show before the
        // first reply; nofityUpdate later rebinds it with the server's list.
        typePopupWindowFilter = new TypePopupWindowFilter(this);
        ArrayList<DropFilterInfo> typeFilters = new ArrayList<>();
        typeFilters.add(new DropFilterInfo("全部", null));
        typePopupWindowFilter.bindData(typeFilters);
        // Flips the category arrow up while the pop-up is open and back down when it closes.
        typePopupWindowFilter.setPopListener(new TypePopupWindowFilter.PopListener() {
            @Override
            public void onShow() {
                iconCategory.setImageResource(R.drawable.icon_up);
            }

            @Override
            public void onDismiss() {
                iconCategory.setImageResource(R.drawable.icon_down);
            }
        });
        sortPopupWindowFilter = new SortPopupWindowFilter(this);
        ArrayList<DropFilterInfo> sortFilters = new ArrayList<DropFilterInfo>();
        sortFilters.add(new DropFilterInfo("默认排序", null));
        sortPopupWindowFilter.bindData(sortFilters);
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
                // Opens the pop-up anchored at the tapped button, with the goods list passed as
                // the second view.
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
        // Codes other than 83 are only passed on to the superclass.
        switch (requestCode) {
            case 83://积分商城首页
                // Status 1 is treated as success; any other status clears the list through
                // setData(null), but leaves the filters and balance showing their old values.
                if (bean.status == 1) {
                    homeBean = (IntegralHomeBean) bean.Data();
                    typePopupWindowFilter.bindData(homeBean.getCategory_list());
                    sortPopupWindowFilter.bindData(homeBean.getSort());
                    pageLimitDelegate.setData(homeBean.getList());
                    tvTotalBalance.setText(homeBean.integral);
                    // The same integral value appears twice: as the raw total, and formatted, so
                    // an integral of 120 shows as "当前可用120分".
                    txtIntegral.setText(String.format("当前可用%s分", homeBean.integral));
                } else {
                    pageLimitDelegate.setData(null);
                }

                break;
        }
        // Runs after the switch for every request code, including 83.
        super.nofityUpdate(requestCode, bean);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        // Declared final so the anonymous click listener below can read items from it.
        final IntegralGoodsAdapter mAdapter = new IntegralGoodsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole item is put in the session under "shop_info", while only its id goes
                // to the detail screen through StartIntent.
                getSession().put("shop_info", mAdapter.getItem(position));
                StartIntent.startGoodsDetailsActivity(that, mAdapter.getItem(position).getId());
            }
        });
        // Shows the "暂无商品" placeholder whenever the adapter has no items.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无商品", true);

        // Links the swipe layout, list and adapter to the delegate, which then puts the loaded
        // pages into this adapter.
        pageLimitDelegate.attach(lSwipeRefreshLayout, mRecyclerView, mAdapter);

    }

    @OnClick({R.id.tvMyOrder, R.id.txtShowInCanBuy, R.id.imgShopCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyOrder:
                StartIntent.startIntegralOrderManagerActivity(this);
                break;
            case R.id.txtShowInCanBuy:
                // Refreshing here makes loadData read the checkbox's new state, so the list
                // follows the toggle.
                pageLimitDelegate.refreshPage();
                break;
            case R.id.imgShopCar:
                StartIntent.startIntegralShopcarActivity(this);
                break;
        }
    }

    @Override
    public void loadData(int page) {
        // Always overwritten below: "1" when the checkbox is ticked, "0" otherwise.
        String showCanBuy = "";
        if (txtShowInCanBuy.isChecked()) {
            showCanBuy = "1";
        } else {
            showCanBuy = "0";
        }
        // sortId and typeId stay null until a filter event sets them, and are sent as they are.
        BaseQuestStart.getIntegralHome(this, sortId, typeId, showCanBuy, page);

    }

    private TypePopupWindowFilter typePopupWindowFilter;
    private SortPopupWindowFilter sortPopupWindowFilter;

    /**
     * Ids from the last "drop_type" and "drop_sort" events, read by loadData on every request.
     */
    private String typeId;
    private String sortId;

    /**
     * EventBus delivers to onEventMainThread methods on the main thread, so the labels can be
     * changed here directly. The event's content becomes the label text, its id becomes the filter
     * value, and the list is refreshed; other event types are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event != null) {
            String type = event.getType();
            switch (type) {
                case "drop_type":
                    txtCategory.setText(event.getContent());
                    typeId = event.getId();
                    pageLimitDelegate.refreshPage();
                    break;
                case "drop_sort":
                    txtSort.setText(event.getContent());
                    sortId = event.getId();
                    pageLimitDelegate.refreshPage();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass tears the activity down, matching the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
