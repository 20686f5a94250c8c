package cn.obritor.commonui.user.mode;

import java.util.Locale;

/**
 * The member's profile and balances. is_real is "0" not certified, "1" under review, "2"
 * certified, "-1" failed. consumption is what the member has spent today and consume_quota the
 * daily limit of the member's level; the screens add each payment to consumption themselves.
 */
public class UserInfo {
    private String nickname;
    private String avatar;
    private String mobile;
    private String integral;
    private String balance;
    private String pass_balance;
    private String level;
    private String is_real;
    private String consumption;
    private String consume_quota;
    private String unread_num;
    private String realname;
    private String card;
    private String withdrawals;

    public UserInfo() {
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntegral() {
        return integral;
    }

    public String getBalance() {
        return balance;
    }

    public String getPass_balance() {
        return pass_balance;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public String getRealname() {
        return realname;
    }

    public String getCard() {
        return card;
    }

    public String getWithdrawals() {
        return withdrawals;
    }

    /**
     * What the member may still spend today: consume_quota minus consumption, never below 0, with
     * two decimals (quota "500" and consumption "120.5" give "379.50"). A missing or unreadable
     * value counts as 0.
     */
    public String getUsableMoney() {
        float usable = toFloat(consume_quota) - toFloat(consumption);
        return String.format(Locale.US, "%.2f", Math.max(usable, 0f));
    }

    private static float toFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0f;
        }
    }
}
