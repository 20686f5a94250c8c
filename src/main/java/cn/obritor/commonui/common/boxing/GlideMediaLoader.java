package cn.obritor.commonui.common.boxing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an image (URL or local file path) into an ImageView with Glide.
 */
public class GlideMediaLoader {

    public static void load(Context context, ImageView img, String path) {
        Glide.with(context).load(path)
                .placeholder(new ColorDrawable(Color.parseColor("#eeeeee")))
                .error(new ColorDrawable(Color.parseColor("#dddddd")))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    /**
     * For round head images (e.g. CircleImageView), which cannot show Glide's cross-fade, so the
     * animation is turned off.
     */
    public static void loadHead(Context context, ImageView img, String path) {
        Glide.with(context).load(path)
                .placeholder(new ColorDrawable(Color.parseColor("#c8d6e5")))
                .error(new ColorDrawable(Color.parseColor("#c8d6e5")))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }
}
