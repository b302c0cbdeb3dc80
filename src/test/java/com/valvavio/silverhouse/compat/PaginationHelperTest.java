/*
 * Checks which PaginationHelper events one reply triggers, for a page size of 20. events records
 * each event's name in order and returns them joined by spaces.
 */
package com.valvavio.silverhouse.compat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaginationHelperTest {

    /** The events one reply gives, in order */
    private static String events(int page, int rows) {
        StringBuilder events = new StringBuilder();
        // The page size is fixed at 20. A result of fewer rows counts as a short page.
        PaginationHelper.create().setCurrentPage(page).setPageSize(20).setResultSize(rows)
                .setOnResultListener(new PaginationHelper.onResultListener() {
                    @Override
                    public void onEmpty() {
                        events.append("empty ");
                    }

                    @Override
                    public void onNoMoreData() {
                        events.append("noMore ");
                    }

                    @Override
                    public void onNextPage() {
                        events.append("next ");
                    }

                    @Override
                    public void onFirstPage() {
                        events.append("first ");
                    }
                })
                .handle();
        return events.toString().trim();
    }

    @Test
    public void aReplyIsTheFirstOrANextPageAndAShortOrEmptyOneEndsTheList() {
        // An empty first page gives only "empty".
        assertEquals("empty", events(1, 0));
        assertEquals("first", events(1, 20));
        // Seven rows on page 1 make the first page and also end the list, because 7 < 20.
        assertEquals("first noMore", events(1, 7));
        assertEquals("next", events(2, 20));
        assertEquals("next noMore", events(3, 1));
        // An empty later page only ends the list and is not reported as empty.
        assertEquals("noMore", events(2, 0));
    }
}
