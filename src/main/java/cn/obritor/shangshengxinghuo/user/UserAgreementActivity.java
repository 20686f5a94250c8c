package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;

/**
 * 用户协议: the usage rules the register screen asks the user to accept. Title and text are the
 * string resources user_agreement_title and user_agreement, set in the layout.
 */
public class UserAgreementActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }
}
