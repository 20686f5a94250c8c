package cn.obritor.commonui.user.mode;

/**
 * One choice in a pick list: id and title, and check for the entry the user picked.
 */
public class SelectTypeInfo {
    private String id;
    private String title;
    private boolean check;

    public SelectTypeInfo(String id, String title, boolean isCheck) {
        this.id = id;
        this.title = title;
        this.check = isCheck;
    }

    public SelectTypeInfo() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
