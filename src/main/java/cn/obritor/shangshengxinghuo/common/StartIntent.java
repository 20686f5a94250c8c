/*
 * Central launcher for the app's screens: nearly every static method builds an explicit Intent for
 * one activity, copies any arguments into string-keyed extras and starts it from the caller. A few
 * use startActivityForResult, so the outcome returns to the calling activity's onActivityResult
 * with a fixed request code; the login and navigator launchers also set task flags. Navigation by
 * address runs in two asynchronous stages: geocode the destination text, then take a one-shot
 * device location, and only then open the navigation screen with both coordinate pairs. The class
 * declares no fields, so each call stands on its own.
 */
package cn.obritor.shangshengxinghuo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.user.AccountManagerActivity;
import cn.obritor.commonui.user.ExpenseRecordActivity;
import cn.obritor.commonui.user.MerchantManagerActivity;
import cn.obritor.commonui.user.StarPointRecordActivity;
import cn.obritor.shangshengxinghuo.common.util.LocationUtil;
import cn.obritor.shangshengxinghuo.index.BannerDetailsActivity;
import cn.obritor.shangshengxinghuo.index.SearchActivity;
import cn.obritor.shangshengxinghuo.index.SearchResultActivity;
import cn.obritor.shangshengxinghuo.index.SelectCityActivity;
import cn.obritor.shangshengxinghuo.merchant.MerchantDetailsActivity;
import cn.obritor.shangshengxinghuo.merchant.MerchantTypeListActivity;
import cn.obritor.shangshengxinghuo.merchant.MyCollectMerchantListActivity;
import cn.obritor.shangshengxinghuo.merchant.NaviActivity;
import cn.obritor.shangshengxinghuo.merchant.PromotionRecordListActivity;
import cn.obritor.shangshengxinghuo.merchant.WannaPromotionActivity;
import cn.obritor.shangshengxinghuo.user.DengJiBuGouActivity;
import cn.obritor.shangshengxinghuo.user.FoundMemberAccountPwdActivity;
import cn.obritor.shangshengxinghuo.user.FoundMemberAccountValidActivity;
import cn.obritor.shangshengxinghuo.user.IntegralAddressListActivity;
import cn.obritor.shangshengxinghuo.user.IntegralConfirmOrderActivity;
import cn.obritor.shangshengxinghuo.user.IntegralEditAddressActivity;
import cn.obritor.shangshengxinghuo.user.IntegralGoodsDetailsActivity;
import cn.obritor.shangshengxinghuo.user.IntegralHistoryActivity;
import cn.obritor.shangshengxinghuo.user.IntegralHomeActivity;
import cn.obritor.shangshengxinghuo.user.IntegralLogisticsActivity;
import cn.obritor.shangshengxinghuo.user.IntegralOrderDetailsActivity;
import cn.obritor.shangshengxinghuo.user.IntegralOrderManagerActivity;
import cn.obritor.shangshengxinghuo.user.IntegralPayWayActivity;
import cn.obritor.shangshengxinghuo.user.IntegralShopcarActivity;
import cn.obritor.shangshengxinghuo.user.LoginActivity;
import cn.obritor.shangshengxinghuo.user.MemberUpgradeActivity;
import cn.obritor.shangshengxinghuo.user.MemberUpgradeSuccessActivity;
import cn.obritor.shangshengxinghuo.user.MessageCenterActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.obritor.shangshengxinghuo.user.RegisterActivity;
import cn.obritor.commonui.user.SelectTypeActivity;
import cn.obritor.shangshengxinghuo.user.SettingActivity;
import cn.obritor.shangshengxinghuo.user.UserAgreementActivity;
import cn.obritor.shangshengxinghuo.user.cash.ConsumeActivity;
import cn.obritor.shangshengxinghuo.user.cash.ConsumeStarActivity;
import cn.obritor.shangshengxinghuo.user.cash_account.CertificationSuccessActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Adds app-specific launchers to those inherited from CommonIntent; all methods here are static
 * and take the launching context as their first argument.
 */
public class StartIntent extends CommonIntent {

    /**
     * 消息中心
     */
    public static void startMessageCenterActivity(Activity that) {
        Intent intent = new Intent(that, MessageCenterActivity.class);
        // Plain launch with no extras; the message center opens on top of the caller in the
        // current task.
        that.startActivity(intent);
    }

    /**
     * 我的关注
     */
    public static void startMyCollectMerchantListActivity(Activity that) {
        Intent intent = new Intent(that, MyCollectMerchantListActivity.class);
        that.startActivity(intent);
    }

    /**
     * 我要推广
     */
    public static void startWannaPromotionActivity(Activity that) {
        Intent intent = new Intent(that, WannaPromotionActivity.class);
        that.startActivity(intent);
    }

    /**
     * 星点记录
     *
     * @param starPoint1 可用
     * @param starPoint2 已用
     * @param index      分类默认下标
     */
    public static void startStarPointRecordActivity(Activity that, String starPoint1, String starPoint2, int index) {
        Intent intent = new Intent(that, StarPointRecordActivity.class);
        // These key names are the only link to the record screen, which must read the same keys;
        // both star point values travel as strings without any parsing or validation here.
        intent.putExtra("starPoint1", starPoint1);
        intent.putExtra("starPoint2", starPoint2);
        intent.putExtra("index", index);
        that.startActivity(intent);
    }

    /**
     * 消费记录
     */
    public static void startExpenseRecordActivity(Activity that) {
        Intent intent = new Intent(that, ExpenseRecordActivity.class);
        that.startActivity(intent);
    }

    /**
     * 会员升级
     */
    public static void startMemberUpgradeActivity(Activity that) {
        Intent intent = new Intent(that, MemberUpgradeActivity.class);
        that.startActivity(intent);
    }

    /**
     * 商家管理
     */
    public static void startMerchantManagerActivity(Activity that) {
        Intent intent = new Intent(that, MerchantManagerActivity.class);
        that.startActivity(intent);
    }

    /**
     * 账户管理
     */
    public static void startAccountManagerActivity(Activity that) {
        Intent intent = new Intent(that, AccountManagerActivity.class);
        that.startActivity(intent);
    }

    /**
     * 找回账户
     */
    public static void startFoundMemberAccountValidActivity(Activity that) {
        Intent intent = new Intent(that, FoundMemberAccountValidActivity.class);
        that.startActivity(intent);
    }

    /**
     * 找回账户
     */
    public static void startFoundMemberAccountPwdActivity(Activity that, String phone) {
        Intent intent = new Intent(that, FoundMemberAccountPwdActivity.class);
        // The phone argument is the only extra; a null value is simply stored as a null string
        // extra.
        intent.putExtra("phone", phone);
        that.startActivity(intent);
    }

    /**
     * 切换城市
     */
    public static void startSelectCityActivity(Activity that) {
        Intent intent = new Intent(that, SelectCityActivity.class);
        that.startActivity(intent);
    }

    /**
     * 搜索
     */
    public static void startSearchActivity(Activity that) {
        Intent intent = new Intent(that, SearchActivity.class);
        that.startActivity(intent);
    }

    /**
     * 搜索结果
     */
    public static void startSearchResultActivity(Activity that, String key) {
        Intent intent = new Intent(that, SearchResultActivity.class);
        // The search text is passed unchanged under "key"; there is no trimming or empty check
        // here, so an empty query still opens the results screen.
        intent.putExtra("key", key);
        that.startActivity(intent);
    }

    /**
     * 商家详情
     */
    public static void startMerchantDetailsActivity(Activity that, String shop_id) {
        Intent intent = new Intent(that, MerchantDetailsActivity.class);
        // The shop id stays a String and is not parsed, so its format is whatever the caller
        // supplies.
        intent.putExtra("shop_id", shop_id);
        that.startActivity(intent);

    }

    /**
     * 商家消费
     */
    public static void startConsumeActivity(Activity that, String shop_id, String money, String title) {
        Intent intent = new Intent(that, ConsumeActivity.class);
        intent.putExtra("shop_id", shop_id);
        intent.putExtra("money", money);
        // The title argument travels under the extra key "name", not "title", so the receiving
        // screen must look it up under "name".
        intent.putExtra("name", title);
        that.startActivity(intent);
    }

    /**
     * 分类列表
     */
    public static void startMerchantTypeListActivity(Activity that, String type) {
        Intent intent = new Intent(that, MerchantTypeListActivity.class);
        // The category type is passed through as a string under "type" with no check against known
        // values.
        intent.putExtra("type", type);
        that.startActivity(intent);
    }

    /**
     * 会员升级成功
     */
    public static void startMemberUpgradeSuccessActivity(Activity that, String title, String money) {
        Intent intent = new Intent(that, MemberUpgradeSuccessActivity.class);
        // Title and money are both strings; no number formatting happens before they are stored.
        intent.putExtra("title", title);
        intent.putExtra("money", money);
        that.startActivity(intent);
    }

    /**
     * 选择商家类型
     */
    public static void startSelectTypeActivity(Activity that, int index) {
        Intent intent = new Intent(that, SelectTypeActivity.class);
        intent.putExtra("index", index);
        // Started for a result with request code 1, which the register and certification launchers
        // also use, so a caller that opens more than one of them cannot tell their results apart
        // by code alone.
        that.startActivityForResult(intent, 1);
    }

    /**
     * 认证成功
     */
    public static void startCertificationSuccessActivity(Activity that, int icon_right, String title, String info, String btn_info) {
        Intent intent = new Intent(that, CertificationSuccessActivity.class);
        // The int icon_right is stored under "icon"; all four extras are stored exactly as given,
        // with no null checks.
        intent.putExtra("icon", icon_right);
        intent.putExtra("title", title);
        intent.putExtra("info", info);
        intent.putExtra("btn_info", btn_info);
        that.startActivityForResult(intent, 1);
    }

    /**
     * 推广记录
     */
    public static void startPromotionRecordListActivity(Activity that) {
        Intent intent = new Intent(that, PromotionRecordListActivity.class);
        that.startActivity(intent);
    }


    /**
     * 跳转到注册
     */
    public static void startRegisterActivity(Activity that) {
        Intent intent = new Intent(that, RegisterActivity.class);
        // Also started for a result with request code 1, so registration's outcome comes back to
        // the caller's onActivityResult.
        that.startActivityForResult(intent, 1);
    }

    /**
     * 跳转到登录
     */
    public static void startLoginActivity(Activity that, boolean isOtherLogin) {
        Intent intent = new Intent(that, LoginActivity.class);
        // setFlags replaces the whole flag set rather than adding to it, unlike the addFlags call
        // in startNavigatorActivity; NEW_TASK is the only flag here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isOtherLogin", isOtherLogin);
        that.startActivity(intent);
    }

    /**
     * 跳转到设置
     */
    public static void startSettingActivity(Activity that) {
        Intent intent = new Intent(that, SettingActivity.class);
        that.startActivity(intent);
    }


    /**
     * 加载导航图页面
     */
    public static void startNavigatorActivity(Activity that) {
        Intent intent = new Intent(that, NavigatorActivity.class);
        // CLEAR_TASK combined with NEW_TASK finishes every activity in the target task before the
        // navigator starts, so it becomes the task's root and Back does not return to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        that.startActivity(intent);
    }


    /**
     * 跳转到等级升级
     */
    public static void startDengJiBuGouActivity(Activity that) {
        Intent intent = new Intent(that, DengJiBuGouActivity.class);
        // Plain launch with no extras.
        that.startActivity(intent);
    }

    /**
     * 跳转到导航
     */
    public static void startNaviActivity(final Activity that, final String aimAddress) {
        // The loading dialog appears before geocoding starts and is cancelled at the top of the
        // geocode callback, so it stays visible only while the address lookup runs.
        UIUtils.showLoadDialog(that,"获取导航信息");
        // Forward geocoding resolves the aimAddress text to coordinates, with null passed as the
        // second argument; only onGeocodeSearched does any work, and the reverse-geocode callback
        // has an empty body.
        LocationUtil.getLatlngForAddress(that, null, aimAddress, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Cancelled before the result is checked, so success and failure both dismiss the
                // dialog.
                UIUtils.cancelLoadDialog();
                // Proceeds only when rCode is 1000 and the result holds at least one address;
                // every other case, including a null result or a null or empty list, falls to the
                // else branch and shows the failure toast.
                if (rCode == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                        && !geocodeResult.getGeocodeAddressList().isEmpty()) {
                    // Only the first match is used; if the text matches several places, the rest
                    // are ignored.
                    final GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                    // A fresh LocationUtil is created for each call, and the listener captures the
                    // final address so the destination is still available when the location
                    // arrives later.
                    LocationUtil locationUtil = new LocationUtil(that);
                    locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
                        @Override
                        public void locationChanged(AMapLocation amapLocation) {
                            // A null location ends the flow with a toast, and no navigation screen
                            // opens.
                            if (amapLocation == null) {
                                UIUtils.shortM("当前位置获取失败,请稍后重试");
                                UIUtils.cancelLoadDialog();
                            } else {
                                double startLat = amapLocation.getLatitude();
                                double startLng = amapLocation.getLongitude();
                                double endLat = address.getLatLonPoint().getLatitude();
                                double endLng = address.getLatLonPoint().getLongitude();
                                // Hands both coordinate pairs to the overload below in
                                // start-then-end order; for example, a device at 31.23, 121.47 and
                                // a destination at 31.24, 121.50 give startLat 31.23, startLng
                                // 121.47, endLat 31.24, endLng 121.50.
                                StartIntent.startNaviActivity(that, startLat, startLng, endLat, endLng);
                                // The inherited LocationChange handling runs only on this success
                                // branch, after the navigation screen has been started.
                                super.locationChanged(amapLocation);
                            }
                        }
                    });
                    // The location request is made only after initOnceLocation has registered the
                    // listener above.
                    locationUtil.getLocation(true);
                } else {
                    UIUtils.shortM("位置解析失败");
                    UIUtils.cancelLoadDialog();
                }
            }
        });
    }

    /**
     * 跳转到导航页面
     */
    public static void startNaviActivity(final Activity that, double startLat, double startLng, double endLat, double endLng) {
        Intent intent = new Intent(that, NaviActivity.class);
        // All four coordinates are stored as double extras, so the receiver must read them with
        // getDoubleExtra under these exact keys.
        intent.putExtra("startLat", startLat);
        intent.putExtra("startLng", startLng);
        intent.putExtra("endLat", endLat);
        intent.putExtra("endLng", endLng);
        that.startActivity(intent);
    }

    /**
     * 用户协议
     */
    public static void startUserAgreementActivity(Activity that) {
        // Plain launch with no extras.
        Intent intent = new Intent(that, UserAgreementActivity.class);
        that.startActivity(intent);
    }


    /**
     * 跳转到banner详情
     */
    public static void startBannerDetailsActivity(Activity that, String url) {
        // TextUtils.isEmpty returns true for both null and the empty string, so either value
        // returns silently without starting anything.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(that, BannerDetailsActivity.class);
            intent.putExtra("url", url);
            that.startActivity(intent);
        }
    }


    /**
     * 积享商城主页
     */
    public static void startIntegralHomeActivity(Activity that) {
        Intent intent = new Intent(that, IntegralHomeActivity.class);
        // Plain launch with no extras.
        that.startActivity(intent);
    }


    /**
     * 积享商城兑换记录
     */
    public static void startIntegralHistoryActivity(Activity that) {
        Intent intent = new Intent(that, IntegralHistoryActivity.class);
        // Plain launch with no extras.
        that.startActivity(intent);
    }

    /**
     * 积享商城购物车
     */
    public static void startIntegralShopcarActivity(Activity that) {
        Intent intent = new Intent(that, IntegralShopcarActivity.class);
        // Plain launch with no extras.
        that.startActivity(intent);
    }

    /**
     * 积享商城订单管理
     */
    public static void startIntegralOrderManagerActivity(Activity that) {
        Intent intent = new Intent(that, IntegralOrderManagerActivity.class);
        // Plain launch with no extras.
        that.startActivity(intent);
    }

    /**
     * 积享商城地址列表
     */
    public static void startIntegralAddressListActivity(Activity that) {
        Intent intent = new Intent(that, IntegralAddressListActivity.class);
        // Request code 25 here differs from the 1 used by the other for-result launchers, so the
        // caller's onActivityResult can tell the address-list result apart.
        that.startActivityForResult(intent, 25);
    }

    /**
     * 编辑地址
     */
    public static void startIntegralEditAddressActivity(Activity that, String address_id) {
        Intent intent = new Intent(that, IntegralEditAddressActivity.class);
        // Launched normally, not for a result, so nothing comes back to the caller when editing
        // ends.
        intent.putExtra("address_id", address_id);
        that.startActivity(intent);
    }

    /**
     * 确认订单
     */
    public static void startIntegralConfirmOrderActivity(Activity that, boolean formcar) {
        Intent intent = new Intent(that, IntegralConfirmOrderActivity.class);
        // The boolean travels under the exact key "formcar", and the receiver must use that same
        // spelling to read it.
        intent.putExtra("formcar", formcar);
        that.startActivity(intent);
    }


    /**
     * 选择消费方式
     */
    public static void startConsumeStarActivity(Activity that, String shop_id, String amount) {
        Intent intent = new Intent(that, ConsumeStarActivity.class);
        intent.putExtra("shop_id", shop_id);
        intent.putExtra("amount", amount);
        // The title is fixed here rather than taken from a parameter, so every call shows the same
        // heading text.
        intent.putExtra("title", "选择消费方式");
        that.startActivity(intent);

    }

    /**
     * 跳转到积享商城商品详情
     */
    public static void startGoodsDetailsActivity(Context that, String product_id) {
        // Takes a Context instead of an Activity, unlike most launchers above; the product id is
        // passed as a String.
        Intent intent = new Intent(that, IntegralGoodsDetailsActivity.class);
        intent.putExtra("product_id", product_id);
        that.startActivity(intent);

    }

    /**
     * 跳转到积享商城支付方式
     */
    public static void startIntegralPayWayActivity(Context that, String order_id, String money) {
        Intent intent = new Intent(that, IntegralPayWayActivity.class);
        // Order id and amount are both strings and are stored unchanged.
        intent.putExtra("order_id", order_id);
        intent.putExtra("money", money);
        that.startActivity(intent);

    }

    /**
     * 跳转到积享商城订单详情
     */
    public static void startIntegralOrderDetailsActivity(Context that, String order_id) {
        Intent intent = new Intent(that, IntegralOrderDetailsActivity.class);
        // Only the order id is passed; the details screen receives nothing else from here.
        intent.putExtra("order_id", order_id);
        that.startActivity(intent);

    }


    /**
     * 跳转到积享商城物流详情
     */
    public static void startIntegralLogisticsActivity(Context that, String order_id) {
        Intent intent = new Intent(that, IntegralLogisticsActivity.class);
        // Uses the same "order_id" key as the order details launcher, so one order id value serves
        // both screens.
        intent.putExtra("order_id", order_id);
        that.startActivity(intent);

    }


}
