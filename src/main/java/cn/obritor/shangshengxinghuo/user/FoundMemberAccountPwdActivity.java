/*
 * Second step of a password reset: it reads the phone from the starting Intent, checks that both
 * password fields are filled and match, then calls forgetPasswordStepTwo. The server reply arrives
 * in nofityUpdate. For request code 5 a positive status opens the login screen and closes this
 * one; otherwise the server message is toasted.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

/**
 * @Description:找回密码
 */
public class FoundMemberAccountPwdActivity extends LBaseActivity {


    @BindView(R.id.edit_password)
    EditView editPassword;
    @BindView(R.id.edit_repassword)
    EditView editRepassword;
    @BindView(R.id.btnSubmitAndLogin)
    Button btnSubmitAndLogin;

    private String phone;

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_member_account_pwd);
        // Read once here and passed through unchanged to the reset request.
        phone = getIntent().getStringExtra("phone");
        // Must follow setContentView so the views exist, and precede initSubmitAndLoginButton,
        // which uses the bound button.
        ButterKnife.bind(this);
        initSubmitAndLoginButton();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean response) {
        switch (requestCode){
            case 5://修改密码
                // A status above zero counts as success; zero or below shows the server's msg
                // instead.
                if (response.status > 0){// 成功
                    StartIntent.startLoginActivity(that,true);
                    finish();
                }else{
                    ToastFactory.getToast(that, response.msg);
                }
                break;
        }
        // Super still runs for every request code, including 5.
        super.nofityUpdate(requestCode, response);
    }

    private void initSubmitAndLoginButton() {
        btnSubmitAndLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and return at the first failure, so one tap shows at
                // most one toast.
                if (EmptyDeal.isEmpy(editPassword.EditText())) {// 密码为空
                    ToastFactory.getToast(that, "密码不能为空");
                    return;
                } else if (EmptyDeal.isEmpy(editRepassword.EditText())) {// 重复密码为空
                    ToastFactory.getToast(that, "重复密码不能为空");
                    return;
                } else if (!editPassword.getText().equals(editRepassword.getText())) {
                    ToastFactory.getToast(that, "两次输入的密码不一致");
                    return;
                } else {
                    /* 修改密码 */
                    BaseQuestStart.forgetPasswordStepTwo(that,phone,"1",editPassword.getText().trim(),editRepassword.getText().trim());
                }

            }
        });
    }
}
