/*
 * Holds one search keyword and a checked flag, each read and written through a plain getter and
 * setter pair.
 */
package cn.obritor.shangshengxinghuo.index.model;

public class HotSearchInfo {
    private boolean isChecked;

    private String keywords;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
