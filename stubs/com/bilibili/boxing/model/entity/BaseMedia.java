// Stand-in for bilibili Boxing (com.bilibili.boxing): a picked media file.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** A media file on the device, identified by its path. */
public abstract class BaseMedia implements Serializable {

    protected String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
