/*
 * No-op item click listener for the common adapter's RecyclerView. Clicks do nothing, and long
 * clicks return false, so the event is not consumed.
 */
package com.zaldelor.cashregister.listener;

import android.view.View;
import android.view.ViewGroup;

public class MyOnItemClickListener implements com.mcxtzhang.commonadapter.rv.OnItemClickListener {
    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
