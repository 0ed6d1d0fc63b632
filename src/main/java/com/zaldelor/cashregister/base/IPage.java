/*
 * Pages forward one index at a time with a fixed size: page 3 of size 20 is followed by page 4,
 * still of size 20.
 */
package com.zaldelor.cashregister.base;

public  abstract  class IPage extends BaseIPage{

    /**
     * 获取下一页的页码
     */
    @Override
    public int handlePageIndex(int currPageIndex, int pageSize) {
        return currPageIndex+1;
    }

    /**
     * 获取每页的结果数
     */
    @Override
    protected int handlePage(int currPageIndex, int pageSize) {
        return pageSize;
    }

}
