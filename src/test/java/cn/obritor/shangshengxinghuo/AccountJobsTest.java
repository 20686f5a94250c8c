/*
 * Robolectric tests that drive the account screens end to end: registration, password recovery,
 * the mine tab, profile edits, real-name certification, password changes, settings, and paying for
 * a member upgrade. Each test starts real activities, fills fields and clicks, then checks both
 * the on-screen text and the rows the server object from AppTestBase stored, looked up by table,
 * column and value. Static state such as Config's login info lasts for the whole test. Billing's
 * static paid flag is flipped by reflection only in the upgrade test, and the @After hook resets
 * it.
 */
package cn.obritor.shangshengxinghuo;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import billing.Billing;
import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.setting.FeedbackActivity;
import cn.obritor.commonui.setting.ModifyPwdActivity;
import cn.obritor.commonui.user.AboutMeActivity;
import cn.obritor.commonui.user.AccountManagerActivity;
import cn.obritor.commonui.user.SelectTypeActivity;
import cn.obritor.commonui.user.StarPointActivity;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.shangshengxinghuo.user.*;
import cn.obritor.shangshengxinghuo.user.cash.ConsumeActivity;
import cn.obritor.shangshengxinghuo.user.cash_account.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTestBase {

    /**
     * Runs after every test, failed ones included, so a paid flag set by one test cannot make a
     * later test's payment succeed.
     */
    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    /** The billing stand-in answers unpaid; only a test sets its field to answer paid. */
    private static void setPaid(boolean paid) throws ReflectiveOperationException {
        // getDeclaredField finds the field whatever its access level, and setAccessible lets set
        // write it; renaming the field makes this throw NoSuchFieldException.
        Field field = Billing.class.getDeclaredField("paid");
        field.setAccessible(true);
        // The receiver is null because paid is static.
        field.set(null, paid);
    }

    @Test
    public void registerWithACodeThenLogInWithTheNewAccount() {
        LoginActivity login = follow(start(LauncherActivity.class), LoginActivity.class);
        RegisterActivity reg = open(login, R.id.titleRight, RegisterActivity.class);
        setText(reg, R.id.edit_phone, "13900000003");
        tap(reg, R.id.btn_code, "验证码已发送");
        // The code button starts a 60 second countdown, and idling the main looper 61 seconds runs
        // all of it, after which the button shows its label again and is enabled.
        assertEquals("(60s)", text(reg, R.id.btn_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码 true", text(reg, R.id.btn_code) + " " + view(reg, R.id.btn_code).isEnabled());

        setText(reg, R.id.edit_code, "12345", R.id.edit_password, "pass88");
        // With only the code and password filled the button stays disabled; it turns on once the
        // repeat password and recommender phone are filled too.
        assertFalse(view(reg, R.id.btnRegister).isEnabled());
        setText(reg, R.id.edit_repassword, "pass89", R.id.edit_recommend_phone, "13800000001");
        assertTrue(view(reg, R.id.btnRegister).isEnabled());
        // The client-side checks run in order: password match first, then the agreement box, and
        // only then the server's code check.
        tap(reg, R.id.btnRegister, "两次输入的密码不一致");
        setText(reg, R.id.edit_repassword, "pass88");
        tap(reg, R.id.btnRegister, "请勾选同意商圣星火使用条例后在进行注册");
        open(reg, R.id.tv_user_agreement, UserAgreementActivity.class);
        click(reg, R.id.check_consent);
        tap(reg, R.id.btnRegister, "验证码错误");
        // The correct code is read back from what the server recorded for this number.
        setText(reg, R.id.edit_code, server.smsCodes.get("13900000003"));
        tap(reg, R.id.btnRegister, "注册成功");
        // The recommender phone resolves to user 1, so the new account stores that id.
        assertEquals("1", server.find("users", "mobile", "13900000003").get("recommender_id").getAsString());

        // Robolectric does not pass results between activities by itself, so the register screen's
        // result is handed to the login screen by hand; login then succeeds without typing.
        shadowOf(login).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        tap(login, R.id.btnLogin, "登录成功");
        // The new account gets id 3, after the two users the test data already holds.
        assertEquals("3", Config.getLoginInfo().getId());
    }

    @Test
    public void recoverThePasswordWithACodeThenLogInWithIt() {
        LoginActivity login = follow(start(LauncherActivity.class), LoginActivity.class);
        FoundMemberAccountValidActivity valid = open(login, R.id.btnToFoundMemberAccount, FoundMemberAccountValidActivity.class);
        setText(valid, R.id.edit_phone, "13900000009");
        // An unknown number is refused before any code is sent.
        tap(valid, R.id.btn_code, "该手机号未注册");
        setText(valid, R.id.edit_phone, "13800000002");
        tap(valid, R.id.btn_code, "验证码已发送");
        setText(valid, R.id.edit_code, "12345");
        tap(valid, R.id.btnNextStep, "验证码错误");
        setText(valid, R.id.edit_code, server.smsCodes.get("13800000002"));
        // A correct code moves on to the new-password screen without a toast.
        click(valid, R.id.btnNextStep);

        FoundMemberAccountPwdActivity pwd = waitFor(valid, FoundMemberAccountPwdActivity.class);
        setText(pwd, R.id.edit_password, "newpass1", R.id.edit_repassword, "newpass1");
        click(pwd, R.id.btnSubmitAndLogin);
        LoginActivity again = waitFor(pwd, LoginActivity.class);
        // The server holds the new password, and logging in with it as user 2 proves it took
        // effect.
        assertEquals("newpass1", server.find("users", "id", "2").get("password").getAsString());
        setText(again, R.id.edit_phone, "13800000002", R.id.edit_password, "newpass1");
        tap(again, R.id.btnLogin, "登录成功");
        assertEquals("2", Config.getLoginInfo().getId());
    }

    @Test
    public void theMineTabShowsTheUserCentreAndGatesItsEntries() {
        // User 1 is an ordinary member without certification, so the account, merchant and
        // exchange entries all lead to the not-certified screen.
        NavigatorActivity nav = mine("13800000001", "123456");
        assertEquals("星火用户 积分: 1200 300.00 150.00 普通会员", text(nav, R.id.tv_username) + " " + text(nav, R.id.tv_integal)
                + " " + text(nav, R.id.tv_start_point1) + " " + text(nav, R.id.tv_start_point2) + " " + text(nav, R.id.tv_statu_name));
        assertTrue(view(nav, R.id.tv_unauth).isShown() && !view(nav, R.id.img_flag).isShown());
        open(nav, R.id.fun_zhanghao, NoneCertificationActivity.class);
        open(nav, R.id.fun_shangjia, NoneCertificationActivity.class);
        // open returns the screen it reached, so the call chains a second tap on that screen.
        open(open(nav, R.id.item_duihuan, NoneCertificationActivity.class), R.id.btnToCertificationAct, CertificationActivity.class);
        open(nav, R.id.titleRight, SettingActivity.class);
        open(nav, R.id.civ_head, UserInfoActivity.class);

        // User 2 is certified and VIP: the merchant entry is refused with a toast, while the other
        // entries open their real screens.
        nav = mine("13800000002", "abcdef");
        assertEquals("小明 VIP会员", text(nav, R.id.tv_username) + " " + text(nav, R.id.tv_statu_name));
        assertTrue(view(nav, R.id.img_flag).isShown() && view(nav, R.id.img_auth).isShown());
        tap(nav, R.id.fun_shangjia, "普通会员没有权限进入");
        open(nav, R.id.fun_zhanghao, AccountManagerActivity.class);
        // Three separate entries all lead to the upgrade screen.
        open(open(nav, R.id.item_duihuan, StarPointActivity.class), R.id.tv_go, MemberUpgradeActivity.class);
        open(start(DengJiBuGouActivity.class), R.id.btnToCertificationAct, MemberUpgradeActivity.class);
        open(start(ConsumeActivity.class), R.id.btnToUpgrade, MemberUpgradeActivity.class);
    }

    @Test
    public void aNewHeadAndNicknameAreSavedAndShownOnTheMineTab() throws Exception {
        // Provides the one image the picker is expected to list.
        picture("head.png", 40, 20);
        NavigatorActivity nav = mine("13800000001", "123456");
        UserInfoActivity profile = open(nav, R.id.lay_top, UserInfoActivity.class);
        click(profile, R.id.btnPortrait);
        pick(profile, BoxingActivity.class, picker -> {
            ListView files = files(picker);
            // The picker fills its list in the background, so the test waits for exactly one entry
            // before reading it.
            waitUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() == 1);
            assertEquals("Pictures/head.png", files.getAdapter().getItem(0));
            files.performItemClick(null, 0, 0);
        });
        waitForToast("修改成功");
        JsonObject user = server.find("users", "id", "1");
        // The stored avatar URL, with its host removed, must match an uploaded file's key, which
        // ties the profile to the upload.
        assertTrue(server.uploads.containsKey(user.get("avatar").getAsString().replace("http://203.0.113.10", "")));

        click(profile, R.id.btnNickname);
        pick(profile, UserInfoEditActivity.class, edit -> {
            // A nickname of only a space is rejected like an empty one.
            setText(edit, R.id.edit_content, " ");
            tap(edit, R.id.btnSave, "请输入昵称");
            setText(edit, R.id.edit_content, "火花");
            click(edit, R.id.btnSave);
        });
        waitUntil(() -> "火花".equals(user.get("nickname").getAsString()));
        // Resuming the tab makes it reload the profile, so the new nickname appears there.
        resume(nav);
        waitUntil(() -> "火花".equals(text(nav, R.id.tv_username)));
        // The session cache under key "1" must hold the same avatar URL the server stored.
        assertEquals(user.get("avatar").getAsString(), nav.getSession().getObject("1", UserInfo.class).getAvatar());
    }

    @Test
    public void certificationIsSentThenLockedWhilePending() {
        NavigatorActivity nav = mine("13800000001", "123456");
        CertificationActivity form = open(nav, R.id.tv_unauth, CertificationActivity.class);
        setText(form, R.id.edit_name, "李雷", R.id.edit_idcard, "44010619920202345");
        // A 17-character ID number is rejected; the 18-character one ending in x is accepted.
        tap(form, R.id.btnSubmit, "身份证号码格式不正确");
        setText(form, R.id.edit_idcard, "44010619920202345x");
        click(form, R.id.btnSubmit);
        CertificationSuccessActivity done = waitFor(form, CertificationSuccessActivity.class);
        assertEquals("提交成功，等待审核", text(done, R.id.tv_statu_name));
        // After submitting, is_real is "1" and the screen shows the waiting message.
        assertEquals("1", server.find("users", "id", "1").get("is_real").getAsString());
        click(done, R.id.btnToCertificationAct);
        // Handing the success screen's result back closes both it and the form.
        shadowOf(form).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), null);
        assertTrue(done.isFinishing() && form.isFinishing());

        resume(nav);
        waitUntil(() -> view(nav, R.id.tv_authing).isShown());
        UserInfoActivity profile = open(nav, R.id.lay_top, UserInfoActivity.class);
        assertEquals("审核中", text(profile, R.id.btnCertification));
        CertificationActivity locked = open(profile, R.id.btnCertification, CertificationActivity.class);
        // While review is pending the form opens read-only: submit is disabled and the name sent
        // earlier is shown.
        assertFalse(locked.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("实名认证审核中.. 李雷", text(locked, R.id.btnSubmit) + " " + text(locked, R.id.edit_name));
    }

    @Test
    public void passwordsChangeOnlyWithTheOldOneAndTheLoginOneAsksToLogInAgain() {
        SettingActivity settings = open(mine("13800000002", "abcdef"), R.id.titleRight, SettingActivity.class);
        ModifyPwdActivity trade = open(settings, R.id.item_transaction_pwd, ModifyPwdActivity.class);
        setText(trade, R.id.edit_old_pwd, "000000", R.id.edit_new_pwd, "135790", R.id.edit_confirm_pwd, "135790");
        // A wrong old pay password is refused; with the right one the screen simply closes.
        tap(trade, R.id.submit, "原密码错误");
        setText(trade, R.id.edit_old_pwd, "888888");
        click(trade, R.id.submit);
        waitUntil(trade::isFinishing);
        assertEquals("135790", server.find("users", "id", "2").get("pay_password").getAsString());

        ModifyPwdActivity login = open(settings, R.id.item_login_pwd, ModifyPwdActivity.class);
        setText(login, R.id.edit_old_pwd, "abcdef", R.id.edit_new_pwd, "qwerty", R.id.edit_confirm_pwd, "qwerty");
        click(login, R.id.submit);
        // Changing the login password shows a dialog instead of closing; the test waits until its
        // OK button exists.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok) != null);
        assertEquals("qwerty", server.find("users", "id", "2").get("password").getAsString());
        assertEquals("返回主页", text(ShadowDialog.getLatestDialog(), R.id.base_dialog_cancel));
        confirm();
        // Confirming the dialog clears the login, and the app returns to the login screen.
        assertFalse(Config.getLoginInfo().isValid());
        follow(settings, LoginActivity.class);
    }

    @Test
    public void feedbackAboutVersionCacheAndLogout() {
        SettingActivity settings = open(mine("13800000001", "123456"), R.id.titleRight, SettingActivity.class);
        assertEquals("V1.0", text(settings, R.id.item_check_update));
        assertEquals("版本号：V1.0", text(open(settings, R.id.item_aboutMe, AboutMeActivity.class), R.id.tv_version));
        FeedbackActivity feedback = open(settings, R.id.item_feedback, FeedbackActivity.class);
        // Empty feedback is rejected; after typing, the counter shows 8 of 200 characters.
        tap(feedback, R.id.submit, "请输入1到200字的反馈内容");
        setText(feedback, R.id.edit_content, "希望增加夜间模式");
        assertEquals("8/200", text(feedback, R.id.tv_content_number));
        tap(feedback, R.id.submit, "提交成功");
        assertEquals("希望增加夜间模式", server.find("feedback", "member_id", "1").get("content").getAsString());

        click(settings, R.id.item_clear_cache);
        confirm();
        waitForToast("清理完毕");
        // Clearing the cache keeps the user logged in; only the exit button clears the login.
        assertTrue(Config.getLoginInfo().isValid());
        click(settings, R.id.btn_exit);
        confirm();
        assertFalse(Config.getLoginInfo().isValid());
        follow(settings, LoginActivity.class);
    }

    @Test
    public void aLevelIsOrderedWithAPayTypeAndPaid() throws Exception {
        NavigatorActivity nav = mine("13800000001", "123456");
        // Picks level row 1 and pay-type row 0.
        MemberUpgradeActivity up = upgrade(nav, 1, 0);
        assertEquals("支付宝", text(up, R.id.tv_select));
        // While billing answers unpaid, the screen stays open but the upgrade order is already
        // stored with level 2 and status 0.
        tap(up, R.id.btnToCharge, "支付未完成");
        assertFalse(up.isFinishing());
        JsonObject order = server.find("upgrade_orders", "member_id", "1");
        assertEquals("2 0", order.get("level").getAsString() + " " + order.get("status").getAsString());
        // Billing must receive this order's number, the amount 299.00 and channel 2322.
        assertEquals(order.get("order_no").getAsString() + " 299.00 2322",
                Billing.getLastOrderNo() + " " + Billing.getLastAmount() + " " + Billing.getLastChannel());

        setPaid(true);
        click(up, R.id.btnToCharge);
        MemberUpgradeSuccessActivity done = waitFor(up, MemberUpgradeSuccessActivity.class);
        assertEquals("恭喜您! 成功升级为 黄金会员 每日可消费金额提升至 ¥3000", text(done, R.id.tv_title) + " " + text(done, R.id.tv_money));
        // btn_go closes both screens and leaves tab 1 selected; a fresh success screen built from
        // the same intent switches to tab 2 via btn_back.
        click(done, R.id.btn_go);
        assertTrue(done.isFinishing() && up.isFinishing());
        BottomNavigationBar tabs = nav.findViewById(R.id.navTabView);
        assertEquals(1, tabs.getCurrentSelectedPosition());
        click(Robolectric.buildActivity(MemberUpgradeSuccessActivity.class, done.getIntent()).setup().get(), R.id.btn_back);
        assertEquals(2, tabs.getCurrentSelectedPosition());

        // User 2 picking row 0 is refused as already at that level or higher.
        tap(upgrade(mine("13800000002", "abcdef"), 0, 1), R.id.btnToCharge, "您已是该等级或更高等级会员");
    }

    /** Opens the upgrade screen from the 我的 tab and picks a level row and a pay-type row. */
    private static MemberUpgradeActivity upgrade(NavigatorActivity nav, int level, int payType) {
        // The upgrade screen is reached from tv_tip and must list exactly two levels before a row
        // is clicked.
        MemberUpgradeActivity up = open(nav, R.id.tv_tip, MemberUpgradeActivity.class);
        RecyclerView levels = up.findViewById(R.id.recyclerView);
        waitUntil(() -> levels.getAdapter().getItemCount() == 2);
        row(levels, level).performClick();
        // Every call also checks that charging without a pay type is refused.
        tap(up, R.id.btnToCharge, "请选择支付类型");
        click(up, R.id.layout_select);
        // The pay type is chosen on a separate pick screen whose result fills tv_select.
        pick(up, SelectTypeActivity.class, select -> row(select.findViewById(R.id.mRecyclerView), payType).performClick());
        return up;
    }
}
