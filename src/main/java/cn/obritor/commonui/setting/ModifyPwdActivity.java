/*
 * Changes the login password, or the trade password when the launching intent's "type" extra
 * equals "1". That type, read once in onCreate, steers three things: the title and hint, which
 * request the submit tap sends, and how a successful reply is shown. Submit hands the three input
 * fields to BaseQuestStart, and the reply comes back through nofityUpdate.
 */
package cn.obritor.commonui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.R2;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

public class ModifyPwdActivity extends LBaseActivity {


    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R2.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R2.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @BindView(R2.id.submit)
    Button submit;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        // Any other value, including a missing extra (null), keeps the login-password title and
        // flow, since "1".equals(null) is false.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            titleBar.setTitle("交易密码");
            editOldPwd.setHint("请输入当前交易密码");
            editOldPwd.setHint("请输入当前交易密码");
        }


    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Both password replies share the same handling, and only a status of exactly 1 counts as
        // success.
        switch (requestCode) {
            case BaseQuestConfig.QUEST_UPDATE_LOGIN_PASSWORD_CODE:
            case BaseQuestConfig.QUEST_UPDATE_PAY_PASSWORD_CODE:
                if (bean.status == 1) {
                    // In trade-password mode, success shows the reply message and closes; the
                    // early return also skips the base-class call at the end of this method.
                    if ("1".equals(type)) {
                        UIUtils.shortM(bean);
                        finish();
                        return;
                    }
                    // For the login password, the user picks between two buttons. Each button
                    // posts a plain string event ("exit" or "goHome") on the default EventBus for
                    // other subscribers to act on, then closes this screen.
                    AlertDialogUtil.setDialogBtnText(
                            AlertDialogUtil.showConfimDialog(that, "设置成功", R.drawable.ic_dialog_chenggong, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().post("exit");
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().post("goHome");
                                    finish();
                                }
                            }),
                            "重新登录", "返回主页");
                } else {
                    UIUtils.shortM(bean);
                }
                break;
            default:
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R2.id.submit)
    public void onClick() {
        if ("1".equals(type)){
            // The EditText views themselves are passed, so reading and checking their contents is
            // left to BaseQuestStart.
            BaseQuestStart.updatePayPassword(that,editOldPwd,editNewPwd,editConfirmPwd);
        }else{
            BaseQuestStart.updateLoginPassword(that,editOldPwd,editNewPwd,editConfirmPwd);
        }

    }
}
