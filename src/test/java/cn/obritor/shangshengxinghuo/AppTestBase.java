package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import stubserver.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real screens under Robolectric against the backend stand-in, started in-process on a
 * free loopback port; the app reaches it through the JVM proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(new File("stubs/stubserver/seed.json"));
        server.start(0);
        server.useAsProxy();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Screens of an earlier test must not receive this test's events: a fresh default bus.
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (replies arrive from a background thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, created and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Logs in through the real login screen, then starts the app from its launcher. */
    protected static NavigatorActivity startAsMember(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditView) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditView) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(login::isFinishing);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return follow(launcher, NavigatorActivity.class);
    }

    protected static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
