/*
 * Shows the "not yet verified" screen. Its button opens CertificationActivity and then finishes
 * this activity, so pressing back on the form does not return here.
 */
package cn.obritor.shangshengxinghuo.user.cash_account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;

public class NoneCertificationActivity extends LBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_none_certification);
        initToCertificationActivity();
    }

    private void initToCertificationActivity() {

        findViewById(R.id.btnToCertificationAct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NoneCertificationActivity.this,CertificationActivity.class));
                // Finishing right after starting the form removes this screen from the back stack.
                finish();
            }
        });

    }

}
