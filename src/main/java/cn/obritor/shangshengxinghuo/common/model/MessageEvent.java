package cn.obritor.shangshengxinghuo.common.model;

/**
 * EventBus message between screens: type names the action, id and content carry its values.
 */
public class MessageEvent {
    private String type = "";
    private String id;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
