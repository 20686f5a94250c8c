package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One line of the points history. color is "1" for points in and "2" for points out.
 */
public class IntegralList {
    private String detail_title;
    private String add_time;
    private String money_total;
    private String right_remark;
    private String color;

    public String getDetail_title() {
        return detail_title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMoney_total() {
        return money_total;
    }

    public String getRight_remark() {
        return right_remark;
    }

    public String getColor() {
        return color;
    }
}
