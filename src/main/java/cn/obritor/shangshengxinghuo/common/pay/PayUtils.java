package cn.obritor.shangshengxinghuo.common.pay;

import android.app.Activity;

import billing.Billing;

import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Hands an order to the payment service and reports the outcome to an onPayListener:
 * PAY_SUCCESS (1) when paid, PAY_FAILED (0) when the payment was cancelled or failed.
 */
public class PayUtils {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 0;

    private final Activity activity;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void pay(PayInfo payInfo, final onPayListener listener) {
        Billing.pay(activity, payInfo.payType, payInfo.orderNo, payInfo.subject, payInfo.body, payInfo.money,
                new Billing.Callback() {
                    @Override
                    public void onResult(int result) {
                        listener.payFinish(result == Billing.RESULT_PAID ? PAY_SUCCESS : PAY_FAILED);
                    }
                });
    }

    /**
     * One order: subject and body as shown by the payment service, the amount in yuan, the pay
     * channel code and the server's order number.
     */
    public static class PayInfo {
        public String subject;
        public String body;
        public String money;
        public int payType;
        public String orderNo;

        public PayInfo(String subject, String body, String money, int payType) {
            this.subject = subject;
            this.body = body;
            this.money = money;
            this.payType = payType;
        }
    }

    /**
     * Override payFinish to act on the result; the base version tells the user the outcome and
     * returns whether it was paid.
     */
    public static class onPayListener {
        public boolean payFinish(int payResult) {
            boolean paid = payResult == PAY_SUCCESS;
            UIUtils.shortM(paid ? "支付成功" : "支付未完成");
            return paid;
        }
    }
}
