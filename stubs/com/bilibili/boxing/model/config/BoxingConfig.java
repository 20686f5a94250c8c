// Stand-in for bilibili Boxing (com.bilibili.boxing): picker options.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/** Picker options: the mode, whether camera and GIF files are offered, and an optional crop. */
public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG
    }

    private final Mode mode;
    private boolean needCamera;
    private boolean needGif;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera() {
        needCamera = true;
        return this;
    }

    public BoxingConfig needGif() {
        needGif = true;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public boolean isNeedGif() {
        return needGif;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}
