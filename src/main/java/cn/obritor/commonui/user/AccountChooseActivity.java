/*
 * Shows the user's withdraw accounts and returns the tapped one to the caller. The list is
 * requested in onResume through loadData and filled in nofityUpdate. A tap puts the account's
 * title and id into the result intent with RESULT_OK, then closes the screen. The submit button
 * opens the add-account screen, and because onResume reloads, the list is fresh when the user
 * returns.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.R2;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.AccountManagerAdapter;
import cn.obritor.commonui.user.mode.AccountInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.List;

public class AccountChooseActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {


    private RecyclerView mRecyclerView;
    AccountManagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startpoint_choose_account);
        initRecyclerView(getWindow().getDecorView());
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AccountManagerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the extras "title" and "id", so it depends on these exact keys.
                intent.putExtra("title",mAdapter.getData().get(position).getTitle());
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // While the adapter has no rows, the bound empty view with this image and text is shown
        // instead.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无兑换账号", true);

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_WITHDRAW_ACCOUNT_LIST_CODE:
                // The rows are replaced with the reply's data before the status is looked at;
                // bean.Data() is cast unchecked to a list of AccountInfo.
                mAdapter.setNewData((List<AccountInfo>) bean.Data());
                if (bean.status == 1) {

                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R2.id.submit)
    public void addAccount(View view) {
        CommonIntent.startAddCashAccountActivity(that);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored; the whole list is requested every time.
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.getWithdrawAccountList(this);
    }
}
