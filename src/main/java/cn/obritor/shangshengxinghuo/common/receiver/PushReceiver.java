package cn.obritor.shangshengxinghuo.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push broadcasts (registration id, messages, notifications) and hands each one to
 * DealPushAction.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new DealPushAction(context, intent);
    }
}
