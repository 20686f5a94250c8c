package cn.obritor.shangshengxinghuo.merchant.model;

/**
 * One member the user has promoted: nickname and registration time.
 */
public class PromoteRecordInfo {
    private String nickname;
    private String register_time;

    public String getNickname() {
        return nickname;
    }

    public String getRegister_time() {
        return register_time;
    }
}
