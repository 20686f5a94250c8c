// Stand-in for bilibili Boxing (com.bilibili.boxing): a picked image.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;

/** An image file; compress() makes a smaller JPEG copy that getThumbnailPath() then returns. */
public class ImageMedia extends BaseMedia {

    private String mCompressPath;

    public ImageMedia(String path) {
        super(path);
    }

    /** Returns true when a compressed copy was written. */
    public boolean compress(ImageCompressor compressor) {
        try {
            File out = compressor.compress(new File(mPath));
            mCompressPath = out.getAbsolutePath();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The compressed copy if one was made, otherwise the original path. */
    public String getThumbnailPath() {
        if (mCompressPath != null && new File(mCompressPath).exists()) {
            return mCompressPath;
        }
        return mPath;
    }
}
