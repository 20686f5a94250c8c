/*
 * Drives the member-page screens end to end: withdraw accounts, star point exchange and records,
 * expense records, opening a shop in three steps, and closing an order. Each test logs a seeded
 * member in and opens the 我的 tab through mine. It then moves from screen to screen with open,
 * follow, waitFor and pick, which fail unless the exact expected class was started. Replies come
 * from a background thread, so every check on loaded data is polled with waitUntil. Results are
 * checked in the views and in the tables of the per-test server, which some tests also edit before
 * logging in.
 */
package cn.obritor.shangshengxinghuo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obritor.commonui.user.AccountChooseActivity;
import cn.obritor.commonui.user.AccountManagerActivity;
import cn.obritor.commonui.user.AddCashAccountActivity;
import cn.obritor.commonui.user.DuihuanShenheActivity;
import cn.obritor.commonui.user.ExpenseRecordActivity;
import cn.obritor.commonui.user.MerchanAddShenheActivity;
import cn.obritor.commonui.user.MerchantAddBaseInfoActivity;
import cn.obritor.commonui.user.MerchantAddDianpuInfoActivity;
import cn.obritor.commonui.user.MerchantAddImageInfoActivity;
import cn.obritor.commonui.user.MerchantManagerActivity;
import cn.obritor.commonui.user.OrderManagerActivity;
import cn.obritor.commonui.user.SelectTypeActivity;
import cn.obritor.commonui.user.StarPointActivity;
import cn.obritor.commonui.user.StarPointRecordActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.obritor.shangshengxinghuo.user.cash_account.NoneCertificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommonuiJobsTest extends AppTestBase {

    /**
     * A plain member is first refused the shop screen by a toast and then finds one seeded
     * withdraw account. Adding an account makes two rows. Deleting one marked row leaves the
     * seeded bank account, and deleting all rows also empties the server's withdraw_accounts
     * table.
     */
    @Test
    public void withdrawAccountsAreListedAddedAndDeleted() {
        NavigatorActivity nav = mine("13800000002", "abcdef");
        tap(nav, R.id.fun_shangjia, "普通会员没有权限进入");
        AccountManagerActivity manager = open(nav, R.id.fun_zhanghao, AccountManagerActivity.class);
        RecyclerView list = list(manager);
        waitUntil(() -> rows(list).size() == 1);

        AddCashAccountActivity add = open(manager, R.id.submit, AddCashAccountActivity.class);
        assertEquals("王小明", text(add, R.id.edit_name));
        assertFalse(add.findViewById(R.id.edit_name).isEnabled());
        // Waits for the screen's own request to store "list" in the session before the type picker
        // is opened from it.
        waitUntil(() -> add.getSession().getString("list") != null);
        click(add, R.id.tv_select_type);
        // pick runs the type screen, clicks its first row, waits for that screen to finish and
        // passes its result intent back to the add screen.
        pick(add, SelectTypeActivity.class, select -> row(select.findViewById(R.id.mRecyclerView), 0).performClick());
        assertEquals("支付宝", text(add, R.id.tv_select_type));
        assertEquals(View.GONE, add.findViewById(R.id.lay_address).getVisibility());
        // An empty account is refused with a toast and nothing is added; the second submit, with
        // an account filled in, is accepted.
        tap(add, R.id.submit, "请输入账号");
        setText(add, R.id.edit_account, "wxm@example.com");
        tap(add, R.id.submit, "添加成功");

        resume(manager);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("支付宝", text(row(list, 1), R.id.item_name));
        // titleRight followed by a click on row 1 marks only that row, so deleteAll removes just
        // the new account once the dialog's OK is pressed.
        click(manager, R.id.titleRight);
        row(list, 1).performClick();
        click(manager, R.id.deleteAll);
        confirm();
        waitForToast("删除成功");
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("中国工商银行", text(row(list, 0), R.id.item_name));
        click(manager, R.id.checkAll);
        click(manager, R.id.deleteAll);
        confirm();
        waitUntil(() -> rows(list).isEmpty());
        assertEquals(0, server.table("withdraw_accounts").size());
    }

    /**
     * The records screen shows a balance of 10.00 and the exchange screen shows 20.00 as
     * exchangeable. With cb_border2 checked, 5 is refused with a toast. With cb_border1 the same 5
     * goes through, and the server then holds balance 5.00 and withdrawals 15.00.
     */
    @Test
    public void starPointsAreExchangedFromTheRecordsScreenAndTheServerChecksTheBalance() {
        NavigatorActivity nav = mine("13800000002", "abcdef");
        StarPointRecordActivity records = open(nav, R.id.lay_star_point1, StarPointRecordActivity.class);
        waitUntil(() -> "10.00".equals(text(records, R.id.tv_total_balance)));
        StarPointActivity exchange = open(records, R.id.submit, StarPointActivity.class);
        assertEquals("余额: ¥10.00", text(exchange, R.id.tv_blance1));
        assertEquals("可兑换金额: 20.00", text(exchange, R.id.tv_enable_blance));
        assertTrue(text(exchange, R.id.tv_tip).contains("三个工作日"));
        click(exchange, R.id.item_method);
        pick(exchange, AccountChooseActivity.class, choose -> {
            RecyclerView accounts = list(choose);
            waitUntil(() -> rows(accounts).size() == 1);
            row(accounts, 0).performClick();
        });
        assertEquals("中国工商银行", text(exchange, R.id.item_method));

        click(exchange, R.id.cb_border2);
        setText(exchange, R.id.item_money, "5");
        tap(exchange, R.id.submit, "余额不足");
        click(exchange, R.id.cb_border1);
        click(exchange, R.id.submit);
        waitUntil(exchange::isFinishing);
        follow(exchange, DuihuanShenheActivity.class);
        JsonObject user = server.find("users", "id", "2");
        assertEquals("5.00", user.get("balance").getAsString());
        assertEquals("15.00", user.get("withdrawals").getAsString());

        // A second records screen must show the lowered balance and a -5.00 row on the tab whose
        // fragment type is the Integer 1. tab compares with equals, so the argument's type must
        // match as well as its value.
        StarPointRecordActivity again = open(nav, R.id.lay_star_point1, StarPointRecordActivity.class);
        waitUntil(() -> "5.00".equals(text(again, R.id.tv_total_balance)));
        assertEquals("-5.00", text(row(tab(again, 1), 0), R.id.item_money));
    }

    @Test
    public void starPointRecordsShowBothKindsAndSendTheUncertifiedToCertification() {
        NavigatorActivity nav = mine("13800000001", "123456");
        StarPointRecordActivity records = open(nav, R.id.lay_star_point2, StarPointRecordActivity.class);
        waitUntil(() -> "450.00".equals(text(records, R.id.tv_total_balance)));
        assertEquals("(300.00)", text(records, R.id.tv_start_point1));
        assertEquals("(150.00)", text(records, R.id.tv_start_point2));
        waitUntil(() -> !rows(tab(records, 2)).isEmpty());
        assertEquals("推广奖励", text(row(tab(records, 2), 0), R.id.item_title));
        click(records, R.id.lay_tab1);
        waitUntil(() -> !rows(tab(records, 1)).isEmpty());
        assertEquals("+300.00", text(row(tab(records, 1), 0), R.id.item_money));
        open(records, R.id.submit, NoneCertificationActivity.class);
    }

    /**
     * The first page has a closed order at row 5. Scrolling to row 9 of a list laid out 30000 px
     * tall binds every row, which lets the list load further data until it holds 12 rows.
     */
    @Test
    public void expenseRecordsShowTheTotalAndPageOn() {
        NavigatorActivity nav = mine("13800000001", "123456");
        ExpenseRecordActivity expense = open(nav, R.id.fun_xiaofei, ExpenseRecordActivity.class);
        waitUntil(() -> "1436.00".equals(text(expense, R.id.tv_total_balance)));
        RecyclerView list = list(expense);
        assertEquals("交易关闭", text(row(list, 5), R.id.item_state));
        list.scrollToPosition(9);
        waitUntil(() -> count(list) == 12);
    }

    /**
     * Opening a shop takes three screens, each sending its part before the next one starts: base
     * info, then five images, then category and address. The server's shop row, expected to get id
     * 8, ends with is_check "1" and area "110101", and the manager lists it first as pending.
     */
    @Test
    public void aShopIsOpenedInThreeStepsAndWaitsForReview() throws Exception {
        // Edits member 1's row on the server before login, so the data the app receives already
        // carries is_real "2".
        server.find("users", "id", "1").addProperty("is_real", "2");
        NavigatorActivity nav = mine("13800000001", "123456");
        MerchantManagerActivity manager = open(nav, R.id.fun_shangjia, MerchantManagerActivity.class);
        RecyclerView list = list(manager);
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("已通过", text(row(list, 0), R.id.item_state));

        MerchantAddBaseInfoActivity base = open(manager, R.id.submit, MerchantAddBaseInfoActivity.class);
        // The legal phone has only seven digits, so the first submit is refused. The toast is read
        // at once, without waiting, because no request is made.
        setText(base, R.id.edit_merchan_name, "星火小馆", R.id.edit_legal_name, "李四", R.id.edit_legal_idcard, "440106199202023456",
                R.id.edit_legal_phone, "1380000", R.id.edit_merchan_phone, "13900000009");
        click(base, R.id.submit);
        assertEquals("请输入正确的法人手机号", ShadowToast.getTextOfLatestToast());
        setText(base, R.id.edit_legal_phone, "13800000001");
        click(base, R.id.submit);
        waitUntil(() -> server.find("member_shops", "id", "8") != null);
        MerchantAddImageInfoActivity images = waitFor(base, MerchantAddImageInfoActivity.class);

        idle();
        images.findViewById(R.id.submit).performClick(); // checked on the phone, before any request
        assertEquals("请上传全部五张图片", ShadowToast.getTextOfLatestToast());
        // Each slot gets its own 8 by 8 PNG. picture grants image reading and returns the path the
        // picker lists, such as "Pictures/shop0.png".
        int[] slots = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        for (int i = 0; i < 5; i++) {
            String name = picture("shop" + i + ".png", 8, 8);
            click(images, slots[i]);
            pick(images, BoxingActivity.class, picker -> {
                ListView files = files(picker);
                waitUntil(() -> files.getAdapter() != null);
                for (int p = 0; p < files.getAdapter().getCount(); p++) {
                    if (name.equals(files.getAdapter().getItem(p))) files.performItemClick(null, p, p);
                }
            });
        }
        click(images, R.id.submit);
        waitUntil(() -> server.find("member_shops", "id", "8").has("images"));
        MerchantAddDianpuInfoActivity info = waitFor(images, MerchantAddDianpuInfoActivity.class);
        waitUntil(() -> info.getSession().getString("list") != null);
        click(info, R.id.edit_shop_category);
        pick(info, SelectTypeActivity.class, select -> row(select.findViewById(R.id.mRecyclerView), 1).performClick());
        click(info, R.id.edit_merchan_address);
        ShadowDialog.getLatestDialog().findViewById(R.id.areaChooserOk).performClick();
        assertEquals("北京市北京市东城区", text(info, R.id.edit_merchan_address));
        tap(info, R.id.submit, "请输入详细地址");
        setText(info, R.id.edit_details_address, "东四北大街8号");
        click(info, R.id.submit);
        waitUntil(info::isFinishing);
        MerchanAddShenheActivity review = follow(info, MerchanAddShenheActivity.class);
        assertTrue(text(review, R.id.tv_info).contains("星火小馆"));
        JsonObject shop = server.find("member_shops", "id", "8");
        assertEquals("1", shop.get("is_check").getAsString());
        assertEquals("110101", shop.get("area").getAsString());

        resume(manager);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("待审核", text(row(list, 0), R.id.item_state));
    }

    /**
     * Order tabs are keyed by the String types "10", "20" and "30"; an Integer 10 would match no
     * fragment. Closing the first pending row after the confirm dialog leaves one row on that tab
     * and sets order 1's status to "30" on the server.
     */
    @Test
    public void aPendingOrderIsClosedAfterTheConfirm() {
        NavigatorActivity nav = mine("13800000001", "123456");
        OrderManagerActivity orders = open(nav, R.id.fun_dingdan, OrderManagerActivity.class);
        waitUntil(() -> rows(tab(orders, "10")).size() == 2 && rows(tab(orders, "20")).size() == 8
                && rows(tab(orders, "30")).size() == 2);
        RecyclerView pending = tab(orders, "10");
        assertEquals("待促销", text(row(pending, 0), R.id.tv_discount));
        // Only a pending row can be closed, and only a merchant confirms a promotion.
        assertEquals(View.GONE, row(tab(orders, "20"), 0).findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, row(pending, 0).findViewById(R.id.btn_ok).getVisibility());
        row(pending, 0).findViewById(R.id.btn_cancel).performClick();
        confirm();
        waitUntil(() -> rows(pending).size() == 1);
        assertEquals("30", server.find("consume_orders", "id", "1").get("status").getAsString());
    }
}
