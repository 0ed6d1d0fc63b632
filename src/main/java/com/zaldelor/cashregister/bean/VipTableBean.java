/*
 * One page of the member list: the page count and the UserInfoBean.UserBean rows of that page.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged member list.
 */
public class VipTableBean extends BaseBean<VipTableBean> {

    private int pages;
    private List<UserInfoBean.UserBean> list;

    public int getPages() {
        return pages;
    }

    public List<UserInfoBean.UserBean> getList() {
        return list;
    }
}
