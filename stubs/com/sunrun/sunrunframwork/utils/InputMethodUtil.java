// Stand-in for the unpublished sunrun framework: hiding the soft keyboard.
package com.sunrun.sunrunframwork.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {
    public static void HideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        HideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }
}
