/*
 * Static launchers for the user, merchant and settings screens: each builds an explicit Intent,
 * attaches extras under fixed string keys and starts it from the given Activity, Fragment or
 * Context. The receiving screen has to read the same keys, such as "index", "id" or "shop_id", so
 * a key renamed here must also be renamed there. Two launchers find their target by a class-name
 * string through IntentUtil and catch every exception, only printing it. The ForResult launchers
 * return their result to the caller's onActivityResult with the request code passed in.
 */
package cn.obritor.commonui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.obritor.commonui.common.util.IntentUtil;
import cn.obritor.commonui.setting.ModifyPwdActivity;
import cn.obritor.commonui.user.AboutMeActivity;
import cn.obritor.commonui.user.AccountManagerActivity;
import cn.obritor.commonui.user.AddCashAccountActivity;
import cn.obritor.commonui.user.DuihuanShenheActivity;
import cn.obritor.commonui.user.MerchanAddShenheActivity;
import cn.obritor.commonui.user.MerchantAddDianpuInfoActivity;
import cn.obritor.commonui.user.MerchantAddImageInfoActivity;
import cn.obritor.commonui.user.OrderManagerActivity;
import cn.obritor.commonui.user.ScanQRActivity;
import cn.obritor.commonui.user.SelectTypeActivity;
import cn.obritor.commonui.user.StarPointActivity;

import com.sunrun.sunrunframwork.utils.BaseStartIntent;

public class CommonIntent extends BaseStartIntent {
    public static void startAddCashAccountActivity(Activity mContext) {
        Intent intent = new Intent(mContext, AddCashAccountActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * currentPosition is stored as the int extra "index"; for example, passing 2 puts 2 under
     * "index" in the intent.
     */
    public static void startOrderManagerActivity(Activity mContext, int currentPosition) {
        Intent intent = new Intent(mContext, OrderManagerActivity.class);
        intent.putExtra("index", currentPosition);
        mContext.startActivity(intent);
    }


    public static void startStarPointActivity(Activity mContext) {
        Intent intent = new Intent(mContext, StarPointActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The caller must check this requestCode in its own onActivityResult to pick out the scan
     * result.
     */
    public static void startScanQRActivity(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, ScanQRActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * The intent's context is the fragment's host activity, so this must run while the fragment is
     * attached; the result is delivered to the fragment's onActivityResult.
     */
    public static void startScanQRActivity(Fragment mFragment, int requestCode) {
        Intent intent = new Intent(mFragment.getActivity(), ScanQRActivity.class);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static void startAccountManagerActivity(Activity mContext) {
        Intent intent = new Intent(mContext, AccountManagerActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Any exception from IntentUtil or startActivity is caught and printed, so a failed launch
     * leaves the user on the current screen with nothing shown; id, money and name all travel as
     * strings.
     */
    public static void startConfimDiscount(Context mContext, String id, String money, String name) {
        try {
            Intent intent = IntentUtil.createIntent(mContext, "cn.obritor.shangshengxinghuo.merchant.user.MerchanConfirmDiscount");
            intent.putExtra("id", id);
            intent.putExtra("money", money);
            intent.putExtra("name", name);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the same lookup by name and the same catch-all as startConfimDiscount; the shop id is
     * stored under "shop_id", not "id".
     */
    public static void startMerchantDetailsActivity(Context mContext, String shop_id) {
        try {
            Intent intent = IntentUtil.createIntent(mContext, "cn.obritor.shangshengxinghuo.merchant.MerchantDetailsActivity");
            intent.putExtra("shop_id", shop_id);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only a plain Context is required, but Android can refuse to start an activity from a
     * non-Activity context without FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void startMerchantAddImageInfoActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, MerchantAddImageInfoActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    public static void startMerchantAddDianpuInfoActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, MerchantAddDianpuInfoActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }


    public static void startDuihuanShenheActivity(Context mContext) {
        Intent intent = new Intent(mContext, DuihuanShenheActivity.class);
        mContext.startActivity(intent);
    }


    public static void startModifyPwdActivity(Activity mContext, String type) {
        Intent intent = new Intent(mContext, ModifyPwdActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }


    /**
     * Waits for a result under requestCode, passing the title and the caller's index as extras.
     */
    public static void startSelectTypeAct(Activity mContext, String title, int index, int requestCode) {
        Intent intent = new Intent(mContext, SelectTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("index", index);
        mContext.startActivityForResult(intent, requestCode);
    }


    public static void startMerchanAddShenheActivity(Context mContext, String shopName) {
        Intent intent = new Intent(mContext, MerchanAddShenheActivity.class);
        intent.putExtra("shop_name", shopName);
        mContext.startActivity(intent);
    }


    public static void startAboutMeActivity(Context mContext) {
        Intent intent = new Intent(mContext, AboutMeActivity.class);
        mContext.startActivity(intent);
    }

}
