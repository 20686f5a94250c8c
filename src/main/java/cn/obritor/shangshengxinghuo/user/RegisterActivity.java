/*
 * Runs the account registration screen: the user enters a phone number, an SMS code, a password
 * twice and an optional referrer phone, then submits. Four of the fields share this activity as
 * their TextWatcher, so each edit re-runs isAvailable to enable or disable the register button.
 * The code button sends a request, and a successful reply in nofityUpdate starts a countdown task
 * that disables the button until it cancels itself. A successful registration stores the phone and
 * password, returns them as the activity result and closes the screen. The shared task field must
 * be cancelled in onDestroy.
 */
package cn.obritor.shangshengxinghuo.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.ToastFactory;

public class RegisterActivity extends LBaseActivity implements TextWatcher {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_phone)
    EditView editPhone;
    @BindView(R.id.edit_code)
    EditView editCode;
    @BindView(R.id.btn_code)
    RoundButton btnCode;
    @BindView(R.id.edit_password)
    EditView editPassword;
    @BindView(R.id.edit_repassword)
    EditView editRepassword;
    @BindView(R.id.edit_recommend_phone)
    EditView editRecommendPhone;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.check_consent)
    CheckBox checkConsent;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Handle from ButterKnife.bind; onDestroy uses it to clear the view fields.
     */
    private Unbinder bind;

    @Override
    protected boolean isStatusContentDark() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        bind = ButterKnife.bind(this);
        initTitleBar();
        // The referrer field is left out because it is optional and isAvailable does not read it.
        for (EditView field : new EditView[]{editPhone, editCode, editPassword, editRepassword}) {
            field.EditText().addTextChangedListener(this);
        }
        // Runs once before any typing so the register button starts disabled on an empty form.
        isAvailable();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 1:
                // On success the countdown starts. On failure the label and enabled state that the
                // click handler changed are restored, and any running countdown is stopped.
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.Data().toString());
                    isAvailable();
                    runCountDown();
                } else {
                    ToastFactory.getToast(that, bean.Data().toString());
                    btnCode.setText("获取验证码");
                    btnCode.setEnabled(true);
                    AHandler.cancel(task);
                }

                break;

            // On success the same phone and password go both into the result Intent and into
            // Config, and the activity finishes with RESULT_OK. On failure the server message is
            // shown and the form stays as it is.
            case 3:
                if (bean.status > 0) {
                    ToastFactory.getToast(that, "注册成功");
                    Intent data = new Intent();
                    data.putExtra("account", editPhone.getText());
                    data.putExtra("password", editPassword.getText());

                    Config.putConfigInfo(this, "account", editPhone.getText());
                    Config.putConfigInfo(this, "password", editPassword.getText());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ToastFactory.getToast(that, bean.msg);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void initTitleBar() {

        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen without finishing this one.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
        });

        //用户协议下划线
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startUserAgreementActivity(that);
            }
        });
    }

    @OnClick({R.id.btn_code, R.id.btnRegister})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // This only checks the length, e.g. "1380013800" with 10 digits is rejected.
                // Registration uses the stricter Utils.isMobileNO.
                if (editPhone.getText().length() != 11) {
                    ToastFactory.getToast(that, "手机号码不正确");
                    return;
                }
                // A non-null task means a countdown is still running, so no new code is requested.
                // Between the request and its reply, the disabled button blocks repeat clicks
                // instead.
                if (task == null) {
                    btnCode.setText("发送中..");
                    btnCode.setEnabled(false);
                    UIUtils.showLoadDialog(that, "获取验证码..");
                    BaseQuestStart.getVerificationCode(that, editPhone.getText(), "");
                }
                break;
            case R.id.btnRegister:

                // The checks run in order, and the first failure shows a toast and returns.
                // Password equality and consent are checked only here, not in isAvailable.
                if (EmptyDeal.isEmpy(editPhone.EditText())) {
                    ToastFactory.getToast(that, "手机号不能为空");
                    return;
                }
                if (!Utils.isMobileNO(editPhone.getText())) {
                    ToastFactory.getToast(that, "手机号码不正确");
                    return;
                }
                if (EmptyDeal.isEmpy(editCode.EditText())) {
                    ToastFactory.getToast(that, "验证码不能为空");
                    return;
                }
                if (EmptyDeal.isEmpy(editPassword.EditText())) {
                    ToastFactory.getToast(that, "密码不能为空");
                    return;
                }
                if (EmptyDeal.isEmpy(editRepassword.EditText())) {
                    ToastFactory.getToast(that, "重复密码不能为空");
                    return;
                }
                if (!editPassword.getText().equals(editRepassword.getText())) {
                    ToastFactory.getToast(that, "两次输入的密码不一致");
                    return;
                }

                if (checkConsent.isChecked()) {
                    UIUtils.showLoadDialog(that, "注册中..");
                    BaseQuestStart.register(that, editPhone.getText(), editCode.getText(), editPassword.getText(), editRepassword.getText(), editRecommendPhone.getText(), "1");
                } else {
                    ToastFactory.getToast(that, "请勾选同意商圣星火使用条例后在进行注册");
                }
                break;
        }
    }

    /**
     * Non-null only while a countdown runs; its cancel override sets it back to null.
     */
    AHandler.Task task;
    /**
     * Seconds left on the countdown, restored to 60 on each cancel.
     */
    int time = 60;

    //验证码倒计时,每秒执行一次
    private void runCountDown() {
        // Each update shows the current value and then decrements it. "(60s)" appears first, then
        // "(59s)", and so on down to "(1s)". On the next tick time is 0, so the task cancels
        // itself.
        AHandler.runTask(task = new AHandler.Task() {
            @Override
            @SuppressLint("DefaultLocale")
            public void update() {
                if (time <= 0) {
                    task.cancel();
                } else {
                    btnCode.setEnabled(false);
                    btnCode.setText(String.format("(%ds)", time--));
                }
            }

            @Override
            public boolean cancel() {
                // Cancelling resets the button, the counter and the task field together, so the
                // next click can request a new code.
                boolean cancel = super.cancel();
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
                time = 60;
                task = null;
                return cancel;
            }
        }, 0, 1000);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // Request 1 gets the same button reset as a failed reply in nofityUpdate.
        if (requestCode == 1) {
            btnCode.setEnabled(true);
            btnCode.setText("获取验证码");
            AHandler.cancel(task);
        }
    }

    boolean isAvailable() {
        // Password equality and the consent box are not required here; the click handler enforces
        // them.
        boolean available = Utils.isMobileNO(editPhone.getText())
                && !EmptyDeal.isEmpy(editCode.EditText())
                && !EmptyDeal.isEmpy(editPassword.EditText())
                && !EmptyDeal.isEmpy(editRepassword.EditText());
        btnRegister.setEnabled(available);
        return available;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isAvailable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before unbind because the task's update and cancel write to btnCode, which
        // unbind sets to null.
        AHandler.cancel(task);
        bind.unbind();
        super.onDestroy();
    }
}
