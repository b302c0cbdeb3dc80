/*
 * Applies one page of records to the SubMemberActivity list once PaginationHelper has classified
 * the page. It reaches the adapter, status view and recycler view through the callback it was
 * built with, and result is that page's response. First pages replace or append depending on the
 * activity's searching flag, later pages always append, and no-more-data ends load-more.
 */
package com.valvavio.silverhouse.ui.activity.me;

import app.shared.base.model.SubMemberResponse;

import com.valvavio.silverhouse.compat.PaginationHelper;

public class SubMemberPageResultListener implements PaginationHelper.onResultListener {
    private final SubMemberPageCallback callback;
    private final SubMemberResponse result;

    public SubMemberPageResultListener(SubMemberPageCallback callback, SubMemberResponse result){
        this.callback = callback;
        this.result = result;
    }

    /**
     * An empty first page stops the refresh and shows the empty state; an empty or short later page
     * ends loading more.
     */
    @Override
    public void onEmpty() {
        // The refresh indicator is stopped before the empty view is shown.
        callback.getRecyclerViewOnRefresh().setRefreshing(false);
        callback.activity.getStatusView().showEmptyView();
    }

    @Override
    public void onFirstPage() {
        // During a search, or after switching back to default order, page 1 replaces the list.
        // Otherwise it is appended, which on the first load adds it to an empty adapter.
        if (callback.activity.isSearching()) {
            callback.activity.getAdapter().setNewData(result.getData().getRecords());
        }else{
            callback.activity.getAdapter().addData(result.getData().getRecords());
        }
        // loadMoreComplete lets the recycler view ask for the next page again.
        callback.getRecyclerViewOnSuccess().loadMoreComplete();
    }

    @Override
    public void onNextPage() {
        // A later page is appended.
        callback.activity.getAdapter().addData(result.getData().getRecords());
        callback.getRecyclerViewOnSuccess().loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        // loadMoreEnd tells the recycler view no further pages exist, so load-more stops firing.
        callback.getRecyclerViewOnFailure().loadMoreEnd();
    }
}
