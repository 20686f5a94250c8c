package cn.obritor.shangshengxinghuo.user.mode;

import java.io.Serializable;

/**
 * One shipping address. province, city and area are area ids; address is the street part.
 * Serializable so it can travel as an Intent extra.
 */
public class AddressInfo implements Serializable {
    private String id;
    private String full_name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile() {
        return mobile;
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
}
