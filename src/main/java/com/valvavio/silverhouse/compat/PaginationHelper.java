package com.valvavio.silverhouse.compat;

/**
 * Tells a paged list what one reply means. Pages count from 1; the caller gives the page it asked
 * for, the page size it sent and how many rows came back:
 * no rows on page 1 is onEmpty; no rows on a later page is onNoMoreData; otherwise onFirstPage or
 * onNextPage, followed by onNoMoreData when the page came back short.
 */
public class PaginationHelper {

    private int currentPage;
    private int pageSize;
    private int resultSize;
    private onResultListener listener;

    public static PaginationHelper create() {
        return new PaginationHelper();
    }

    public PaginationHelper setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public PaginationHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PaginationHelper setResultSize(int resultSize) {
        this.resultSize = resultSize;
        return this;
    }

    public PaginationHelper setOnResultListener(onResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With page size 10: page 1 with 10 rows calls onFirstPage only; page 3 with 4 rows calls
     * onNextPage then onNoMoreData; page 2 with none calls onNoMoreData.
     */
    public void handle() {
        if (resultSize == 0) {
            // Page 0 or below counts as the first page too.
            if (currentPage <= 1) {
                listener.onEmpty();
            } else {
                listener.onNoMoreData();
            }
            return;
        }
        if (currentPage <= 1) {
            listener.onFirstPage();
        } else {
            listener.onNextPage();
        }
        // A full page never ends the list; the next request, coming back empty, does.
        if (resultSize < pageSize) {
            listener.onNoMoreData();
        }
    }

    public interface onResultListener {
        void onEmpty();

        void onNoMoreData();

        void onNextPage();

        void onFirstPage();
    }
}
