/*
 * Shows a full-width dropdown list of sort options under an anchor view and dims a given
 * background view while it is open. The constructor inflates the list layout, sets up the
 * RecyclerView and adapter, then builds the popup window and hooks its dismiss callback. Callers
 * feed options through bindData, which restores the previously picked index. Tapping an unchecked
 * row moves the single check to it, posts a "drop_sort" MessageEvent on the default EventBus and
 * closes the popup. A registered PopListener hears onShow before display and onDismiss whenever
 * the window closes.
 */
package cn.obritor.shangshengxinghuo.merchant.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.obritor.commonui.widget.popupwindow.BackgroundDarkPopupWindow;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.merchant.model.DropFilterInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SortPopupWindowFilter {


    /**
     * Optional; every use checks it for null, so with no listener the popup still works but sends
     * no callbacks.
     */
    private PopListener mListener;

    private Activity mAct;

    private BackgroundDarkPopupWindow popupWindow;

    private KVAdapter mAdapter;

    /**
     * Index of the last picked row, kept across bindData calls so a fresh list shows the same
     * position checked; it starts at the first row.
     */
    int selPosition = 0;

    public SortPopupWindowFilter(Activity mAct) {
        this.mAct = mAct;
        // Inflated with no parent because the popup window, not an existing view tree, hosts this
        // layout.
        View inflatedView = mAct.getLayoutInflater().inflate(R.layout.pop_filter_recyclerview, null, false);
        initViews(inflatedView);
        initPopupWindow(inflatedView);
        // initEvents dereferences popupWindow, so it has to run after initPopupWindow.
        initEvents();

    }

    public void setPopListener(PopListener popListener) {
        this.mListener = popListener;
    }

    private void initEvents() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    private void initPopupWindow(View inflatedView) {
        popupWindow = new BackgroundDarkPopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, outside-touchable and focusable settings together let touches
        // outside the window and the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show(View anchor, View backgrounWrap) {
        // A second show while the window is already open does nothing, so onShow is not fired
        // twice and the window is not re-anchored.
        if (!popupWindow.isShowing()) {
            if (mListener != null) mListener.onShow();
            popupWindow.setDarkColor(Color.parseColor("#99000000"));
            popupWindow.setDarkStyle(-1);
            // Dims backgrounWrap using the colour and style set just above, so those two setters
            // must come first.
            popupWindow.drakFillView(backgrounWrap);
            popupWindow.showAsDropDown(anchor);
        }
    }

    private void initViews(View inflatedView) {
        RecyclerView mRecyclerView = (RecyclerView) inflatedView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mAct));
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(mAct, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding);
        mRecyclerView.addItemDecoration(recyclerViewDivider);
        mRecyclerView.setAdapter(mAdapter = new KVAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DropFilterInfo> data = mAdapter.getData();
                // Tapping the row that is already checked does nothing and leaves the popup open.
                if (!data.get(position).isChecked()) {
                    // Clears every row first so exactly one row is checked after this click.
                    for (DropFilterInfo kvPair : data) {
                        kvPair.setChecked(false);
                    }
                    selPosition = position;
                    data.get(position).setChecked(true);
                    // A full refresh, because both the old and the new checked rows change.
                    mAdapter.notifyDataSetChanged();


                    //发送消息
                    MessageEvent messageEvent = new MessageEvent();
                    // Receivers tell this popup apart from other dropdowns by this type; id and
                    // content carry the chosen option's id and title.
                    messageEvent.setType("drop_sort");
                    messageEvent.setId(data.get(position).getId());
                    messageEvent.setContent(data.get(position).getTitle());
                    EventBus.getDefault().post(messageEvent);

                    Logger.E("店铺排序item点击");
                    // Dismissing fires the listener set in initEvents, so PopListener.onDismiss
                    // runs after the event is posted.
                    popupWindow.dismiss();
                }
            }
        });


    }

    public void bindData(List<DropFilterInfo> data) {
        // 对选择ishecked 进行处理 有默认
        if (data != null) {
            // Drops any checked flags the incoming items already carry, so only selPosition
            // decides the checkmark.
            for (DropFilterInfo i : data) {
                i.setChecked(false);
            }
        }
        // If the new list is too short for selPosition, no row is checked; for example,
        // selPosition 3 with a two-item list leaves both rows unchecked.
        if (selPosition < EmptyDeal.size(data)) {
            data.get(selPosition).setChecked(true);
        }
        mAdapter.setNewData(data);
    }

    /**
     * Renders each option as its title plus a selection icon that is visible only on the checked
     * row; checked text is dark, other rows grey.
     */
    private static class KVAdapter extends BaseQuickAdapter<DropFilterInfo, BaseViewHolder> {


        KVAdapter() {
            super(R.layout.item_popupwindow_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, DropFilterInfo item) {
            helper.setText(R.id.text, item.getTitle());
            helper.setVisible(R.id.imgSelect, item.isChecked());
            helper.setTextColor(R.id.text, item.isChecked() ? Color.parseColor("#222222") : Color.parseColor("#777777"));
        }


    }


    /**
     * Visibility callbacks: onShow runs just before the window appears, and onDismiss runs after
     * any close, whether from an outside tap or an item pick.
     */
    public interface PopListener {
        void onDismiss();

        void onShow();
    }
}
