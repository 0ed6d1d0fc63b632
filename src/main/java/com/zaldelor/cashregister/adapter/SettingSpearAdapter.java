/*
 * Inflates the adapte_setting_spearr layout for each element of a raw, untyped list. convert sets
 * no views, so every row looks exactly as the layout defines it.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;

import java.util.List;

public class SettingSpearAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter {

    public SettingSpearAdapter(Context context, List datas) {
        super(context, datas, R.layout.adapte_setting_spearr);
    }


    @Override
    public void convert(ViewHolder holder, Object o) {


    }
}
