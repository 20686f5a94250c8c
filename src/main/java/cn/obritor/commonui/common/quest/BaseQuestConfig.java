/*
 * Declares, as static members only, the endpoint URLs and int request codes for the app's user,
 * card, shop, order and home requests. Each URL string is followed by a code named QUEST_..._CODE;
 * the star-list and integral entries each put two URLs before one shared code. The class holds no
 * instance state and declares no methods.
 */
package cn.obritor.commonui.common.quest;

/**
 * The URL fields, except the app-version one, are not final, so any code can reassign them at
 * runtime; the int codes are final compile-time constants, which Java copies into every class that
 * reads them, so changing a code needs those classes recompiled.
 */
public class BaseQuestConfig implements NetQuestConfig {

    //联系我们
    public static String ARTICLE_ABOUT = "http://203.0.113.10/Home/Article/Article/about";
    //app版本地址
    public static final String IOSAPPVERSION = "http://203.0.113.10/Home/Other/Other/andriod_app";
    //App版本号  APP更新提示框
    public static final int IOSAPPVERSION_CODE = 0x55;

    //获取卡的列表
    public static String GET_SUPPORT_CARD_LIST_URL = "http://203.0.113.10/User/Card/Card/support_card";
    /**
     * Codes are hex literals: 0x23 is 35 in decimal, and 0x29 is followed by 0x30, which is 48, so
     * codes that look consecutive are not consecutive numbers.
     */
    public static final int QUEST_GET_SUPPORT_CARD_LIST_CODE = 0x23;

    //提现添加收款账号
    public static String ADD_WITHDRAW_ACCOUNT_URL = "http://203.0.113.10/User/Card/Card/add_card";
    public static final int QUEST_ADD_WITHDRAW_ACCOUNT_CODE = 0x24;
    //删除提现添加收款账号
    public static String DELETE_WITHDRAW_ACCOUNT_URL = "http://203.0.113.10/User/Card/Card/del_card";
    public static final int QUEST_DELETE_WITHDRAW_ACCOUNT_CODE = 0x25;
    //获取提现到的账号列表
    public static String GET_WITHDRAW_ACCOUNT_LIST_URL = "http://203.0.113.10/User/Card/Card/list_card";
    public static final int QUEST_WITHDRAW_ACCOUNT_LIST_CODE = 0x26;

    //修改登录密码
    public static String UPDATE_LOGIN_PASSWORD_URL = "http://203.0.113.10/User/User/Forget/edit_pwd";
    public static final int QUEST_UPDATE_LOGIN_PASSWORD_CODE = 0x27;
    //修改支付密码
    public static String UPDATE_PAY_PASSWORD_URL = "http://203.0.113.10/User/User/Forget/edit_pay_pwd";
    /**
     * Login and pay passwords are changed through separate Forget endpoints, with codes 0x27 and
     * 0x28.
     */
    public static final int QUEST_UPDATE_PAY_PASSWORD_CODE = 0x28;

    //新增我的小店第一步
    public static String ADD_MINE_SHOP_STEP_ONE_URL = "http://203.0.113.10/User/Myshop/Shop/add_myshop1";
    public static final int QUEST_ADD_MINE_SHOP_STEP_ONE_CODE = 0x29;
    //新增我的小店第二步
    public static String ADD_MINE_SHOP_STEP_TWO_URL = "http://203.0.113.10/User/Myshop/Shop/add_myshop2";
    public static final int QUEST_ADD_MINE_SHOP_STEP_TWO_CODE = 0x30;
    //新增我的小店第三步
    public static String ADD_MINE_SHOP_STEP_THREE_URL = "http://203.0.113.10/User/Myshop/Shop/add_myshop3";
    /**
     * Adding a shop is split into three endpoints, add_myshop1 to add_myshop3, and each has its
     * own code.
     */
    public static final int QUEST_ADD_MINE_SHOP_STEP_THREE_CODE = 0x31;

    //提交提现
    public static String WITHDRAW_DEPOSIT_URL = "http://203.0.113.10/User/Card/Take/take_card";
    public static final int QUEST_WITHDRAW_DEPOSIT_CODE = 0x32;
    //会员升级
    public static String MEMBER_UPGRADE_URL = "http://203.0.113.10/User/Order/Pay/upgrade";
    public static final int QUEST_MEMBER_UPGRADE_CODE = 0x33;
    //修改用户资料
    public static String UPDATE_USER_INFO_URL = "http://203.0.113.10/User/User/Forget/edit_data";
    public static final int QUEST_UPDATE_USER_INFO_CODE = 0x34;
    //商家的商户列表
    public static String MINE_SHOP_LIST_URL = "http://203.0.113.10/User/Myshop/Shop/myshop";
    public static final int QUEST_MINE_SHOP_LIST_CODE = 0x35;

    //提交意见反馈
    public static String FEED_BACK_URL = "http://203.0.113.10/Home/Other/Other/feedback";
    public static final int QUEST_FEED_BACK_CODE = 0x36;

    //获取明星列表和业绩列表
    public static String GET_STAR_LIST_URL = "http://203.0.113.10/User/Order/Order/star_list";
    public static String GET_STAR_LIST1_URL = "http://203.0.113.10/User/Order/Order/star_list1";
    /**
     * Both star-list URLs above are paired with this one code.
     */
    public static final int QUEST_STAR_LIST_CODE = 0x43;

    //获取积分赠送和县级队长赠送
    public static String GET_INTEGRAL_LIST_URL = "http://203.0.113.10/User/Order/Order/integral_list";
    public static String GET_INTEGRAL_LIST1_URL = "http://203.0.113.10/User/Order/Order/integral_list1";
    /**
     * As with the star lists, the two integral URLs share this code.
     */
    public static final int QUEST_INTEGRAL_LIST_CODE = 0x44;

    //获取实体卡充值链接
    public static String REAL_CARD_URL = "http://203.0.113.10/User/Card/Card/real_card";
    public static final int QUEST_REAL_CARD_URL_CODE = 0x45;

    //获取订单列表
    public static String GET_ORDER_MANAGER_LIST_URL = "http://203.0.113.10/User/Order/Order/order_list";
    public static final int QUEST_GET_ORDER_MANAGER_LIST_CODE = 0x46;
    //订单管理列表
    public static String GET_ORDER_LIST_URL = "http://203.0.113.10/User/Order/ShopOrder/order_list";
    /**
     * This order list is under the ShopOrder path, unlike the Order path above.
     */
    public static final int QUEST_ORDER_LIST_CODE = 0x46;

    //关闭订单
    public static String GET_CLOSE_ORDER_URL = "http://203.0.113.10/User/Order/ShopOrder/close_order";
    /**
     * Closing an order also uses the ShopOrder path.
     */
    public static final int QUEST_CLOSE_ORDER_CODE = 0x47;
    //消费列表
    public static String GET_CONSUMPTION_LIST_URL = "http://203.0.113.10/User/Order/Order/consumption_list";
    public static final int QUEST_CONSUMPTION_LIST_CODE = 0x48;


    //商户做单操作
    public static String SHOP_TAKE_CARD_URL = "http://203.0.113.10/User/Card/Take/shop_take_card";
    public static final int QUEST_SHOP_TAKE_CARD_CODE = 0x49;

    //获取商户类别
    public static String GET_SHOP_CLASSIFY_URL = "http://203.0.113.10/Home/Index/Home/shop_category";
    /**
     * Shop categories and the area list below are under Home paths rather than User paths, like
     * the about and feedback endpoints.
     */
    public static final int QUEST_GET_SHOP_CLASSIFY_CODE = 0x50;

    //获取省市区
    public static String GET_ALL_AREA_URL = "http://203.0.113.10/Home/Area/Area/get_area_all";
    public static final int QUEST_GET_ALL_AREA_CODE = 0x47;

}
