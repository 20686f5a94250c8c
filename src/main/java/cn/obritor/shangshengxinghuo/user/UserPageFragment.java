/*
 * Shows the signed-in user's profile and routes taps from it to other screens.
 * BaseQuestStart.getUserInfo(this) is called when the view is created, when the fragment becomes
 * visible, and on resume while visible. The reply comes back through nofityUpdate as request 23.
 * There it is kept in info, rendered by setData2Page and stored in the session. Click handling
 * needs info to be loaded first, and several targets also require real-name status "2". The QR
 * scan path runs through checkPermiss, then onRequestPermissionsResult, then ScanQRActivity, and
 * finally onActivityResult.
 */
package cn.obritor.shangshengxinghuo.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.commonui.user.ScanQRActivity;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.cash_account.CertificationActivity;
import cn.obritor.shangshengxinghuo.user.cash_account.NoneCertificationActivity;

import com.bumptech.glide.Glide;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.view.ItemView;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPageFragment extends LBaseFragment {


    /**
     * Holds the last successful user-info reply. It stays null until the first reply with status 1
     * arrives, and onClick will not navigate while it is null.
     */
    UserInfo info;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_integal)
    TextView tvIntegal;
    @BindView(R.id.tv_statu_name)
    TextView tvStatuName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_start_point1)
    TextView tvStartPoint1;
    @BindView(R.id.tv_start_point2)
    TextView tvStartPoint2;
    @BindView(R.id.item_duihuan)
    CardView itemDuihuan;
    @BindView(R.id.item_tuiguang)
    CardView itemTuiguang;
    @BindView(R.id.item_xiaofei)
    CardView itemXiaofei;
    @BindView(R.id.tv_authing)
    TextView tvAuthing;
    @BindView(R.id.tv_unauth)
    TextView tvUnauth;
    @BindView(R.id.tv_auth_fail)
    TextView tvAuthFail;
    @BindView(R.id.tv_reauth)
    TextView tvReauth;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lay_fail)
    LinearLayout layFail;
    @BindView(R.id.fun_xiaoxi)
    ItemView funXiaoxi;
    @BindView(R.id.fun_xiaofei)
    ItemView funXiaofei;
    @BindView(R.id.fun_dingdan)
    ItemView funDingdan;
    @BindView(R.id.fun_zhanghao)
    ItemView funZhanghao;
    @BindView(R.id.fun_shangjia)
    ItemView funShangjia;
    @BindView(R.id.fun_dianpu)
    ItemView funDianpu;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lay_head)
    RelativeLayout layHead;
    @BindView(R.id.lay_top)
    RelativeLayout layTop;
    @BindView(R.id.img_auth)
    ImageView imgAuth;
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;


    /**
     * Request code shared by both startScanQRActivity calls and checked in onActivityResult. It is
     * separate from the code 123 used for the camera permission request.
     */
    public static final int SCAN_QR_REQUEST = 16;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_userpage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the fragment is visible, so a hidden page does not send requests on
        // every resume. onVisible covers the moment the page is shown.
        if (isVisible()) BaseQuestStart.getUserInfo(this);
    }

    @Override
    public void onVisible() {
        BaseQuestStart.getUserInfo(this);
        super.onVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_userpage_bg);
        // Underlines the two verification links so they read as tappable text.
        tvUnauth.getPaint().setUnderlineText(true);
        tvReauth.getPaint().setUnderlineText(true);

        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startSettingActivity(that);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(that, UserInfoActivity.class));
            }
        });
        layTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(that, UserInfoActivity.class));
            }
        });
        // Shows a loading dialog before the first user-info request.
        UIUtils.showLoadDialog(that, "加载中..");
        BaseQuestStart.getUserInfo(this);

        titleBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                titleBar.removeOnLayoutChangeListener(this);
            }
        });


    }

    /**
     * Handles only request 23. Status 1 replaces info, rerenders the page and caches the data. Any
     * other status leaves info and the views as they were. Every request id is still passed to the
     * superclass.
     */
    @Override
    public void nofityUpdate(int questID, BaseBean bean) {
        switch (questID) {
            // user info request
            case 23:
                if (bean.status == 1) {
                    info = (UserInfo) bean.Data();
                    setData2Page(info);
                    // Caches the user info in the session, keyed by the logged-in user's id taken
                    // from Config.
                    getSession().put(Config.getLoginInfo().getId(), info);

                }
                break;
        }
        super.nofityUpdate(questID, bean);
    }

    /**
     * Copies the fields of info into the bound views. The badge and the verification views are all
     * shown or hidden from scratch, so calling this again after a refresh leaves no stale state.
     */
    private void setData2Page(UserInfo info) {
        tvUsername.setText(info.getNickname());
        tvIntegal.setText(String.format("积分: %s", info.getIntegral()));
        tvStartPoint1.setText(info.getBalance());
        tvStartPoint2.setText(info.getPass_balance());
        tvStatuName.setText(info.getLevel());
        imgFlag.setVisibility(View.VISIBLE);
        // Only the two level strings listed below show a badge image. Any other level hides
        // imgFlag again after the line above made it visible.
        switch (info.getLevel()) {
            case "VIP会员":
                imgFlag.setImageResource(R.drawable.ic_leve_baiyin);
                break;
            case "黄金会员":
                imgFlag.setImageResource(R.drawable.ic_userpage_putonghuiyuan);
                break;
            default:
                imgFlag.setVisibility(View.GONE);
                break;
        }
        // The is_real codes each control their own view: "0" shows the unverified link, "1" the
        // pending text, "2" the verified badge and "-1" the failure row with its retry link. For
        // example, "-1" shows only layFail. A value outside these four hides all of them.
        tvUnauth.setVisibility("0".equals(info.getIs_real()) ? View.VISIBLE : View.GONE);
        imgAuth.setVisibility("2".equals(info.getIs_real()) ? View.VISIBLE : View.GONE);
        layFail.setVisibility("-1".equals(info.getIs_real()) ? View.VISIBLE : View.GONE);
        tvAuthing.setVisibility("1".equals(info.getIs_real()) ? View.VISIBLE : View.GONE);
        funXiaofei.setRightText(String.format("今日消费: %s", info.getConsumption()));
        // Clears the unread text first so a count from an earlier render does not remain when
        // getUnread_num() is null.
        funXiaoxi.setRightText("");
        if (info.getUnread_num() != null)
            funXiaoxi.setRightText(String.format("未读消息 %s 条", info.getUnread_num()));
        // Clears any Glide request on the avatar view before loading the new avatar, so an earlier
        // load cannot land on top of it.
        Glide.clear(civHead);
        GlideMediaLoader.loadHead(that, civHead, info.getAvatar());
    }


    @OnClick({R.id.fun_dingdan, R.id.fun_intergal_store, R.id.fun_zhanghao, R.id.fun_dianpu,
            R.id.fun_shangjia, R.id.tv_tip, R.id.lay_star_point1, R.id.lay_star_point2, R.id.item_duihuan, R.id.item_tuiguang,
            R.id.item_xiaofei, R.id.fun_xiaofei, R.id.fun_xiaoxi, R.id.tv_reauth, R.id.tv_unauth})
    public void onClick(View view) {
        // Until the first reply arrives, a tap shows a hint, sends the request again and goes
        // nowhere.
        if (info == null) {
            UIUtils.shortM("页面加载中,稍后重试!");
            BaseQuestStart.getUserInfo(this);
            return;
        }
        switch (view.getId()) {

            //会员升级
            case R.id.tv_tip:
                StartIntent.startMemberUpgradeActivity(that);
                break;
            //认证
            case R.id.tv_unauth:
            case R.id.tv_reauth:
                startActivity(new Intent(that, CertificationActivity.class));
                break;
            //星点记录
            case R.id.lay_star_point1:
                // Both star-point rows open the same record screen with both balances. The last
                // argument, 0 here and 1 below, tells the two rows apart.
                StartIntent.startStarPointRecordActivity(that, info.getBalance(), info.getPass_balance(), 0);
                break;
            //星点记录
            case R.id.lay_star_point2:
                StartIntent.startStarPointRecordActivity(that, info.getBalance(), info.getPass_balance(), 1);
                break;
            //兑换星点
            case R.id.item_duihuan:
                // Exchanging star points requires real-name status "2". Any other status goes to
                // the not-verified screen instead.
                if (!"2".equals(info.getIs_real())) {
                    startActivity(new Intent(that, NoneCertificationActivity.class));
                    return;

                }
                StartIntent.startStarPointActivity(that);
                break;
            //线下扫码消费
            case R.id.item_xiaofei:
                // When checkPermiss returns false it has already asked for the permission, and
                // onRequestPermissionsResult starts the scan if the permission is then granted.
                if (checkPermiss())
                    StartIntent.startScanQRActivity(this, SCAN_QR_REQUEST);
                else
                    UIUtils.shortM("请允许程序使用相机权限");
                break;
            //推广
            case R.id.item_tuiguang:
                StartIntent.startWannaPromotionActivity(that);
                break;
            //消费记录
            case R.id.fun_xiaofei:
                StartIntent.startExpenseRecordActivity(that);
                break;
            //积分
            case R.id.fun_intergal_store:
                StartIntent.startIntegralHomeActivity(that);
                break;
            //订单
            case R.id.fun_dingdan:
                StartIntent.startOrderManagerActivity(that, 0);
                break;
            //店铺&企业
            case R.id.fun_dianpu:
                StartIntent.startMyCollectMerchantListActivity(that);
                break;
            //账户中心
            case R.id.fun_zhanghao:
                if (!"2".equals(info.getIs_real())) {
                    startActivity(new Intent(that, NoneCertificationActivity.class));
                    return;

                }
                StartIntent.startAccountManagerActivity(that);
                break;
            //商家管理
            case R.id.fun_shangjia:
                // The member-status check from the login info runs before the verification check.
                // So a verified user with status "0" still gets only the no-permission toast.
                if (Config.getLoginInfo().getStatus().equals("0")) {
                    ToastFactory.getToast(that, "普通会员没有权限进入");
                    return;

                }
                if (!"2".equals(info.getIs_real())) {
                    startActivity(new Intent(that, NoneCertificationActivity.class));
                    return;

                }
                StartIntent.startMerchantManagerActivity(that);
                break;
            //消息
            case R.id.fun_xiaoxi:
                StartIntent.startMessageCenterActivity(that);
                break;
            default:
                break;
        }
    }

    /**
     * Below API 23 this returns true without any check. On API 23 and later it returns false, and
     * asks for CAMERA with request code 123, when either the runtime permission check or the
     * _hasPermiss probe fails. Both branches of the rationale test send the same request.
     */
    public boolean checkPermiss() {
        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        boolean has = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.D("weiquan " + that.checkSelfPermission(Manifest.permission.CAMERA) + " " + PackageManager.PERMISSION_GRANTED);
            if (that.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || !_hasPermiss()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 123);
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 123);
                }
                has = false;
            }
        }
        return has;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Ignores requestCode and grantResults and checks the permission again directly. If the
        // check passes it starts the scan straight away, so the user does not have to tap again.
        if (that.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && _hasPermiss())
            StartIntent.startScanQRActivity(this, SCAN_QR_REQUEST);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * A true result needs three things: the package manager reports CAMERA as granted, opening the
     * camera and writing its parameters back succeeds, and PermissionChecker also reports it as
     * granted. Each call actually opens the camera.
     */
    public boolean _hasPermiss() {
        PackageManager pm = that.getPackageManager();
        boolean permission = (pm.checkPermission(
                Manifest.permission.CAMERA,
                that.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // Opening the camera is the only reliable test on some devices
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception ex) {
            // Any failure while opening or configuring the camera counts as no permission,
            // whatever the package manager said.
            permission = false;
        }
        // Releases the probe camera so that the scan screen can open the device afterwards. A
        // failed release is only logged.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // PermissionChecker is consulted only when the earlier checks passed. It checks for this
        // process's pid and uid.
        if (permission) {
            int res = PermissionChecker.checkPermission(that, Manifest.permission.CAMERA,
                    android.os.Process.myPid(), android.os.Process.myUid(), that.getPackageName());
            permission = (res == PackageManager.PERMISSION_GRANTED);
        }
        return permission;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only the extras decide what happens. If no data or no extras
        // come back, nothing happens.
        if (requestCode == SCAN_QR_REQUEST) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null)
                    return;
                // RESULT_SUCCESS carries the decoded string, which opens merchant details, and
                // RESULT_FAILED means decoding failed. Other types are ignored.
                if (bundle.getInt(ScanQRActivity.RESULT_TYPE) == ScanQRActivity.RESULT_SUCCESS) {
                    String result = bundle.getString(ScanQRActivity.RESULT_STRING);
                    // Treats the decoded text as the merchant identifier for the details screen,
                    // then shows the raw text in a long toast.
                    StartIntent.startMerchantDetailsActivity(that, result);
                    Toast.makeText(that, "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt(ScanQRActivity.RESULT_TYPE) == ScanQRActivity.RESULT_FAILED) {
                    Toast.makeText(that, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
