/*
 * Captures the first screen that the launcher leads to. The window is laid out and drawn offscreen
 * into a PNG, and collectTexts walks the same view tree to build the text dump that the single
 * assertion reads.
 */
package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import cn.obritor.shangshengxinghuo.user.LoginActivity;

import static org.junit.Assert.assertTrue;
/**
 * The README's start command: starts the backend stand-in, then the app from its launcher, and
 * leaves the first screen as target/start-screen.png with its visible texts in
 * target/start-screen.txt; as a test, checks that the first screen is the login screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launcher is expected to go on to LoginActivity, and idle lets queued main-thread
        // work run before the capture.
        Activity first = follow(start(LauncherActivity.class), LoginActivity.class);
        idle();
        View root = first.getWindow().getDecorView();
        // The decor view is measured and laid out explicitly at 1080×1920 so the drawing has that
        // exact size; otherwise the views could still have no size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // With native graphics mode, draw puts real pixels into this bitmap; PNG is lossless, so
        // the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringWriter texts = new StringWriter();
        collectTexts(root, new PrintWriter(texts, true));
        try (PrintWriter out = new PrintWriter("target/start-screen.txt", "UTF-8")) {
            out.print(texts);
        }
        // The forgot-password link is taken as the sign that the login screen was reached.
        assertTrue(texts.toString().contains("忘记密码?"));
    }

    /**
     * Walks depth-first, parent before children. A view that is not VISIBLE returns before its
     * children are visited, so texts inside a hidden or gone container are left out, as are empty
     * TextViews.
     */
    private static void collectTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
