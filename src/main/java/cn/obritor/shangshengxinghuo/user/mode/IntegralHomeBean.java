package cn.obritor.shangshengxinghuo.user.mode;

import java.util.List;

import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;

/**
 * The points shop home: the member's points, the category and sort filters, and a page of
 * products.
 */
public class IntegralHomeBean {
    public String integral;
    private List<DropFilterInfo> category_list;
    private List<DropFilterInfo> sort;
    private List<ListBean> list;

    public List<DropFilterInfo> getCategory_list() {
        return category_list;
    }

    public List<DropFilterInfo> getSort() {
        return sort;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product. It extends ShopcarBean because a product bought directly is stored as JSON and
     * read back as a ShopcarBean, so both must share the keys. The details reply adds the
     * member's cart count (cart_num) and the product page (url).
     */
    public static class ListBean extends ShopcarBean {
        private String sales;
        private int cart_num;
        private String url;

        public String getSales() {
            return sales;
        }

        public int getCart_num() {
            return cart_num;
        }

        public String getUrl() {
            return url;
        }
    }
}
