/*
 * Holds one order as read from a details reply. It nests the shipping address and the product
 * lines, and reuses the cart line type for the products.
 */
package cn.obritor.shangshengxinghuo.user.mode;

import java.util.List;

/**
 * One points-shop order in full: shipping address, products and status (as in
 * IntegralOrderList).
 */
public class OrderDetails {
    private String id;
    private String order_no;
    private String total;
    private String add_time;
    private String status;
    /**
     * Reuses AddressInfo, which is Serializable, so this address can be passed on the way list
     * entries are.
     */
    private AddressInfo address;
    /**
     * Products share ShopcarBean with the cart, so a screen can show order lines and cart lines
     * with the same row type.
     */
    private List<ShopcarBean> _child;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTotal() {
        return total;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public List<ShopcarBean> get_child() {
        return _child;
    }
}
