/*
 * Pays for a points-exchange order whose id and amount arrive as the "order_id" and "money" intent
 * extras. The pay button sends the order id and the typed payment password. The reply comes back
 * in nofityUpdate under code 102. On success, the old order-manager and confirm-order screens are
 * passed to App.closeActivitys, a new order manager is started, and this screen finishes.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.App;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * 积分兑换订单支付
 */
public class IntegralPayWayActivity extends LBaseActivity {
    String order_id;
    String money;
    @BindView(R.id.iv_check_1)
    ImageView ivCheck1;
    @BindView(R.id.iv_check_2)
    ImageView ivCheck2;
    @BindView(R.id.btn_pay)
    RoundButton btnPay;
    @BindView(R.id.layout_wei_xin_pay)
    RelativeLayout layoutWeiXinPay;
    @BindView(R.id.layout_ali_pay)
    RelativeLayout layoutAliPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_password)
    EditText edit_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
        order_id = getIntent().getStringExtra("order_id");
        // Shown as given, with only a "¥" prefix; for example, "30" is displayed as "¥30".
        money = getIntent().getStringExtra("money");
        tvMoney.setText(String.format("¥%s", money));
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Shows the server message in every case; only status 1 leaves the screen.
            case 102:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    // This runs before the new order manager starts, so the new order manager is
                    // not in the set handed to closeActivitys.
                    App.getInstance().closeActivitys(IntegralOrderManagerActivity.class, IntegralConfirmOrderActivity.class);
                    StartIntent.startIntegralOrderManagerActivity(this);
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.layout_ali_pay, R.id.layout_wei_xin_pay, R.id.btn_pay, R.id.tvSetPayPwd})
    void onClick(View view) {
        switch (view.getId()) {
            // These two rows only switch which check icon is visible; the chosen method is not
            // read when paying.
            case R.id.layout_ali_pay:
                ivCheck1.setVisibility(View.VISIBLE);
                ivCheck2.setVisibility(View.GONE);
                break;
            case R.id.layout_wei_xin_pay:
                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                UIUtils.showLoadDialog(that, "支付中..");
                // Sends the password text as typed, including an empty string, and the loading
                // dialog stays up until the reply arrives.
                BaseQuestStart.OrderPay(this, order_id, edit_password.getText().toString());
                break;
            case R.id.tvSetPayPwd:
                // Opens the password screen with the argument "1".
                StartIntent.startModifyPwdActivity(that, "1");
                break;
        }
    }

}
