/*
 * Verifies a phone number with an SMS code as the first step of recovering a member account's
 * password. Tapping the code button locks the button and sends request 1; its answer in
 * nofityUpdate either starts a ticking countdown or restores the button. The field task also
 * serves as the "countdown running" flag: it is set in runCountDown and cleared in the task's own
 * cancel, and a new code request is sent only while it is null. The next-step button sends request
 * 4, and on success this screen opens the password step with the trimmed phone and finishes.
 */
package cn.obritor.shangshengxinghuo.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

public class FoundMemberAccountValidActivity extends LBaseActivity{
    private Unbinder bind;
    @BindView(R.id.edit_phone)
    EditView editPhone;
    @BindView(R.id.edit_code)
    EditView editCode;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.btn_code)
    RoundButton btnCode;

    /**
     * Running countdown, or null when the code button may be used again.
     */
    AHandler.Task task;
    /**
     * Seconds left on the countdown: each update shows it and then decrements it, and cancel puts
     * it back to 60.
     */
    int time = 60;

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_member_account_valid);
        bind = ButterKnife.bind(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 1:
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.Data().toString());
                    // The countdown starts only after the server accepts the request, so a failed
                    // send never locks the button for a minute.
                    runCountDown();
                } else {
                    ToastFactory.getToast(that, bean.Data().toString());
                    btnCode.setText("获取验证码");
                    btnCode.setEnabled(true);
                    // On a refused request the button and any countdown are reset, so the user can
                    // retry at once.
                    AHandler.cancel(task);
                }
                break;
            case 4:
                if (bean.status > 0) {
                    StartIntent.startFoundMemberAccountPwdActivity(that, editPhone.getText().trim());
                    finish();
                } else {
                    ToastFactory.getToast(that, bean.msg);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.btn_code, R.id.btnNextStep})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The phone check here is by length alone: exactly 11 characters are required
                // before a code is requested.
                if (editPhone.getText().length() == 11){
                    // A non-null task means a countdown is already running, so taps during it are
                    // ignored without a message.
                    if (task ==null){
                        btnCode.setText("发送中..");
                        btnCode.setEnabled(false);
                        UIUtils.showLoadDialog(that, "获取验证码..");
                        BaseQuestStart.getVerificationCode(that, editPhone.getText(),"1");
                    }
                }else {
                    ToastFactory.getToast(that,"手机号码不正确");
                }
                break;
            case R.id.btnNextStep:
                if (EmptyDeal.isEmpy(editPhone.EditText())) {
                    ToastFactory.getToast(that, "手机号不能为空");
                    break;
                }
                if (EmptyDeal.isEmpy(editCode.EditText())) {
                    ToastFactory.getToast(that, "验证码不能为空");
                    break;
                }
                UIUtils.showLoadDialog(that, "验证中...");
                // Both fields must be non-empty first; the server's answer comes back as request 4
                // in nofityUpdate.
                BaseQuestStart.forgetPasswordStepOne(that, editPhone.getText(), editCode.getText());
                break;
        }
    }





    private void runCountDown() {
        AHandler.runTask(task = new AHandler.Task() {
            @SuppressLint("DefaultLocale")
            @Override
            public void update() {
                // Trace: time starts at 60, so the updates show "(60s)" down to "(1s)", and the
                // next update, with time at 0, cancels the task.
                if (time <= 0){
                    task.cancel();
                }else {
                    btnCode.setEnabled(false);
                    btnCode.setText(String.format("(%ds)",time--));
                }
            }

            @Override
            public boolean cancel() {
                // Besides stopping the task, cancel restores the button, resets time and clears
                // task. So every way of ending the countdown (reaching zero, a failed request, or
                // onDestroy) leaves the screen ready for a new request.
                boolean flag = super.cancel();
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
                time = 60;
                task = null;
                return flag;
            }
        },0 ,1000);

    }
    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // Only the code request leaves UI state to undo, so only request 1 is handled here beyond
        // the base class.
        if (requestCode == 1){
            btnCode.setEnabled(true);
            btnCode.setText("获取验证码");
            AHandler.cancel(task);
        }

    }

    @Override
    protected void onDestroy() {
        // The task is cancelled before unbind because its cancel writes to btnCode, and unbind
        // sets that field to null.
        AHandler.cancel(task);
        bind.unbind();
        super.onDestroy();
    }
}
