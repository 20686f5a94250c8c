// Stand-in for bilibili Boxing (com.bilibili.boxing): starts the picker and reads its result.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Boxing.of(config).withIntent(context, PickerActivity.class).start(activity, requestCode); the
 * picker puts the chosen media in the result Intent, read back with {@link #getResult(Intent)}.
 */
public class Boxing {

    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        intent = new Intent(context, cls);
        intent.putExtra(EXTRA_CONFIG, config);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked media, or null when the Intent carries none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        Serializable result = data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof ArrayList ? (ArrayList<BaseMedia>) result : null;
    }

    /** The config the picker was started with (a default single-image one if absent). */
    public static BoxingConfig getConfig(Intent intent) {
        Serializable config = intent == null ? null : intent.getSerializableExtra(EXTRA_CONFIG);
        return config instanceof BoxingConfig ? (BoxingConfig) config : new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
    }
}
