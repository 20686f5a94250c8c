/*
 * Drives the launcher through login in Robolectric. Empty fields are rejected with a toast before
 * any request is made. A wrong password leaves the stored login invalid. The right password stores
 * member id 1 and finishes the login screen in favour of the navigator, and a second launcher
 * start then skips login.
 */
package cn.obritor.shangshengxinghuo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void loginFromTheStartThenTheNextStartGoesStraightToTheMainScreen() {
        LoginActivity login = follow(start(LauncherActivity.class), LoginActivity.class);
        EditView phone = login.findViewById(R.id.edit_phone);
        EditView password = login.findViewById(R.id.edit_password);

        // Both fields are still empty, so the phone check answers first; only after the phone is
        // filled does the password check show.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("账号或密码错误");
        assertFalse(Config.getLoginInfo().isValid());

        password.setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("登录成功");
        assertEquals("1", Config.getLoginInfo().getId());
        assertTrue(login.isFinishing());
        follow(login, NavigatorActivity.class);

        // The relaunch shows that the login kept in Config outlives the finished login screen.
        assertStarted(start(LauncherActivity.class), NavigatorActivity.class);
    }
}
