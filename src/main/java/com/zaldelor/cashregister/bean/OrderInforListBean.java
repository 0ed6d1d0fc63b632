/*
 * Wraps a list of ProductListBean entries; the list is null if never assigned, so check it before
 * iterating.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Garments of the order found by a scanned code.
 */
public class OrderInforListBean extends BaseBean<OrderInforListBean> {

    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }
}
