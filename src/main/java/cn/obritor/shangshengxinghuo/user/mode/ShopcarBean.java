package cn.obritor.shangshengxinghuo.user.mode;

/**
 * One product line of a cart or an order. id is the cart line id (the product id when a product
 * is bought directly); number is the quantity, changed by the screens.
 */
public class ShopcarBean {
    private String id;
    private String product_id;
    private String cover;
    private String title;
    private String description;
    private String selling_price;
    public int number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSelling_price() {
        return selling_price;
    }
}
