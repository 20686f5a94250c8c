/*
 * Shows the real-name verification form, filled from the UserInfo cached in the session under the
 * logged-in user's id, and submits the name and ID card number through BaseQuestStart.realCard.
 * When the cached status is "1", the form is locked: the button is disabled and relabelled, and
 * both fields stop taking focus. nofityUpdate handles the submit response and opens the success
 * screen when the status is 1. When request 1 returns RESULT_OK, onActivityResult calls
 * App.closeAllActivity with NavigatorActivity.
 */
package cn.obritor.shangshengxinghuo.user.cash_account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.App;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * 进行实名认证（视图）
 *
 */

public class CertificationActivity extends LBaseActivity {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcard)
    EditText editIdcard;
    @BindView(R.id.btnSubmit)
    RoundButton btnSubmit;
    /**
     * Holds an empty instance until onCreate replaces it with the session copy.
     */
    UserInfo info = new UserInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        // Reads the profile stored in the session under the current login id.
        info = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "提交中...");
                // The two input views are passed in, not their text.
                BaseQuestStart.realCard(that, editName, editIdcard);
            }
        });

        editName.setText(info.getRealname());
        editIdcard.setText(info.getCard());

        // A constant-first equals, so a null status leaves the form editable; only "1" locks it.
        if ("1".equals(info.getIs_real())) {
            btnSubmit.setEnabled(false);

            btnSubmit.setText("实名认证审核中..");
            btnSubmit.setRoundDrawable(getResources().getColorStateList(R.color.limit_line1));
            editName.setFocusable(false);
            editIdcard.setFocusable(false);

        }

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_REAL_CARD_URL_CODE:
                // On status 1 the success screen opens; its button returns here (request 1), which
                // then closes everything above NavigatorActivity. Any other status passes the bean
                // to shortM.
                if (bean.status == 1) {
                    StartIntent.startCertificationSuccessActivity(that, R.drawable.icon_right, "实名认证", bean.msg, "完成");
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        // Called after the switch, so the base class also sees every response, including ones not
        // handled here.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CertificationSuccessActivity sets RESULT_OK when its button is pressed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            App.getInstance().closeAllActivity(NavigatorActivity.class);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
