/*
 * Holds the page index, page size and first-page flag that PageWrapper reads, and turns a
 * first-page or next-page request into a single call to load.
 */
package com.zaldelor.cashregister.base;

/**
 * Paging state for PageWrapper: pages are numbered from 1, and the next page's index and size
 * come from the subclass.
 */
public abstract class BaseIPage {
    static final int FIRST_PAGE = 1;
    static final int DEFAULT_PAGE_SIZE = 10;

    int currentPageIndex = FIRST_PAGE;
    int pageSize = DEFAULT_PAGE_SIZE;
    boolean isFirstPage = true;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Requests one page; the result comes back through PageWrapper.addDataSource. */
    public abstract void load(int pageIndex, int pageSize);

    public abstract int handlePageIndex(int currPageIndex, int pageSize);

    protected abstract int handlePage(int currPageIndex, int pageSize);

    void loadPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
        int size = pageSize;
        if (isFirstPage) {
            // A refresh always restarts at page 1, whatever index had been reached.
            currentPageIndex = FIRST_PAGE;
        } else {
            // The size is worked out from the old index before handlePageIndex moves it on;
            // swapping these two lines would give handlePage the new index.
            size = handlePage(currentPageIndex, pageSize);
            currentPageIndex = handlePageIndex(currentPageIndex, pageSize);
        }
        load(currentPageIndex, size);
    }
}
