/*
 * Shows each clothing item's name as a single line of text in the header item layout. The adapter
 * keeps no fields of its own.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AddClothingItem;

import java.util.List;

public class RemoveClothingAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<AddClothingItem> {

    public RemoveClothingAdapter(Context context, List<AddClothingItem> list) {
        super(context, list, R.layout.header_recyclerview_item);
    }

    @Override
    public void convert(ViewHolder holder, AddClothingItem addClothingItem) {
        // This view id comes from the header layout passed to the constructor, so the two must
        // change together.
        TextView tagTxt = holder.getView(R.id.fragment_header_choose_recycler_item);
        tagTxt.setText(addClothingItem.getName());

    }


}
