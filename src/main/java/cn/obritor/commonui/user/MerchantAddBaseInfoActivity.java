/*
 * First step of merchant registration. The submit click validates five fields in order, caches the
 * shop name in the session, and sends addShopStepOne. When nofityUpdate receives a successful
 * reply, the returned id is passed on to the image-info step. A failed check stops the click
 * before any loading dialog or request.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.formVerify.FormatException;
import com.sunrun.sunrunframwork.utils.formVerify.VerifyUtil;
import com.sunrun.sunrunframwork.utils.formVerify.VerifyerSet;

public class MerchantAddBaseInfoActivity extends LBaseActivity {

    @BindView(R.id.edit_merchan_name)
    EditText editMerchanName;
    @BindView(R.id.edit_legal_name)
    EditText editLegalName;
    @BindView(R.id.edit_legal_idcard)
    EditText editLegalIdcard;
    @BindView(R.id.edit_legal_phone)
    EditText editLegalPhone;
    @BindView(R.id.edit_merchan_phone)
    EditText editMerchanPhone;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_merchan_baseinfo);
        // Binds the annotated fields after setContentView, since the views must already exist.
        ButterKnife.bind(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_ADD_MINE_SHOP_STEP_ONE_CODE:
                if (bean.status == 1) {
                    // On success the payload is cast to a String id, which the next screen
                    // receives.
                    String id = (String) bean.Data();
                    CommonIntent.startMerchantAddImageInfoActivity(this,id);
                } else {
                    // Any non-success status shows the server's message and leaves the form open
                    // for another try.
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        try {
            // Each verify throws FormatException on failure, and the first failure ends the block.
            // For example, with an empty name and a bad phone number, only the name message is
            // shown.
            VerifyUtil.verify(editMerchanName, new VerifyerSet.EmptyVerifyer("请输入商家名称"));
            VerifyUtil.verify(editLegalName, new VerifyerSet.EmptyVerifyer("请输入法人姓名"));
            VerifyUtil.verify(editLegalIdcard, new VerifyerSet.EmptyVerifyer("请输入法人身份证号"));
            VerifyUtil.verify(editLegalPhone, new VerifyerSet.PhoneVerifyer("请输入正确的法人手机号"));
            VerifyUtil.verify(editMerchanPhone, new VerifyerSet.PhoneVerifyer("请输入正确的商家手机号"));

            UIUtils.showLoadDialog(this);
            // The shop name cached here is read back by MerchantAddDianpuInfoActivity when step
            // three succeeds.
            getSession().put("shop_name",(editMerchanName.getText().toString()));
            BaseQuestStart.addShopStepOne(this, editMerchanName, editLegalName, editLegalIdcard, editLegalPhone, editMerchanPhone);

        } catch (FormatException e) {
            e.printStackTrace();
            // The exception's message is the prompt text given to the verifier that failed.
            UIUtils.shortM(e.getLocalizedMessage());
        }
    }
}
