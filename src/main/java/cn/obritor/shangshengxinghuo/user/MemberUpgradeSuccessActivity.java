/*
 * Confirmation screen after a member upgrade. It shows the new level title and daily quota passed
 * in as intent extras, plus a long toast whose text comes from the app config stored in the
 * session. Either button posts a string event on EventBus, closes the merchant details and upgrade
 * screens, and finishes this one.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.common.model.AppConfigInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.App;
import cn.obritor.shangshengxinghuo.merchant.MerchantDetailsActivity;

import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

public class MemberUpgradeSuccessActivity extends LBaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_money)
	TextView tvMoney;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_member_upgrade_success);
		ButterKnife.bind(this);
		String title = getIntent().getStringExtra("title");
		String money = getIntent().getStringExtra("money");
		tvTitle.setText("恭喜您! 成功升级为 " + title);
		tvMoney.setText("每日可消费金额提升至 ¥" + money);
		// The session must already hold an "appInfo" object; the toast text is read from it.
		AppConfigInfo appInfo=getSession().getObject("appInfo",AppConfigInfo.class);
		ToastFactory.getToast(that, appInfo.getHysjymti()).setDuration(Toast.LENGTH_LONG);
	}

	@OnClick({R.id.btn_back, R.id.btn_go})
	void onClick(View v) {
		// The two cases differ only in the event string posted: changeIndex2 for back and
		// changeIndex1 for go.
		switch (v.getId()) {
			case R.id.btn_back:
				EventBus.getDefault().post("changeIndex2");
				App.getInstance().closeActivitys(MerchantDetailsActivity.class);
				App.getInstance().closeActivitys(MemberUpgradeActivity.class);
				finish();
				break;
			case R.id.btn_go:
				EventBus.getDefault().post("changeIndex1");
				App.getInstance().closeActivitys(MerchantDetailsActivity.class);
				App.getInstance().closeActivitys(MemberUpgradeActivity.class);
				finish();
				break;
		}
	}
}
