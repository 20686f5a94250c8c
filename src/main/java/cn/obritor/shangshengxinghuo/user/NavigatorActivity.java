/*
 * Hosts three main fragments (home, merchants, user page) in one container, hiding and showing
 * them rather than replacing them, driven by a bottom navigation bar. On creation it starts
 * requests for the area list, app config and user info. It also starts a one-shot location lookup
 * whose city feeds a default-address request, and nofityUpdate caches each successful result in
 * the session or ACache. It stays registered on the default EventBus from onCreate to onDestroy
 * and reacts to string events for logout, going home and switching tabs. Tab changes post refresh
 * events for the home and merchant pages.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.obritor.commonui.common.CommonApp;
import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.LoginUtil;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestConfig;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.common.util.LocationUtil;
import cn.obritor.shangshengxinghuo.common.util.PushHelper;
import cn.obritor.shangshengxinghuo.index.HomeFragment;
import cn.obritor.shangshengxinghuo.index.model.DefaultAddressInfo;
import cn.obritor.shangshengxinghuo.merchant.MerchantsFragment;

import com.amap.api.location.AMapLocation;
import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.utils.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 导航页
 */
public class NavigatorActivity extends LBaseActivity {
    private BottomNavigationBar navTabView;
    /**
     * Slots 0 to 2 are filled in onCreate; each index matches the bottom bar position.
     */
    private Fragment[] fragments = new Fragment[4];
    private final BottomNavigationItem[] navbars = new BottomNavigationItem[4];
    private final BadgeItem[] badgeItems = new BadgeItem[4];
    /**
     * The fragment currently shown; switchPanel hides it before showing another.
     */
    private Fragment currentActiveFragment;

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.E("初始化");
        // Registered before anything can post to it, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_navigator);
        initNavTabView();
        // After the activity is recreated, the fragment manager can hand back old fragments.
        // Hiding them keeps them from showing under the new instances created below, and the list
        // can be null, hence the check.
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        if (fs != null) {
            for (Fragment fragment : fs) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        fragments[0] = new HomeFragment();
        fragments[1] = new MerchantsFragment();
        fragments[2] = new UserPageFragment();

        // Must follow filling the array; this call adds the home fragment because nothing is
        // active yet.
        switchPanel(fragments[0]);

        BaseQuestStart.getAllArea(that);
        BaseQuestStart.getAppConfig(this);
        BaseQuestStart.getUserInfo(this);

        //获取GPS定位
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation aMapLocation) {
                // A null fix triggers another location request. A valid one stores the coordinates
                // and asks for the default address of that city, whose result is handled as task
                // 6.
                if (aMapLocation != null) {
                    String cityName = aMapLocation.getCity();
                    Config.putLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    BaseQuestStart.getDefaultAddress(that, cityName);
                } else {
                    locationUtil.getLocation(true);
                }
                super.locationChanged(aMapLocation);
            }
        });
        locationUtil.getLocation(true);
        PushHelper.updateAlias(that);
    }

    @Override
    public void nofityUpdate(int taskId, BaseBean bean) {
        if (taskId == BaseQuestConfig.QUEST_GET_ALL_AREA_CODE) {
            // Each branch stores data only when status is positive; on failure nothing is cached
            // and the call still reaches super.
            if (bean.status > 0) {
                List<AreaEntity> data = (List<AreaEntity>) bean.Data();
                getSession().put("Area", data);
            }
        } else if (taskId == 81) {
            if (bean.status > 0) {
                getSession().put("appInfo", bean.Data());
            }
        } else if (taskId == 23) {
            if (bean.status > 0) {
                // Keyed by the logged-in user's id, so login info must be present when this result
                // arrives.
                getSession().put(Config.getLoginInfo().getId(), bean.Data());
            }
        } else if (taskId == 6) {
            if (bean.status > 0) {
                DefaultAddressInfo defaultAddressInfo = (DefaultAddressInfo) bean.Data();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType("get_default_city");
                messageEvent.setId(defaultAddressInfo.getId());
                messageEvent.setContent(defaultAddressInfo.getTitle());
                // Posted to subscribers and also cached under "default_city", so the id outlives
                // this event.
                EventBus.getDefault().post(messageEvent);
                ACache.get(that).put("default_city", defaultAddressInfo.getId());
            }
        }
        super.nofityUpdate(taskId, bean);
    }

    public void switchPanel(Fragment fragment) {
        // Choosing the fragment already shown does nothing.
        if (fragment == currentActiveFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentActiveFragment != null) fragmentTransaction.hide(currentActiveFragment);
        // The first time a fragment is switched to, it is added to mainContainer; after that it is
        // only shown. For example, home, then merchants, then home gives: add home; hide home and
        // add merchants; hide merchants and show home.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.mainContainer, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        // Committing now keeps isAdded and currentActiveFragment in step if switchPanel runs again
        // right away.
        fragmentTransaction.commitNowAllowingStateLoss();
        currentActiveFragment = fragment;
    }

    private void initNavTabView() {
        navTabView = (BottomNavigationBar) findViewById(R.id.navTabView);
        navTabView.addItem(navbars[0] = new BottomNavigationItem(R.drawable.icon_index_select, "首页").setInactiveIconResource(R.drawable.icon_index));
        navTabView.addItem(navbars[1] = new BottomNavigationItem(R.drawable.icon_shopping_select, "逛一逛").setInactiveIconResource(R.drawable.icon_shopping));
        navTabView.addItem(navbars[2] = new BottomNavigationItem(R.drawable.icon_mine_select, "我的").setInactiveIconResource(R.drawable.icon_mine));

        // Items are added before initialise, so the bar builds all three tabs.
        navTabView.initialise();
        navTabView.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        switchPanel(fragments[position]);
                        break;
                }
                // Besides switching, choosing tab 0 or 1 posts a refresh event for that page; tab
                // 2 posts none.
                if (position == 0) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType("refresh_home");
                    EventBus.getDefault().post(messageEvent);
                } else if (position == 1) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType("refresh_merchant");
                    EventBus.getDefault().post(messageEvent);
                }
            }

            @Override
            public void onTabReselected(int position) {
                super.onTabReselected(position);

            }

            @Override
            public void onTabUnselected(int position) {
                super.onTabUnselected(position);

            }
        });
    }

    /**
     * Called for every String posted on the default bus, including ones like "edit" or "checkAll"
     * from other screens; anything not listed here is ignored.
     */
    public void onEventMainThread(String action) {
        switch (action) {
            case "exit":
                LoginUtil.exitLogin(that);
                break;
            case "goHome":
                CommonApp.getInstance().closeAllActivity(NavigatorActivity.class);
                break;
            case "changeIndex1":
                switchPanel(fragments[1]);
                // Keeps the bar's highlight in step. If selectTab reports the change to the tab
                // listener, that listener's switchPanel call returns early because this fragment
                // is already current.
                navTabView.selectTab(1);
                break;
            case "changeIndex2":
                switchPanel(fragments[2]);
                navTabView.selectTab(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
