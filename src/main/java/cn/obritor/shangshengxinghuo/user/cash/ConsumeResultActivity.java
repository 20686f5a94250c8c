/*
 * Confirms a completed payment, shows the remaining daily allowance passed in the "money" extra,
 * and offers three ways to leave the screen.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;

public class ConsumeResultActivity extends LBaseActivity {


    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btnToUpgrade)
    TextView btnToUpgrade;
    @BindView(R.id.btnGoBack)
    RoundButton btnGoBack;
    @BindView(R.id.btnGo)
    RoundButton btnGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_result);
        // Binding must come before the setText below, since tvInfo is null until then.
        ButterKnife.bind(this);
        tvInfo.setText(String.format("您目前等级今日最多还可消费 %s元", getIntent().getStringExtra("money")));
    }

    @OnClick({R.id.btnToUpgrade, R.id.btnGoBack, R.id.btnGo})
    public void onClick(View view) {
        // Each button closes this screen first; btnToUpgrade then opens the member upgrade screen,
        // btnGoBack opens the order manager with 0, and btnGo only closes.
        finish();
        switch (view.getId()) {
            case R.id.btnToUpgrade:
                StartIntent.startMemberUpgradeActivity(this);
                break;
            case R.id.btnGoBack:
                StartIntent.startOrderManagerActivity(this, 0);
                break;
            case R.id.btnGo:
                break;
        }
    }
}
