/*
 * Shows a status screen whose text has one keyword picked out in colour, plus a button that opens
 * the member upgrade screen.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;

import com.sunrun.sunrunframwork.uiutils.TextColorUtils;

public class DengJiBuGouActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.icon_status)
    ImageView iconStatus;
    @BindView(R.id.tv_statu_name)
    TextView tvStatuName;
    @BindView(R.id.btnToCertificationAct)
    RoundButton btnToCertificationAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dengjibugou);
        // Reads the text already set on tvStatuName, so it must run after setContentView; the
        // phrase "差一毫米," is recoloured yellow only where it appears in that text.
        TextColorUtils.keywordsHeightlight(tvStatuName, tvStatuName.getText().toString(), "差一毫米,", getResources().getColor(R.color.yellow_text_color));
    }

    @OnClick(R.id.btnToCertificationAct)
    public void onClick() {
        // This screen is not finished here, so it stays underneath the upgrade screen.
        StartIntent.startMemberUpgradeActivity(that);
    }
}
