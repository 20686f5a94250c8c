/*
 * Shows two pages of SystemMessageFragment, created with the arguments "1" and "2", under a
 * two-tab segment bar that stays in step with the pager. The title bar's right button toggles an
 * edit mode, which reveals a bottom bar holding a select-all check box and a delete button. No
 * list work happens here. The activity only broadcasts plain string events over the default
 * EventBus ("edit", "checkAll", "unCheckAll", "deleteAll") for the fragments to act on. Other code
 * can push the select-all state back through setCB.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.base.ViewPagerFragmentAdapter;
import cn.obritor.commonui.widget.titlebar.TabTitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.sunrun.sunrunframwork.uibase.BaseFragment;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：
 */
public class MessageCenterActivity extends LBaseActivity implements View.OnClickListener {
    private List<BaseFragment> baseFragments;
    /**
     * Tab labels for system messages and platform announcements, in the same order as the
     * fragments added in viewCreate; the array length also sets the pager's offscreen limit.
     */
    private String[] mTitles = {"系统信息", "平台公告"};
    @BindView(R.id.titleBar)
    TabTitleBar titleBar;
    @BindView(R.id.titleContainer)
    SegmentTabLayout tabLayout;

    @BindView(R.id.viewpager)
    NoToutchViewPage viewpager;
    @BindView(R.id.lay_bottom)
    View layBottom;
    @BindView(R.id.cbox_all)
    CheckBox cbAll;
    ViewPagerFragmentAdapter mVPAdapter;
    /**
     * Holds only this activity's idea of edit mode; it drives the title text and the bottom bar's
     * visibility.
     */
    boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        viewCreate();
    }

    private void viewCreate() {
        // The row and the check box both go through onClick, while deleteAll is wired by the
        // @OnClick binding; bound fields such as titleBar must already be set when this runs.
        findViewById(R.id.checkAll).setOnClickListener(this);
        findViewById(R.id.cbox_all).setOnClickListener(this);
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();
        baseFragments.add(SystemMessageFragment.newInstance("1"));
        baseFragments.add(SystemMessageFragment.newInstance("2"));
        mVPAdapter.setFragments(baseFragments);
        initTabLayout();
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchEditMode();
            }
        });
    }

    private void switchEditMode() {
        isEditMode = !isEditMode;
        // The event carries no on/off flag, so a receiver has to flip its own state on each post
        // to stay in step with isEditMode.
        EventBus.getDefault().post("edit");
        titleBar.setRightText(isEditMode ? "取消" : "编辑");
        layBottom.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    private void initTabLayout() {

        viewpager.setAdapter(mVPAdapter);
        tabLayout.setTabData(mTitles);
        // With two titles this is 1, so the page beside the current one is kept alive instead of
        // being destroyed when the user switches.
        viewpager.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
                // Edit controls belong to the first tab only. On tab 1 the edit button and the
                // bottom bar hide even if edit mode is still on. Going back to tab 0 with edit
                // mode on shows the bar again.
                titleBar.setRightVisible(position == 0 ? View.VISIBLE : View.GONE);
                layBottom.setVisibility(position == 0 && isEditMode ? View.VISIBLE : View.GONE);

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
                // Moves the tab indicator when the page changes from the pager side.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewpager.setCurrentItem(0);
        setMsgViewMargin(tabLayout);

    }


    void setMsgViewMargin(SegmentTabLayout tabLayout) {
        int len = tabLayout.getTabCount();
        for (int i = 0; i < len; i++) {
            // Runs after setTabData, so the count is 2; each tab's badge gets the same offset, no
            // stroke and 9-size text.
            tabLayout.setMsgMargin(i, -3, 5);
            MsgView msgView = tabLayout.getMsgView(i);
            msgView.setStrokeWidth(0);
            msgView.setTextSize(9);
        }
    }

    @OnClick(R.id.deleteAll)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkAll:
                //先更新cb,后面触发事件更新子view
            case R.id.cbox_all:
                // A tap on the checkAll row is passed on as a click on the check box. That click
                // toggles the box and re-enters this method with v == cbAll, and only that second
                // pass reads the new state and posts.
                if (v != cbAll) {
                    cbAll.performClick();
                    return;
                }
                boolean isAll = cbAll.isChecked();
                EventBus.getDefault().post(isAll ? "checkAll" : "unCheckAll");
                break;
            case R.id.deleteAll:
                EventBus.getDefault().post("deleteAll");
                break;
        }

    }

    /**
     * setChecked does not fire the click listener, so syncing the box from elsewhere posts no
     * checkAll or unCheckAll event.
     */
    public void setCB(boolean isAll) {
        cbAll.setChecked(isAll);
    }
}
