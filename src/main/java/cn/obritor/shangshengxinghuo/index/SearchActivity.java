/*
 * Shows a two-column grid of hot search keywords and opens search results from either the search
 * bar or a tapped keyword. The first batch is requested on create (code 56), and the switch button
 * requests another (code 82) while spinning the progress icon once. Both responses replace
 * hotSearchInfos and rebuild the grid with a fresh adapter. A tapped keyword becomes the only
 * checked one, is highlighted, and starts a result search.
 */
package cn.obritor.shangshengxinghuo.index;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.base.LBaseAdapter;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.SearchSimpleTitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.index.model.HotSearchInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;

import java.util.List;

/**
 * 搜索建议
 * 包含热门搜索关键字
 */
public class SearchActivity extends LBaseActivity {

    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.searchBar)
    SearchSimpleTitleBar searchBar;
    @BindView(R.id.btnSwitchData)
    LinearLayout btnSwitchData;
    @BindView(R.id.recyclerViewGrid)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;

    /**
     * Null until the first successful response; each later response replaces it, and the click
     * listener reads whichever list is current.
     */
    private List<HotSearchInfo> hotSearchInfos;
    private ObjectAnimator objectAnimator;

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initSearchBar();
        initSwitchButton();
        // The reply comes back through nofityUpdate with code 56.
        BaseQuestStart.getSearchHotKeywords(that);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == 56) {
            if (bean.status > 0) {
                hotSearchInfos = (List<HotSearchInfo>) bean.Data();
                initRecyclerView();
            }
        } else if (requestCode == 82) {
            if (bean.status > 0) {
                hotSearchInfos = (List<HotSearchInfo>) bean.Data();
                initRecyclerView();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void initSearchBar() {
        searchBar.setOnSearchListener(new SearchSimpleTitleBar.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                StartIntent.startSearchResultActivity(that, key);
            }
        });
    }

    private void initSwitchButton() {
        btnSwitchData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseQuestStart.changeHotSearch(that);
                // The spin starts together with the request and runs its fixed duration whether or
                // not the reply has come.
                startAnim();
            }
        });
    }

    public void startAnim() {
        // A new animator is made per click, turning the icon from 0 to 360 degrees over 1000 ms at
        // constant speed, so it ends where it began.
        objectAnimator = ObjectAnimator.ofFloat(ivProgress, View.ROTATION, 0f, 360.0f);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A new adapter is set on every response, and mAdapter keeps the latest one so the click
        // listener refreshes the grid being shown.
        mRecyclerView.setAdapter(mAdapter = new LBaseAdapter<HotSearchInfo, BaseViewHolder>(R.layout.item_hot_search, hotSearchInfos) {
            @Override
            protected void convert(BaseViewHolder helper, HotSearchInfo item) {
                RoundButton btn = helper.getView(R.id.button);
                btn.setText(item.getKeywords());
                // Checked keywords get a different fill and text colour from unchecked ones, so
                // only the tapped keyword stands out.
                if (item.isChecked()) {
                    btn.setRoundDrawable(ColorStateList.valueOf(Color.parseColor("#007fdd")));
                    btn.setTextColor(Color.WHITE);
                } else {
                    btn.setRoundDrawable(ColorStateList.valueOf(Color.parseColor("#f8f8f8")));
                    btn.setTextColor(Color.parseColor("#777777"));
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the keyword that is already checked does nothing. For example, with four
                // keywords and position 1 checked, tapping position 3 unchecks all, checks 3,
                // redraws the grid and searches its keyword.
                if (!hotSearchInfos.get(position).isChecked()) {
                    for (HotSearchInfo info : hotSearchInfos) {
                        info.setChecked(false);
                    }
                    hotSearchInfos.get(position).setChecked(true);
                    mAdapter.notifyDataSetChanged();
                    StartIntent.startSearchResultActivity(that, hotSearchInfos.get(position).getKeywords());
                }
            }
        });
    }

}
