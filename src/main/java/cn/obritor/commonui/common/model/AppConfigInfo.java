package cn.obritor.commonui.common.model;

/**
 * Texts the app shows: dhsm is the star-point exchange note, hysjymti the member-upgrade success
 * message.
 */
public class AppConfigInfo {
    private String dhsm;
    private String hysjymti;

    public String getDhsm() {
        return dhsm;
    }

    public String getHysjymti() {
        return hysjymti;
    }
}
