package cn.obritor.shangshengxinghuo.index.model;

/**
 * One city (area id and name).
 */
public class CityInfo {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
