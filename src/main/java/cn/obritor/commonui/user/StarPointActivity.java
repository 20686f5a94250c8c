/*
 * Lets the user exchange money from one of two balances. onCreate reads the logged-in user's info
 * and the app config from the session and fills the balance, exchangeable-amount and explanation
 * labels. The two checkboxes choose the source balance through switchSelect, and item_method opens
 * AccountChooseActivity, whose result sets the account label and card_type. submit sends the
 * withdrawal request; its reply comes back through nofityUpdate, which opens the review screen and
 * closes on status 1 and otherwise shows the reply's message.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.model.AppConfigInfo;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

public class StarPointActivity extends LBaseActivity {

    /**
     * Request code for the account picker, passed to startActivityForResult in itemMethod and
     * checked in onActivityResult to recognise that reply.
     */
    public static final int RESULT_CHOOSE_ACCOUNT = 19;

    @BindView(R.id.tv_blance1)
    TextView tvBlance1;
    @BindView(R.id.img_select1)
    ImageView imgSelect1;
    @BindView(R.id.lay_duihuan1)
    RelativeLayout layDuihuan1;
    @BindView(R.id.tv_blance2)
    TextView tvBlance2;
    @BindView(R.id.img_select2)
    ImageView imgSelect2;
    @BindView(R.id.lay_duihuan2)
    RelativeLayout layDuihuan2;
    @BindView(R.id.tv_enable_blance)
    TextView tvEnableBlance;
    @BindView(R.id.tv_go)
    TextView tvGo;

    @BindView(R.id.item_left_text)
    TextView itemLeftText;
    @BindView(R.id.item_money)
    EditText itemMoney;
    @BindView(R.id.item_left_text2)
    TextView itemLeftText2;
    @BindView(R.id.item_method)
    TextView itemMethod;
    @BindView(R.id.item_right_img)
    ImageView itemRightImg;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.cb_border1)
    CheckBox cbBorder1;
    @BindView(R.id.cb_border2)
    CheckBox cbBorder2;

    /**
     * switchSelect paints the chosen side's label with selectRed and its balance with selectBlack,
     * and paints both texts on the other side with unSelect.
     */
    @BindColor(R.color.delete_red)
    int selectRed;
    @BindColor(R.color.text2)
    int selectBlack;
    @BindColor(R.color.hint_text_color)
    int unSelect;
    /**
     * Replaced in onCreate by the session copy; together with the null fallback there, this keeps
     * the getters used for the labels callable.
     */
    UserInfo info = new UserInfo();
    AppConfigInfo appInfo;
    /**
     * Account id returned by AccountChooseActivity. It stays null until an account is picked and
     * is passed to the withdrawal request as it is.
     */
    String card_type;
    @BindView(R.id.tv_lab1)
    TextView tvLab1;
    @BindView(R.id.tv_lab2)
    TextView tvLab2;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startpoint_duihuan);
        // The session entry for the user is keyed by the logged-in user's id, so each account
        // reads its own stored info.
        info = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        appInfo = getSession().getObject("appInfo", AppConfigInfo.class);
        // Empty objects stand in when the session has nothing, so the format calls below never
        // dereference null.
        if (info == null) info = new UserInfo();
        if (appInfo == null) appInfo = new AppConfigInfo();
        layDuihuan1.setEnabled(true);

        // For example, a balance of "12.50" is shown as "余额: ¥12.50"; a null getter result is
        // printed by String.format as "null".
        tvBlance1.setText(String.format("余额: ¥%s", info.getBalance()));
        tvBlance2.setText(String.format("余额: ¥%s", info.getPass_balance()));
        tvEnableBlance.setText(String.format("可兑换金额: %s", info.getWithdrawals()));
        tvTip.setText(String.format("兑换说明: %s", appInfo.getDhsm()));
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only the withdrawal reply is handled here; every request code, handled or not, still
        // reaches super afterwards.
        switch (requestCode) {
            case BaseQuestConfig.QUEST_WITHDRAW_DEPOSIT_CODE:
                // Status 1 counts as accepted: the review screen opens and this screen closes, so
                // the user cannot go back to it.
                if (bean.status == 1) {
                    CommonIntent.startDuihuanShenheActivity(that);
                    finish();
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        // The loading dialog is shown before the request starts.
        UIUtils.showLoadDialog(that, "提交中...");
        // Sends "1" when the first checkbox is checked and "2" otherwise. The EditText itself is
        // passed, not its text.
        BaseQuestStart.withdrawDeposit(this, cbBorder1.isChecked() ? "1" : "2", itemMoney, card_type);
    }

    @OnClick({R.id.cb_border1, R.id.cb_border2})
    public void checkType(View view) {
        // The flag is true only when the click came from cbBorder1, so a tap on either box leaves
        // exactly one side selected.
        switchSelect(cbBorder1 == view);
    }

    @OnClick(R.id.item_method)
    public void itemMethod(View view) {
        startActivityForResult(new Intent(this, AccountChooseActivity.class), RESULT_CHOOSE_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed picks are ignored, which leaves the previous label and card_type in
        // place.
        if (resultCode == RESULT_OK)
            if (requestCode == RESULT_CHOOSE_ACCOUNT) {
                // The picker's "title" extra is shown to the user, and its "id" extra is kept in
                // card_type for submit.
                itemMethod.setText(data.getStringExtra("title"));
                card_type = data.getStringExtra("id");

            }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_go)
    public void goUp(View view) {
        try {
            // The upgrade screen is looked up by class name through the class loader rather than a
            // class literal. If the class cannot be found, the stack trace is printed and nothing
            // opens.
            startActivity(new Intent(this, getClassLoader().loadClass("cn.obritor.shangshengxinghuo.user.MemberUpgradeActivity")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both sides are set from the one flag, so their checkbox, marker visibility and colors always
     * end up opposite each other.
     */
    void switchSelect(boolean showLeft) {
        cbBorder1.setChecked(showLeft);
        imgSelect1.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        tvBlance1.setTextColor(showLeft ? selectBlack : unSelect);
        tvLab1.setTextColor(showLeft ? selectRed : unSelect);

        boolean showRight = !showLeft;
        cbBorder2.setChecked(showRight);
        imgSelect2.setVisibility(showRight ? View.VISIBLE : View.GONE);
        tvBlance2.setTextColor(showRight ? selectBlack : unSelect);
        tvLab2.setTextColor(showRight ? selectRed : unSelect);
    }
}
