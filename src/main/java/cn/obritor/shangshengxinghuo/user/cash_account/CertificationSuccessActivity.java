/*
 * Shows a result screen whose icon, message, button label and title come from the intent extras
 * "icon", "info", "btn_info" and "title". Pressing the button finishes it with RESULT_OK, so the
 * activity that started it can react in onActivityResult.
 */
package cn.obritor.shangshengxinghuo.user.cash_account;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class CertificationSuccessActivity extends LBaseActivity {

    @BindView(R.id.icon_status)
    ImageView iconStatus;
    @BindView(R.id.tv_statu_name)
    TextView tvStatuName;
    @BindView(R.id.btnToCertificationAct)
    RoundButton btnToCertificationAct;
    @BindView(R.id.titleBar)

    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_success);
        ButterKnife.bind(this);

        // The icon falls back to icon_right when no extra is given; the string extras have no
        // default and arrive as null when missing.
        iconStatus.setImageResource(getIntent().getIntExtra("icon", R.drawable.icon_right));
        tvStatuName.setText(getIntent().getStringExtra("info"));
        btnToCertificationAct.setText(getIntent().getStringExtra("btn_info"));
        titleBar.setTitle(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.btnToCertificationAct)
    public void btnToCertificationAct() {

        // The result must be set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();

    }
}
