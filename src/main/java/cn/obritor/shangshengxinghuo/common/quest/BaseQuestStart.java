/*
 * Builds one asynchronous HTTP request per static method and hands it to the caller's
 * NetRequestHandler. The requests cover accounts, shops, messages, addresses, the cart and
 * points-mall orders. Each method fills an NAction with a URL constant, form parameters and a
 * request code, plus a Gson TypeToken where a typed reply is wanted, then calls requestAsynPost or
 * requestAsynGet. Every method returns void, so the request code on each action is the only tag
 * that sets one call's reply apart from another's. The class keeps no state of its own, and any
 * ordering between calls, such as the numbered steps, is left to callers.
 */
package cn.obritor.shangshengxinghuo.common.quest;

import cn.obritor.commonui.common.model.AppConfigInfo;
import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.common.model.LoginInfo;
import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.shangshengxinghuo.index.model.BannerInfo;
import cn.obritor.shangshengxinghuo.index.model.CityInfo;
import cn.obritor.shangshengxinghuo.index.model.DefaultAddressInfo;
import cn.obritor.shangshengxinghuo.index.model.HomeShopListInfo;
import cn.obritor.shangshengxinghuo.index.model.HotSearchInfo;
import cn.obritor.shangshengxinghuo.index.model.ShopTypeInfo;
import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;
import cn.obritor.shangshengxinghuo.merchant.model.PromoteRecordInfo;
import cn.obritor.shangshengxinghuo.merchant.model.ShopDetailsInfo;
import cn.obritor.shangshengxinghuo.merchant.model.ShopListInfo;
import cn.obritor.shangshengxinghuo.user.mode.AddressInfo;
import cn.obritor.shangshengxinghuo.user.mode.IntegralHomeBean;
import cn.obritor.shangshengxinghuo.user.mode.IntegralList;
import cn.obritor.shangshengxinghuo.user.mode.IntegralOrderList;
import cn.obritor.shangshengxinghuo.user.mode.ListEntity;
import cn.obritor.shangshengxinghuo.user.mode.MemberUpgradeInfo;
import cn.obritor.shangshengxinghuo.user.mode.MemberUpgradeListInfo;
import cn.obritor.shangshengxinghuo.user.mode.MessageDetails;
import cn.obritor.shangshengxinghuo.user.mode.MessageInfo;
import cn.obritor.shangshengxinghuo.user.mode.OrderDetails;
import cn.obritor.shangshengxinghuo.user.mode.SeeLogistics;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;
import cn.obritor.shangshengxinghuo.user.mode.UserBalance;

import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetRequestHandler;

import java.io.File;
import java.util.List;

/**
 * Holds no fields, and every member is static. Methods read the URL and request-code constants
 * inherited from BaseQuestConfig, sometimes naming that class explicitly.
 */
public class BaseQuestStart extends BaseQuestConfig {

    /**
     * 获取验证码
     */
    public static void getVerificationCode(NetRequestHandler requestManager, String mobile, String type) {
        // Sent as a POST with no type token, so only request code 1 tags the reply. The mobile and
        // type values are forwarded as given, with no local check of format or emptiness.
        NAction action = new NAction().setUrl(GET_VERIFICATION_CODE_URL).put("mobile", mobile).put("type", type).setRequestCode(1);
        requestManager.requestAsynPost(action);
    }

    /**
     * 注册
     */
    public static void register(NetRequestHandler requestManager, String mobile, String code, String password, String repassword, String recommender, String treaty) {
        // Both password and repassword are forwarded as given. Nothing here compares them or
        // checks recommender and treaty, so any such validation has to happen before this call or
        // on the server.
        NAction action = new NAction().setUrl(REGISTER_URL).put("mobile", mobile).put("code", code).put("password", password).put("repassword", repassword).put("recommender", recommender).put("treaty", treaty).setRequestCode(3);
        requestManager.requestAsynPost(action);
    }

    /**
     * 登录
     */
    public static void login(NetRequestHandler requestManager, String mobile, String password, String type) {
        // The reply is decoded into a LoginInfo object, unlike register and the two password
        // steps, which set no type token.
        NAction action = new NAction().setUrl(LOGIN_URL).put("mobile", mobile).put("password", password).put("type", type).setRequestCode(2).setTypeToken(LoginInfo.class);
        requestManager.requestAsynPost(action);
    }

    /**
     * 忘记密码  第一步
     */
    public static void forgetPasswordStepOne(NetRequestHandler requestManager, String mobile, String code) {
        // Step one sends the code together with the mobile number. Step two sends no code, only
        // mobile, type and the new passwords, so the mobile value is what links the two calls.
        NAction action = new NAction().setUrl(FORGET_PASSWORD_STEP_ONE_URL).put("mobile", mobile).put("code", code).setRequestCode(4);
        requestManager.requestAsynPost(action);
    }

    /**
     * 忘记密码  第二步
     */
    public static void forgetPasswordStepTwo(NetRequestHandler requestManager, String mobile, String type, String password, String repassword) {
        // Codes 4 and 5 keep the two password steps apart when one handler receives both replies.
        NAction action = new NAction().setUrl(FORGET_PASSWORD_STEP_TWO_URL).put("mobile", mobile).put("type", type).put("password", password).put("repassword", repassword).setRequestCode(5);
        requestManager.requestAsynPost(action);
    }

    /***
     * 获取默认城市
     * @param title
     */
    public static void getDefaultAddress(NetRequestHandler requestManager, String title) {
        // Forwards only the title string and decodes one DefaultAddressInfo under code 6.
        NAction action = new NAction().setUrl(GET_DEFAULT_ADDRESS_URL).setRequestCode(6).put("title", title).setTypeToken(DefaultAddressInfo.class);
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取城市列表
     *
     * @param id
     */
    public static void getCityList(NetRequestHandler requestManager, String id) {
        // The anonymous TypeToken subclass keeps the generic List<CityInfo> type at runtime, which
        // a plain class literal cannot carry. Every call below that decodes a generic type uses
        // the same pattern.
        NAction action = new NAction().setUrl(GET_CITY_LIST_URL)
                .put("id", id)
                .setRequestCode(7).setTypeToken(new TypeToken<List<CityInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * 设置默认地区
     *
     * @param id
     */
    public static void setDefaultArea(NetRequestHandler requestManager, String id) {
        // Posts only the area id under code 8 and sets no decode type.
        NAction action = new NAction().setUrl(SETTING_DEFAULT_AREA_URL).put("id", id).setRequestCode(8);
        requestManager.requestAsynPost(action);
    }

    /**
     * 横幅列表
     */
    public static void getBannerList(NetRequestHandler requestManager) {
        // Needs nothing beyond the handler; the reply is decoded as List<BannerInfo> under code 9.
        NAction action = new NAction().setUrl(GET_BANNER_LIST_URL).setRequestCode(9).setTypeToken(new TypeToken<List<BannerInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * 首页推荐商户列表
     */
    public static void getHomeRecommendShop(NetRequestHandler requestManager, String p, String member_id, String area_id) {
        // Uses GET rather than POST and decodes one HomeShopListInfo object instead of a bare
        // list. The values p, member_id and area_id are all forwarded as strings.
        NAction action = new NAction().setUrl(GET_HOME_RECOMMEND_SHOP_URL).put("p", p).put("member_id", member_id).put("area_id", area_id).setRequestCode(16).setTypeToken(HomeShopListInfo.class);
        requestManager.requestAsynGet(action);
    }

    /**
     * 获取门店分类列表
     */
    public static void getShopClassify(NetRequestHandler requestManager) {
        // Shares both the URL and request code 17 with getShopType; only the decode type differs.
        // Code that handles code 17 therefore has to know which of the two methods it called to
        // know whether the items are DropFilterInfo or ShopTypeInfo.
        NAction action = new NAction().setUrl(GET_SHOP_CLASSIFY_URL).setRequestCode(17).setTypeToken(new TypeToken<List<DropFilterInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 获取门店分类列表
     */
    public static void getShopType(NetRequestHandler requestManager) {
        // Hits the same endpoint under the same code as getShopClassify, but decodes ShopTypeInfo
        // items instead.
        NAction action = new NAction().setUrl(GET_SHOP_CLASSIFY_URL).setRequestCode(17).setTypeToken(new TypeToken<List<ShopTypeInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 店铺列表
     *
     * @param category_id 分类id
     * @param type
     * @param p
     * @param member_id
     * @param area_id
     */
    public static void getShopList(NetRequestHandler requestManager, String category_id, String type, String p, String member_id, String area_id) {
        // Both getShopList overloads use code 18 and decode the same List<ShopListInfo>; this one
        // sends no coordinates.
        NAction action = new NAction().setUrl(GET_SHOP_LIST_URL).put("category_id", category_id).put("type", type).put("p", p).put("member_id", member_id).put("area_id", area_id).setRequestCode(18).setTypeToken(new TypeToken<List<ShopListInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 店铺列表
     *
     * @param category_id 分类id
     * @param type
     * @param p
     * @param member_id
     * @param area_id
     */
    public static void getShopList(NetRequestHandler requestManager, String category_id, String type, String p, String member_id, String area_id, String latitude, String longitude) {
        // Adds latitude and longitude as strings to the same parameter set. Because the code and
        // decode type are identical, a handler treats this reply exactly like the shorter
        // overload's.
        NAction action = new NAction().setUrl(GET_SHOP_LIST_URL).put("category_id", category_id).put("type", type).put("p", p).put("member_id", member_id).put("area_id", area_id).put("latitude", latitude).put("longitude", longitude).setRequestCode(18).setTypeToken(new TypeToken<List<ShopListInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 收藏店铺
     *
     * @param member_id
     * @param shop_id
     */
    public static void addCollect(NetRequestHandler requestManager, String member_id, String shop_id) {
        // Collect and cancel send the same two keys, member_id and shop_id, and differ only in URL
        // and code (19 versus 20). Neither sets a type token.
        NAction action = new NAction().setUrl(ADD_COLLECT_URL).put("member_id", member_id).put("shop_id", shop_id).setRequestCode(19);
        requestManager.requestAsynPost(action);
    }

    /**
     * 取消收藏店铺
     *
     * @param member_id
     * @param shop_id
     */
    public static void cancelCollect(NetRequestHandler requestManager, String member_id, String shop_id) {
        NAction action = new NAction().setUrl(CANCEL_COLLECT_URL).put("member_id", member_id).put("shop_id", shop_id).setRequestCode(20);
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取收藏列表
     *
     * @param member_id
     */
    public static void getCollectList(NetRequestHandler requestManager, String member_id, String p) {
        // Decodes into the same ShopListInfo list type as getShopList and search, but under its
        // own code 21 and with GET.
        NAction action = new NAction().setUrl(GET_COLLECT_LIST_URL).put("member_id", member_id).put("p", p).setRequestCode(21).setTypeToken(new TypeToken<List<ShopListInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 店铺详情
     *
     * @param member_id
     * @param shop_id
     */
    public static void getShopDetails(NetRequestHandler requestManager, String member_id, String shop_id) {
        // Unlike the shop lists, details are fetched with POST and decoded as one ShopDetailsInfo,
        // with member_id sent alongside shop_id.
        NAction action = new NAction().setUrl(GET_SHOP_DETAILS_URL).put("member_id", member_id).put("shop_id", shop_id).setRequestCode(22).setTypeToken(ShopDetailsInfo.class);
        requestManager.requestAsynPost(action);
    }

    /**
     * 个人中心
     */
    public static void getUserInfo(NetRequestHandler requestManager) {
        // Starts from Config.UAction() instead of a new NAction and adds no parameters. Like every
        // UAction-based call in this class, it puts no member_id, while most calls built on a new
        // NAction put one explicitly.
        NAction action = Config.UAction().setUrl(GET_USER_CENTER_URL).setRequestCode(23).setTypeToken(UserInfo.class);
        requestManager.requestAsynPost(action);
    }

    /**
     * 门店消费
     *
     * @param shop_id 店铺ID
     * @param money
     */
    public static void mineConsumption(NetRequestHandler requestManager, String shop_id, Object money) {
        // Money is typed Object, so a number or a string reaches put unchanged; the call sets no
        // type token.
        NAction action = Config.UAction().setUrl(MINE_CONSUMPTION_URL).put("shop_id", shop_id).put("money", money).setRequestCode(24);
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取门店消费列表
     *
     * @param member_id
     */
    public static void getConsumptionList(NetRequestHandler requestManager, String member_id, String p) {
        // Sets no type token, so unlike the shop lists no decode type is attached for code 25.
        NAction action = new NAction().setUrl(GET_MINE_CONSUMPTION_LIST_URL).put("member_id", member_id).put("p", p).setRequestCode(25);
        requestManager.requestAsynGet(action);
    }

    /**
     * 商户订单列表
     *
     * @param member_id
     * @param type      订单类型
     */
    public static void getOrderManagerList(NetRequestHandler requestManager, String member_id, String type, String p) {
        // Read with GET under code 32 and no type token; member_id, type and p are all strings.
        NAction action = new NAction().setUrl(GET_ORDER_MANAGER_LIST_URL).put("member_id", member_id).put("type", type).put("p", p).setRequestCode(32);
        requestManager.requestAsynGet(action);
    }

    /**
     * 获取商家信息
     *
     * @param shop_id
     */
    public static void getMerchantShop(NetRequestHandler requestManager, String shop_id) {
        // Posts only shop_id under code 33, with no decode type.
        NAction action = new NAction().setUrl(GET_MERCHANT_SHOP_URL).put("shop_id", shop_id).setRequestCode(33);
        requestManager.requestAsynPost(action);
    }

    /**
     * 实名认证
     *
     * @param name
     * @param card
     * @param member_id
     */
    public static void realNameAuthentication(NetRequestHandler requestManager, String name, String card, String member_id) {
        // Name, card and member_id are forwarded unchanged; no format check of the card value
        // happens here.
        NAction action = new NAction().setUrl(REAL_NAME_AUTHENTICATION_URL).put("name", name).put("card", card).put("member_id", member_id).setRequestCode(34);
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取支持提现银行卡列表
     */
    public static void getSupportCardList(NetRequestHandler requestManager) {
        // From here several calls use named QUEST_*_CODE constants instead of literal numbers.
        // Their values live in BaseQuestConfig, so any clash with the literal codes used elsewhere
        // in this class has to be checked there.
        NAction action = new NAction().setUrl(GET_SUPPORT_CARD_LIST_URL).setRequestCode(QUEST_GET_SUPPORT_CARD_LIST_CODE);
        requestManager.requestAsynGet(action);
    }

    /**
     * 添加账户
     *
     * @param bank_id     银行ID
     * @param member_id
     * @param account     银行卡卡号
     */
    public static void addWithdrawAccount(NetRequestHandler requestManager, String bank_id, String member_id, String account) {
        // Posts bank_id, member_id and account under the inherited add-account code, with no
        // decode type.
        NAction action = new NAction().setUrl(ADD_WITHDRAW_ACCOUNT_URL).put("bank_id", bank_id).put("member_id", member_id).put("account", account).setRequestCode(QUEST_ADD_WITHDRAW_ACCOUNT_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 删除账户
     *
     * @param id
     * @param member_id
     */
    public static void deleteWithdrawAccount(NetRequestHandler requestManager, String id, String member_id) {
        // Deletes by id together with member_id, both sent as strings.
        NAction action = new NAction().setUrl(DELETE_WITHDRAW_ACCOUNT_URL).put("id", id).put("member_id", member_id).setRequestCode(QUEST_DELETE_WITHDRAW_ACCOUNT_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取已绑定账户列表
     *
     * @param member_id
     */
    public static void getWithdrawAccountList(NetRequestHandler requestManager, String member_id) {
        // Although this is a list request, it is sent with POST and sets no type token.
        NAction action = new NAction().setUrl(GET_WITHDRAW_ACCOUNT_LIST_URL).put("member_id", member_id).setRequestCode(QUEST_WITHDRAW_ACCOUNT_LIST_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 修改登录密码
     */
    public static void updateLoginPassword(NetRequestHandler requestManager, String member_id, String old_pwd, String password, String repassword) {
        // The login-password and pay-password updates send the identical key set member_id,
        // old_pwd, password and repassword. Only the URL and the request-code constant decide
        // which password is changed.
        NAction action = new NAction().setUrl(UPDATE_LOGIN_PASSWORD_URL).put("member_id", member_id)
                .put("old_pwd", old_pwd).put("password", password).put("repassword", repassword).setRequestCode(QUEST_UPDATE_LOGIN_PASSWORD_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 用户自己修改支付密码
     */
    public static void updatePayPassword(NetRequestHandler requestManager, String member_id, String old_pwd, String password, String repassword) {
        NAction action = new NAction().setUrl(UPDATE_PAY_PASSWORD_URL).put("member_id", member_id)
                .put("old_pwd", old_pwd).put("password", password).put("repassword", repassword).setRequestCode(QUEST_UPDATE_PAY_PASSWORD_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 添加门店提交第一步
     */
    public static void addShopStepOne(NetRequestHandler requestManager, String member_id, String shop_title, String realname,
                                      String card, String phone, String buessiness_phone) {
        // Step one sends no id, while steps two and three each send an id next to member_id. The
        // key buessiness_phone is sent exactly as written.
        NAction action = new NAction().setUrl(ADD_MINE_SHOP_STEP_ONE_URL).put("member_id", member_id)
                .put("shop_title", shop_title).put("realname", realname).put("card", card).put("phone", phone).put("buessiness_phone", buessiness_phone).setRequestCode(QUEST_ADD_MINE_SHOP_STEP_ONE_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 添加门店提交第二步
     *
     * @param id
     * @param member_id
     * @param data         营业执照
     * @param extension    身份证/护照
     * @param avatar       店铺头像
     */
    public static void addShopStepTwo(NetRequestHandler requestManager, String id, String member_id, String data, String extension, String avatar) {
        // The data, extension and avatar values go in as strings, unlike the File object passed by
        // updateUserInfo.
        NAction action = new NAction().setUrl(ADD_MINE_SHOP_STEP_TWO_URL).put("id", id)
                .put("member_id", member_id).put("data", data).put("extension", extension).put("avatar", avatar).setRequestCode(QUEST_ADD_MINE_SHOP_STEP_TWO_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 添加门店提交第三步
     *
     * @param id
     * @param member_id
     * @param shop_category_id 分类id
     * @param province         省
     * @param city             城市
     * @param area             区域
     * @param address          详细地址
     */
    public static void addShopStepThree(NetRequestHandler requestManager, String id, String member_id, String shop_category_id,
                                        String province, String city, String area, String address) {
        // Province, city and area go in as separate strings, along with the free-text address and
        // the category id.
        NAction action = new NAction().setUrl(ADD_MINE_SHOP_STEP_THREE_URL).put("id", id).put("member_id", member_id).put("shop_category_id", shop_category_id)
                .put("province", province).put("city", city).put("area", area).put("address", address).setRequestCode(QUEST_ADD_MINE_SHOP_STEP_THREE_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 提现
     *
     * @param type      提现类型
     * @param money     提现额度
     * @param member_id 用户ID
     * @param card_type 卡类型
     */
    public static void withdrawDeposit(NetRequestHandler requestManager, String type, String money, String member_id, String card_type) {
        // Money is a String here, while mineConsumption takes an Object; type and card_type are
        // forwarded without local checks.
        NAction action = new NAction().setUrl(WITHDRAW_DEPOSIT_URL).put("type", type).put("money", money).put("member_id", member_id).put("card_type", card_type).setRequestCode(QUEST_WITHDRAW_DEPOSIT_CODE);
        requestManager.requestAsynPost(action);
    }

    /***
     * 会员升级
     * @param level     等级
     * @param member_id 用户ID
     * @param type      支付方式
     */
    public static void memberUpgrade(NetRequestHandler requestManager, String level, String member_id, String type) {
        // Returns to a literal request code, 51, and decodes one MemberUpgradeInfo.
        NAction action = new NAction().setUrl(MEMBER_UPGRADE_URL).put("level", level).put("member_id", member_id).put("type", type).setRequestCode(51).setTypeToken(MemberUpgradeInfo.class);
        requestManager.requestAsynPost(action);
    }

    /**
     * 编辑个人资料
     *
     * @param member_id
     * @param title
     * @param image
     */
    public static void updateUserInfo(NetRequestHandler requestManager, String member_id, String title, File image) {
        // The image is put as a java.io.File, the only File parameter in this class; how it is
        // encoded on the wire is left to NAction and the handler.
        NAction action = new NAction().setUrl(UPDATE_USER_INFO_URL)
                .put("member_id", member_id)
                .put("title", title)
                .put("image", image)
                .setRequestCode(QUEST_UPDATE_USER_INFO_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 意见反馈
     *
     * @param content
     */
    public static void feedBack(NetRequestHandler requestManager, String member_id, String content) {
        // Posts member_id and content under the inherited feedback code, with no decode type.
        NAction action = new NAction().setUrl(FEED_BACK_URL).put("member_id", member_id).put("content", content).setRequestCode(QUEST_FEED_BACK_CODE);
        requestManager.requestAsynPost(action);
    }

    /**
     * 搜索
     *
     * @param keywords
     */
    public static void search(NetRequestHandler requestManager, String keywords) {
        // Search results share the List<ShopListInfo> type with the shop and collect lists, but
        // arrive under code 55 via POST. Only keywords is sent, with no page, area or member
        // value.
        NAction action = new NAction().setUrl(SEARCH_URL).put("keywords", keywords).setRequestCode(55).setTypeToken(new TypeToken<List<ShopListInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取搜索热门关键字
     */
    public static void getSearchHotKeywords(NetRequestHandler requestManager) {
        // Hot keywords are posted under code 56 here. changeHotSearch instead sends a GET to a
        // different URL under code 82 and decodes the same List<HotSearchInfo> type.
        NAction action = new NAction().setUrl(GET_HOT_SEARCH_KEYWORD_URL).setRequestCode(56).setTypeToken(new TypeToken<List<HotSearchInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * 推广记录列表
     *
     * @param member_id
     * @param p
     */
    public static void getPromoteRecordList(NetRequestHandler requestManager, String member_id, String p) {
        NAction action = new NAction().setUrl(GET_PROMOTE_RECORD_LIST_URL).put("member_id", member_id).put("p", p).setRequestCode(57).setTypeToken(new TypeToken<List<PromoteRecordInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 获取消息列表
     *
     * @param type 消息种类 1:系统消息 其他:平台公告
     * @param p
     */
    public static void getMessageList(NetRequestHandler requestManager, String type, int p) {
        // Both branches are sent under request code 64 with the same MessageInfo list type. A handler
        // sees no difference between system messages and announcements except the URL that was
        // chosen.
        String url;
        // Only the exact string "1" picks the system-message list; null, "2" or any other value
        // falls through to announcements. Calling equals on the literal keeps a null type from
        // throwing.
        if ("1".equals(type)) {//系统消息
            url = BaseQuestConfig.GET_SYSTEM_MESSAGE_LIST_URL;
        } else {
            url = BaseQuestConfig.GET_PLATFORM_ANNOUNCEMENT_URL;
        }
        NAction action = Config.UAction().setUrl(url).put("p", p).setRequestCode(64).setTypeToken(new TypeToken<List<MessageInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * 获取消息详情
     *
     * @param id
     * @param isSys 是否是系统消息
     */
    public static void getMessageDetails(NetRequestHandler requestManager, String id, boolean isSys) {
        // The isSys flag becomes the integer 1 or 2 under the type key, so true sends type=1.
        // getMessageList, by contrast, takes type as a string and changes the URL instead.
        NAction action = Config.UAction().setUrl(GET_MESSAGE_DETAILS_URL).put("id", id).put("type", isSys ? 1 : 2).setTypeToken(MessageDetails.class).setRequestCode(66);
        requestManager.requestAsynPost(action);
    }

    /**
     * 删除消息
     */
    public static void deleteMessage(NetRequestHandler requestManager, String id) {
        // Deletes by id alone and, unlike getMessageDetails, sends no type key.
        NAction action = Config.UAction().setUrl(DEL_MESSAGE_URL).put("id", id).setRequestCode(67);
        requestManager.requestAsynPost(action);
    }

    /**
     * 地区搜索
     *
     * @param keywords
     */
    public static void searchCity(NetRequestHandler requestManager, String keywords) {
        // Decodes the same CityInfo list type as getCityList, but under code 68, so a handler can
        // tell search hits from a city list by code.
        NAction action = new NAction().setUrl(SEARCH_CITY_URL).put("keywords", keywords).setRequestCode(68).setTypeToken(new TypeToken<List<CityInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * 获取会员升级列表
     */
    public static void getMembersUpgradeList(NetRequestHandler requestManager) {
        // Sends no parameters and decodes MemberUpgradeListInfo items under code 69.
        NAction action = new NAction().setUrl(GET_MEMBERS_UPGRADE_LIST_URL).setRequestCode(69).setTypeToken(new TypeToken<List<MemberUpgradeListInfo>>() {
        });
        requestManager.requestAsynPost(action);
    }


    /**
     * 我要推广（领取二维码）
     *
     * @param member_id
     */
    public static void mineWantToGeneralize(NetRequestHandler requestManager, String member_id) {
        // Posts member_id under code 70, with no decode type.
        NAction action = new NAction().setUrl(MINE_WANT_TO_GENERALIZE_URL).put("member_id", member_id).setRequestCode(70);
        requestManager.requestAsynPost(action);
    }

    /**
     * Posts no parameters and decodes a list of AreaEntity under the inherited
     * QUEST_GET_ALL_AREA_CODE.
     */
    public static void getAllArea(NetRequestHandler requestManager) {
        NAction action = new NAction().setUrl(GET_ALL_AREA_URL).setRequestCode(QUEST_GET_ALL_AREA_CODE).setTypeToken(new TypeToken<List<AreaEntity>>() {
        });
        requestManager.requestAsynPost(action);
    }

    /**
     * Uses the URL constant APP_TEXT and decodes one AppConfigInfo via GET. The anonymous
     * TypeToken here wraps a non-generic type, which gives the same result as the class literal
     * that login uses.
     */
    public static void getAppConfig(NetRequestHandler requestManager) {
        NAction action = Config.UAction().setUrl(APP_TEXT).setRequestCode(81).setTypeToken(new TypeToken<AppConfigInfo>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * Sends no parameters, as a GET under code 82.
     */
    public static void changeHotSearch(NetRequestHandler requestManager) {
        NAction action = new NAction().setUrl(CHANGE_HOT_SEARCH_URL).setRequestCode(82).setTypeToken(new TypeToken<List<HotSearchInfo>>() {
        });
        requestManager.requestAsynGet(action);
    }

    /**
     * The parameter names differ from the keys: showCan is sent as is_my_buy, and page as p. For
     * example, getIntegralHome(h, sort, category, "1", 2) posts is_my_buy=1 and p=2 under code 83
     * and decodes one IntegralHomeBean.
     */
    public static void getIntegralHome(NetRequestHandler requestManager, String sort, String category_id, String showCan, int page) {
        NAction action = Config.UAction().setUrl(BaseQuestConfig.INTEGRAL_HOME_URL).setRequestCode(83)
                .put("sort", sort)
                .put("category_id", category_id)
                .put("is_my_buy", showCan)
                .put("p", page)
                .setTypeToken(new TypeToken<IntegralHomeBean>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Needs no parameters; the reply comes back as one UserBalance object under code 84.
     */
    public static void getUserBalance(NetRequestHandler requestManager) {
        NAction action = Config.UAction().setUrl(BaseQuestConfig.USER_BALANCE_URL).setRequestCode(84)
                .setTypeToken(new TypeToken<UserBalance>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * The typeId value goes out under the key type, and the password is posted in the same body as
     * shop_id and money. No type token is set for code 85.
     */
    public static void consumeDiscount(NetRequestHandler requestManager, String typeId, String shop_id, String money, String password) {
        NAction action = Config.UAction().setUrl(BaseQuestConfig.CONSUME_DISCOUNT_URL).setRequestCode(85)
                .put("type", typeId)
                .put("shop_id", shop_id)
                .put("money", money)
                .put("password", password);
        requestManager.requestAsynPost(action);
    }

    /**
     * Decodes AddressInfo items under code 86 and sends no paging parameter.
     */
    public static void address_list(NetRequestHandler requestManager) {
        NAction action = Config.UAction().setUrl(ADDRESS_LIST_URL).setRequestCode(86)
                .setTypeToken(new TypeToken<List<AddressInfo>>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * The address, mobile and full_name values are typed Object and pass through put unchanged.
     * address_id is sent in the same body as the location strings, and the call sets no decode
     * type.
     */
    public static void addAddress(NetRequestHandler requestManager, String province, String city, String area, Object address, Object mobile, Object full_name, String address_id) {
        NAction action = Config.UAction().setUrl(ADDRESS_ADD_URL).setRequestCode(87)
                .put("province", province)
                .put("city", city)
                .put("area", area)
                .put("address", address)
                .put("mobile", mobile)
                .put("full_name", full_name)
                .put("address_id", address_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Posts address_id to ADDRESS_EDIT_URL and decodes the reply as one AddressInfo under code 88.
     */
    public static void getAddress(NetRequestHandler requestManager, String address_id) {
        NAction action = Config.UAction().setUrl(ADDRESS_EDIT_URL).setRequestCode(88)
                .put("address_id", address_id)
                .setTypeToken(new TypeToken<AddressInfo>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Deletes by address_id, with no decode type, under code 89.
     */
    public static void delAddress(NetRequestHandler requestManager, String address_id) {
        NAction action = Config.UAction().setUrl(DEL_ADDRESS_URL).setRequestCode(89)
                .put("address_id", address_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Here p is an int, not a string as in the shop lists, and cart rows decode as ShopcarBean
     * items under code 96.
     */
    public static void shopCar(NetRequestHandler requestManager, int p) {
        NAction action = Config.UAction().setUrl(SHOPCAR_URL).setRequestCode(96)
                .put("p", p)
                .setTypeToken(new TypeToken<List<ShopcarBean>>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Sends cart_id and type under code 97; the type value is passed through unchecked, and no
     * reply type is set.
     */
    public static void shopCarNumber(NetRequestHandler requestManager, String cart_id, String type) {
        NAction action = Config.UAction().setUrl(SHOPCAR_NUMBER_URL).setRequestCode(97)
                .put("type", type)
                .put("cart_id", cart_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Sends only cart_id under code 98, with no decode type.
     */
    public static void delShopCar(NetRequestHandler requestManager, String cart_id) {
        NAction action = Config.UAction().setUrl(DEL_CARD_URL).setRequestCode(98)
                .put("cart_id", cart_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * The num value is a String, so any count formatting is up to the caller; product_id and num
     * are posted under code 99.
     */
    public static void addShopCar(NetRequestHandler requestManager, String product_id, String num) {
        NAction action = Config.UAction().setUrl(ADD_CARD_URL).setRequestCode(99)
                .put("product_id", product_id)
                .put("num", num);
        requestManager.requestAsynPost(action);
    }

    /**
     * Sends product_id, num and address_id under code 100, whereas createCartOrder sends card_id
     * and address_id instead.
     */
    public static void createOrder(NetRequestHandler requestManager, String product_id, String num, String address_id) {
        NAction action = Config.UAction().setUrl(CREAT_ORDER_URL).setRequestCode(100)
                .put("product_id", product_id)
                .put("num", num)
                .put("address_id", address_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Sends the caller's card_id under the key card_id together with address_id, under code 101.
     * This key differs from the cart_id key used by shopCarNumber and delShopCar.
     */
    public static void createCartOrder(NetRequestHandler requestManager, String card_id, String address_id) {
        NAction action = Config.UAction().setUrl(CREAT_CART_ORDER_URL).setRequestCode(101)
                .put("card_id", card_id)
                .put("address_id", address_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Posts order_id together with the password under code 102, with no decode type.
     */
    public static void OrderPay(NetRequestHandler requestManager, String order_id, String password) {
        NAction action = Config.UAction().setUrl(ORDER_PAY_URL).setRequestCode(102)
                .put("order_id", order_id)
                .put("password", password);
        requestManager.requestAsynPost(action);
    }

    /**
     * Sends type and an int p under code 103 via POST and decodes IntegralOrderList items.
     */
    public static void OrderList(NetRequestHandler requestManager, String type, int p) {
        NAction action = Config.UAction().setUrl(ORDER_LIST_URL).setRequestCode(103)
                .put("type", type)
                .put("p", p)
                .setTypeToken(new TypeToken<List<IntegralOrderList>>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Decodes into the nested type IntegralHomeBean.ListBean, under code 104, rather than into a
     * separate product class.
     */
    public static void ProductDetails(NetRequestHandler requestManager, String product_id) {
        NAction action = Config.UAction().setUrl(PRODUCT_DETAIL_URL).setRequestCode(104)
                .put("product_id", product_id)
                .setTypeToken(new TypeToken<IntegralHomeBean.ListBean>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Decodes one OrderDetails under code 105; the codes that follow jump to 112.
     */
    public static void OrderDetails(NetRequestHandler requestManager, String order_id) {
        NAction action = Config.UAction().setUrl(ORDER_DETAIL_URL).setRequestCode(105)
                .put("order_id", order_id)
                .setTypeToken(new TypeToken<OrderDetails>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Cancel and confirm both send only order_id and differ only in URL and code (112 versus 113),
     * with no decode type.
     */
    public static void OrderCancel(NetRequestHandler requestManager, String order_id) {
        NAction action = Config.UAction().setUrl(ORDER_CANCEL_URL).setRequestCode(112)
                .put("order_id", order_id);
        requestManager.requestAsynPost(action);
    }

    public static void ConfirmOrder(NetRequestHandler requestManager, String order_id) {
        NAction action = Config.UAction().setUrl(CONFIRM_ORDER_URL).setRequestCode(113)
                .put("order_id", order_id);
        requestManager.requestAsynPost(action);
    }

    /**
     * Logistics entries come back as a list of SeeLogistics under code 114.
     */
    public static void see_logistics(NetRequestHandler requestManager, String order_id) {
        NAction action = Config.UAction().setUrl(SEE_LOGISTICS_URL).setRequestCode(114)
                .put("order_id", order_id)
                .setTypeToken(new TypeToken<List<SeeLogistics>>() {
                });
        requestManager.requestAsynPost(action);
    }

    /**
     * Unlike the other lists, the reply is wrapped as ListEntity<IntegralList> rather than a bare
     * List, and it is fetched with GET under code 115.
     */
    public static void getIntegralList(NetRequestHandler requestManager, int p) {
        NAction action = Config.UAction().setUrl(INTEGRAL_LIST_URL).setRequestCode(115)
                .put("p", p)
                .setTypeToken(new TypeToken<ListEntity<IntegralList>>() {
                });
        requestManager.requestAsynGet(action);
    }

    /**
     * Posts message_id and content to the qualified BaseQuestConfig.REPLAY_MESSAGE_URL under code
     * 116, with no decode type.
     */
    public static void replay_message(NetRequestHandler requestManager, String message_id, String content) {
        NAction action = Config.UAction().setUrl(BaseQuestConfig.REPLAY_MESSAGE_URL).setRequestCode(116)
                .put("message_id", message_id)
                .put("content", content);
        requestManager.requestAsynPost(action);
    }
}
