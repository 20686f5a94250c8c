// Stand-in for the payment SDK/service (Alipay / WeChat Pay), which is not rebuilt: no money moves; every order is answered "unpaid" (a cancelled/failed payment); it has no switch of its own (only test code may set its field).
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Billing {
    public static final int RESULT_PAID = 1;
    public static final int RESULT_UNPAID = 0;

    private static volatile boolean paid = false;
    private static volatile String lastOrderNo;
    private static volatile String lastAmount;
    private static volatile int lastChannel;

    public interface Callback {
        void onResult(int result);
    }

    private Billing() {
    }

    public static String getLastOrderNo() {
        return lastOrderNo;
    }

    public static String getLastAmount() {
        return lastAmount;
    }

    public static int getLastChannel() {
        return lastChannel;
    }

    /**
     * Takes one order and answers on the main thread, like the SDKs' result callbacks.
     */
    public static void pay(Activity activity, int channel, String orderNo, String subject, String body,
                           String amount, final Callback callback) {
        lastOrderNo = orderNo;
        lastAmount = amount;
        lastChannel = channel;
        final int result = paid ? RESULT_PAID : RESULT_UNPAID;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
