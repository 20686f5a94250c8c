package cn.obritor.commonui.user;

import android.os.Bundle;
import android.view.View;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseActivity;

/**
 * Shown after an exchange request was accepted: the exchange is under review. The button closes
 * the screen.
 */
public class DuihuanShenheActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duihuan_shenhe);
        findViewById(R.id.btnGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
