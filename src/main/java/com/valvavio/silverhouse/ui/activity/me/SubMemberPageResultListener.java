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
     * Only the first page being empty turns off load-more and shows the empty state; later empty
     * pages just show the empty state.
     */
    @Override
    public void onFirstPageEmpty() {
        callback.getRecyclerViewOnRefresh().i4(false);
        callback.activity.getStatusView().x();
    }

    @Override
    public void onPageEmpty() {
        callback.activity.getStatusView().x();
    }

    @Override
    public void onPageLoaded() {
        // While searching, or after a sort reset, the page replaces the list; otherwise it is
        // appended.
        if (callback.activity.isSearching()) {
            callback.activity.getAdapter().h0(result.getData().getRecords());
        }else{
            callback.activity.getAdapter().V(result.getData().getRecords());
        }
        callback.getRecyclerViewOnSuccess().G3();
    }

    @Override
    public void onLastPage() {
        // The last page replaces the whole list rather than appending it.
        callback.activity.getAdapter().h0(result.getData().getRecords());
        callback.getRecyclerViewOnFailure().i4(false);
    }
}
