/*
 * Shows two record lists in a pager without swiping, each a StarPointRecordFragment for type 1 or
 * 2, switched by two tab layouts. Intent extras choose the starting tab and the first tab labels.
 * After that the activity receives the StarPointInfo that the fragments post on the default
 * EventBus and updates the total and both tab counts; it registers in onCreate and unregisters in
 * onDestroy. The submit button sends users whose is_real is not "2" to a certification screen and
 * all others to StarPointActivity.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.common.util.IntentUtil;
import cn.obritor.commonui.user.mode.StarPointInfo;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.base.ViewPagerFragmentAdapter;

import com.sunrun.sunrunframwork.uibase.BaseFragment;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StarPointRecordActivity extends LBaseActivity {

    @BindView(R.id.viewpager)
    NoToutchViewPage viewpager;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_start_point1)
    TextView tvStartPoint1;
    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.lay_tab1)
    RelativeLayout layTab1;
    @BindView(R.id.tv_start_point2)
    TextView tvStartPoint2;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.lay_tab2)
    RelativeLayout layTab2;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Order matters: page 0 is type 1 and page 1 is type 2, which matches the indices used in
     * onClick.
     */
    private List<BaseFragment> baseFragments;
    ViewPagerFragmentAdapter mVPAdapter;

    UserInfo info = new UserInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_starpoint_record);
        // The fields must be bound after setContentView so the views exist before the adapter and
        // tabs are used below.
        ButterKnife.bind(this);
        info = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);
        if (info == null) info = new UserInfo();
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();
        baseFragments.add(StarPointRecordFragment.newInstance(1));
        baseFragments.add(StarPointRecordFragment.newInstance(2));
        mVPAdapter.setFragments(baseFragments);
        viewpager.setAdapter(mVPAdapter);

        // Index 0, or a missing extra, opens the first tab; any other value opens the second.
        int index = getIntent().getIntExtra("index", 0);
        // performClick goes through onClick, so the indicator and the pager page are always set
        // together.
        if (index == 0)
            layTab1.performClick();
        else
            layTab2.performClick();

        // These first labels come from the caller and are replaced once a fragment posts its
        // counts.
        tvStartPoint1.setText(getIntent().getStringExtra("starPoint1"));
        tvStartPoint2.setText(getIntent().getStringExtra("starPoint2"));
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "2".equals(...) is written so that a null is_real gives no error; null or any
                // value other than "2" leads to certification.
                if (!"2".equals(info.getIs_real())) {
                    Intent intent = IntentUtil.createIntent(that,
                            "cn.obritor.shangshengxinghuo.user.cash_account.NoneCertificationActivity");
                    startActivity(intent);
                } else {
                    CommonIntent.startStarPointActivity(that);
                }
            }
        });
    }


    /**
     * 接收记录列表加载后发出的统计数据
     */
    public void onEventMainThread(StarPointInfo info) {
        // Runs on the main thread, so the views can be updated directly. The parameter hides the
        // field of the same name. Counts are shown in parentheses, for example a balance_count of
        // "30" shows "(30)".
        tvTotalBalance.setText(info.getCount());
        tvStartPoint1.setText(String.format("(%s)", info.getBalance_count()));
        tvStartPoint2.setText(String.format("(%s)", info.getPass_balance_count()));
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.lay_tab1, R.id.lay_tab2})
    public void onClick(View view) {
        // Views are compared by identity with the bound tab layouts; clicks from any other view
        // change nothing.
        if (view == layTab1) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.GONE);
            viewpager.setCurrentItem(0);
        } else if (view == layTab2) {
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.VISIBLE);
            viewpager.setCurrentItem(1);
        }
    }
}
