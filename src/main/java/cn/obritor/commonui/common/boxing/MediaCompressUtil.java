/*
 * Returns a file path for a picked media item: images are compressed first and their thumbnail
 * path is returned, while any other media returns its own path.
 */
package cn.obritor.commonui.common.boxing;

import android.content.Context;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;

public class MediaCompressUtil {

    public String getMediaCompressPath(Context mContext, BaseMedia data) {
        String mediaPath = null;
        // instanceof is false for null, so null data reaches getPath and throws.
        if (data instanceof ImageMedia) {
            ImageMedia imageMedia = (ImageMedia) data;
            ImageCompressor imageCompressor = new ImageCompressor(mContext);
            imageMedia.compress(imageCompressor);
            mediaPath = imageMedia.getThumbnailPath();
        } else {
            mediaPath = data.getPath();
        }
        return mediaPath;
    }
}
