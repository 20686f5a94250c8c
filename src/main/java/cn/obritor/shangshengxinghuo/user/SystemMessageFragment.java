/*
 * Shows one message list, whose type comes from the "type" argument, as a paged RecyclerView with
 * pull-to-refresh. PageLimitDelegate calls loadData for each page and receives replies via setData
 * in nofityUpdate. It also reloads on every onResume. The host activity drives edit mode,
 * selection and deletion by posting String events on EventBus. Only a visible fragment of type "1"
 * reacts to them. A successful delete resets clickPosition and reloads the list.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.common.util.PageLimitDelegate;
import cn.obritor.commonui.widget.base.LBaseFragment;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.adapter.NoticeAdapter;
import cn.obritor.shangshengxinghuo.user.mode.MessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SystemMessageFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {

    /**
     * Created with this fragment as its DataProvider, so page requests come back to loadData.
     */
    PageLimitDelegate<MessageInfo> pageLimitDelegate = new PageLimitDelegate<>(this);
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    private RecyclerView mRecyclerView;

    NoticeAdapter mAdapter;
    String type;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments holding "type", which newInstance supplies. The value must be set
        // before initRecyclerView builds the adapter.
        type = getArguments().getString("type");
        initRecyclerView(view);
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new NoticeAdapter(type);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap changes selection instead of opening the message. The host,
                // cast to MessageCenterActivity, is told whether every row is now selected.
                if (mAdapter.isEditMode()) {
                    mAdapter.setSelectPosition(position);
                    ((MessageCenterActivity) that).setCB(mAdapter.getSelectCount() == mAdapter.getItemCount());
                } else {
                    String title = "1".equals(type) ? "系统消息" : "平台公告";
                    // Remembered so a later "deleteItem" event knows which row to delete.
                    clickPosition = position;
                    MessageDetailsActivity.startMessageIntent(that, title, type, mAdapter.getItem(position).getId());
                }
            }
        });

        // The empty-state text reuses the same type test as the detail title.
        GetEmptyViewUtils.bindEmptyView(that, mAdapter, 0, "暂无" + ("1".equals(type) ? "系统消息" : "平台公告"), true);


        // Attached after the adapter and empty view are set up, so both the refresh gesture and
        // paging go through the delegate.
        pageLimitDelegate.attach(refreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    public void loadData(int page) {
        BaseQuestStart.getMessageList(this, type, page);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 64:
                // The reply data is cast unchecked to a list of MessageInfo and handed to the
                // delegate.
                pageLimitDelegate.setData((List<MessageInfo>) bean.Data());
                break;
            case 67:
                // Only status 1 counts as success here; any other status shows the bean's message.
                if (bean.status == 1) {
                    UIUtils.shortM("删除成功");
                    clickPosition = -1;
                    pageLimitDelegate.refreshPage();
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    int clickPosition = -1;

    /**
     * Every instance registered on EventBus receives these events. The guard below stops hidden
     * instances and non-"1" types from acting on them.
     */
    public void onEventMainThread(String event) {
        //只有系统消息才可编辑
        if (isHidden() || !"1".equals(type)) {
            return;
        }
        switch (event) {
            case "edit"://编辑
                mAdapter.setEditMode(!mAdapter.isEditMode());
                break;
            case "checkAll"://全选
                mAdapter.selectAll(true);
                break;
            case "unCheckAll"://取消全选
                mAdapter.selectAll(false);
                break;
            case "deleteAll"://删除所有的选中的
                // The ids of the checked rows are joined with commas, e.g. rows with ids "5" and
                // "9" give "5,9".
                String ids = Utils.listToString(mAdapter.getAllCheckData(), new Utils.DefaultToString<MessageInfo>(",") {
                    @Override
                    public String getString(MessageInfo messageInfo) {
                        return messageInfo.getId();
                    }
                });

                // An empty string means nothing was checked, so no dialog is shown.
                if (EmptyDeal.empty(ids)) {
                    UIUtils.shortM("请选择要删除的内容");
                    break;
                }

                AlertDialogUtil.showConfimDialog(that, "删除操作不可撤销,是否继续?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = -1;
                        UIUtils.showLoadDialog(that, "删除中...");
                        // SystemMessageFragment.this is needed because this refers to the click
                        // listener inside the anonymous class.
                        BaseQuestStart.deleteMessage(SystemMessageFragment.this, ids);
                    }
                }, null);

                break;
            case "deleteItem":
                // Requires clickPosition to hold the index of a row tapped outside edit mode.
                // Unlike deleteAll, no confirm dialog or loading dialog is shown.
                String id = mAdapter.getData().get(clickPosition).getId();
                BaseQuestStart.deleteMessage(this, id);
                break;
        }
    }

    public static SystemMessageFragment newInstance(String type) {
        SystemMessageFragment messageFragment = new SystemMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the list reloads
        // each time.
        pageLimitDelegate.refreshPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }
}
