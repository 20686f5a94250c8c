package cn.obritor.commonui.user.mode;

/**
 * The member's consumption records: the total (order_consumption) and a page of rows (list), the
 * same shape as OrderInfoBean.
 */
public class ExpenseInfo extends OrderInfoBean {
}
