package cn.obritor.commonui.common.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list: pull-to-refresh asks for page 1, and so does attaching unless the screen asks
 * for page 1 itself: a screen that set its own refresh listener before attaching does, and its
 * listener keeps answering pulls; any other screen may call refreshPage before the list is shown.
 * Scrolling to the last row asks the provider for the next page, one at a time. The screen hands
 * each reply to setData. A reply counts as the next page only while a next page is being loaded;
 * any other reply counts as page 1 and replaces the rows. A refresh asked for while a next page is
 * out waits for that page, so the two replies are not taken for each other. A page with fewer
 * than PAGE_SIZE rows ends paging.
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
    private boolean refreshWanted;
    /** The screen's own refresh listener, or null when the delegate asks for page 1 itself. */
    private SwipeRefreshLayout.OnRefreshListener screenRefresh;

    public PageLimitDelegate(DataProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public void attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        if (refreshLayout != null) {
            screenRefresh = refreshListenerOf(refreshLayout);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                provider.loadData(page + 1);
            }
        }, recyclerView);
        // Paging starts once a full first page has arrived.
        adapter.setEnableLoadMore(false);
        if (screenRefresh != null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!requested) {
                    refreshPage();
                }
            }
        });
    }

    private void refresh() {
        if (loadingMore) {
            refreshWanted = true;
        } else if (screenRefresh != null) {
            screenRefresh.onRefresh();
        } else {
            refreshPage();
        }
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListenerOf(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public boolean isAttach() {
        return adapter != null;
    }

    /**
     * Asks the provider for page 1 again.
     */
    public void refreshPage() {
        requested = true;
        if (loadingMore) {
            refreshWanted = true;
            return;
        }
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
        if (refreshWanted) {
            refreshWanted = false;
            refresh();
        }
    }
}
