/*
 * Shared constants: two millisecond intervals, plus an intent action and its extra key for order
 * info.
 */
package cn.obritor.shangshengxinghuo.common;

public class Const {
    /**
     * Equals 5000 milliseconds; LOCATION_INTERVAL below works out to 60000.
     */
    public static final int ORDER_DIMISS_DELAYED = 5 * 1000;
    public static final int LOCATION_INTERVAL = 1000 * 60;


    public static final String ACTION_ORDER_INFO = "com.obritor.baiji.orderinfo";
    public static final String EXTRA_ORDER_INFO = "orderinfo";
}
