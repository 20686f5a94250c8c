/*
 * Shows the logged-in user's profile and lets them change the nickname and avatar, sending each
 * change to the server straight away. onCreate fills the rows from the session's cached UserInfo
 * and wires three click handlers. The nickname row opens an edit screen and the portrait row opens
 * a single-image picker with a square crop; both come back through onActivityResult. That method
 * updates the view and calls save, whose server reply arrives in nofityUpdate. The shared field
 * headFile carries the picked image from onActivityResult into save.
 */
package cn.obritor.shangshengxinghuo.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.cash_account.CertificationActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.PictureShow;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class UserInfoActivity extends LBaseActivity {

    @BindView(R.id.btnPortrait)
    LinearLayout btnPortrait;
    @BindView(R.id.btnNickname)
    ItemView btnNickname;
    @BindView(R.id.btnTelephone)
    ItemView btnTelephone;
    @BindView(R.id.btnCertification)
    ItemView btnCertification;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    /**
     * Replaced in onCreate by the session copy; the long-press preview reads its avatar URL, so it
     * keeps showing the old avatar after a new one is picked.
     */
    UserInfo info = new UserInfo();
    /**
     * Null until a picture is picked; it is never reset, so every later save, including a
     * nickname-only one, sends the last picked file again.
     */
    File headFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The cached profile is keyed by the logged-in user's id, so the login info must be set
        // before this screen opens.
        info = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        GlideMediaLoader.loadHead(this, imgHead, info.getAvatar());
        btnNickname.setRightText(info.getNickname());
        btnTelephone.setRightText(info.getMobile());
        // Maps the is_real code to a status label: 0 not verified, 1 under review, 2 verified, -1
        // failed; any other value leaves the row's text as the layout set it.
        if ("0".equals(info.getIs_real())) {
            btnCertification.setRightText("未认证");
        } else if ("2".equals(info.getIs_real())) {
            btnCertification.setRightText("已认证");
        } else if ("-1".equals(info.getIs_real())) {
            btnCertification.setRightText("认证失败");
        } else if ("1".equals(info.getIs_real())) {
            btnCertification.setRightText("审核中");
        }
        initPortraitClick();
        initNicknameClick();
        initCertificationClick();
    }

    private void initCertificationClick() {
        findViewById(R.id.btnCertification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, CertificationActivity.class));
            }
        });
    }

    private void initNicknameClick() {
        findViewById(R.id.btnNickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 153 is what onActivityResult checks to tell a nickname edit from an
                // image pick; the row's current text is passed as the starting value.
                UserInfoEditActivity.launch(UserInfoActivity.this, "昵称", 153, btnNickname.getTvItemRightText().getText().toString());
            }
        });
    }

    private void initPortraitClick() {
        findViewById(R.id.btnPortrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crop output goes to the picker's cache directory under a millisecond-timestamp
                // name such as <millis>.jpg, so each pick writes a new file instead of overwriting
                // the last one.
                String cachePath = BoxingFileHelper.getCacheDir(that);
                Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                // Single-image mode with a camera option; a 1:1 aspect and a 300x300 maximum give
                // a square avatar of at most 300 pixels per side.
                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .needCamera()
                        .withCropOption(new BoxingCropOption(destUri).withMaxResultSize(300, 300).aspectRatio(1.0f, 1.0f));
                // Request code 3 is not checked on return: any OK result that is not 153 is read
                // as a picker result.
                Boxing.of(singleCropImgConfig).withIntent(UserInfoActivity.this, BoxingActivity.class).start(UserInfoActivity.this, 3);
            }
        });
        findViewById(R.id.btnPortrait).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                PictureShow pictureShow = new PictureShow(that);
                pictureShow.setArgment(new String[]{info.getAvatar()});
                pictureShow.show();
                // Returning true consumes the long press, so the click handler that opens the
                // picker does not also fire.
                return true;
            }
        });
    }

    private void save() {
        UIUtils.showLoadDialog(that, "提交中...");
        // The nickname comes from the row's displayed text rather than from info, so it reflects
        // the value set in onActivityResult.
        BaseQuestStart.updateUserInfo(this, btnNickname.getTvItemRightText().getText().toString(), headFile);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_UPDATE_USER_INFO_CODE://设置或修改用户信息
                // Status 1 means success; any other status shows the message carried by the bean.
                if (bean.status == 1) {
                    UIUtils.shortM("修改成功");
                } else {
                    UIUtils.shortM(bean);
                }
                break;


        }
        // Called for every request code, after the switch, so the base class still handles the
        // reply.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled or failed results fall through to super without touching the view.
            if (requestCode == 153) {
                btnNickname.setRightText(data.getStringExtra(UserInfoEditActivity.TAG_CONTENT));
                save();
            } else {
                final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // An empty or null result list is skipped, so no save is sent.
                if (EmptyDeal.size(medias) > 0) {
                    final BaseMedia media = medias.get(0);
                    final String imgPath = media.getPath();
                    // Clearing first cancels any pending load into the view, so an earlier avatar
                    // request cannot overwrite the new image.
                    Glide.clear(imgHead);
                    GlideMediaLoader.loadHead(this, imgHead, imgPath);
                    headFile = new File(imgPath);
                    save();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
