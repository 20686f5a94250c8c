/*
 * Checks the main screen, its home tab, city choice, search, location and route, and push
 * handling, starting from a member's login. These tests find views by the exact text they show.
 * find walks the visible view tree depth first, text takes the first TextView whose whole text
 * matches, and row climbs from that view to the list row holding it. Waits use advanceUntil, which
 * moves the main looper's clock on by 200 ms each round, so delayed posts run as well as replies.
 * Every test runs on a 400 by 2400 dp screen, and several edit the server's tables or routes to
 * make a reload visible.
 */
package cn.obritor.shangshengxinghuo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.banner.CustomBanner;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.http.cache.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushInterface;
import cn.obritor.shangshengxinghuo.index.BannerDetailsActivity;
import cn.obritor.shangshengxinghuo.index.SearchActivity;
import cn.obritor.shangshengxinghuo.index.SearchResultActivity;
import cn.obritor.shangshengxinghuo.index.SelectCityActivity;
import cn.obritor.shangshengxinghuo.merchant.MerchantDetailsActivity;
import cn.obritor.shangshengxinghuo.merchant.MerchantTypeListActivity;
import cn.obritor.shangshengxinghuo.merchant.NaviActivity;
import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.MemberUpgradeActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import de.greenrobot.event.EventBus;
import ezy.ui.view.BannerView;
import stubserver.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the home tab, city choice, search, location and navigation, and push, from the app's start. */
@Config(qualifiers = "w400dp-h2400dp")
public class IndexJobsTest extends AppTestBase {

    /**
     * Login stores the session keys "1", "appInfo" and "Area" and sets the push alias to "1".
     * Posting string events switches tabs or closes screens. "goHome" finishes only the city
     * screen, while "exit" finishes the main screen, ends the login and opens the login screen.
     */
    @Test
    public void mainScreenStoresTheStartDataSwitchesTabsAndAnswersItsEvents() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        Session session = Session.get(nav);
        advanceUntil(() -> shown(nav, "星火茶餐厅") && session.getString("1") != null && session.getString("appInfo") != null
                && session.getString("Area") != null);
        assertTrue(session.getString("Area").contains("天河区") && session.getString("appInfo").contains("三个工作日内审核")
                && session.getString("1").contains("星火用户"));
        assertEquals("1", nav.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));

        // Renames the first shop on the server before the tabs are switched, so seeing the new
        // name on returning to tab 0 shows that the home tab loaded again.
        server.table("shops").get(0).getAsJsonObject().addProperty("shop_title", "星火茶餐厅二店");
        EventBus.getDefault().post("changeIndex2");
        advanceUntil(() -> shown(nav, "星火用户"));
        nav.findViewById(R.id.tv_tip).performClick();
        assertStarted(nav, MemberUpgradeActivity.class);
        EventBus.getDefault().post("changeIndex1");
        // Both halves are needed: the merchants list must show and the user tab's name must be
        // hidden, since find skips views that are not visible.
        advanceUntil(() -> shown(nav, "福田烧腊") && !shown(nav, "星火用户")); // the merchants tab's list
        selectTab(nav, 0);
        advanceUntil(() -> shown(nav, "星火茶餐厅二店"));

        searchTitleBar(nav, R.id.btnLeft).performClick();
        SelectCityActivity city = follow(nav, SelectCityActivity.class);
        EventBus.getDefault().post("goHome");
        assertTrue(city.isFinishing());
        assertFalse(nav.isFinishing());
        EventBus.getDefault().post("exit");
        assertTrue(nav.isFinishing());
        // Written in full because Config in this file is the Robolectric annotation; this one is
        // the commonui class holding the login info.
        assertFalse(cn.obritor.commonui.common.quest.Config.getLoginInfo().isValid());
        assertStarted(nav, LoginActivity.class);
    }

    /**
     * The home tab shows seeded banners, categories and shops. Tapping a heart toggles the collect
     * on the server and, after a reload, toggles the heart too. A pull shows a shop renamed on the
     * server.
     */
    @Test
    public void homeTabShowsBannersCategoriesAndTheCitysShopsAndCollectsFromARow() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        advanceUntil(() -> shown(nav, "东城四合院客栈"));
        assertTrue(shown(nav, "星火茶餐厅") && shown(nav, "# 酒店 #") && shown(nav, "广东省广州市荔湾区沿江西路8号"));
        assertEquals("500.00", ACache.get(nav).getAsString("money"));
        ViewPager menuPages = pager(nav, BannerView.class);
        assertEquals(2, menuPages.getAdapter().getCount());
        assertTrue(liked(row(text(nav, "珠江宾馆"))));
        assertFalse(liked(row(text(nav, "星火茶餐厅"))));

        tap(row(text(nav, "星火茶餐厅")), R.id.iv_like, "收藏成功");
        assertTrue(collected("1", "1"));
        advanceUntil(() -> liked(row(text(nav, "星火茶餐厅"))));
        tap(row(text(nav, "珠江宾馆")), R.id.iv_like, "取消收藏");
        assertFalse(collected("1", "2"));
        advanceUntil(() -> !liked(row(text(nav, "珠江宾馆"))));

        // Shop 5 is renamed on the server. pull calls the layout's refresh listener directly, and
        // the list reloads with the new title.
        server.table("shops").get(5).getAsJsonObject().addProperty("shop_title", "南锣客栈");
        pull(nav);
        advanceUntil(() -> shown(nav, "南锣客栈"));

        ViewPager banners = pager(nav, CustomBanner.class);
        // Every page of the banner is clicked, yet only one click starts a screen: follow takes
        // that one, and assertNull shows nothing else was started.
        for (int i = 0; i < banners.getChildCount(); i++) banners.getChildAt(i).performClick();
        BannerDetailsActivity details = follow(nav, BannerDetailsActivity.class);
        assertNull(shadowOf(nav).getNextStartedActivity());
        String url = "http://203.0.113.10/app/page/new_shops";
        assertEquals(url, shadowOf((WebView) details.findViewById(R.id.webContent)).getLastLoadedUrl());
        assertTrue(shown(details, url));
    }

    @Test
    public void choosingACityAfterNoLocationFixFiltersHomeAndTheCategoryList() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        searchTitleBar(nav, R.id.btnLeft).performClick();
        SelectCityActivity select = follow(nav, SelectCityActivity.class);
        // The city screen asks for the fine location when it starts. Resuming it without a grant
        // counts as a refusal, so it reports the failure and still lists cities.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(select).getLastRequestedPermission().requestedPermissions[0]);
        resume(select); // back from the question, refused
        advanceUntil(() -> shown(select, "定位失败") && shown(select, "北京市"));
        EditText key = select.findViewById(R.id.editSearchKey);
        // A city missing from the list gives the empty message, while "深" narrows the list so
        // other cities are hidden.
        type(key, "上海");
        advanceUntil(() -> shown(select, "抱歉,没有搜索到你要的结果!"));
        type(key, "深");
        advanceUntil(() -> shown(select, "深圳市"));
        assertFalse(shown(select, "广州市"));

        row(text(select, "深圳市")).performClick();
        waitForToast("已切换到深圳市");
        assertTrue(select.isFinishing());
        assertEquals("440300", ACache.get(nav).getAsString("default_city"));
        advanceUntil(() -> shown(nav, "福田烧腊") && !shown(nav, "星火茶餐厅"));
        assertEquals("深圳市", ((TextView) searchTitleBar(nav, R.id.txtLeft)).getText().toString());
        // From here on, the city list request fails; a new city screen still finds the city by
        // search.
        server.route("/app/get_city_list", req -> BackendServer.fail("城市列表获取失败"));
        SelectCityActivity noList = start(SelectCityActivity.class);
        type(noList.findViewById(R.id.editSearchKey), "深");
        advanceUntil(() -> shown(noList, "深圳市"));

        // text matches whole strings, so this finds the category named just 酒店 and not the "# 酒店
        // #" text also shown. The type list then holds only the chosen city's hotels.
        row(text(nav, "酒店")).performClick();
        MerchantTypeListActivity hotels = follow(nav, MerchantTypeListActivity.class);
        advanceUntil(() -> shown(hotels, "南山海景酒店"));
        assertFalse(shown(hotels, "珠江宾馆"));

        row(text(nav, "福田烧腊")).performClick();
        MerchantDetailsActivity shop = follow(nav, MerchantDetailsActivity.class);
        advanceUntil(() -> shown(shop, "0755-66660005"));
        // The address is found; the location is allowed this time, but the device has no position.
        shop.findViewById(R.id.btnLocation).performClick();
        // The button first starts the permission question, seen as the next started activity.
        // After the grant and a resume there is no simulated position, so a toast reports the
        // failure.
        advanceUntil(() -> shadowOf(shop).getNextStartedActivity() != null); // the permission question
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        resume(shop);
        advanceUntil(() -> "当前位置获取失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        server.table("shops").get(4).getAsJsonObject().addProperty("address", "福华路6号"); // no shop at 福华路5号 now
        shop.findViewById(R.id.btnLocation).performClick();
        advanceUntil(() -> "位置解析失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A simulated GPS fix at 22.5431, 114.0579, allowed on resume, sets the home city to code
     * 440300 and puts the latitude and longitude strings in the app's Config.
     */
    @Test
    public void theDevicesPositionGivesTheHomeCityTheCityScreensCurrentCityAndTheRouteToAShop() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        shadowOf((LocationManager) nav.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        resume(nav); // back from the question, allowed
        advanceUntil(() -> "深圳市".equals(((TextView) searchTitleBar(nav, R.id.txtLeft)).getText().toString()));
        assertArrayEquals(new String[]{"22.5431", "114.0579"},
                cn.obritor.shangshengxinghuo.common.quest.Config.getLatlng());
        assertEquals("440300", ACache.get(nav).getAsString("default_city"));

        searchTitleBar(nav, R.id.btnLeft).performClick();
        SelectCityActivity select = follow(nav, SelectCityActivity.class);
        advanceUntil(() -> "深圳市".equals(((TextView) select.findViewById(R.id.txtCurrentLocationCity)).getText().toString()));
        // The cached city is removed first, so finding it cached again proves that clicking the
        // current location city stores it.
        ACache.get(nav).remove("default_city");
        select.findViewById(R.id.txtCurrentLocationCity).performClick();
        assertTrue(select.isFinishing());
        assertEquals("440300", ACache.get(nav).getAsString("default_city"));

        advanceUntil(() -> shown(nav, "福田烧腊"));
        row(text(nav, "福田烧腊")).performClick();
        MerchantDetailsActivity shop = follow(nav, MerchantDetailsActivity.class);
        advanceUntil(() -> shown(shop, "福华路5号"));
        shop.findViewById(R.id.btnLocation).performClick();
        NaviActivity navi = waitFor(shop, NaviActivity.class);
        // The start is the simulated fix and the end is 22.538, 114.056. The two points differ by
        // 0.0051° of latitude and 0.0019° of longitude, about 567 m and 195 m at this latitude.
        // That is about 600 m in a straight line, which the screen gives as 598米.
        assertEquals("起点：22.543100, 114.057900", ((TextView) navi.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("终点：22.538000, 114.056000", ((TextView) navi.findViewById(R.id.tv_end)).getText().toString());
        assertEquals("直线距离：598米", ((TextView) navi.findViewById(R.id.tv_distance)).getText().toString());
    }

    /**
     * Hot keywords come in two sets that btnSwitchData alternates between. A keyword opens results
     * for it, and a typed word replaces those results.
     */
    @Test
    public void searchByHotKeywordOrTypedWordAndTheEmptyResult() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        searchTitleBar(nav, R.id.btnSearch).performClick();
        SearchActivity search = follow(nav, SearchActivity.class);
        advanceUntil(() -> shown(search, "茶餐厅"));
        search.findViewById(R.id.btnSwitchData).performClick();
        advanceUntil(() -> shown(search, "海景") && !shown(search, "茶餐厅"));
        search.findViewById(R.id.btnSwitchData).performClick();
        advanceUntil(() -> shown(search, "茶餐厅"));

        row(text(search, "宾馆")).performClick();
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        advanceUntil(() -> shown(result, "珠江宾馆"));
        assertFalse(shown(result, "星火茶餐厅"));
        EditText key = result.findViewById(R.id.editSearchKey);
        type(key, "天河");
        advanceUntil(() -> shown(result, "星火面馆") && shown(result, "星火茶餐厅") && !shown(result, "珠江宾馆"));
        // After a second search the list still has exactly one item decoration, so repeated
        // searches do not add more.
        assertEquals(1, ((RecyclerView) result.findViewById(R.id.searchList)).getItemDecorationCount());
        type(key, " ");
        advanceUntil(() -> shown(result, "抱歉,没有搜索到你要的结果!"));
    }

    /**
     * Needs no login. The three push broadcasts, each limited to the app's package, reach its
     * manifest receiver when the main looper runs.
     */
    @Test
    public void pushIntentsGoThroughTheManifestReceiver() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg\":\"hello\"}"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        idle();
        assertEquals("reg-42", Session.get(app).getString("device_token"));
        assertTrue(ShadowLog.getLogsForTag("sunrun").stream().anyMatch(l -> l.msg.equals("接收到推送消息:{\"msg\":\"hello\"}")));
        // Opening a notification starts the main screen from the application context, which
        // requires the new-task flag.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NavigatorActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    private static void advanceUntil(BooleanSupplier condition) {
        // Each round of waitUntil runs idleFor, moving the clock on by 200 ms, and then sleeps 20
        // ms of real time. The wait is still capped at 15 s of real time, so the looper clock can
        // move on by up to about 150 s.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Types into a search field and presses the keyboard's search key. */
    private static void type(EditText field, String text) {
        field.setText(text);
        // onEditorAction with IME_ACTION_SEARCH reaches the field's editor listener as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The pages of the home list's banner (CustomBanner) or category pages (BannerView). */
    private static ViewPager pager(Activity nav, Class<?> type) {
        // Searches the home list for a child of the given banner type, which is that banner's
        // ViewPager.
        return (ViewPager) find(list(nav), v -> type.isInstance(v.getParent()));
    }

    private static View searchTitleBar(Activity nav, int id) {
        return nav.findViewById(R.id.searchTitleBar).findViewById(id);
    }

    private static boolean shown(Activity a, String text) {
        return text(a, text) != null;
    }

    private static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    private static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first shown view under root that passes the test. */
    private static View find(View root, Predicate<View> test) {
        // A view that is invisible or gone is skipped along with its whole subtree, so text on
        // hidden tabs or pages never counts as shown.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (test.test(root)) return root;
        // Children are tried in order and the first match is returned, so when texts repeat, the
        // earliest view in the tree wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row holding a view. */
    private static View row(View v) {
        // Fails plainly when the text was not found; otherwise climbs parents until the next one
        // up is a RecyclerView.
        assertNotNull(v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
