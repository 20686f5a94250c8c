package cn.obritor.shangshengxinghuo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Consumer;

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
import static org.robolectric.Shadows.shadowOf;

public class CommonuiJobsTest extends AppTestBase {

    @Test
    public void withdrawAccountsAreListedAddedAndDeleted() {
        NavigatorActivity nav = mine("13800000002", "abcdef");
        click(nav, R.id.fun_shangjia);
        waitForToast("普通会员没有权限进入");
        AccountManagerActivity manager = open(nav, R.id.fun_zhanghao, AccountManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.lRecyclerView);
        waitUntil(() -> rows(list).size() == 1);

        AddCashAccountActivity add = open(manager, R.id.submit, AddCashAccountActivity.class);
        assertEquals("王小明", text(add, R.id.edit_name));
        assertFalse(add.findViewById(R.id.edit_name).isEnabled());
        waitUntil(() -> add.getSession().getString("list") != null);
        click(add, R.id.tv_select_type);
        pick(add, SelectTypeActivity.class, select -> row(select.findViewById(R.id.mRecyclerView), 0).performClick());
        assertEquals("支付宝", text(add, R.id.tv_select_type));
        assertEquals(View.GONE, add.findViewById(R.id.lay_address).getVisibility());
        click(add, R.id.submit);
        waitForToast("请输入账号");
        setText(add.getWindow().getDecorView(), R.id.edit_account, "wxm@example.com");
        click(add, R.id.submit);
        waitForToast("添加成功");

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("支付宝", rowText(list, 1, R.id.item_name));
        click(manager, R.id.titleRight);
        row(list, 1).performClick();
        click(manager, R.id.deleteAll);
        confirm();
        waitForToast("删除成功");
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("中国工商银行", rowText(list, 0, R.id.item_name));
        click(manager, R.id.checkAll);
        click(manager, R.id.deleteAll);
        confirm();
        waitUntil(() -> rows(list).isEmpty());
        assertEquals(0, server.table("withdraw_accounts").size());
    }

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
            RecyclerView accounts = choose.findViewById(R.id.lRecyclerView);
            waitUntil(() -> rows(accounts).size() == 1);
            row(accounts, 0).performClick();
        });
        assertEquals("中国工商银行", text(exchange, R.id.item_method));

        click(exchange, R.id.cb_border2);
        setText(exchange.getWindow().getDecorView(), R.id.item_money, "5");
        click(exchange, R.id.submit);
        waitForToast("余额不足");
        click(exchange, R.id.cb_border1);
        click(exchange, R.id.submit);
        waitUntil(exchange::isFinishing);
        follow(exchange, DuihuanShenheActivity.class);
        JsonObject user = server.find("users", "id", "2");
        assertEquals("5.00", user.get("balance").getAsString());
        assertEquals("15.00", user.get("withdrawals").getAsString());

        StarPointRecordActivity again = open(nav, R.id.lay_star_point1, StarPointRecordActivity.class);
        waitUntil(() -> "5.00".equals(text(again, R.id.tv_total_balance)));
        assertEquals("-5.00", rowText(tab(again, 1), 0, R.id.item_money));
    }

    @Test
    public void starPointRecordsShowBothKindsAndSendTheUncertifiedToCertification() {
        NavigatorActivity nav = mine("13800000001", "123456");
        StarPointRecordActivity records = open(nav, R.id.lay_star_point2, StarPointRecordActivity.class);
        waitUntil(() -> "450.00".equals(text(records, R.id.tv_total_balance)));
        assertEquals("(300.00)", text(records, R.id.tv_start_point1));
        assertEquals("(150.00)", text(records, R.id.tv_start_point2));
        waitUntil(() -> loaded(tab(records, 2)));
        assertEquals("推广奖励", rowText(tab(records, 2), 0, R.id.item_title));
        click(records, R.id.lay_tab1);
        waitUntil(() -> loaded(tab(records, 1)));
        assertEquals("+300.00", rowText(tab(records, 1), 0, R.id.item_money));
        open(records, R.id.submit, NoneCertificationActivity.class);
    }

    @Test
    public void expenseRecordsShowTheTotalAndPageOn() {
        NavigatorActivity nav = mine("13800000001", "123456");
        ExpenseRecordActivity expense = open(nav, R.id.fun_xiaofei, ExpenseRecordActivity.class);
        waitUntil(() -> "1436.00".equals(text(expense, R.id.tv_total_balance)));
        RecyclerView list = expense.findViewById(R.id.lRecyclerView);
        assertEquals("交易关闭", rowText(list, 5, R.id.item_state));
        list.scrollToPosition(9);
        waitUntil(() -> rows(layout(list)).size() == 12);
    }

    @Test
    public void aShopIsOpenedInThreeStepsAndWaitsForReview() throws Exception {
        server.find("users", "id", "1").addProperty("is_real", "2");
        NavigatorActivity nav = mine("13800000001", "123456");
        MerchantManagerActivity manager = open(nav, R.id.fun_shangjia, MerchantManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.lRecyclerView);
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("已通过", rowText(list, 0, R.id.item_state));

        MerchantAddBaseInfoActivity base = open(manager, R.id.submit, MerchantAddBaseInfoActivity.class);
        View form = base.getWindow().getDecorView();
        setText(form, R.id.edit_merchan_name, "星火小馆");
        setText(form, R.id.edit_legal_name, "李四");
        setText(form, R.id.edit_legal_idcard, "440106199202023456");
        setText(form, R.id.edit_legal_phone, "1380000");
        setText(form, R.id.edit_merchan_phone, "13900000009");
        click(base, R.id.submit);
        assertEquals("请输入正确的法人手机号", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.edit_legal_phone, "13800000001");
        click(base, R.id.submit);
        waitUntil(() -> server.find("member_shops", "id", "2") != null);
        MerchantAddImageInfoActivity images = follow(base, MerchantAddImageInfoActivity.class);

        click(images, R.id.submit);
        waitForToast("请上传全部五张图片");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        int[] slots = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        for (int i = 0; i < 5; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "shop" + i + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String name = "Pictures/shop" + i + ".png";
            click(images, slots[i]);
            pick(images, BoxingActivity.class, picker -> {
                ListView files = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
                waitUntil(() -> files.getAdapter() != null);
                for (int p = 0; p < files.getAdapter().getCount(); p++) {
                    if (name.equals(files.getAdapter().getItem(p))) files.performItemClick(null, p, p);
                }
            });
        }
        click(images, R.id.submit);
        waitUntil(() -> server.find("member_shops", "id", "2").has("images"));
        MerchantAddDianpuInfoActivity info = follow(images, MerchantAddDianpuInfoActivity.class);
        waitUntil(() -> info.getSession().getString("list") != null);
        click(info, R.id.edit_shop_category);
        pick(info, SelectTypeActivity.class, select -> row(select.findViewById(R.id.mRecyclerView), 1).performClick());
        click(info, R.id.edit_merchan_address);
        ShadowDialog.getLatestDialog().findViewById(R.id.areaChooserOk).performClick();
        assertEquals("北京市北京市东城区", text(info, R.id.edit_merchan_address));
        click(info, R.id.submit);
        waitForToast("请输入详细地址");
        setText(info.getWindow().getDecorView(), R.id.edit_details_address, "东四北大街8号");
        click(info, R.id.submit);
        waitUntil(info::isFinishing);
        MerchanAddShenheActivity review = follow(info, MerchanAddShenheActivity.class);
        assertTrue(text(review, R.id.tv_info).contains("星火小馆"));
        JsonObject shop = server.find("member_shops", "id", "2");
        assertEquals("1", shop.get("is_check").getAsString());
        assertEquals("110101", shop.get("area").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("待审核", rowText(list, 0, R.id.item_state));
    }

    @Test
    public void aPendingOrderIsClosedAfterTheConfirm() {
        NavigatorActivity nav = mine("13800000001", "123456");
        OrderManagerActivity orders = open(nav, R.id.fun_dingdan, OrderManagerActivity.class);
        waitUntil(() -> tab(orders, "30") != null && rows(tab(orders, "10")).size() == 2
                && rows(tab(orders, "20")).size() == 8 && rows(tab(orders, "30")).size() == 2);
        RecyclerView pending = tab(orders, "10");
        assertEquals("待促销", rowText(pending, 0, R.id.tv_discount));
        row(pending, 0).findViewById(R.id.btn_cancel).performClick();
        confirm();
        waitUntil(() -> rows(pending).size() == 1);
        assertEquals("30", server.find("consume_orders", "id", "1").get("status").getAsString());
    }

    /** Logs in, starts from the launcher and opens the Mine tab once it shows the member. */
    private static NavigatorActivity mine(String mobile, String password) {
        NavigatorActivity nav = startAsMember(mobile, password);
        ((BottomNavigationBar) nav.findViewById(R.id.navTabView)).selectTab(2);
        waitUntil(() -> text(nav, R.id.tv_username).length() > 0 && nav.getSession().getString("Area") != null);
        return nav;
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per frame). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /** Runs the screen started for a result, lets it pick, and hands its result back. */
    private static <T extends Activity> void pick(Activity from, Class<T> screen, Consumer<T> choose) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T picker = Robolectric.buildActivity(screen, next).setup().get();
        choose.accept(picker);
        waitUntil(picker::isFinishing);
        shadowOf(from).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean loaded(RecyclerView list) {
        return list != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The list of the pager tab whose fragment was made for this type, once it is there. */
    private static RecyclerView tab(FragmentActivity screen, Object type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().get("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.lRecyclerView);
            }
        }
        return null;
    }
}
