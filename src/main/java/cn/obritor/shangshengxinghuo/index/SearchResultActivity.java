/*
 * Shows merchant search results for a keyword passed in the launching intent under "key". onCreate
 * fills the search bar and sends the first search, and each later search from the bar sends
 * another. Replies reach nofityUpdate, which on code 55 rebuilds the whole list through
 * initSearchResultList. A tapped row opens the merchant details screen for that row's id.
 */
package cn.obritor.shangshengxinghuo.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.emptyview.EmptyView;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.SearchSimpleTitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.merchant.adapter.MerchantItemAdapter;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.utils.InputMethodUtil;

import java.util.List;

public class SearchResultActivity extends LBaseActivity {

    @BindView(R.id.searchBar)
    SearchSimpleTitleBar searchBar;
    @BindView(R.id.searchList)
    RecyclerView recyclerView;

    /**
     * Keyword from the intent, kept as first received; searches from the bar use the listener's
     * own argument instead.
     */
    private String key;

    private List<ShopListInfo> shopList;
    private MerchantItemAdapter mAdapter;

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");

        searchBar.setSearchText(key);
        searchBar.setOnSearchListener(new SearchSimpleTitleBar.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                BaseQuestStart.search(that, key);
            }
        });

        BaseQuestStart.search(that, key);

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // A reply with status 0 or less keeps the previous shopList (null if none arrived yet),
        // yet the list is still rebuilt below from whatever shopList holds.
        if (requestCode == 55) {
            if (bean.status > 0) {
                shopList = (List<ShopListInfo>) bean.Data();
            }
            initSearchResultList();
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Called on every reply, so it replaces the adapter each time rather than updating the old
     * one; the header row and empty view are set up anew with it.
     */
    private void initSearchResultList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and adapter are simply replaced, but decorations accumulate, so the
        // divider is added only when none exists yet; otherwise two searches would draw doubled
        // dividers.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        mAdapter = new MerchantItemAdapter();

        mAdapter.setNewData(shopList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StartIntent.startMerchantDetailsActivity(that, mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setEmptyView(EmptyView.EmptyView(SearchResultActivity.this,
                R.layout.item_empty_search, "抱歉,没有搜索到你要的结果!",
                R.drawable.icon_search_noresult).getView());

        mAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.item_single_textview, null));
        recyclerView.setAdapter(mAdapter);

        InputMethodUtil.HideKeyboard(searchBar);
    }
}
