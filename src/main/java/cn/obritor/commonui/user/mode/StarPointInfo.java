/*
 * Holds one reply of star-point records, read through getters only: three totals and a list of
 * rows. Every value is a string, so callers parse numbers themselves. Nothing in the class sets a
 * field, so each one stays null until it is filled from outside, and that includes list.
 */
package cn.obritor.commonui.user.mode;

import java.util.List;

/**
 * Star-point records: the totals (count, balance_count, pass_balance_count) and a page of rows.
 */
public class StarPointInfo {
    private String count;
    private String balance_count;
    private String pass_balance_count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public String getBalance_count() {
        return balance_count;
    }

    public String getPass_balance_count() {
        return pass_balance_count;
    }

    /**
     * Returns the list itself, not a copy, and it may be null when no rows were given, so check
     * before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One record. color is "1" for points in and "2" for points out.
     */
    public static class ListBean {
        /**
         * All six row values are kept as text; money_total is not parsed here.
         */
        private String detail_title;
        private String add_time;
        private String money_total;
        private String right_remark;
        private String status;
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

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }
    }
}
