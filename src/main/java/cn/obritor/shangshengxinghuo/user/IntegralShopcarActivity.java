/*
 * Shows the points shopping cart as a paged, pull-to-refresh list through PageLimitDelegate, which
 * calls loadData for each page. Replies arrive in nofityUpdate: 96 fills the list, 97 follows a
 * quantity change, and 98 follows a delete. Row buttons reach this screen as
 * IntegralShopcarAdapter.ShopcarAction events on the EventBus. Each of those events starts a
 * request whose reply comes back through the same path. calculateMoney recomputes the select-all
 * box, the total price and the checkout count from the checked rows after loads, changes and
 * selection edits.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.adapter.SelectableLBaseAdapter;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.IntegralShopcarAdapter;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 积分购物车页面
 */
public class IntegralShopcarActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout lSwipeRefreshLayout;
    @BindView(R.id.lRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Built with this screen as its data provider, so its page requests come back into loadData.
     */
    PageLimitDelegate<ShopcarBean> pageLimitDelegate = new PageLimitDelegate<>(this);
    IntegralShopcarAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shopcar);
        // Registration is kept until onDestroy, so events are delivered only while the activity
        // exists.
        EventBus.getDefault().register(this);
        initViews();
        initRecyclerView();
    }


    private void initViews() {
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the adapter between edit and normal mode, and the right-hand text names
                // the mode the next tap will switch to.
                boolean isEdit = mAdapter.isEditMode();
                isEdit = !isEdit;
                mAdapter.setEditMode(isEdit);
                titleBar.setRightText(isEdit ? "取消" : "编辑");
            }
        });
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // The list is handed to the delegate whatever the status, and totals are then
            // recomputed from the new checked rows; the status check here does nothing.
            case 96:
                List<ShopcarBean> list = (List<ShopcarBean>) bean.Data();
                pageLimitDelegate.setData(list);
                calculateMoney();
                if (bean.status == 1) {
                }
                break;
            case 97:
                UIUtils.shortM(bean);
                // Only the totals are recomputed; the rows are not reloaded after a quantity
                // change.
                if (bean.status == 1) {
                    calculateMoney();
                }
                break;
            case 98:
                if (bean.status == 1) {
                    UIUtils.shortM("删除成功");
                    // A successful delete reloads from the first page instead of removing the row
                    // locally.
                    pageLimitDelegate.refreshPage();
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called once from onCreate, so a single divider is added.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        mAdapter = new IntegralShopcarAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap changes the selection through the adapter, while checkbox changes go
                // through the listener below.
                mAdapter.setSelectPosition(position);
            }
        });
        mAdapter.setOnCheckChangeListener(new IntegralShopcarAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(SelectableLBaseAdapter adapter, int position) {
                calculateMoney();
            }
        });
        // Shows the empty-cart image and text when the adapter has no rows.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_shopcar, "购物车是空的", true);
        // Links refresh gestures and paging on this list to the delegate and adapter.
        pageLimitDelegate.attach(lSwipeRefreshLayout, mRecyclerView, mAdapter);
    }

    /**
     * Totals come only from checked rows: each row's number times its selling price. A price that
     * Utils.valueOf cannot turn into a float falls back to 0f. For example, checked rows (2 ×
     * "3.5") and (1 × "10") give "¥17.00" and "结算(2)", because the label counts rows, not units.
     */
    private void calculateMoney() {
        SelectableLBaseAdapter adapter = mAdapter;
        // The box is ticked only when every item is selected, so unticking one row also unticks
        // select-all.
        cbAll.setChecked((adapter.getSelectCount() == adapter.getItemCount()));
        float total = 0;
        int totalNum = 0;
        List<ShopcarBean> shopcarBeanList = adapter.getAllCheckData();
        for (ShopcarBean shopcarBean : shopcarBeanList) {
            int num = shopcarBean.number;
            float money = Utils.valueOf(shopcarBean.getSelling_price(), 0f);
            total += (num * money);
            totalNum += num;
        }
        tvTotalprice.setText(String.format("¥%.2f", total));
        submit.setText(String.format("结算(%s)", "" + shopcarBeanList.size()));
    }

    @Override
    protected void onResume() {
        // Every resume reloads the cart from the first page, so changes made on other screens show
        // up.
        pageLimitDelegate.refreshPage();
        super.onResume();
    }

    @Override
    public void loadData(int page) {
        // Called by the delegate with the page number it wants, for the first page and for each
        // later page.
        BaseQuestStart.shopCar(this, page);
    }

    public void onEventMainThread(final IntegralShopcarAdapter.ShopcarAction event) {
        // Runs on the main thread because of the onEventMainThread name, which lets it open
        // dialogs directly.
        if (event == null) return;
        final ShopcarBean shopcarBean = event.item;
        switch (event.action) {
            case "shopcar_delete":
                // Delete needs confirmation in a dialog with no message, and the request is sent
                // only on confirm.
                AlertDialogUtil.showConfimDialog(that, null, R.drawable.ic_dialog_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.showLoadDialog(that, "删除中");
                        BaseQuestStart.delShopCar(that, shopcarBean.getId());
                    }
                }, null);
                break;
            case "shopcar_add":
                UIUtils.showLoadDialog(that, "修改中");
                // Add sends "1" and cut sends "2" for the row's cart id; the reply returns as code
                // 97.
                BaseQuestStart.shopCarNumber(that, shopcarBean.getId(), "1");
                break;
            case "shopcar_cut":
                UIUtils.showLoadDialog(that, "修改中");
                BaseQuestStart.shopCarNumber(that, shopcarBean.getId(), "2");
                break;
        }
    }


    @OnClick({R.id.submit, R.id.cb_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                List<ShopcarBean> shopList = mAdapter.getAllCheckData();
                if (shopList.size() == 0) {
                    UIUtils.shortM("请选择要结算的商品");
                } else {
                    // The checked rows are passed through the session under "shop_list" rather
                    // than in the intent, and checkout is blocked when nothing is checked.
                    getSession().put("shop_list", shopList);
                    StartIntent.startIntegralConfirmOrderActivity(this, true);
                }
                break;
            case R.id.cb_all:
                // The box's state has already changed by the time this runs, so the new checked
                // value is applied to every row and the totals follow.
                mAdapter.selectAll(cbAll.isChecked());
                calculateMoney();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no ShopcarAction reaches this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
