// Stand-in for tkrefreshlayout's RefreshListenerAdapter: the callbacks TwinklingRefreshLayout fires.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
