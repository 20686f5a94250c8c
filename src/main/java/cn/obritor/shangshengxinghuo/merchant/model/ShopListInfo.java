package cn.obritor.shangshengxinghuo.merchant.model;

/**
 * One shop row in the shop lists. c_shop is "0" when the member has not collected the shop;
 * distance is empty unless the list was asked for with a position.
 */
public class ShopListInfo {
    private String id;
    private String avatar;
    private String shop_title;
    private String province;
    private String city;
    private String area;
    private String address;
    private String shop_category_id;
    private String c_shop;
    private String distance;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getShop_category_id() {
        return shop_category_id;
    }

    public String getC_shop() {
        return c_shop;
    }

    public String getDistance() {
        return distance;
    }
}
