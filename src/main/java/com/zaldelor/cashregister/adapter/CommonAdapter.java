/*
 * Gives this package a local single-layout list adapter base that only passes the context, the
 * data list and the item layout id on to the library adapter.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;

import java.util.List;

/**
 * The app's base for single-layout list adapters; the adapters of this package that name
 * CommonAdapter unqualified extend this one.
 */
public abstract class CommonAdapter<T> extends com.mcxtzhang.commonadapter.rv.CommonAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
