/*
 * Lists the user's withdraw accounts and offers an edit mode for deleting several at once. The
 * title-bar action flips the adapter's edit flag, and the other parts follow it. Item taps select
 * rows only in edit mode, the select-all checkbox mirrors whether every row is selected, and
 * deleteAll sends the checked rows' ids after a confirmation. The list is fetched on each onResume
 * and after every delete reply.
 */
package cn.obritor.commonui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.R2;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.user.adapters.AccountManagerAdapter;
import cn.obritor.commonui.user.mode.AccountInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;

import java.util.List;

public class AccountManagerActivity extends LBaseActivity implements PageLimitDelegate.DataProvider , View.OnClickListener{


    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R2.id.submit)
    Button submit;
    @BindView(R2.id.lay_bottom_operate)
    View layBottomOperate;
    @BindView(R2.id.cbox_all)
    CheckBox cbAll;
    private RecyclerView mRecyclerView;
    AccountManagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        initRecyclerView(getWindow().getDecorView());
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled first and every view then reads it back. Entering edit mode
                // shows "取消", hides the add button and shows the delete bar; leaving it reverses
                // all three.
                mAdapter.setEdit(!mAdapter.isEdit());
                titleBar.setRightText(mAdapter.isEdit()?"取消":"编辑");
                submit.setVisibility(mAdapter.isEdit()?View.GONE:View.VISIBLE);
                layBottomOperate.setVisibility(mAdapter.isEdit()?View.VISIBLE:View.GONE);
            }
        });
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AccountManagerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.isEdit()){
                    mAdapter.setSelectPosition(position);
                    // The checkbox is set rather than clicked, so selectAll does not run. With 3
                    // rows, selecting the third gives 3 == 3 and checks the box; deselecting one
                    // gives 2 != 3 and clears it.
                    cbAll.setChecked(mAdapter.getSelectCount()==mAdapter.getItemCount());
                }
            }
        });
        // Both the row and the checkbox go to onClick below, which tells them apart by the view.
        findViewById(R.id.checkAll).setOnClickListener(this);
        findViewById(R.id.cbox_all).setOnClickListener(this);
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, R.drawable.ic_empty_default, "暂无兑换账号", true);

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_DELETE_WITHDRAW_ACCOUNT_CODE:
                UIUtils.shortM(bean);
                // The list is reloaded after any delete reply, whether it succeeded or not.
                loadData(1);
                break;
            case BaseQuestConfig.QUEST_WITHDRAW_ACCOUNT_LIST_CODE:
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

    @OnClick(R2.id.deleteAll)
    public void deleteAll(View view) {
        // Builds one string from the checked rows' ids using the "," separator given here.
        final String ids = Utils.listToString(mAdapter.getAllCheckData(), new Utils.DefaultToString<AccountInfo>(",") {
            @Override
            public String getString(AccountInfo accountInfo) {
                return accountInfo.getId();
            }
        });
        // When nothing is checked, ids is empty, so the user is asked to choose rather than a
        // request being sent.
        if (EmptyDeal.empty(ids)) {
            UIUtils.shortM("请选择要删除的内容");
        } else {
            AlertDialogUtil.showConfimDialog(that,
                    "删除操作不可撤销,是否继续?",
                    R.drawable.ic_dialog_close,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIUtils.showLoadDialog(that, "删除中..");
                            // The outer activity is named explicitly because this here would be
                            // the listener. The request is sent only from the confirm button,
                            // since the other button's listener is null.
                            BaseQuestStart.deleteWithdrawAccount(AccountManagerActivity.this, ids);
                        }
                    }, null);
        }


    }


    @Override
    public void loadData(int page) {
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.getWithdrawAccountList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData(1);
    }

    @Override
    public void onClick(View view) {
        // Clicks on the "select all" row are forwarded to the checkbox
        if (view != cbAll) cbAll.performClick();
        else {
            // performClick on the checkbox toggles it and then calls this method again with cbAll.
            // This branch therefore handles taps on both the row and the box, and selectAll
            // receives the new checked state.
            boolean isAll = cbAll.isChecked();
            mAdapter.selectAll(isAll);
        }
    }
}
