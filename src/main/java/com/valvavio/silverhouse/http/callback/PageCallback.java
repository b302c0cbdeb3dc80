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
    public void B0(Exception e) {
        super.B0(e);
        if (recyclerView != null) {
            loadMoreFailed = true; // 加载失败
            recyclerView.I3();
        }
    }

    @Override
    public void N0(Call call) {
        super.N0(call);
        // After a failed load the view stays as B0 left it, and the no-more handling is skipped.
        if (loadMoreFailed) return;
        if (isNoMore) {
            // isNoMore is only set after the null check in checkNoMore, so recyclerView is
            // non-null here.
            recyclerView.i4(false);
            recyclerView.H3();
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
            recyclerView.H3();
            return true;
        } else {
            recyclerView.G3();
            return false;
        }
    }

    @Override
    public void d0(Call call) {
        super.d0(call);
        // 重置加载状态
        loadMoreFailed = false;
        // Both flags are cleared on each d0 call so the previous request's result does not carry
        // over.
        isNoMore = false;
    }
}
