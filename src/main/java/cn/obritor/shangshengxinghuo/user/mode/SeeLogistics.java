package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One step of an order's delivery: when, and what happened.
 */
public class SeeLogistics {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
