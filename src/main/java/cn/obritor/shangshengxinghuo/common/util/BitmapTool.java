package cn.obritor.shangshengxinghuo.common.util;

import android.graphics.Bitmap;

public class BitmapTool {
    /**
     * 从top处开始截取整宽、最多height高的区域
     */
    public static Bitmap clipBitmap(Bitmap bitmap, int top, int height) {
        int width = bitmap.getWidth();

        // The height is capped at the rows below top. For example, with a 100px bitmap, top 20
        // and height 200, the 80 rows from row 20 are taken.
        return Bitmap.createBitmap(bitmap, 0, top, width, Math.min(bitmap.getHeight() - top, height));

    }
}
