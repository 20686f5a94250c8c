/*
 * Hosts three order tabs in a pager, built from OrderListFragment with types "10", "20" and "30"
 * on the user side. The tab bar and pager drive each other: selecting a tab moves the pager, and a
 * page change moves the tab. The "index" extra picks the starting tab.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.base.ViewPagerFragmentAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sunrun.sunrunframwork.uibase.BaseFragment;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends LBaseActivity {

    /**
     * Three titles for three fragments; the order must match the order of the fragments added in
     * onCreate.
     */
    private String[] mTitles = {"待促销", "已完结", "已关闭"};
    @BindView(R.id.slidingTab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoToutchViewPage viewpager;
    ViewPagerFragmentAdapter mVPAdapter;
    private List<BaseFragment> baseFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();
        // isMerchan is false for every tab, so each list uses the user-side request and labels.
        baseFragments.add(OrderListFragment.newInstance("10", false));
        baseFragments.add(OrderListFragment.newInstance("20", false));
        baseFragments.add(OrderListFragment.newInstance("30", false));
        mVPAdapter.setFragments(baseFragments);
        initTabLayout();
    }



    private void initTabLayout() {
        viewpager.setAdapter(mVPAdapter);
        tabLayout.setViewPager(viewpager, mTitles);
        // With three pages the limit is 2, so every tab stays alive. Their onResume refreshes are
        // therefore not repeated when switching tabs.
        viewpager.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
        // Defaults to tab 0; ViewPager clamps an out-of-range index to the valid page range.
        viewpager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
