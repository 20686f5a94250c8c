package cn.obritor.shangshengxinghuo.common.quest;

/**
 * The app's request URLs, added to the shared ones in commonui's BaseQuestConfig.
 */
public class BaseQuestConfig extends cn.obritor.commonui.common.quest.BaseQuestConfig {

    //获取验证码
    public static String GET_VERIFICATION_CODE_URL = "http://203.0.113.10/app/get_verification_code";
    //注册
    public static String REGISTER_URL = "http://203.0.113.10/app/register";
    //登录
    public static String LOGIN_URL = "http://203.0.113.10/app/login";
    //忘记密码 第一步
    public static String FORGET_PASSWORD_STEP_ONE_URL = "http://203.0.113.10/app/forget_password_step_one";
    //忘记密码 第二步
    public static String FORGET_PASSWORD_STEP_TWO_URL = "http://203.0.113.10/app/forget_password_step_two";
    //获取默认城市
    public static String GET_DEFAULT_ADDRESS_URL = "http://203.0.113.10/app/get_default_address";
    //获取城市列表
    public static String GET_CITY_LIST_URL = "http://203.0.113.10/app/get_city_list";
    //设置默认地区
    public static String SETTING_DEFAULT_AREA_URL = "http://203.0.113.10/app/setting_default_area";
    //地区搜索
    public static String SEARCH_CITY_URL = "http://203.0.113.10/app/search_city";

    //横幅列表
    public static String GET_BANNER_LIST_URL = "http://203.0.113.10/app/get_banner_list";
    //首页推荐商户列表
    public static String GET_HOME_RECOMMEND_SHOP_URL = "http://203.0.113.10/app/get_home_recommend_shop";
    //店铺列表
    public static String GET_SHOP_LIST_URL = "http://203.0.113.10/app/get_shop_list";
    //店铺详情
    public static String GET_SHOP_DETAILS_URL = "http://203.0.113.10/app/get_shop_details";
    //收藏店铺
    public static String ADD_COLLECT_URL = "http://203.0.113.10/app/add_collect";
    //取消收藏店铺
    public static String CANCEL_COLLECT_URL = "http://203.0.113.10/app/cancel_collect";
    //获取收藏列表
    public static String GET_COLLECT_LIST_URL = "http://203.0.113.10/app/get_collect_list";
    //获取商家信息
    public static String GET_MERCHANT_SHOP_URL = "http://203.0.113.10/app/get_merchant_shop";
    //搜索
    public static String SEARCH_URL = "http://203.0.113.10/app/search";
    //获取搜索热门关键字
    public static String GET_HOT_SEARCH_KEYWORD_URL = "http://203.0.113.10/app/get_hot_search_keyword";
    //换一批热门关键字
    public static String CHANGE_HOT_SEARCH_URL = "http://203.0.113.10/app/change_hot_search";

    //个人中心
    public static String GET_USER_CENTER_URL = "http://203.0.113.10/app/get_user_center";
    //实名认证
    public static String REAL_NAME_AUTHENTICATION_URL = "http://203.0.113.10/app/real_name_authentication";
    //门店消费
    public static String MINE_CONSUMPTION_URL = "http://203.0.113.10/app/mine_consumption";
    //获取门店消费列表
    public static String GET_MINE_CONSUMPTION_LIST_URL = "http://203.0.113.10/app/get_mine_consumption_list";
    //获取用户余额
    public static String USER_BALANCE_URL = "http://203.0.113.10/app/user_balance";
    //折扣消费
    public static String CONSUME_DISCOUNT_URL = "http://203.0.113.10/app/consume_discount";
    //获取会员升级列表
    public static String GET_MEMBERS_UPGRADE_LIST_URL = "http://203.0.113.10/app/get_members_upgrade_list";
    //我要推广（领取二维码）
    public static String MINE_WANT_TO_GENERALIZE_URL = "http://203.0.113.10/app/mine_want_to_generalize";
    //推广记录列表
    public static String GET_PROMOTE_RECORD_LIST_URL = "http://203.0.113.10/app/get_promote_record_list";
    //App配置信息
    public static String APP_TEXT = "http://203.0.113.10/app/app_text";

    //系统消息列表
    public static String GET_SYSTEM_MESSAGE_LIST_URL = "http://203.0.113.10/app/get_system_message_list";
    //平台公告列表
    public static String GET_PLATFORM_ANNOUNCEMENT_URL = "http://203.0.113.10/app/get_platform_announcement";
    //获取消息详情
    public static String GET_MESSAGE_DETAILS_URL = "http://203.0.113.10/app/get_message_details";
    //删除消息
    public static String DEL_MESSAGE_URL = "http://203.0.113.10/app/del_message";
    //回复消息
    public static String REPLAY_MESSAGE_URL = "http://203.0.113.10/app/replay_message";

    //积享商城首页商品列表
    public static String INTEGRAL_HOME_URL = "http://203.0.113.10/app/integral_home";
    //商品详情
    public static String PRODUCT_DETAIL_URL = "http://203.0.113.10/app/product_detail";
    //收货地址列表
    public static String ADDRESS_LIST_URL = "http://203.0.113.10/app/address_list";
    //新增/修改收货地址
    public static String ADDRESS_ADD_URL = "http://203.0.113.10/app/address_add";
    //获取收货地址详情
    public static String ADDRESS_EDIT_URL = "http://203.0.113.10/app/address_edit";
    //删除收货地址
    public static String DEL_ADDRESS_URL = "http://203.0.113.10/app/del_address";
    //购物车列表
    public static String SHOPCAR_URL = "http://203.0.113.10/app/shopcar";
    //购物车商品数量加减
    public static String SHOPCAR_NUMBER_URL = "http://203.0.113.10/app/shopcar_number";
    //删除购物车商品
    public static String DEL_CARD_URL = "http://203.0.113.10/app/del_card";
    //加入购物车
    public static String ADD_CARD_URL = "http://203.0.113.10/app/add_card";
    //立即购买下单
    public static String CREAT_ORDER_URL = "http://203.0.113.10/app/creat_order";
    //购物车下单
    public static String CREAT_CART_ORDER_URL = "http://203.0.113.10/app/creat_cart_order";
    //订单支付
    public static String ORDER_PAY_URL = "http://203.0.113.10/app/order_pay";
    //订单列表
    public static String ORDER_LIST_URL = "http://203.0.113.10/app/order_list";
    //订单详情
    public static String ORDER_DETAIL_URL = "http://203.0.113.10/app/order_detail";
    //取消订单
    public static String ORDER_CANCEL_URL = "http://203.0.113.10/app/order_cancel";
    //确认收货
    public static String CONFIRM_ORDER_URL = "http://203.0.113.10/app/confirm_order";
    //查看物流
    public static String SEE_LOGISTICS_URL = "http://203.0.113.10/app/see_logistics";
    //积分兑换记录
    public static String INTEGRAL_LIST_URL = "http://203.0.113.10/app/integral_list";

}
