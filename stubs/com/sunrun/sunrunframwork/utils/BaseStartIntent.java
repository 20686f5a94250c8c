// Stand-in for the unpublished sunrun framework: base of the app's screen starters.
package com.sunrun.sunrunframwork.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sunrun.sunrunframwork.utils.log.Logger;

public class BaseStartIntent {
    /** Opens the dialer with the number filled in. */
    public static void StartCall2Intent(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.E("StartCall2Intent: no dialer: " + e);
        }
    }
}
