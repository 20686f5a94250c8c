package cn.obritor.shangshengxinghuo.user.mode;

import java.util.List;

/**
 * One points-shop order in the order list. status is "10" to pay, "20" to ship, "30" to
 * receive, "40" done; _child holds its products.
 */
public class IntegralOrderList {
    private String id;
    private String order_no;
    private String total;
    private String status;
    private String product_title;
    private List<GoodsInfo> _child;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public String getProduct_title() {
        return product_title;
    }

    public List<GoodsInfo> get_child() {
        return _child;
    }

    /**
     * One product of the order; only its image is shown.
     */
    public static class GoodsInfo {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
