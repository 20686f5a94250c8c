package cn.obritor.shangshengxinghuo.user.mode;

/**
 * The member's two balances, and is_password: the amount above which paying asks for the pay
 * password.
 */
public class UserBalance {
    private String balance;
    private String pass_balance;
    private String is_password;

    public String getBalance() {
        return balance;
    }

    public String getPass_balance() {
        return pass_balance;
    }

    public String getIs_password() {
        return is_password;
    }
}
