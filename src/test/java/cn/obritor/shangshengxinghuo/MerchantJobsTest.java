/*
 * Runs the merchant side of the app end to end against the in-process backend: the city's shop
 * list, shop type lists, shop details, collected shops, paying at a shop, scanning a shop's QR
 * code and promotion records. Before each test, a picked city and a location near shop 1 are
 * written where the app reads them, so distances and city filtering are predictable. Tests then
 * add rows to server tables, drive the screens, and check both the visible rows and the server
 * state afterwards. Lists that can still receive late replies are checked with `settle` rather
 * than a single wait.
 */
package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sunrun.sunrunframwork.http.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;
import cn.obritor.commonui.user.ScanQRActivity;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.merchant.*;
import cn.obritor.shangshengxinghuo.user.MemberUpgradeActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.obritor.shangshengxinghuo.user.cash.*;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MerchantJobsTest extends AppTestBase {
    /**
     * The navigator is set by each test after login and is used by the scan, consume and
     * merchants-tab helpers.
     */
    private NavigatorActivity nav;

    @Before
    public void inGuangzhouAtShop1() {
        // The city picked on the home tab and the last location fix, as the app keeps them.
        ACache.get(RuntimeEnvironment.getApplication()).put("default_city", "440100");
        Config.putLatLng(23.1375, 113.3226);
    }

    @Test
    public void merchantsTabListsTheCityFiltersSortsPagesAndCollects() throws Exception {
        // Ten far shops in category 1 join the 3 shops the city already has, for 13 rows. Shop 1
        // sits at the cached location, so it comes first at 0m.
        addShops(10, "1", "广州市");
        nav = startAsMember("13800000001", "123456");
        View tab = merchantsTab();
        RecyclerView list = list(tab);
        settle(() -> count(list) == 13);
        assertEquals("星火茶餐厅 0m", name(list, 0) + " " + text(row(list, 0), R.id.txtDistance));
        assertEquals("珠江宾馆", name(list, 2));

        click(tab, R.id.btnCategory);
        assertEquals("全部", text(row(popupList(), 0), R.id.text));
        // Popup row 0 is the "all" entry, and row 2 is the hotel category, which holds only shop
        // 2. That shop starts out collected, so the first tap removes it from the collects and the
        // second adds it back.
        pickInPopup(2);
        waitUntil(() -> count(list) == 1 && "酒店".equals(text(tab, R.id.txtCategory)));
        tap(row(list, 0), R.id.iv_like, "取消收藏");
        waitUntil(() -> !liked(row(list, 0)) && !collected("1", "2"));
        tap(row(list, 0), R.id.iv_like, "收藏成功");
        waitUntil(() -> liked(row(list, 0)) && collected("1", "2"));

        click(tab, R.id.btnSort);
        pickInPopup(1);
        assertEquals("最新", text(tab, R.id.txtSort));
        settle(() -> count(list) == 1);
        // Under the newest-first sort, shop 99, added after the first load, shows up only once the
        // tab is pulled. The category added to the server at the same time appears in the popup at
        // row 10.
        server.table("shops").add(shop("99", "2", "广州市"));
        server.table("shop_categories").add(json("id", "10", "title", "宠物"));
        pull(tab);
        waitUntil(() -> count(list) == 2 && "新店99".equals(name(list, 0)));
        click(tab, R.id.btnCategory);
        waitUntil(() -> "宠物".equals(text(row(popupList(), 10), R.id.text)));
    }

    @Test
    public void typeListSortsPagesAndCollects() throws Exception {
        addShops(10, "1", "广州市");
        // The collect added here belongs to member 2, not to the member who logs in, so the like
        // on shop 3 must still add a collect for member 1.
        server.table("collects").add(json("member_id", "2", "shop_id", "3"));
        nav = startAsMember("13800000001", "123456");
        StartIntent.startMerchantTypeListActivity(nav, "1");
        MerchantTypeListActivity types = follow(nav, MerchantTypeListActivity.class);
        RecyclerView list = list(types);
        // Category 1 has 2 shops in the city plus the 10 added here, for 12 rows. Sort entry 1
        // puts shop 3 first.
        settle(() -> count(list) == 12);
        click(types, R.id.btnSort);
        pickInPopup(1);
        settle(() -> count(list) == 12 && "星火面馆".equals(name(list, 0)));
        click(row(list, 0), R.id.iv_like);
        waitUntil(() -> collected("1", "3") && liked(row(list, 0)));
    }

    @Test
    public void detailsCollectAndCall() throws Exception {
        nav = startAsMember("13800000001", "123456");
        RecyclerView list = list(merchantsTab());
        settle(() -> count(list) == 3);
        row(list, 0).performClick();
        MerchantDetailsActivity details = follow(nav, MerchantDetailsActivity.class);
        // Shop 1 allows 500.00 per day at the member's level; the text shows once its details
        // arrive.
        waitUntil(() -> "当日可消费金额：500.00元".equals(text(details, R.id.tv_consumption_amount)));
        assertEquals("星火茶餐厅", text(details, R.id.txtMerchantName));
        assertEquals(View.VISIBLE, details.findViewById(R.id.banner).getVisibility());

        tap(details, R.id.btnCollect, "收藏成功");
        // The next tap reads the collect flag of the details that the screen then fetches again.
        settle(() -> collected("1", "1") && liked(row(list, 0)));
        tap(details, R.id.btnCollect, "取消收藏");
        waitUntil(() -> !collected("1", "1") && !liked(row(list, 0)));

        click(details, R.id.layout_upgrade);
        assertStarted(details, MemberUpgradeActivity.class);
        click(details, R.id.btnPhone);
        // The phone button starts a dial intent with the shop's number.
        assertEquals("tel:020-88880001", shadowOf(details).getNextStartedActivity().getData().toString());

        // With no details (their request fails), consume, call and route do nothing.
        server.route("/app/get_shop_details", req -> BackendServer.fail("店铺不存在"));
        StartIntent.startMerchantDetailsActivity(nav, "1");
        MerchantDetailsActivity none = follow(nav, MerchantDetailsActivity.class);
        // Each of the three buttons is tapped once, and no activity may start from any of them.
        for (int id : new int[]{R.id.btnConsume, R.id.btnPhone, R.id.btnLocation}) click(none, id);
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void collectedShopsPageUncollectAndFollowTheDetails() throws Exception {
        // The ten added shops are in another city but collected by member 1. Together with shop 2
        // that makes 11 collects, which shows the collected list is not limited to the picked
        // city.
        addShops(10, "1", "深圳市");
        for (int id = 100; id < 110; id++) server.table("collects").add(json("member_id", "1", "shop_id", "" + id));
        nav = startAsMember("13800000001", "123456");
        MyCollectMerchantListActivity mine = open(mine(nav), R.id.fun_dianpu, MyCollectMerchantListActivity.class);
        RecyclerView list = list(mine);
        settle(() -> count(list) == 11);
        assertEquals("珠江宾馆", name(list, 10));
        // Un-collecting shop 2 from the list removes its row. Collecting it again from its details
        // puts it back, and it then comes first.
        click(row(list, 10), R.id.iv_like);
        settle(() -> count(list) == 10 && !collected("1", "2"));
        StartIntent.startMerchantDetailsActivity(mine, "2");
        MerchantDetailsActivity details = follow(mine, MerchantDetailsActivity.class);
        waitUntil(() -> "珠江宾馆".equals(text(details, R.id.txtMerchantName)));
        click(details, R.id.btnCollect);
        waitUntil(() -> count(list) == 11 && "珠江宾馆".equals(name(list, 0)));
    }

    @Test
    public void payAtShopInCashThenWithStarPoints() {
        nav = startAsMember("13800000001", "123456");
        // The consume screen needs this session value, so the test waits for it before opening the
        // screen.
        waitUntil(() -> nav.getSession().getString("1") != null);
        ConsumeActivity consume = consume();
        assertEquals("您目前等级今日最多还可消费 500.00元", text(consume, R.id.txtHowManyToCast));
        // An empty amount and 600 are both refused before any order is made. Paying 120 in cash
        // leaves 500 - 120 = 380 for the day and creates a consume order in status 10.
        tap(consume, R.id.btnSubmit, "请输入消费金额");
        setText(consume, R.id.editAmount, "600");
        tap(consume, R.id.btnSubmit, "超出今日可消费金额500.00元");
        setText(consume, R.id.editAmount, "120");
        click(consume, R.id.btnSubmit);
        waitUntil(consume::isFinishing);
        assertEquals("您目前等级今日最多还可消费 380.00元", text(follow(consume, ConsumeResultActivity.class), R.id.tv_info));
        assertEquals("120.00 星火面馆 10", user("consumption") + " " + order("detail_title") + " " + order("status"));

        setText(consume = consume(), R.id.editAmount, "150");
        // Paying 150 with star points takes it from the 300.00 balance, leaving 150.00.
        // Consumption becomes 120 + 150 = 270, so 230 remains for the day, and the order is in
        // status 20.
        click(consume, R.id.btnSubmit2);
        ConsumeStarActivity star = follow(consume, ConsumeStarActivity.class);
        RecyclerView types = star.findViewById(R.id.recyclerView);
        waitUntil(() -> count(types) == 2);
        assertEquals("可用300.00", text(row(types, 0), R.id.txtValue));
        row(types, 0).performClick();
        // A wrong pay password shows a toast and keeps the screen open, so the type row must be
        // tapped again to bring the password dialog back.
        password("000000");
        waitForToast("支付密码错误");
        row(types, 0).performClick();
        password("666666");
        waitUntil(star::isFinishing);
        assertEquals("您目前等级今日最多还可消费 230.00元", text(follow(star, ConsumeResultActivity.class), R.id.tv_info));
        assertEquals("150.00 270.00 20", user("balance") + " " + user("consumption") + " " + order("status"));
    }

    @Test
    public void scanAShopCodeFromTheMineTab() throws Exception {
        nav = startAsMember("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The QR code holding "3" is drawn pixel by pixel onto a 200x200 bitmap, and that bitmap
        // becomes the camera frame the scanner reads. Shop 3's details open from the result.
        BitMatrix code = new QRCodeWriter().encode("3", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        scan(frame);
        MerchantDetailsActivity details = follow(nav, MerchantDetailsActivity.class);
        waitUntil(() -> "星火面馆".equals(text(details, R.id.txtMerchantName)));
        // An all-transparent frame holds no code, so the scan fails and shows a toast.
        scan(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        waitForToast("解析二维码失败");
    }

    @Test
    public void promotionPageLeadsToPagedRecords() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten members are recommended by member 1, each registered later than the one before,
            // so the last one added is listed first.
            server.table("users").add(json("id", "" + (10 + i), "nickname", "新会员" + i, "recommender_id", "1", "register_time", "2024-06-1" + i));
        }
        nav = startAsMember("13800000001", "123456");
        WannaPromotionActivity page = open(mine(nav), R.id.item_tuiguang, WannaPromotionActivity.class);
        WebView web = page.findViewById(R.id.webContent);
        waitUntil(() -> "http://203.0.113.10/share/register?recommender=13800000001".equals(shadowOf(web).getLastLoadedUrl()));
        List<Integer> pages = new CopyOnWriteArrayList<>();
        CountDownLatch pulled = new CountDownLatch(1);
        // The handler needs the Route that `server.route` returns, and that Route only exists
        // after the lambda is built. The AtomicReference lets the handler reach it, and each reply
        // is passed on through it.
        AtomicReference<BackendServer.Route> route = new AtomicReference<>();
        route.set(server.route("/app/get_promote_record_list", req -> {
            pages.add(req.page());
            // The second request, for page 2, blocks on the latch for up to 15 seconds. This keeps
            // it in flight while the list is pulled.
            if (pages.size() == 2) {
                try {
                    pulled.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return route.get().handle(req);
        }));
        PromotionRecordListActivity records = open(page, R.id.titleRight, PromotionRecordListActivity.class);
        RecyclerView list = list(records);
        waitUntil(() -> count(list) == 10 && pages.size() == 2);
        pull(records); // while page 2 is out: it waits for that page
        pulled.countDown();
        // The pull's page-1 request runs only after page 2 has been released, giving 3 requests.
        // Scrolling to row 9 then asks for page 2 again, which brings the existing record in as
        // row 10, in line with the expected order 1, 2, 1, 2.
        waitUntil(() -> pages.size() == 3 && count(list) == 10);
        list.scrollToPosition(9);
        settle(() -> count(list) == 11);
        assertEquals("[1, 2, 1, 2]", pages.toString());
        assertEquals("新会员9 小明", text(row(list, 0), R.id.tv_name) + " " + text(row(list, 10), R.id.tv_name));
    }

    /** Waits until the condition holds, and again once replies still on their way have landed. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // The 500 ms pause gives replies already in flight time to land, and the second check
        // catches any of them undoing the condition.
        waitUntil(condition);
        Thread.sleep(500);
        waitUntil(condition);
    }

    /** Scans the frame from the Mine tab and hands the scanner's result back to it. */
    private void scan(Bitmap frame) {
        // The frame has to be set before the scanner is built. The scanner is started by hand from
        // the intent the Mine tab asked a result for, and its result is delivered back to the
        // navigator.
        StandInCamera.setFrame(frame);
        click(mine(nav), R.id.item_xiaofei);
        Intent request = shadowOf(nav).getNextStartedActivityForResult().intent;
        ScanQRActivity scanner = Robolectric.buildActivity(ScanQRActivity.class, request).setup().get();
        waitUntil(scanner::isFinishing);
        shadowOf(nav).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    /** The pay screen of shop 3, as its details start it. */
    private ConsumeActivity consume() {
        // The 500.00 passed here is the day's limit that the consume screen checks amounts
        // against.
        StartIntent.startConsumeActivity(nav, "3", "500.00", "星火面馆");
        return follow(nav, ConsumeActivity.class);
    }

    private View merchantsTab() {
        selectTab(nav, 1);
        // This is the root view of the merchants fragment shown once tab 1 is selected.
        return fragment(nav, MerchantsFragment.class).getView();
    }

    private static void password(String text) {
        // The password dialog is the latest dialog shown; it is filled and confirmed in one step.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.passwordDialogRoot);
        setText(dialog, R.id.edit_password, text);
        click(dialog, R.id.passwordDialogOk);
    }

    private static String name(RecyclerView list, int i) {
        return text(row(list, i), R.id.txtProductName);
    }

    private String user(String key) {
        return server.find("users", "id", "1").get(key).getAsString();
    }

    private String order(String key) {
        // This reads the first consume order; each test here that calls it has created only one.
        return server.table("consume_orders").get(0).getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject shop(String id, String category, String city) {
        // Every added shop gets the same coordinates, away from shop 1 and the cached location.
        return json("id", id, "shop_title", "新店" + id, "shop_category_id", category, "city", city, "latitude", "23.2", "longitude", "113.4");
    }

    /** Shops 100.. far from shop 1. */
    private void addShops(int n, String category, String city) {
        // The ids run from 100 to 100 + n - 1, which the collected-shops test relies on.
        for (int i = 0; i < n; i++) server.table("shops").add(shop("" + (100 + i), category, city));
    }
}
