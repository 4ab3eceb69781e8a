/*
 * Wraps the inflated view_refresh layout and turns SmartRefreshLayout's two gestures into page
 * requests on a single callback. The page counter is the only state the gestures share. The owner
 * answers each request by filling the adapter and calling finishRefresh, and calls setNoMoreData
 * once there are no more pages.
 */
package com.lzx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView with pull to refresh and load more (SmartRefreshLayout). A refresh asks for page 1
 * and re-enables loading more; loading more asks for the next page. The owner sets the adapter.
 */
public class RefreshView extends FrameLayout {

    /**
     * Receives the page to load: 1 on a refresh, or the last requested page plus one on a
     * load-more.
     */
    public interface RefreshViewCallback {
        void onLoading(int page);
    }

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private RefreshViewCallback callback;
    /**
     * Last page requested. Each refresh resets it to 1, and nothing here ever decrements it, so
     * every load-more asks for one page past the last one asked for, whatever came back.
     */
    private int page = 1;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this, true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            // Without this, a list that reached setNoMoreData would stay unable to load more even
            // after a refresh.
            refreshLayout.resetNoMoreData();
            // With no callback registered, the gesture still runs and the page still changes, but
            // nothing is loaded.
            if (callback != null) {
                callback.onLoading(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The counter rises before the callback runs, so the callback always sees the new
            // page; after pages 1 and 2 it receives 3.
            page++;
            if (callback != null) {
                callback.onLoading(page);
            }
        });
    }

    /**
     * Replaces any earlier callback, so only one owner receives page requests.
     */
    public void registerRefreshViewInterface(RefreshViewCallback callback) {
        this.callback = callback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    /** Ends a refresh or a load-more after delayMs, whichever is running. */
    public void finishRefresh(int delayMs) {
        refreshLayout.finishRefresh(delayMs);
        refreshLayout.finishLoadMore(delayMs);
    }

    /** Turns loading more off until the next refresh. */
    public void setNoMoreData() {
        refreshLayout.setNoMoreData(true);
    }
}
