/*
 * Runs member flows of the points mall end to end against the in-process backend `server` that
 * AppTestBase provides. It covers the goods list, the points history, goods details, the cart,
 * order confirmation, addresses, payment and order management. Each test starts from a logged-in
 * member and reaches a screen through the private helpers, which wait for the first page of each
 * list. Assertions check both the visible text and the rows the backend then holds, so every UI
 * step is also checked against the server state it should leave.
 */
package cn.obritor.shangshengxinghuo;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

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
    @Test
    public void mallHomeFiltersSortsAndPagesTheGoods() {
        // The member starts with 1200 points, and the home helper has already waited for a first
        // page of 10 goods.
        IntegralHomeActivity home = home();
        assertEquals("当前可用1200分", text(home, R.id.txtIntegral));
        // Touching row 9, the last loaded row, is what brings in the next page; here it adds 2
        // more goods for 12 in all.
        row(list(home), 9);
        waitUntil(() -> rows(list(home)).size() == 12);

        click(home, R.id.btnCategory);
        // Popup entry 2 narrows the list to one category of 6 goods. The sort and can-buy filters
        // below then stack on top of that category.
        pickInPopup(2);
        waitUntil(() -> rows(list(home)).size() == 6);
        assertEquals("数码配件", text(home, R.id.txtCategory));
        click(home, R.id.btnSort);
        pickInPopup(1);
        waitUntil(() -> "数据线".equals(text(row(list(home), 0), R.id.txtProductName)));
        // The can-buy switch drops 1 of the 6 goods, leaving 5, with the last row checked by name.
        click(home, R.id.txtShowInCanBuy);
        waitUntil(() -> rows(list(home)).size() == 5);
        assertEquals("蓝牙耳机", text(row(list(home), 4), R.id.txtProductName));
    }

    @Test
    public void pointsHistoryPagesNewestFirst() {
        IntegralHomeActivity home = home();
        // History rows come back newest first, so row 0 carries the latest time and the second
        // page adds the eleventh, oldest entry.
        IntegralHistoryActivity history = open(home, R.id.titleRight, IntegralHistoryActivity.class);
        waitUntil(() -> rows(list(history)).size() == 10);
        assertEquals("2024-01-10 08:00", text(row(list(history), 0), R.id.item_time));
        waitUntil(() -> rows(list(history)).size() == 11);
        assertEquals("-240", text(row(list(history), 10), R.id.item_money));
    }

    @Test
    public void goodsDetailsAddsToCartAndBuysNow() {
        IntegralHomeActivity home = home();
        // Goods row 0 is product 1. Its details page loads the product page by id in the WebView
        // and shows the cart count on the badge.
        row(list(home), 0).performClick();
        IntegralGoodsDetailsActivity details = follow(home, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> badge(details) == 3);
        assertEquals("http://203.0.113.10/app/goods_page?id=1", url(details));
        // Adding to the cart raises the badge from 3 to 4 and creates a cart row of quantity 1 for
        // product 1 on the server.
        tap(details, R.id.tv_add_shop_car, "已加入购物车");
        waitUntil(() -> badge(details) == 4);
        assertEquals(1, server.find("carts", "product_id", "1").get("number").getAsInt());

        click(details, R.id.tv_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("保温杯", text(dialog, R.id.goodsDialogTitle));
        // One tap on add in the buy dialog takes the quantity from 1 to 2. At 300 points each,
        // that is the 600.00 total shown on the confirmation and "x2" on its row.
        dialog.findViewById(R.id.goodsDialogAdd).performClick();
        dialog.findViewById(R.id.goodsDialogOk).performClick();
        IntegralConfirmOrderActivity confirm = follow(details, IntegralConfirmOrderActivity.class);
        assertEquals("实付¥600.00", text(confirm, R.id.tvTotalMoney));
        assertEquals("x2", text(row(list(confirm), 0), R.id.txtProductNumber));
        chooseAddress(confirm, 0);
        // Paying creates mall order 5 holding product 1 with quantity 2. The pay screen formats
        // the same 600 with one decimal place.
        click(confirm, R.id.btnGoPay);
        assertEquals("¥600.0", text(waitFor(confirm, IntegralPayWayActivity.class), R.id.tv_money));
        JsonObject item = server.find("mall_orders", "id", "5").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("1", item.get("product_id").getAsString());
        assertEquals(2, item.get("number").getAsInt());

        // The order's address is deleted: paying with the other one makes a new order.
        String used = server.find("addresses", "full_name", "张三").get("id").getAsString();
        // Deleting the address here is done through the edit screen's submit button and a
        // confirmation dialog. Row 0 is then the remaining address, and paying again produces
        // order 6 carrying that address.
        StartIntent.startIntegralEditAddressActivity(confirm, used);
        IntegralEditAddressActivity edit = follow(confirm, IntegralEditAddressActivity.class);
        waitUntil(() -> !text(edit, R.id.editDetailsAddress).isEmpty());
        click(edit, R.id.submit);
        confirm();
        waitForToast("删除成功");
        chooseAddress(confirm, 0);
        click(confirm, R.id.btnGoPay);
        waitFor(confirm, IntegralPayWayActivity.class);
        assertEquals("李四", server.find("mall_orders", "id", "6").getAsJsonObject("address").get("full_name").getAsString());
    }

    @Test
    public void cartSelectsChangesDeletesAndOpensItsProduct() {
        // The cart helper waits for its two rows, and nothing starts out selected, so the checkout
        // button shows a count of 0.
        IntegralShopcarActivity cart = cart();
        assertEquals("结算(0)", text(cart, R.id.submit));
        // Selecting row 0 alone gives 240.00 and selecting all gives 330.00, so row 1 is worth
        // 90.00.
        row(list(cart), 0).performClick();
        assertEquals("¥240.00", text(cart, R.id.tv_totalprice));
        click(cart, R.id.cb_all);
        assertEquals("结算(2)", text(cart, R.id.submit));
        assertEquals("¥330.00", text(cart, R.id.tv_totalprice));

        // Row 1 goes from 1 to 2 at 90.00 each, giving 240 + 180 = 420. Row 0 then goes from 2 to
        // 1 at 120.00 each, giving 120 + 180 = 300. The server rows confirm quantities 1 and 2.
        row(list(cart), 1).findViewById(R.id.add).performClick();
        waitUntil(() -> "¥420.00".equals(text(cart, R.id.tv_totalprice)));
        row(list(cart), 0).findViewById(R.id.cut).performClick();
        waitUntil(() -> "¥300.00".equals(text(cart, R.id.tv_totalprice)));
        assertEquals(1, server.find("carts", "id", "1").get("number").getAsInt());
        assertEquals(2, server.find("carts", "id", "2").get("number").getAsInt());

        // The title button switches the cart into delete mode and relabels itself. Deleting row 1
        // after confirming removes cart row 2 from the server.
        click(cart, R.id.titleRight);
        assertEquals("取消", text(cart, R.id.titleRight));
        row(list(cart), 1).findViewById(R.id.item_delete).performClick();
        confirm();
        waitUntil(() -> rows(list(cart)).size() == 1);
        assertNull(server.find("carts", "id", "2"));

        // The image on the one remaining row opens its product, product 2. Its badge shows 1,
        // because only one cart row is left.
        row(list(cart), 0).findViewById(R.id.imgProduct).performClick();
        IntegralGoodsDetailsActivity details = follow(cart, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> badge(details) == 1);
        assertEquals("http://203.0.113.10/app/goods_page?id=2", url(details));
    }

    @Test
    public void confirmOrderFromTheCartNeedsAnAddressThenOpensPay() {
        IntegralShopcarActivity cart = cart();
        click(cart, R.id.cb_all);
        // With both rows selected, the confirmation total matches the cart's 330.00. Paying
        // without an address is refused with a toast.
        IntegralConfirmOrderActivity confirm = open(cart, R.id.submit, IntegralConfirmOrderActivity.class);
        assertEquals("实付¥330.00", text(confirm, R.id.tvTotalMoney));
        tap(confirm, R.id.btnGoPay, "请选择收货地址");
        chooseAddress(confirm, 1);
        assertEquals("李四", text(confirm, R.id.txtName));

        // Paying creates order 5 in status 10 with both cart items and the chosen address, and it
        // empties the member's cart on the server.
        click(confirm, R.id.btnGoPay);
        assertEquals("¥330.0", text(waitFor(confirm, IntegralPayWayActivity.class), R.id.tv_money));
        JsonObject order = server.find("mall_orders", "id", "5");
        assertEquals("10", order.get("status").getAsString());
        assertEquals("李四", order.getAsJsonObject("address").get("full_name").getAsString());
        assertEquals(2, order.getAsJsonArray("items").size());
        assertNull(server.find("carts", "member_id", "1"));
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerEditedAndDeleted() {
        NavigatorActivity nav = startAsMember("13800000001", "123456");
        // The area data has to be ready before the picker dialog opens, otherwise it would have no
        // names to select.
        waitUntil(() -> new ChooserHelper().generateAreas() != null);
        StartIntent.startIntegralAddressListActivity(nav);
        IntegralAddressListActivity list = follow(nav, IntegralAddressListActivity.class);
        IntegralEditAddressActivity add = open(list, R.id.btnAdd, IntegralEditAddressActivity.class);
        setText(add, R.id.editName, "王五", R.id.editPhone, "13700000003", R.id.editDetailsAddress, "天河路100号");
        // Name, phone and detail address alone are not enough: saving without an area gives a
        // toast. The wheel then selects the province, city and district by name.
        tap(add, R.id.titleRight, "请选择所在地区");
        click(add, R.id.editAddress);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ViewGroup wheels = chooser.findViewById(R.id.areaChooserContainer);
        ((WheelAreaPicker) wheels.getChildAt(0)).setSelectedNames("广东省", "广州市", "天河区");
        chooser.findViewById(R.id.areaChooserOk).performClick();
        assertEquals("广东省广州市天河区", text(add, R.id.editAddress));
        tap(add, R.id.titleRight, "添加成功");
        // The picked names are stored on the server as a single area code.
        JsonObject stored = server.find("addresses", "full_name", "王五");
        assertEquals("440106", stored.get("area").getAsString());

        // The new address is id 3. Reopening it loads the area back into the text, and changing
        // only the name keeps the stored area code.
        StartIntent.startIntegralEditAddressActivity(list, "3");
        IntegralEditAddressActivity edit = follow(list, IntegralEditAddressActivity.class);
        waitUntil(() -> "广东省广州市天河区".equals(text(edit, R.id.editAddress)));
        setText(edit, R.id.editName, "王五一");
        tap(edit, R.id.titleRight, "修改成功");
        assertEquals("王五一", stored.get("full_name").getAsString());
        assertEquals("440106", stored.get("area").getAsString());

        // On an existing address, submit acts as delete; it runs after the confirmation dialog and
        // removes row 3 from the server.
        StartIntent.startIntegralEditAddressActivity(list, "3");
        click(follow(list, IntegralEditAddressActivity.class), R.id.submit);
        confirm();
        waitForToast("删除成功");
        assertNull(server.find("addresses", "id", "3"));
    }

    @Test
    public void payChecksThePointsAndThePayPasswordWhichCanBeSetThere() {
        IntegralOrderManagerActivity orders = orders();
        // Tab "2" holds the two unpaid orders. The first costs 3000 points, more than the member's
        // 1200, so the points check fails even with the right password.
        RecyclerView toPay = tab(orders, "2");
        waitUntil(() -> rows(toPay).size() == 2);
        row(toPay, 0).findViewById(R.id.btn2).performClick();
        IntegralPayWayActivity pay = follow(orders, IntegralPayWayActivity.class);
        assertEquals("¥3000", text(pay, R.id.tv_money));
        setText(pay, R.id.edit_password, "666666");
        tap(pay, R.id.btn_pay, "积分不足");

        // The second order costs 600. Its pay password is still the old one, so 123456 is rejected
        // until it is changed through the link on the pay screen.
        row(toPay, 1).findViewById(R.id.btn2).performClick();
        IntegralPayWayActivity pay3 = follow(orders, IntegralPayWayActivity.class);
        setText(pay3, R.id.edit_password, "123456");
        tap(pay3, R.id.btn_pay, "支付密码错误");
        ModifyPwdActivity setPwd = open(pay3, R.id.tvSetPayPwd, ModifyPwdActivity.class);
        assertEquals("交易密码", text(setPwd, R.id.titleText));
        setText(setPwd, R.id.edit_old_pwd, "666666", R.id.edit_new_pwd, "123456", R.id.edit_confirm_pwd, "123456");
        click(setPwd, R.id.submit);
        waitUntil(setPwd::isFinishing);
        // Paying finishes the pay screen and opens order management on tab "3". Order 3 moves from
        // 10 to 20, the points fall from 1200 to 600, and a -600 log row is written under the
        // order number.
        tap(pay3, R.id.btn_pay, "支付成功");
        assertTrue(pay3.isFinishing());
        RecyclerView toShip = tab(follow(pay3, IntegralOrderManagerActivity.class), "3");
        waitUntil(() -> rows(toShip).size() == 1);
        assertEquals("20", server.find("mall_orders", "id", "3").get("status").getAsString());
        assertEquals("600", server.find("users", "id", "1").get("integral").getAsString());
        assertEquals("-600", server.find("integral_log", "right_remark", "JF202401080003").get("money_total").getAsString());
    }

    @Test
    public void ordersAreCancelledTrackedReceivedAndShownInDetail() {
        IntegralOrderManagerActivity orders = orders();
        // The tabs are keyed "1", "2", "4" and "5". Waiting on both the all tab and the to-pay tab
        // makes sure they have loaded before any row is touched.
        RecyclerView all = tab(orders, "1"), toPay = tab(orders, "2"), toReceive = tab(orders, "4"), done = tab(orders, "5");
        waitUntil(() -> rows(all).size() == 4 && rows(toPay).size() == 2);
        assertEquals("待支付", text(row(all, 0), R.id.item_status));
        // Cancelling the first unpaid order after confirming deletes order 4 from the server
        // entirely; its status is not changed.
        row(toPay, 0).findViewById(R.id.btn1).performClick();
        confirm();
        waitUntil(() -> rows(toPay).size() == 1);
        assertNull(server.find("mall_orders", "id", "4"));

        waitUntil(() -> rows(toReceive).size() == 1);
        // On a to-receive row, btn1 opens logistics with 3 tracking lines, newest first, and btn2
        // confirms receipt, which moves order 1 to status 40.
        row(toReceive, 0).findViewById(R.id.btn1).performClick();
        IntegralLogisticsActivity logistics = follow(orders, IntegralLogisticsActivity.class);
        waitUntil(() -> rows(list(logistics)).size() == 3);
        assertEquals("快件已到达深圳南山营业点", text(row(list(logistics), 0), R.id.tv_descript));
        row(toReceive, 0).findViewById(R.id.btn2).performClick();
        confirm();
        waitForToast("确认收货成功");
        waitUntil(() -> rows(toReceive).isEmpty());
        assertEquals("40", server.find("mall_orders", "id", "1").get("status").getAsString());

        waitUntil(() -> rows(done).size() == 1);
        row(done, 0).performClick();
        // For a finished order, the detail screen hides btn1. Its goods row opens the product page
        // of product 2.
        IntegralOrderDetailsActivity detail = follow(orders, IntegralOrderDetailsActivity.class);
        waitUntil(() -> "订单编号：JF202312200002".equals(text(detail, R.id.tv_order_num)));
        assertEquals("李四", text(detail, R.id.tv_name));
        assertEquals(View.GONE, detail.findViewById(R.id.btn1).getVisibility());
        row(list(detail), 0).performClick();
        IntegralGoodsDetailsActivity goods = follow(detail, IntegralGoodsDetailsActivity.class);
        waitUntil(() -> url(goods) != null);
        assertEquals("http://203.0.113.10/app/goods_page?id=2", url(goods));
    }

    // ---- helpers ----

    /** The mall home, opened from the Mine tab. */
    private static IntegralHomeActivity home() {
        IntegralHomeActivity home = open(mine("13800000001", "123456"), R.id.fun_intergal_store, IntegralHomeActivity.class);
        // Callers rely on the first page of 10 goods being loaded before they touch any rows.
        waitUntil(() -> rows(list(home)).size() == 10);
        return home;
    }

    private static IntegralShopcarActivity cart() {
        // The cart opens from the mall home, and callers expect both of its rows to be present.
        IntegralShopcarActivity cart = open(home(), R.id.imgShopCar, IntegralShopcarActivity.class);
        waitUntil(() -> rows(list(cart)).size() == 2);
        return cart;
    }

    private static IntegralOrderManagerActivity orders() {
        return open(home(), R.id.tvMyOrder, IntegralOrderManagerActivity.class);
    }

    /** Picks the address in this row of the address list and hands it back to the confirmation. */
    private static void chooseAddress(IntegralConfirmOrderActivity confirm, int position) {
        click(confirm, R.id.btn_selAddrss);
        pick(confirm, IntegralAddressListActivity.class, addresses -> {
            // The list can still be loading when it opens, so the helper waits for the wanted row.
            // Choosing that row should finish the list and return the address to the confirmation.
            waitUntil(() -> rows(list(addresses)).size() > position);
            row(list(addresses), position).findViewById(R.id.btnSel).performClick();
            assertTrue(addresses.isFinishing());
        });
    }

    private static String url(IntegralGoodsDetailsActivity details) {
        // This gives the last URL the details WebView loaded; it is null until the page has been
        // requested.
        return shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The number on the cart badge (the badge stand-in keeps it private). */
    private static int badge(IntegralGoodsDetailsActivity details) {
        try {
            // The count is read through reflection from the private int field `number` of the
            // QBadgeView kept as the cart icon's tag.
            Field number = QBadgeView.class.getDeclaredField("number");
            number.setAccessible(true);
            return number.getInt(details.findViewById(R.id.iv_shop_car).getTag());
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown as AssertionError, so it fails the test without
            // adding a checked exception to every caller.
            throw new AssertionError(e);
        }
    }
}
