/*
 * Passes load requests to the page object and sends each response to the adapter, deciding between
 * replacing and appending by the first-page flag and the page count.
 */
package com.zaldelor.cashregister.base;

import java.util.List;

/**
 * Joins an IPage (which requests pages) to an IAdapter (which shows them): a first page replaces
 * the list, later pages are appended.
 */
public class PageWrapper<T> {
    private final IAdapter<T> adapter;
    private final IPage page;

    public PageWrapper(IAdapter<T> adapter, IPage page) {
        this.adapter = adapter;
        this.page = page;
    }

    /** true reloads from the first page (pull to refresh), false loads the next page. */
    public void loadPage(boolean isFirstPage) {
        page.loadPage(isFirstPage);
    }

    /** totalPages is the server's page count; more can be loaded while the current page is below it. */
    public void addDataSource(List<T> data, int totalPages) {
        // Example: with totalPages 3, after page 3 is loaded currentPageIndex is 3, so hasMore is
        // false; an empty result with totalPages 0 also gives false.
        boolean hasMore = page.currentPageIndex < totalPages;
        // This reads the flag set by the most recent loadPage, so each response is treated as the
        // answer to the request sent last.
        if (page.isFirstPage) {
            adapter.setDataSource(data, hasMore);
        } else {
            adapter.loadMoreFinish(data, hasMore);
        }
    }
}
