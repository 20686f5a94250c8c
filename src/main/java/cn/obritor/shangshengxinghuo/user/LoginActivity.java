/*
 * Login screen: it checks that phone and password are filled in, sends the login request, and on a
 * successful reply stores the returned login info and opens NavigatorActivity. The reply comes
 * back through nofityUpdate. A static helper lets other screens test the stored session and
 * redirect here. A result with request code 1 can prefill both fields.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.common.model.LoginInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.App;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

public class LoginActivity extends LBaseActivity {


	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.edit_phone)
	EditView editPhone;
	@BindView(R.id.edit_password)
	EditView editPassword;
	@BindView(R.id.btnLogin)
	Button btnLogin;
	@BindView(R.id.btnToFoundMemberAccount)
	TextView btnToFoundMemberAccount;

	@Override
	protected boolean isStatusContentDark() {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {


		// Puts each field's caret after any text already in it, for example text filled in from a
		// returned result.
		Editable etext = editPhone.EditText().getEditableText();
		Selection.setSelection(etext, etext.length());

		Editable etext2 = editPassword.EditText().getEditableText();
		Selection.setSelection(etext2, etext2.length());//将光标移至最后

		// setFlags replaces the paint's flags with the underline flag alone.
		btnToFoundMemberAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


		titleBar.setRightAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartIntent.startRegisterActivity(that);
			}
		});

		btnToFoundMemberAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartIntent.startFoundMemberAccountValidActivity(that);
			}
		});

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone is checked before the password, so when both are empty only the phone
				// message shows.
				if (EmptyDeal.isEmpy(editPhone.EditText())) {
					ToastFactory.getToast(that, "手机号不能为空");
				} else if (EmptyDeal.isEmpy(editPassword.EditText())) {
					ToastFactory.getToast(that, "密码不能为空");
				} else {
					UIUtils.showLoadDialog(that,"登录中...");
					// Sent only after both checks pass; the reply is handled in nofityUpdate.
					BaseQuestStart.login(that, editPhone.getText(), editPassword.getText(), "1");
				}
			}
		});
	}

	@Override
	public void nofityUpdate(int quest, BaseBean bean) {
		// 2: login request
		if (quest == 2) {
			// A positive status means success. Any other status shows the server's message and
			// leaves the user on this screen.
			if (bean.status > 0) {
				ToastFactory.getToast(that, "登录成功");
                LoginInfo loginInfo= (LoginInfo) bean.Data();

                // A null payload still counts as success: the screen moves on without storing
                // login info.
                if (loginInfo!=null){
                    Config.putLoginInfo(loginInfo);
                }
				startActivity(new Intent(this, NavigatorActivity.class));
				finish();
			} else {
				ToastFactory.getToast(that, bean.msg);
			}

		}
		// Runs for every quest, including 2, so the base class sees each reply after this
		// handling.
		super.nofityUpdate(quest, bean);
	}

	/**
	 * Returns true and does nothing else when the stored login info is valid. Otherwise it returns
	 * false, and with turnLogin true it first opens this screen with isReLogin set and asks App to
	 * close NavigatorActivity.
	 */
	public static boolean isLogin(Context act, boolean turnLogin) {
		boolean isLogin = true;
		if (!Config.getLoginInfo().isValid()) {
			if (turnLogin) {
				Intent intent = new Intent(act, LoginActivity.class);
				intent.putExtra("isReLogin", true);
				act.startActivity(intent);
				App.getInstance().closeActivitys(NavigatorActivity.class);
			}
			isLogin = false;
		}
		return isLogin;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					// With request code 1 and a result intent present, both fields take the
					// account and password extras it carries.
					if (data != null) {
						editPhone.setText(data.getStringExtra("account"));
						editPassword.setText(data.getStringExtra("password"));
					}
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
