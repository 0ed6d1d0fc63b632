/*
 * Carries one public, mutable historyword string with no accessors.
 */
package com.zaldelor.cashregister.bean;

/**
 * One row of the local search history table.
 */
public class SearchHistorysBean {

    public String historyword;
}
