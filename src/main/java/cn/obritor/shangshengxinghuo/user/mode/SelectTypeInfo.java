package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One choice in a pick list: id, title and a description shown beside it.
 */
public class SelectTypeInfo {
    private String id;
    private String title;
    private String desctipt;

    public SelectTypeInfo(String id, String title, String desctipt) {
        this.id = id;
        this.title = title;
        this.desctipt = desctipt;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesctipt() {
        return desctipt;
    }
}
