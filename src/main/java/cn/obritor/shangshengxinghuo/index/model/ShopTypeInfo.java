package cn.obritor.shangshengxinghuo.index.model;

/**
 * One shop category on the home menu: id, name and icon url.
 */
public class ShopTypeInfo {
    private String id;
    private String title;
    private String cover;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
