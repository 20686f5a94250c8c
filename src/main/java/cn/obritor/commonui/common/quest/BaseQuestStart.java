/*
 * Static helpers that each build one HTTP request and hand it to the caller's NetRequestHandler to
 * run asynchronously as a GET or a POST. Every method follows the same chain: take a builder from
 * Config.UAction(), Config.MerchanAction() or a new NAction, set a URL constant and a request code
 * inherited from BaseQuestConfig, put the parameters as key/value pairs, and optionally set a type
 * for parsing the reply. The methods share no state, so they can be called in any order. The only
 * multi-call sequence is shop registration, done in three steps, where steps two and three take an
 * id parameter.
 */
package cn.obritor.commonui.common.quest;

import cn.obritor.commonui.common.model.AppInfoEntity;
import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.user.mode.AccountInfo;
import cn.obritor.commonui.user.mode.CardTypeInfo;
import cn.obritor.commonui.user.mode.ExpenseInfo;
import cn.obritor.commonui.user.mode.OrderInfoBean;
import cn.obritor.commonui.user.mode.SelectTypeInfo;
import cn.obritor.commonui.user.mode.ShopInfo;
import cn.obritor.commonui.user.mode.StarPointInfo;

import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetRequestHandler;

import java.io.File;
import java.util.List;

public class BaseQuestStart extends BaseQuestConfig {

    public static void getSupportCardList(NetRequestHandler execute) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to parse the reply as a List<CardTypeInfo>; a plain class literal would lose it.
        execute.requestAsynGet(Config.UAction()
                .setUrl(GET_SUPPORT_CARD_LIST_URL)
                .setRequestCode(QUEST_GET_SUPPORT_CARD_LIST_CODE)
                .setTypeToken(new TypeToken<List<CardTypeInfo>>() {
                }));
    }

    public static void addWithdrawAccount(NetRequestHandler execute, String bank_id,
                                          Object name, Object account, Object editAddress) {
        // The editAddress argument is sent under the key branch_bank, not under an address key.
        execute.requestAsynPost(Config.UAction()
                .setUrl(ADD_WITHDRAW_ACCOUNT_URL)
                .put("bank_id", bank_id)
                .put("name", name).put("account", account)
                .put("branch_bank", editAddress)
                .setRequestCode(QUEST_ADD_WITHDRAW_ACCOUNT_CODE));
    }

    public static void deleteWithdrawAccount(NetRequestHandler execute, String id) {
        execute.requestAsynPost(Config.UAction()
                .setUrl(DELETE_WITHDRAW_ACCOUNT_URL)
                .put("id", id)
                .setRequestCode(QUEST_DELETE_WITHDRAW_ACCOUNT_CODE));
    }

    public static void getWithdrawAccountList(NetRequestHandler execute) {
        // Unlike most list fetches here, this one is sent as a POST.
        execute.requestAsynPost(Config.UAction()
                .setUrl(GET_WITHDRAW_ACCOUNT_LIST_URL)
                .setRequestCode(QUEST_WITHDRAW_ACCOUNT_LIST_CODE)
                .setTypeToken(new TypeToken<List<AccountInfo>>() {
                }));
    }

    public static void updateLoginPassword(NetRequestHandler execute, Object oldPwd, Object newPwd, Object reNewPwd) {
        // The three values go out as old_pwd, password and repassword; updatePayPassword uses the
        // same keys, so only the URL and request code separate the two.
        execute.requestAsynPost(Config.UAction()
                .setUrl(UPDATE_LOGIN_PASSWORD_URL)
                .put("old_pwd", oldPwd)
                .put("password", newPwd)
                .put("repassword", reNewPwd)
                .setRequestCode(QUEST_UPDATE_LOGIN_PASSWORD_CODE));
    }

    public static void updatePayPassword(NetRequestHandler execute, Object oldPwd, Object newPwd, Object reNewPwd) {
        execute.requestAsynPost(Config.UAction()
                .setUrl(UPDATE_PAY_PASSWORD_URL)
                .put("old_pwd", oldPwd)
                .put("password", newPwd)
                .put("repassword", reNewPwd)
                .setRequestCode(QUEST_UPDATE_PAY_PASSWORD_CODE));
    }

    public static void addShopStepOne(NetRequestHandler execute, Object shop_title, Object realname
            , Object card, Object phone, Object buessiness_phone) {
        // First step of shop registration: sends the owner and contact fields. The keys are
        // spelled exactly as the server expects, buessiness_phone included.
        execute.requestAsynPost(Config.UAction()
                .setUrl(ADD_MINE_SHOP_STEP_ONE_URL)
                .put("shop_title", shop_title)
                .put("realname", realname)
                .put("card", card)
                .put("phone", phone)
                .put("buessiness_phone", buessiness_phone)
                .setRequestCode(QUEST_ADD_MINE_SHOP_STEP_ONE_CODE));
    }

    public static void addShopStepTwo(NetRequestHandler execute, String id, File[] images, Object extension, Object avatar) {
        // images must hold at least three entries. A two-element array makes images[2] throw
        // ArrayIndexOutOfBoundsException before any request is sent, and entries past index 2 are
        // ignored.
        execute.requestAsynPost(Config.UAction()
                .setUrl(ADD_MINE_SHOP_STEP_TWO_URL)
                .put("id", id)
                .put("data1", images[0])
                .put("data2", images[1])
                .put("data3", images[2])
                .put("extension", extension)
                .put("avatar", avatar)
                .setRequestCode(QUEST_ADD_MINE_SHOP_STEP_TWO_CODE));
    }

    public static void addShopStepThree(NetRequestHandler execute, String id, String shop_category_id,
                                        String province, String city, String area, String address) {
        // Third registration step: sends the category and location fields under the same id as
        // step two.
        execute.requestAsynPost(Config.UAction()
                .setUrl(ADD_MINE_SHOP_STEP_THREE_URL)
                .put("id", id)
                .put("shop_category_id", shop_category_id)
                .put("province", province)
                .put("city", city)
                .put("area", area)
                .put("address", address)
                .setRequestCode(QUEST_ADD_MINE_SHOP_STEP_THREE_CODE));
    }

    public static void updateUserInfo(NetRequestHandler execute, String userName, File file) {
        // This overload sends no member_id; the four-argument overload below adds it.
        execute.requestAsynPost(Config.UAction()
                .setUrl(UPDATE_USER_INFO_URL)
                .put("title", userName)
                .put("image", file)
                .setRequestCode(QUEST_UPDATE_USER_INFO_CODE));
    }

    public static void memberUpgrade(NetRequestHandler execute, String level, String member_id, String type) {
        // Built from a bare NAction instead of Config.UAction(), so member_id is passed in
        // explicitly as a parameter.
        execute.requestAsynPost(new NAction()
                .setUrl(MEMBER_UPGRADE_URL)
                .put("level", level)
                .put("member_id", member_id)
                .put("type", type)
                .setRequestCode(QUEST_MEMBER_UPGRADE_CODE));
    }


    public static void updateUserInfo(NetRequestHandler execute, String member_id, String userName, File file) {
        // Uses the same URL and request code as the three-argument overload, so the handler cannot
        // tell which overload produced a reply.
        execute.requestAsynPost(new NAction()
                .setUrl(UPDATE_USER_INFO_URL)
                .put("member_id", member_id)
                .put("title", userName)
                .put("image", file)
                .setRequestCode(QUEST_UPDATE_USER_INFO_CODE));
    }

    public static void getMineShopList(NetRequestHandler execute, int next_page) {
        // The page number goes under "p". This is the only request here that calls
        // cachePriority(true).
        execute.requestAsynGet(Config.UAction()
                .setUrl(MINE_SHOP_LIST_URL)
                .put("p", next_page)
                .setRequestCode(QUEST_MINE_SHOP_LIST_CODE)
                .setTypeToken(new TypeToken<List<ShopInfo>>() {
                }).cachePriority(true));
    }

    public static void feedBack(NetRequestHandler execute, String content) {
        execute.requestAsynPost(Config.UAction()
                .setUrl(FEED_BACK_URL)
                .put("content", content)
                .setRequestCode(QUEST_FEED_BACK_CODE));
    }

    public static void getStarPointList(NetRequestHandler execute, int type, int nextPage) {
        // Only type == 1 selects the star list. Any other value, for example 2, selects
        // GET_INTEGRAL_LIST1_URL together with QUEST_INTEGRAL_LIST_CODE, so the URL and the code
        // always change together.
        String url = type == 1 ? GET_STAR_LIST1_URL : GET_INTEGRAL_LIST1_URL;
        int code = type == 1 ? QUEST_STAR_LIST_CODE : QUEST_INTEGRAL_LIST_CODE;

        // The reply is parsed as a single StarPointInfo object, not as a list.
        execute.requestAsynGet(Config.UAction()
                .setUrl(url)
                .put("p", nextPage)
                .setRequestCode(code)
                .setTypeToken(StarPointInfo.class));
    }

    public static void withdrawDeposit(NetRequestHandler execute,
                                       String type, Object money, String card_type) {
        // This overload posts type, money and card_type to WITHDRAW_DEPOSIT_URL. The
        // three-argument overload further down posts to a different URL and sends its type
        // argument under card_type.
        execute.requestAsynPost(Config.UAction()
                .setUrl(WITHDRAW_DEPOSIT_URL)
                .put("type", type)
                .put("money", money)
                .put("card_type", card_type)
                .setRequestCode(QUEST_WITHDRAW_DEPOSIT_CODE));
    }

    public static void realCard(NetRequestHandler execute, Object realName, Object cardId) {
        // The real name and the card id are sent under the keys name and card.
        execute.requestAsynPost(Config.UAction()
                .setUrl(REAL_CARD_URL)
                .put("name", realName)
                .put("card", cardId)
                .setRequestCode(QUEST_REAL_CARD_URL_CODE));
    }

    public static void getOrderManagerList(NetRequestHandler execute, String type, int next_page) {
        // Same element type as getMerchanOrderManagerList, but built with Config.UAction() and a
        // different URL and request code.
        execute.requestAsynGet(Config.UAction()
                .setUrl(GET_ORDER_MANAGER_LIST_URL).put("type", type).put("p", next_page)
                .setRequestCode(QUEST_GET_ORDER_MANAGER_LIST_CODE)
                .setTypeToken(new TypeToken<List<OrderInfoBean.ListBean>>() {
                }));
    }


    public static void getMerchanOrderManagerList(NetRequestHandler execute, String type, int next_page) {
        // Built with Config.MerchanAction(), so the reply arrives under QUEST_ORDER_LIST_CODE
        // instead of the user order code.
        execute.requestAsynGet(Config.MerchanAction()
                .setUrl(GET_ORDER_LIST_URL).put("type", type).put("p", next_page)
                .setRequestCode(QUEST_ORDER_LIST_CODE)
                .setTypeToken(new TypeToken<List<OrderInfoBean.ListBean>>() {
                }));
    }

    public static void closeOrder(NetRequestHandler execute, String orderId) {
        // Only the order id is posted, under the key id.
        execute.requestAsynPost(Config.MerchanAction()
                .setUrl(GET_CLOSE_ORDER_URL)
                .put("id", orderId)
                .setRequestCode(QUEST_CLOSE_ORDER_CODE));
    }

    public static void consumptionList(NetRequestHandler execute,int p) {
        // The page goes under "p". The reply is parsed as one ExpenseInfo object rather than a
        // list.
        execute.requestAsynGet(Config.MerchanAction()
                .setUrl(GET_CONSUMPTION_LIST_URL).put("p", p)
                .setRequestCode(QUEST_CONSUMPTION_LIST_CODE)
                .setTypeToken(new TypeToken<ExpenseInfo>() {}));
    }

    public static void withdrawDeposit(NetRequestHandler execute,
                                       Object money, String type) {
        // The parameter order is (money, type), unlike the four-argument overload. A call with
        // three arguments after the handler resolves here and posts to SHOP_TAKE_CARD_URL, with
        // type sent as card_type.
        execute.requestAsynPost(Config.UAction()
                .setUrl(SHOP_TAKE_CARD_URL)
                .put("money", money)
                .put("card_type", type)
                .setRequestCode(QUEST_SHOP_TAKE_CARD_CODE));
    }

    public static void getShopType(NetRequestHandler execute) {
        execute.requestAsynGet(Config.UAction()
                .setUrl(GET_SHOP_CLASSIFY_URL)
                .setRequestCode(QUEST_GET_SHOP_CLASSIFY_CODE)
                .setTypeToken(new TypeToken<List<SelectTypeInfo>>() {
                }));
    }

    public static void getAllArea(NetRequestHandler execute) {
        // A parameterless POST on a bare NAction; the reply is parsed as a List<AreaEntity>.
        execute.requestAsynPost(new NAction()
                        .setUrl(GET_ALL_AREA_URL)
                        .setRequestCode(QUEST_GET_ALL_AREA_CODE)
                        .setTypeToken(new TypeToken<List<AreaEntity>>() {
                        })
        );
    }

    public static void iOSAppVersion(NetRequestHandler execute, String userVersion, String buessVersion) {
        // Both version strings go out as query parameters, and the reply is parsed as a single
        // AppInfoEntity.
        execute.requestAsynGet(
                new NAction()
                        .setUrl(IOSAPPVERSION)
                        .put("user_version", userVersion)
                        .put("buess_version", buessVersion)
                        .setRequestCode(IOSAPPVERSION_CODE)
                        .setTypeToken(new TypeToken<AppInfoEntity>() {
                        })
        );
    }

}
