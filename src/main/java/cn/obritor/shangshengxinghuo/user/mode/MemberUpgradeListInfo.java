package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One member level on offer: name, daily consumption quota and price. check marks the row the
 * user picked.
 */
public class MemberUpgradeListInfo {
    private String id;
    private String title;
    private String consume_quota;
    private String money_total;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getConsume_quota() {
        return consume_quota;
    }

    public String getMoney_total() {
        return money_total;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
