package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.obritor.commonui.common.util.ChooserHelper;
import cn.obritor.commonui.common.widget.wheel.WheelAreaPicker;
import cn.obritor.commonui.setting.ModifyPwdActivity;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.user.*;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallJobsTest extends AppTestBase {
    private static final int LIST = R.id.lRecyclerView;

    @Test
    public void mallHomeFiltersSortsAndPagesTheGoods() {
        IntegralHomeActivity home = home();
        assertEquals("当前可用1200分", text(home, R.id.txtIntegral));
        row(home, LIST, 9);
        waitUntil(() -> rows(home, LIST).size() == 12);

        click(home, R.id.btnCategory);
        pick(2);
        waitUntil(() -> rows(home, LIST).size() == 6);
        assertEquals("数码配件", text(home, R.id.txtCategory));
        click(home, R.id.btnSort);
        pick(1);
        waitUntil(() -> "数据线".equals(text(row(home, LIST, 0), R.id.txtProductName)));
        click(home, R.id.txtShowInCanBuy);
        waitUntil(() -> rows(home, LIST).size() == 5);
        assertEquals("蓝牙耳机", text(row(home, LIST, 4), R.id.txtProductName));
    }

    @Test
    public void pointsHistoryPagesNewestFirst() {
        IntegralHomeActivity home = home();
        click(home, R.id.titleRight);
        IntegralHistoryActivity history = follow(home, IntegralHistoryActivity.class);
        waitUntil(() -> rows(history, LIST).size() == 10);
        assertEquals("2024-01-10 08:00", text(row(history, LIST, 0), R.id.item_time));
        waitUntil(() -> rows(history, LIST).size() == 11);
        assertEquals("-240", text(row(history, LIST, 10), R.id.item_money));
    }

    @Test
    public void goodsDetailsAddsToCartAndBuysNow() {
        IntegralHomeActivity home = home();
        row(home, LIST, 0).performClick();
        IntegralGoodsDetailsActivity details = follow(home, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> badge(details) == 3);
        assertEquals("http://203.0.113.10/app/goods_page?id=1", url(details));
        click(details, R.id.tv_add_shop_car);
        waitForToast("已加入购物车");
        waitUntil(() -> badge(details) == 4);
        assertEquals(1, server.find("carts", "product_id", "1").get("number").getAsInt());

        click(details, R.id.tv_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("保温杯", ((TextView) dialog.findViewById(R.id.goodsDialogTitle)).getText().toString());
        dialog.findViewById(R.id.goodsDialogAdd).performClick();
        dialog.findViewById(R.id.goodsDialogOk).performClick();
        IntegralConfirmOrderActivity confirm = follow(details, IntegralConfirmOrderActivity.class);
        assertEquals("实付¥600.00", text(confirm, R.id.tvTotalMoney));
        assertEquals("x2", text(row(confirm, LIST, 0), R.id.txtProductNumber));
        chooseAddress(confirm, 0);
        click(confirm, R.id.btnGoPay);
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("¥600.0", text(follow(confirm, IntegralPayWayActivity.class), R.id.tv_money));
        JsonObject item = server.find("mall_orders", "id", "5").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("1", item.get("product_id").getAsString());
        assertEquals(2, item.get("number").getAsInt());
    }

    @Test
    public void cartSelectsChangesDeletesAndOpensItsProduct() {
        IntegralShopcarActivity cart = cart();
        assertEquals("结算(0)", text(cart, R.id.submit));
        row(cart, LIST, 0).performClick();
        assertEquals("¥240.00", text(cart, R.id.tv_totalprice));
        click(cart, R.id.cb_all);
        assertEquals("结算(2)", text(cart, R.id.submit));
        assertEquals("¥330.00", text(cart, R.id.tv_totalprice));

        row(cart, LIST, 1).findViewById(R.id.add).performClick();
        waitUntil(() -> "¥420.00".equals(text(cart, R.id.tv_totalprice)));
        row(cart, LIST, 0).findViewById(R.id.cut).performClick();
        waitUntil(() -> "¥300.00".equals(text(cart, R.id.tv_totalprice)));
        assertEquals(1, server.find("carts", "id", "1").get("number").getAsInt());
        assertEquals(2, server.find("carts", "id", "2").get("number").getAsInt());

        click(cart, R.id.titleRight);
        assertEquals("取消", text(cart, R.id.titleRight));
        row(cart, LIST, 1).findViewById(R.id.item_delete).performClick();
        confirmDialog();
        waitUntil(() -> rows(cart, LIST).size() == 1);
        assertNull(server.find("carts", "id", "2"));

        row(cart, LIST, 0).findViewById(R.id.imgProduct).performClick();
        IntegralGoodsDetailsActivity details = follow(cart, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> badge(details) == 1);
        assertEquals("http://203.0.113.10/app/goods_page?id=2", url(details));
    }

    @Test
    public void confirmOrderFromTheCartNeedsAnAddressThenOpensPay() {
        IntegralShopcarActivity cart = cart();
        click(cart, R.id.cb_all);
        click(cart, R.id.submit);
        IntegralConfirmOrderActivity confirm = follow(cart, IntegralConfirmOrderActivity.class);
        assertEquals("实付¥330.00", text(confirm, R.id.tvTotalMoney));
        click(confirm, R.id.btnGoPay);
        waitForToast("请选择收货地址");
        chooseAddress(confirm, 1);
        assertEquals("李四", text(confirm, R.id.txtName));

        click(confirm, R.id.btnGoPay);
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("¥330.0", text(follow(confirm, IntegralPayWayActivity.class), R.id.tv_money));
        JsonObject order = server.find("mall_orders", "id", "5");
        assertEquals("10", order.get("status").getAsString());
        assertEquals("李四", order.getAsJsonObject("address").get("full_name").getAsString());
        assertEquals(2, order.getAsJsonArray("items").size());
        assertNull(server.find("carts", "member_id", "1"));
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerEditedAndDeleted() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        waitUntil(() -> new ChooserHelper().generateAreas() != null);
        StartIntent.startIntegralAddressListActivity(nav);
        IntegralAddressListActivity list = follow(nav, IntegralAddressListActivity.class);
        click(list, R.id.btnAdd);
        IntegralEditAddressActivity add = follow(list, IntegralEditAddressActivity.class);
        type(add, R.id.editName, "王五");
        type(add, R.id.editPhone, "13700000003");
        type(add, R.id.editDetailsAddress, "天河路100号");
        click(add, R.id.titleRight);
        waitForToast("请选择所在地区");
        click(add, R.id.editAddress);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ViewGroup wheels = chooser.findViewById(R.id.areaChooserContainer);
        ((WheelAreaPicker) wheels.getChildAt(0)).setSelectedNames("广东省", "广州市", "天河区");
        chooser.findViewById(R.id.areaChooserOk).performClick();
        assertEquals("广东省广州市天河区", text(add, R.id.editAddress));
        click(add, R.id.titleRight);
        waitForToast("添加成功");
        JsonObject stored = server.find("addresses", "full_name", "王五");
        assertEquals("440106", stored.get("area").getAsString());

        StartIntent.startIntegralEditAddressActivity(list, "3");
        IntegralEditAddressActivity edit = follow(list, IntegralEditAddressActivity.class);
        waitUntil(() -> "广东省广州市天河区".equals(text(edit, R.id.editAddress)));
        type(edit, R.id.editName, "王五一");
        click(edit, R.id.titleRight);
        waitForToast("修改成功");
        assertEquals("王五一", stored.get("full_name").getAsString());
        assertEquals("440106", stored.get("area").getAsString());

        StartIntent.startIntegralEditAddressActivity(list, "3");
        click(follow(list, IntegralEditAddressActivity.class), R.id.submit);
        confirmDialog();
        waitForToast("删除成功");
        assertNull(server.find("addresses", "id", "3"));
    }

    @Test
    public void payChecksThePointsAndThePayPasswordWhichCanBeSetThere() {
        IntegralOrderManagerActivity orders = orders();
        View toPay = tab(orders, 1);
        waitUntil(() -> rows(toPay, LIST).size() == 2);
        row(toPay, LIST, 0).findViewById(R.id.btn2).performClick();
        IntegralPayWayActivity pay = follow(orders, IntegralPayWayActivity.class);
        assertEquals("¥3000", text(pay, R.id.tv_money));
        type(pay, R.id.edit_password, "666666");
        click(pay, R.id.btn_pay);
        waitForToast("积分不足");

        row(toPay, LIST, 1).findViewById(R.id.btn2).performClick();
        IntegralPayWayActivity pay3 = follow(orders, IntegralPayWayActivity.class);
        type(pay3, R.id.edit_password, "123456");
        click(pay3, R.id.btn_pay);
        waitForToast("支付密码错误");
        click(pay3, R.id.tvSetPayPwd);
        ModifyPwdActivity setPwd = follow(pay3, ModifyPwdActivity.class);
        assertEquals("交易密码", text(setPwd, R.id.titleText));
        type(setPwd, R.id.edit_old_pwd, "666666");
        type(setPwd, R.id.edit_new_pwd, "123456");
        type(setPwd, R.id.edit_confirm_pwd, "123456");
        click(setPwd, R.id.submit);
        waitUntil(setPwd::isFinishing);
        click(pay3, R.id.btn_pay);
        waitForToast("支付成功");
        assertTrue(pay3.isFinishing());
        View toShip = tab(follow(pay3, IntegralOrderManagerActivity.class), 2);
        waitUntil(() -> rows(toShip, LIST).size() == 1);
        assertEquals("20", server.find("mall_orders", "id", "3").get("status").getAsString());
        assertEquals("600", server.find("users", "id", "1").get("integral").getAsString());
        assertEquals("-600", server.find("integral_log", "right_remark", "JF202401080003").get("money_total").getAsString());
    }

    @Test
    public void ordersAreCancelledTrackedReceivedAndShownInDetail() {
        IntegralOrderManagerActivity orders = orders();
        View all = tab(orders, 0), toPay = tab(orders, 1), toReceive = tab(orders, 3), done = tab(orders, 4);
        waitUntil(() -> rows(all, LIST).size() == 4 && rows(toPay, LIST).size() == 2);
        assertEquals("待支付", text(row(all, LIST, 0), R.id.item_status));
        row(toPay, LIST, 0).findViewById(R.id.btn1).performClick();
        confirmDialog();
        waitUntil(() -> rows(toPay, LIST).size() == 1);
        assertNull(server.find("mall_orders", "id", "4"));

        waitUntil(() -> rows(toReceive, LIST).size() == 1);
        row(toReceive, LIST, 0).findViewById(R.id.btn1).performClick();
        IntegralLogisticsActivity logistics = follow(orders, IntegralLogisticsActivity.class);
        waitUntil(() -> rows(logistics, LIST).size() == 3);
        assertEquals("快件已到达深圳南山营业点", text(row(logistics, LIST, 0), R.id.tv_descript));
        row(toReceive, LIST, 0).findViewById(R.id.btn2).performClick();
        confirmDialog();
        waitForToast("确认收货成功");
        waitUntil(() -> rows(toReceive, LIST).isEmpty());
        assertEquals("40", server.find("mall_orders", "id", "1").get("status").getAsString());

        waitUntil(() -> rows(done, LIST).size() == 1);
        row(done, LIST, 0).performClick();
        IntegralOrderDetailsActivity detail = follow(orders, IntegralOrderDetailsActivity.class);
        waitUntil(() -> "订单编号：JF202312200002".equals(text(detail, R.id.tv_order_num)));
        assertEquals("李四", text(detail, R.id.tv_name));
        assertEquals(View.GONE, detail.findViewById(R.id.btn1).getVisibility());
        row(detail, LIST, 0).performClick();
        IntegralGoodsDetailsActivity goods = follow(detail, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> url(goods) != null);
        assertEquals("http://203.0.113.10/app/goods_page?id=2", url(goods));
    }

    // ---- helpers ----

    /** The mall home, opened from the Mine tab. */
    private static IntegralHomeActivity home() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        shadowOf(nav).clearNextStartedActivities();
        ((BottomNavigationBar) nav.findViewById(R.id.navTabView)).selectTab(2);
        waitUntil(() -> "积分: 1200".equals(text(nav, R.id.tv_integal)));
        click(nav, R.id.fun_intergal_store);
        IntegralHomeActivity home = follow(nav, IntegralHomeActivity.class);
        waitUntil(() -> rows(home, LIST).size() == 10);
        return home;
    }

    private static IntegralShopcarActivity cart() {
        IntegralHomeActivity home = home();
        click(home, R.id.imgShopCar);
        IntegralShopcarActivity cart = follow(home, IntegralShopcarActivity.class);
        waitUntil(() -> rows(cart, LIST).size() == 2);
        return cart;
    }

    private static IntegralOrderManagerActivity orders() {
        IntegralHomeActivity home = home();
        click(home, R.id.tvMyOrder);
        return follow(home, IntegralOrderManagerActivity.class);
    }

    /** Picks the address in this row of the address list and hands it back to the confirmation. */
    private static void chooseAddress(IntegralConfirmOrderActivity confirm, int position) {
        click(confirm, R.id.btn_selAddrss);
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        IntegralAddressListActivity list = follow(confirm, IntegralAddressListActivity.class);
        waitUntil(() -> rows(list, LIST).size() == 2);
        row(list, LIST, position).findViewById(R.id.btnSel).performClick();
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static void type(Activity a, int id, String text) {
        setText(view(a), id, text);
    }

    /** An activity's window, or the view itself. */
    private static View view(Object screenOrView) {
        return screenOrView instanceof Activity ? ((Activity) screenOrView).getWindow().getDecorView() : (View) screenOrView;
    }

    private static String text(Object root, int id) {
        return ((TextView) view(root).findViewById(id)).getText().toString();
    }

    private static List<?> rows(Object root, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(root).findViewById(id)).getAdapter()).getData();
    }

    /** The row at this position, after laying the list out tall enough to show every row. */
    private static View row(Object root, int id, int position) {
        RecyclerView list = view(root).findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of the filter popup just opened. */
    private static void pick(int position) {
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recyclerView, position).performClick();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
    }

    private static String url(IntegralGoodsDetailsActivity details) {
        return shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The number on the cart badge (the badge stand-in keeps it private). */
    private static int badge(IntegralGoodsDetailsActivity details) {
        try {
            Field number = QBadgeView.class.getDeclaredField("number");
            number.setAccessible(true);
            return number.getInt(details.findViewById(R.id.iv_shop_car).getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list page of an order tab. */
    private static View tab(Activity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        android.support.v4.app.Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitUntil(() -> page.getView() != null);
        return page.getView();
    }
}
