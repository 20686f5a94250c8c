package cn.obritor.commonui.user.mode;

/**
 * One withdrawal account: its type name (title, e.g. a bank, 支付宝 or 微信), holder, account number
 * and, for banks, the branch.
 */
public class AccountInfo {
    private String id;
    private String title;
    private String username;
    private String account;
    private String branch_bank;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getAccount() {
        return account;
    }

    public String getBranch_bank() {
        return branch_bank;
    }
}
