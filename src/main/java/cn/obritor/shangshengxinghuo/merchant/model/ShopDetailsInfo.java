package cn.obritor.shangshengxinghuo.merchant.model;

import java.util.List;

/**
 * One shop's details. money is today's spendable amount for the member, c_shop is "0" when the
 * shop is not collected, and data holds the banner image urls.
 */
public class ShopDetailsInfo {
    private String id;
    private String shop_title;
    private String avatar;
    private String realname;
    private String shop_category_id;
    private String address;
    private String buessiness_phone;
    private String c_shop;
    private String money;
    private List<String> data;

    public String getId() {
        return id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getShop_category_id() {
        return shop_category_id;
    }

    public String getAddress() {
        return address;
    }

    public String getBuessiness_phone() {
        return buessiness_phone;
    }

    public String getC_shop() {
        return c_shop;
    }

    public String getMoney() {
        return money;
    }

    public List<String> getData() {
        return data;
    }
}
