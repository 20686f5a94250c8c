package cn.obritor.commonui.common.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list: pull-to-refresh asks the provider for page 1, and so does attaching unless the
 * screen asks for page 1 itself before the list is shown; scrolling to the last row asks for the
 * next page. The screen hands each reply to setData. A reply counts as the next page only
 * while a next page is being loaded; any other reply counts as page 1 and replaces the rows (so
 * a screen may also request page 1 itself). A page with fewer than PAGE_SIZE rows ends paging.
 */
public class PageLimitDelegate<T> {
    private static final int PAGE_SIZE = 10;

    public interface DataProvider {
        void loadData(int page);
    }

    private final DataProvider provider;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter<T, ?> adapter;
    private int page = 1;
    private boolean loadingMore;
    private boolean requested;

    public PageLimitDelegate(DataProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public void attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshPage();
                }
            });
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                provider.loadData(page + 1);
            }
        }, recyclerView);
        // Paging starts once a full first page has arrived.
        adapter.setEnableLoadMore(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!requested) {
                    refreshPage();
                }
            }
        });
    }

    public boolean isAttach() {
        return adapter != null;
    }

    /**
     * Asks the provider for page 1 again.
     */
    public void refreshPage() {
        requested = true;
        loadingMore = false;
        provider.loadData(1);
    }

    /**
     * Takes one page of rows (null is taken as no rows) and stops the refresh spinner.
     */
    public void setData(List<T> data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        int size = data == null ? 0 : data.size();
        if (loadingMore) {
            loadingMore = false;
            if (size > 0) {
                adapter.addData(data);
                page++;
            }
        } else {
            page = 1;
            adapter.setNewData(data == null ? new ArrayList<T>() : data);
        }
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
    }
}
