/*
 * Lets the user enter an amount to spend at a merchant and submit it either directly or through
 * the star-payment screen. onCreate reads the cached UserInfo and the shop extras, fills the
 * labels and wires the buttons. The direct submit sends request 24. Its reply arrives in
 * nofityUpdate, which on success adds the amount to the cached consumption, saves it back to the
 * session and opens ConsumeResultActivity. The second submit hands shop_id and the typed amount to
 * ConsumeStarActivity instead.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.MemberUpgradeActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;

public class ConsumeActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.txtMerchantName)
    TextView txtMerchantName;
    @BindView(R.id.txtHowManyToCast)
    TextView txtHowManyToCast;
    @BindView(R.id.btnToUpgrade)
    TextView btnToUpgrade;
    @BindView(R.id.editAmount)
    EditText editAmount;

    @BindView(R.id.btnSubmit)
    RoundButton btnSubmit;
    /**
     * Cached profile of the logged-in user; it supplies the allowance text and is updated after a
     * successful payment.
     */
    UserInfo userInfo;
    String shop_id, money, name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume);
        // Session entries are keyed by the login id, so nofityUpdate must write the updated
        // profile back under the same key; an empty UserInfo is used when nothing is cached.
        userInfo = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        if(userInfo==null)
            userInfo=new UserInfo();
        if (!"2".equals( userInfo.getIs_real()) );
        shop_id = getIntent().getStringExtra("shop_id");
        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");


        txtMerchantName.setText(name);
        txtHowManyToCast.setText(String.format("您目前等级今日最多还可消费 %s元", userInfo.getUsableMoney()));


        initUpgradeButton();
        initSubmitButton();
    }


    private void initSubmitButton() {
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty amount is rejected; the number's format is not checked before
                // sending.
                if (check_vaild()) {
                    UIUtils.showLoadDialog(that, "提交中...");
                    BaseQuestStart.mineConsumption(that, shop_id, editAmount);
                }
            }
        });

        findViewById(R.id.btnSubmit2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_vaild()) {
                    // Skips the direct request and lets ConsumeStarActivity choose how to pay the
                    // same amount.
                    StartIntent.startConsumeStarActivity(that,shop_id,editAmount.getText().toString());
                }
            }
        });
    }

    boolean check_vaild() {
        if (EmptyDeal.empty(editAmount)) {
            UIUtils.shortM("请输入消费金额");
            return false;
        }
        return true;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 24:
                // finish only schedules the close, so the steps below still run on this instance.
                if (bean.status == 1) {
                    finish();
                    float useMoney = Utils.valueOf(  userInfo.getConsumption(),0F);
                    float consuMoney = Utils.valueOf(  editAmount.getText().toString(),0F);
                    // The running total is the cached consumption plus the typed amount, each
                    // falling back to 0 when it cannot be read, stored with two decimals: "10.5"
                    // plus "20" gives "30.50".
                    userInfo.setConsumption(String.format("%.2f",useMoney+consuMoney));
                    getSession().put(Config.getLoginInfo().getId(),userInfo);

                    Intent intent=new Intent(this,ConsumeResultActivity.class);
                    intent.putExtra("money", userInfo.getUsableMoney());
                    startActivity(intent);
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    private void initUpgradeButton() {
        findViewById(R.id.btnToUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ConsumeActivity.this, MemberUpgradeActivity.class));
            }
        });
    }
}
