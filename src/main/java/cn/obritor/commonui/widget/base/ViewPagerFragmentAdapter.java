/*
 * Feeds a ViewPager its pages from a replaceable list of fragments: setFragments swaps the list
 * and tells the pager, and getItem and getCount read it by position.
 */
package cn.obritor.commonui.widget.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sunrun.sunrunframwork.uibase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // Null becomes an empty list, so getCount returns 0 instead of failing; a list that is
        // passed in is kept, not copied.
        this.fragments = fragments == null ? new ArrayList<BaseFragment>() : fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
