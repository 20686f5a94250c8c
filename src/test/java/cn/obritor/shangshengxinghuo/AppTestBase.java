package cn.obritor.shangshengxinghuo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sunrun.sunrunframwork.view.ItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.obritor.shangshengxinghuo.user.UserPageFragment;
import de.greenrobot.event.EventBus;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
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
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    // ---- waiting ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from a background thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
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

    // ---- screens ----

    /** A screen started on its own, created and shown. */
    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The next activity the given one started, created and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Follows the screen once the given one has started it (it starts when a reply arrives). */
    protected static <T extends Activity> T waitFor(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(screen.getName()));
        return follow(from, screen);
    }

    /** Clicks a view, then follows the screen that starts. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /** Takes the next started activity, which must be of this class, without showing it. */
    protected static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the screen started for a result, lets it pick, and hands its result back. */
    protected static <T extends Activity> void pick(Activity from, Class<T> screen, Consumer<T> choose) {
        T picker = waitFor(from, screen);
        choose.accept(picker);
        waitUntil(picker::isFinishing);
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Pauses and resumes a screen, as when coming back to it. */
    protected static void resume(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** Logs in through the real login screen, then starts the app from its launcher. */
    protected static NavigatorActivity startAsMember(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.edit_phone, mobile, R.id.edit_password, password);
        click(login, R.id.btnLogin);
        waitUntil(login::isFinishing);
        shadowOf(login).getNextStartedActivity(); // the login's own start of the main screen
        NavigatorActivity nav = follow(start(LauncherActivity.class), NavigatorActivity.class);
        // The main screen asks for the location at its start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(nav).getNextStartedActivity().getAction());
        return nav;
    }

    /** Logs in, starts the app and opens its 我的 tab once it shows the member. */
    protected static NavigatorActivity mine(String mobile, String password) {
        return mine(startAsMember(mobile, password));
    }

    /** Opens the 我的 tab of the main screen once it shows the member and the start data is kept. */
    protected static NavigatorActivity mine(NavigatorActivity nav) {
        selectTab(nav, 2);
        waitUntil(() -> text(nav, R.id.fun_xiaofei).startsWith("今日消费") && nav.getSession().getString("appInfo") != null
                && nav.getSession().getString("Area") != null);
        return nav;
    }

    protected static void selectTab(Activity nav, int position) {
        ((BottomNavigationBar) nav.findViewById(R.id.navTabView)).selectTab(position);
        idle();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The list on the page of a tabbed screen whose fragment was made for this type, once it is there. */
    protected static RecyclerView tab(FragmentActivity screen, Object type) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && type.equals(f.getArguments().get("type")) && f.getView() != null) {
                    list[0] = list(f.getView());
                    return true;
                }
            }
            return false;
        });
        return list[0];
    }

    // ---- views ----

    /** The view with this id on a screen (on the main screen, its 我的 tab's first), in a dialog or under a view. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Object root, int id) {
        View found = null;
        if (root instanceof NavigatorActivity) {
            UserPageFragment mine = fragment((NavigatorActivity) root, UserPageFragment.class);
            if (mine != null && mine.getView() != null) found = mine.getView().findViewById(id);
        }
        if (found == null) {
            found = root instanceof Activity ? ((Activity) root).findViewById(id)
                    : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        }
        return (T) found;
    }

    /** Clicks a view, with the main looper run before and after (ButterKnife takes one click per frame). */
    protected static void click(Object root, int id) {
        idle();
        view(root, id).performClick();
        idle();
    }

    protected static void tap(Object root, int id, String toast) {
        click(root, id);
        waitForToast(toast);
    }

    /** The text of a text view, or the right-hand text of an ItemView. */
    protected static String text(Object root, int id) {
        View v = view(root, id);
        return (v instanceof ItemView ? ((ItemView) v).getTvItemRightText() : (TextView) v).getText().toString();
    }

    /** Fills text fields (TextView or EditView): id, text, id, text... */
    protected static void setText(Object root, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            View v = view(root, (Integer) idsAndTexts[i]);
            String text = (String) idsAndTexts[i + 1];
            if (v instanceof EditView) ((EditView) v).setText(text);
            else ((TextView) v).setText(text);
        }
    }

    /** Presses OK on the latest confirmation dialog. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
    }

    /** Pulls to refresh: a pull ends in the spinner's animation callback, which Robolectric never
     * runs, so this calls the listener set on the layout, as that callback does. */
    protected static void pull(Object root) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(root, R.id.lSwipeRefreshLayout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- lists ----

    protected static RecyclerView list(Object root) {
        return view(root, R.id.lRecyclerView);
    }

    /** The list, laid out tall enough to show (and bind) every row, so that it pages on. */
    protected static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list;
    }

    /** The data rows of a list (none while it has no adapter). */
    protected static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The number of data rows, with every row laid out. */
    protected static int count(RecyclerView list) {
        return rows(layout(list)).size();
    }

    /** The row of the data at this position (after any header), with the main looper run and every row laid out. */
    protected static View row(RecyclerView list, int position) {
        idle();
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return layout(list).findViewHolderForAdapterPosition(headers + position).itemView;
    }

    /** The list of the filter popup just opened. */
    protected static RecyclerView popupList() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
    }

    /** Picks an entry of the filter popup just opened. */
    protected static void pickInPopup(int position) {
        row(popupList(), position).performClick();
    }

    // ---- shops ----

    /** Whether the heart on a shop's row is the selected one. */
    protected static boolean liked(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_like_select;
    }

    protected boolean collected(String member, String shop) {
        return server.table("collects").contains(json("member_id", member, "shop_id", shop));
    }

    protected static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    // ---- pictures ----

    /** Saves a picture where the image picker looks and lets the app read it; returns its name there. */
    protected static String picture(String name, int width, int height) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "Pictures/" + name;
    }

    /** The file list of the image picker. */
    protected static ListView files(Activity picker) {
        return (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
    }
}
