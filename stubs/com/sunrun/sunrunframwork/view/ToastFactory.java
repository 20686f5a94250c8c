// Stand-in for the unpublished sunrun framework: shows a toast and returns it.
package com.sunrun.sunrunframwork.view;

import android.content.Context;
import android.widget.Toast;

import com.sunrun.sunrunframwork.app.BaseApplication;

public class ToastFactory {
    public static Toast getToast(Context context, String msg) {
        Toast toast = Toast.makeText(context != null ? context : BaseApplication.getInstance(),
                msg == null ? "" : msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
