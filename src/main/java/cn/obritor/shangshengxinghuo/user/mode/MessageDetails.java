package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One message opened in full; content is HTML.
 */
public class MessageDetails {
    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
