/*
 * Hosts five IntegralOrderListFragment pages in a NoToutchViewPage, with a SlidingTabLayout above
 * them. The tab titles in mTitles and the fragments built in onCreate line up by position. Tab
 * taps move the pager, and page changes move the tab. The page shown first comes from the "index"
 * intent extra.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.base.ViewPagerFragmentAdapter;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.fragment.IntegralOrderListFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sunrun.sunrunframwork.uibase.BaseFragment;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换订单
 */
public class IntegralOrderManagerActivity extends LBaseActivity {

    @BindView(R.id.slidingTab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoToutchViewPage viewpager;
    ViewPagerFragmentAdapter mVPAdapter;
    /**
     * Titles are matched to fragments by index, so the list argument for tab i is i + 1; for
     * example, "待发货" is at index 2 and uses "3".
     */
    private String[] mTitles = {"全部", "待支付", "待发货", "待收货", "已完成"};
    private List<BaseFragment> baseFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_manager);
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();
        baseFragments.add(IntegralOrderListFragment.newInstance("1", false));
        baseFragments.add(IntegralOrderListFragment.newInstance("2", false));
        baseFragments.add(IntegralOrderListFragment.newInstance("3", false));
        baseFragments.add(IntegralOrderListFragment.newInstance("4", false));
        baseFragments.add(IntegralOrderListFragment.newInstance("5", false));
        // The fragment list must be set before initTabLayout attaches the adapter to the pager.
        mVPAdapter.setFragments(baseFragments);
        initTabLayout();
    }

    /**
     * 初始化导航栏
     */
    private void initTabLayout() {
        viewpager.setAdapter(mVPAdapter);
        tabLayout.setViewPager(viewpager, mTitles);
        // The limit is 5 - 1 = 4, so every page besides the current one stays alive; the five
        // lists are kept, not rebuilt, when switching tabs.
        viewpager.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // Keeps the pager in step with a tab tap, while the page listener below does the
                // reverse for swipes or code-driven changes.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Defaults to 0 ("全部"). The call comes after both listeners are added, so the tab strip
        // follows the chosen page.
        viewpager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
