/*
 * Holds one order row with a horizontal nested product list. Its OrderProductItemAdapter is
 * created once per holder and reused across binds. The outer adapter calls getAdapter with each
 * order, which stores the order here and on the nested adapter before the goods are loaded. A tap
 * on any product opens the details of the stored order, then reports the row and product positions
 * to the group listener if one is set.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.user.mode.IntegralOrderList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderItemViewHolder extends BaseViewHolder {
    IntegralOrderList item;

    public OrderProductItemAdapter getAdapter(IntegralOrderList item) {
        this.item = item;
        return mAdapter.setItem(item);

    }

    private RecyclerView recyclerView;
    private OrderProductItemAdapter mAdapter;

    private IntegralOrderAdapter.OnGroupItemClickListener mGroupItemClickListener;

    public OrderItemViewHolder(View view) {
        super(view);
        // initRecyclerView must run first, because initRecyclerViewEvent attaches to mAdapter,
        // which is created there.
        initRecyclerView();
        initRecyclerViewEvent();
    }


    public void setGroupItemClickListener(IntegralOrderAdapter.OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    private void initRecyclerViewEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item is null only until getAdapter is first called.
                if (item != null)
                    StartIntent.startIntegralOrderDetailsActivity(view.getContext(), item.getId());

                if (mGroupItemClickListener != null) {
                    mGroupItemClickListener.onGroupItemClick(getAdapterPosition(), position);
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) getView(R.id.recvProductItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new OrderProductItemAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
    }
}
