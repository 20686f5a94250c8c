package cn.obritor.shangshengxinghuo.index.model;

import java.util.List;

import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;

/**
 * Home page recommended shops, plus money: today's spendable amount for the member.
 */
public class HomeShopListInfo {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A recommended shop; the same row as the shop lists.
     */
    public static class ListBean extends ShopListInfo {
    }
}
