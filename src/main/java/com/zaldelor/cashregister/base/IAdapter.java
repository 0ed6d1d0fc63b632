package com.zaldelor.cashregister.base;

import java.util.List;

/**
 * hasMore tells the implementation whether another page can still be loaded.
 */
public interface IAdapter<T> {
    /**
     * 加载完成
     *
     * @param data 数据
     */
    void loadMoreFinish(List<T> data, boolean hasMore);

    /**
     * 设置数据源
     *
     * @param data 数据
     */
    void setDataSource(List<T> data, boolean hasMore);

}
