// Stand-in for the unpublished sunrun framework: toasts, the global loading dialog and small view helpers.
package com.sunrun.sunrunframwork.uiutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sunrun.sunrunframwork.app.BaseApplication;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UIUtils {
    private static final String DEFAULT_LOADING = "加载中...";
    private static final int MAX_SIDE = 1600;
    private static ProgressDialog loadDialog;

    /** Short toast through the application context; null or empty text shows nothing. */
    public static void shortM(String text) {
        Context context = BaseApplication.getInstance();
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the reply's msg. */
    public static void shortM(BaseBean bean) {
        if (bean != null) {
            shortM(bean.msg);
        }
    }

    public static void shortM(Object value) {
        if (value instanceof BaseBean) {
            shortM((BaseBean) value);
        } else if (value != null) {
            shortM(value.toString());
        }
    }

    public static void showLoadDialog(Context context) {
        showLoadDialog(context, DEFAULT_LOADING);
    }

    /** Shows the one modal loading dialog (replacing one shown on another screen). */
    public static void showLoadDialog(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String text = message == null ? DEFAULT_LOADING : message;
        if (loadDialog != null && loadDialog.isShowing() && loadDialog.getContext() == context) {
            loadDialog.setMessage(text);
            return;
        }
        cancelLoadDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(text);
        loadDialog = dialog;
        dialog.show();
    }

    public static void cancelLoadDialog() {
        ProgressDialog dialog = loadDialog;
        loadDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its window is already gone with its activity
            }
        }
    }

    /** Sets the view's layout width and height in px; 0 leaves that dimension as it is. */
    public static void setViewWH(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != 0) {
            lp.width = width;
        }
        if (height != 0) {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Writes the image at srcPath as a JPEG of the given quality to dstPath (creating its folder), scaled down
     * when a side exceeds 1600 px. Returns the written path, or srcPath when the image cannot be read or written.
     */
    public static String saveBitmapToFile(String srcPath, String dstPath, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            Logger.E("saveBitmapToFile: cannot read " + srcPath);
            return srcPath;
        }
        File dst = new File(dstPath);
        File dir = dst.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dst.getAbsolutePath();
        } catch (IOException e) {
            Logger.E("saveBitmapToFile: cannot write " + dstPath + ": " + e);
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
