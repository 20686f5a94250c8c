/*
 * Lets the signed-in user register a withdrawal account. onCreate requests the supported card list
 * and loads the cached UserInfo. The type row opens a picker for a result, and onActivityResult
 * stores the chosen id and shows or hides the address fields. The submit click sends the form, and
 * the server replies come back through nofityUpdate, keyed by request code. bank_id and index are
 * shared between the picker launch, onActivityResult and onClick, and bank_id stays null until a
 * type has been picked.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

public class AddCashAccountActivity extends LBaseActivity {

	/**
	 * -1 means no type has been picked yet. It is passed to the picker and replaced by the index
	 * the picker returns.
	 */
	int index = -1;
	@BindView(R.id.tv_select_type)
	TextView tvSelectType;
	@BindView(R.id.edit_name)
	EditText editName;
	@BindView(R.id.edit_account)
	EditText editAccount;
	@BindView(R.id.submit)
	RoundButton submit;
	@BindView(R.id.tipAddress)
	TextView tipAddress;
	@BindView(R.id.edit_address)
	EditText editAddress;
	@BindView(R.id.lay_address)
	LinearLayout layAddress;
	String bank_id;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_cash_account);

		BaseQuestStart.getSupportCardList(this);
		// The cached profile is keyed by the logged-in user's id. Falling back to an empty
		// UserInfo keeps the getRealname check below from dereferencing null.
		userInfo = getSession().getObject(Config.getLoginInfo().getId(),
				UserInfo.class);
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
		findViewById(R.id.tv_select_type).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(that,
								SelectTypeActivity.class);
						intent.putExtra("title", "选择账号类型");
						intent.putExtra("index", index);
						// Request code 145 must match the check in onActivityResult, or the picked
						// type is ignored.
						startActivityForResult(intent, 145);
					}
				});
		// When a real name is already on file, the name field is filled and locked, so the account
		// holder's name cannot be changed here.
		if (!EmptyDeal.isEmpy(userInfo.getRealname())) {
			editName.setFocusable(false);
			editName.setEnabled(false);
			editName.setText(userInfo.getRealname());
		}

	}

	@Override
	public void nofityUpdate(int requestCode, BaseBean bean) {

		switch (requestCode) {
		case BaseQuestConfig.QUEST_GET_SUPPORT_CARD_LIST_CODE:
			// Status 1 means success. The card list is cached in the session under "list", the
			// same key MerchantAddDianpuInfoActivity uses for shop types, so the later response
			// overwrites the earlier one.
			if (bean.status == 1) {
				getSession().put("list", bean.Data());
			}
			break;

		case BaseQuestConfig.QUEST_ADD_WITHDRAW_ACCOUNT_CODE:

			if (bean.status == 1) {
				UIUtils.shortM("添加成功");
				finish();
			} else {
				UIUtils.shortM(bean);
			}

			break;
		}
		// The superclass handling runs for every request code, after this screen's own handling.
		super.nofityUpdate(requestCode, bean);
	}

	@OnClick(R.id.submit)
	public void onClick() {
		UIUtils.showLoadDialog(that, "提交中...");
		// The three input views themselves are passed, and their text is read inside
		// BaseQuestStart. bank_id is whatever the last picker result set.
		BaseQuestStart.addWithdrawAccount(this, bank_id, editName,
				editAccount, editAddress);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Only the type picker's result is handled here, and only when it returned RESULT_OK.
			if (requestCode == 145) {
				String title = data.getStringExtra("title");
				bank_id = data.getStringExtra("id");
				tvSelectType.setText(data.getStringExtra("title"));
				index = data.getIntExtra("index", index);
				// These two titles hide the address row and its tip. Any other title shows them
				// again, so switching back to another type restores the fields.
				if ("支付宝".equals(title)||"微信".equals(title)) {
					layAddress.setVisibility(View.GONE);
					tipAddress.setVisibility(View.GONE);
				} else {
					layAddress.setVisibility(View.VISIBLE);
					tipAddress.setVisibility(View.VISIBLE);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
