package cn.obritor.shangshengxinghuo.user.mode;

/**
 * The order created for a member upgrade: its number and the amount to pay.
 */
public class MemberUpgradeInfo {
    private String order_no;
    private String money_total;

    public String getOrder_no() {
        return order_no;
    }

    public String getMoney_total() {
        return money_total;
    }
}
