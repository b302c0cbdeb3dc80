package com.valvavio.silverhouse.http.callback;

import me.jingbin.library.ByRecyclerView;

import okhttp3.Call;

public abstract class PageCallback<T> extends HttpDataCallback<T> {
    public int pageSize;
    public ByRecyclerView recyclerView;
    private boolean loadMoreFailed = false;
    private boolean isNoMore = false;

    public PageCallback(ByRecyclerView recyclerView, int pageSize) {
        this.recyclerView = recyclerView;
        this.pageSize = pageSize;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        if (recyclerView != null) {
            loadMoreFailed = true; // 加载失败
            recyclerView.loadMoreFail();
        }
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
        // After a failed load the view stays as onFail left it, and the no-more handling is skipped.
        if (loadMoreFailed) return;
        if (isNoMore) {
            // isNoMore is only set after the null check in checkNoMore, so recyclerView is
            // non-null here.
            recyclerView.setRefreshing(false);
            recyclerView.loadMoreEnd();
        }
    }

    /**
     * Returns true when fewer than pageSize items came back, e.g. 15 of 20, and also when there is
     * no recyclerView, in which case nothing is updated.
     */
    public boolean checkNoMore(int responseSize) {
        if (recyclerView == null) {
            return true;
        }
        isNoMore = responseSize < pageSize;
        if (isNoMore) {
            recyclerView.loadMoreEnd();
            return true;
        } else {
            recyclerView.loadMoreComplete();
            return false;
        }
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        // 重置加载状态
        loadMoreFailed = false;
        // Both flags are cleared on each onStart call so the previous request's result does not carry
        // over.
        isNoMore = false;
    }
}
