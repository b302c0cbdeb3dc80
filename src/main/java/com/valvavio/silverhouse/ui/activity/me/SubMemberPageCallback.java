/*
 * Receives one page of subordinate members. It stops the pull-to-refresh, returns early if the
 * response, its body, its page or its record list is null, and shows the content view. It then
 * lets PaginationHelper choose which SubMemberPageResultListener method runs, from the activity's
 * pageNum, the page size and the number of records received. The recyclerView and pageSize fields
 * come from PageCallback.
 */
package com.valvavio.silverhouse.ui.activity.me;

import app.shared.base.model.SubMemberResponse;

import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.callback.PageCallback;

import me.jingbin.library.ByRecyclerView;

public class SubMemberPageCallback extends PageCallback<HttpData<SubMemberResponse>> {
    final SubMemberActivity activity;
    public SubMemberPageCallback(SubMemberActivity activity, ByRecyclerView recyclerView, int pageSize) {
        super(recyclerView, pageSize);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<SubMemberResponse> data) {
        // Runs before the null checks, so the refresh spinner stops even when the response carries
        // no records.
        activity.getSubMemberBinding().refreshLayout.finishRefresh();

        if (data == null || data.getData() == null || data.getData().getData() == null || data.getData().getData().getRecords() == null) return;

        SubMemberResponse result = data.getData();

        // Content is shown before pagination handling; onEmpty may switch to the empty view
        // straight after.
        activity.getStatusView().showContentView();

        PaginationHelper.create()
                .setCurrentPage(activity.pageNum)
                .setPageSize(pageSize)
                .setResultSize(result.getData().getRecords().size())
                .setOnResultListener(new SubMemberPageResultListener(this, result))
                .handle();
    }

    /**
     * These three getters return the same recyclerView; they give the result listener access to
     * the protected field.
     */
    ByRecyclerView getRecyclerViewOnFailure() {
        return recyclerView;
    }

    ByRecyclerView getRecyclerViewOnSuccess() {
        return recyclerView;
    }

    ByRecyclerView getRecyclerViewOnRefresh(){
        return recyclerView;
    }
}
