/*
 * Handles one JPush broadcast entirely inside its constructor, choosing a branch by the intent's
 * action after logging its extras. A registration broadcast saves the registration ID into Config
 * under "device_token". Custom messages and received notifications both read the extra payload and
 * notification ID and pass them to receiverMsg, which logs the message. An opened notification
 * launches NavigatorActivity. getCustomMsg and getNofityID are public, so the same extra lookups
 * can be used from outside.
 */
package cn.obritor.shangshengxinghuo.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.obritor.commonui.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.jpush.android.api.JPushInterface;

import com.sunrun.sunrunframwork.utils.log.Logger;

public class DealPushAction {

    public DealPushAction(Context context, Intent intent) {
        String actionKey = intent.getAction();
        // Without an action no branch can be chosen, so nothing is logged or handled.
        if (null == actionKey) {
            return;
        }
        // Logging happens for every action, including ones the switch ignores, as long as the
        // intent carries extras.
        printMsg(intent);
        switch (actionKey) {
            case JPushInterface.ACTION_REGISTRATION_ID://获取JPush Registration ID
                String device_token = intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Config.putConfigInfo(context, "device_token", device_token);
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED://接收到推送下来的自定义消息
                // Failures while reading extras or handling the message are printed and swallowed,
                // so one bad broadcast does not escape the constructor.
                try {
                    String msg = getCustomMsg(intent);
                    int notifiId = getNofityID(intent);
                    receiverMsg(context, msg, notifiId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A received notification is handled the same way as a custom message.
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED://接收到推送下来的通知
                try {
                    String msg = getCustomMsg(intent);
                    int notifiId = getNofityID(intent);
                    receiverMsg(context, msg, notifiId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED://用户点击打开了通知
                String msg = getCustomMsg(intent);
                clickHandler(context, msg);
                Logger.E("消息打开");
                break;
            default:
                break;
        }
    }

    private void receiverMsg(Context context, String msg, int notifiId) {
        Logger.E("接收到推送消息:" + msg);

    }

    private void clickHandler(Context context, String msg) {
        Intent intent = new Intent(context, NavigatorActivity.class);
        // The receiving context need not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getCustomMsg(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Returns null when the intent has no extras; Bundle.getString also gives null when the
        // extra key is absent.
        if (bundle == null) return null;
        return bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    public int getNofityID(Intent intent) {
        Bundle bundle = intent.getExtras();
        // 0 is returned when there are no extras, the same value Bundle.getInt gives for a missing
        // key.
        if (bundle == null) return 0;
        return bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
    }

    private void printMsg(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            Logger.E("消息内容:" + msg + "  " + title + "    " + type + "  " + intent.getAction());
        }
    }
}
