package cn.obritor.commonui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;

import de.greenrobot.event.EventBus;

/**
 * The last step of adding a shop: the shop is under review. btnGoBack closes this screen, btnGo
 * returns to the home screen.
 */
public class MerchanAddShenheActivity extends LBaseActivity {
    TextView tvInfo;
    TextView tvGo;
    RoundButton btnGoBack;
    RoundButton btnGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchan_add_shenhe);
        String shopName = getIntent().getStringExtra("shop_name");
        tvInfo.setText(TextUtils.isEmpty(shopName)
                ? "您的店铺资料已提交，请耐心等待审核"
                : String.format("您的店铺「%s」资料已提交，请耐心等待审核", shopName));
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NavigatorActivity closes every screen above itself on "goHome".
                EventBus.getDefault().post("goHome");
                finish();
            }
        });
    }
}
