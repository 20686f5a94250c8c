/*
 * Holds one order summary: a consumption value kept as a String and a list of entries, each giving
 * an id, detail title, total and real amounts, status and add time, all as Strings.
 */
package cn.obritor.commonui.user.mode;

import java.util.List;

public class OrderInfoBean {

    private String order_consumption;
    /**
     * Null until setList is called; getList hands back the stored list itself, so changes a caller
     * makes to it show up here.
     */
    private List<ListBean> list;

    public String getOrder_consumption() {
        return order_consumption;
    }

    public void setOrder_consumption(String order_consumption) {
        this.order_consumption = order_consumption;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean has getters but no setters, so its fields can only be filled from inside this class
     * or by field-level reflection; otherwise every getter returns null.
     */
    public static class ListBean {

        private String id;
        private String detail_title;
        private String money_total;
        private String money_real;
        private String status;
        private String add_time;

        public String getId() {
            return id;
        }

        public String getDetail_title() {
            return detail_title;
        }

        public String getMoney_total() {
            return money_total;
        }

        public String getMoney_real() {
            return money_real;
        }


        public String getStatus() {
            return status;
        }


        public String getAdd_time() {
            return add_time;
        }


    }
}
