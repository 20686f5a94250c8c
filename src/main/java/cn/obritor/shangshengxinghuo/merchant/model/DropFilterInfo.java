package cn.obritor.shangshengxinghuo.merchant.model;

/**
 * One entry of a filter drop-down: title and id from the server or the screen, and whether it
 * is the selected entry (set by the screen).
 */
public class DropFilterInfo {
    private String id;
    private String title;
    private boolean checked;

    public DropFilterInfo() {
    }

    public DropFilterInfo(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public DropFilterInfo(String title, String id, boolean checked) {
        this(title, id);
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
