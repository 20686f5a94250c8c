/*
 * Turns a fully qualified class name into an Android Intent by loading the class through this
 * utility's class loader.
 */
package cn.obritor.commonui.common.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    public static Class<?> getCls(String target) {
        Class<?> cls = null;
        try {
            cls = IntentUtil.class.getClassLoader().loadClass(target);
        } catch (ClassNotFoundException e) {
            // A missing class is only logged, so getCls returns null and createIntent then gets a
            // null class.
            e.printStackTrace();
        }
        return cls;
    }

    public static Intent createIntent(Context context, String target) {
        return new Intent(context, getCls(target));
    }
}
