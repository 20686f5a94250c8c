/*
 * Screen for buying a member upgrade. It loads the available levels into a list, lets the user
 * pick one level and a pay type, places an upgrade order and then pays for it. Replies arrive in
 * nofityUpdate: first the level list, then the order, whose amount and order number feed PayUtils.
 * The chosen level's id, quota and title, and the pay type from the picker screen, are held in
 * fields between these steps. A successful payment opens the success screen with the title and
 * quota and closes this one.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.user.mode.SelectTypeInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.pay.PayUtils;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;
import cn.obritor.shangshengxinghuo.user.mode.MemberUpgradeInfo;
import cn.obritor.shangshengxinghuo.user.mode.MemberUpgradeListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.util.Arrays;
import java.util.List;

public class MemberUpgradeActivity extends LBaseActivity {


	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.btnToCharge)
	RoundButton btnToCharge;
	@BindView(R.id.layout_select)
	LinearLayout mSelectLayout;
	@BindView(R.id.tv_select)
	TextView mTvSelect;

	private BaseQuickAdapter<MemberUpgradeListInfo, BaseViewHolder> mAdapter;
	private List<MemberUpgradeListInfo> memberUpgradeList;
	/**
	 * Id of the chosen level, set on row click. It stays empty until a row is tapped, and while
	 * empty the order cannot be placed.
	 */
	private String level;
	/**
	 * Pay type id returned by the picker, "1" or "2". It also decides the pay code and the
	 * picker's preselected index.
	 */
	private String type;
	/**
	 * Holds the chosen level's consume quota, not its price; this is the amount the success screen
	 * shows.
	 */
	private String money;
	/**
	 * The logged-in user's id, read once in onCreate and sent with the order.
	 */
	private String id;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_member_upgrade);
		id = Config.getLoginInfo().getId();
		ButterKnife.bind(this);
		initViews();
		initRecyclerView();
		// Comes last, so the adapter already exists when the list reply reaches nofityUpdate.
		BaseQuestStart.getMembersUpgradeList(that);
	}

	@Override
	public void nofityUpdate(int quest, BaseBean bean) {
		// 69: upgrade list request, 51: upgrade order request
		if (quest == 69) {
			if (bean.status > 0) {
				memberUpgradeList = (List<MemberUpgradeListInfo>) bean.Data();
				mAdapter.setNewData(memberUpgradeList);
			} else {
				ToastFactory.getToast(that, bean.msg);
			}
		} else if (quest == 51) {
			if (bean.status > 0) {
				MemberUpgradeInfo memberUpgradeInfo = (MemberUpgradeInfo) bean.Data();
				// Type "1" maps to code 2322; any other value, including "2", maps to 2323.
				int payType = "1".equals(type) ? 2322 : 2323;
				// The amount and order number come from the order reply, not from the selected
				// list row.
				PayUtils.PayInfo payInfo = new PayUtils.PayInfo("会员升级", "会员升级", memberUpgradeInfo.getMoney_total(), payType);
				payInfo.orderNo = memberUpgradeInfo.getOrder_no();
				new PayUtils(this).pay(payInfo, new PayUtils.onPayListener() {
					@Override
					public boolean payFinish(int payResult) {
						// Only result 1 opens the success screen and finishes; any other result
						// leaves this screen open.
						if (payResult == 1) {
							StartIntent.startMemberUpgradeSuccessActivity(that, title, money);
							finish();
						}
						return super.payFinish(payResult);
					}
				});
			} else {
				ToastFactory.getToast(that, bean.msg);
			}
		}
		super.nofityUpdate(quest, bean);
	}

	private void initViews() {
		btnToCharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Level is checked before pay type, so with neither chosen only the level message
				// shows.
				if (TextUtils.isEmpty(level)) {
					ToastFactory.getToast(that, "请选择要升级的会员类型");
				} else if (TextUtils.isEmpty(type)) {
					ToastFactory.getToast(that, "请选择支付类型");
				} else {
					UIUtils.showLoadDialog(that);
					// The order reply comes back through nofityUpdate under quest 51.
					BaseQuestStart.memberUpgrade(that, level, id, type);
				}
			}
		});
		mSelectLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker lists the session's "list": the two pay types, ids "1" and "2".
				getSession().put("list", Arrays.asList(new SelectTypeInfo("1", "支付宝", false), new SelectTypeInfo("2", "微信支付", false)));
				if (TextUtils.isEmpty(type)) {
					StartIntent.startSelectTypeActivity(that, -1);
				} else {
					// Converts the one-based type id to the picker's zero-based index: type "2"
					// preselects index 1, and -1 preselects nothing.
					StartIntent.startSelectTypeActivity(that, Integer.valueOf(type) - 1);
				}
			}
		});
	}

	private void initRecyclerView() {
		// Reassigns the bound field with the view found under the same id.
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<MemberUpgradeListInfo, BaseViewHolder>(R.layout.item_member_level, memberUpgradeList) {
			@Override
			protected void convert(BaseViewHolder helper, MemberUpgradeListInfo item) {
				helper.setText(R.id.txtMedalName, item.getTitle())
					.setText(R.id.txtMedalDesc, "每日可消费金额 ¥" + item.getConsume_quota() + "元")
					.setText(R.id.txtMedalAccount, "¥" + item.getMoney_total());
				// Rows are styled by exact title: the row titled 黄金会员 gets one icon and background
				// pair, and any other title gets the other. A checked row is drawn at full alpha,
				// an unchecked one at 0.4.
				if (item.getTitle().equals("黄金会员")) {
					helper.setImageResource(R.id.iconMedal, R.drawable.icon_yinpai);
					if (item.isCheck()) {
						helper.itemView.setBackgroundResource(R.drawable.yinpai_bg);
						helper.itemView.setAlpha(1.0f);
					} else {
						helper.itemView.setBackgroundResource(R.drawable.jinpai_bg2);
						helper.itemView.setAlpha(0.4f);
					}
				} else {
					helper.setImageResource(R.id.iconMedal, R.drawable.icon_jinpai);
					if (item.isCheck()) {
						helper.itemView.setBackgroundResource(R.drawable.jinpai_bg);
						helper.itemView.setAlpha(1.0f);
					} else {
						helper.itemView.setBackgroundResource(R.drawable.yinpai_bg2);
						helper.itemView.setAlpha(0.4f);
					}
				}
			}
		});
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				MemberUpgradeListInfo item = mAdapter.getItem(position);
				List<MemberUpgradeListInfo> data = mAdapter.getData();
				assert item != null;
				// Keeps at most one row checked: the tapped row is checked and every other row is
				// cleared. The list is redrawn only when the selection actually changed.
				if (!item.isCheck()) {
					item.setCheck(true);
					for (MemberUpgradeListInfo memberLevel : data) {
						if (memberLevel != item) {
							memberLevel.setCheck(false);
						}
					}
					mAdapter.notifyDataSetChanged();
				}
				// Refreshed even when the tapped row was already checked.
				level = item.getId();
				money = item.getConsume_quota();
				title = item.getTitle();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					// The picker returns the chosen entry's id and title; the id becomes type, for
					// example "2" for the second entry.
					String id = data.getStringExtra("id");
					String title = data.getStringExtra("title");
					mTvSelect.setText(title);
					type = id;
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
