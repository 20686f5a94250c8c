/*
 * Holds one row of a message list as filled from a reply, with a read flag and an id used to open
 * the full message.
 */
package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One message in a message list; content is HTML.
 */
public class MessageInfo {
    private String id;
    private String title;
    private String content;
    private String addtime;
    private boolean is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * The getter keeps the reply's is_read key in its name instead of the usual isRead form for a
     * boolean.
     */
    public boolean getIs_read() {
        return is_read;
    }
}
