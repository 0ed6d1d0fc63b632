/*
 * Renders selectable tags from VipLeverBean.ListBean items, each a TextView showing the item's
 * name. A checked item gets the add_list_item_checked background with white text, and an unchecked
 * one gets add_list_item with black text. The adapter only reads isCheck, so changing the
 * selection means updating that flag on the item and rebinding it.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.VipLeverBean;

import java.util.List;

/**
 * 时间选择器
 */
public class FeedModeAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<VipLeverBean.ListBean> {
    public FeedModeAdapter(Context context, List<VipLeverBean.ListBean> datas) {
        super(context, datas, R.layout.choose_time_item);
    }

    @Override
    public void convert(ViewHolder holder, VipLeverBean.ListBean item) {
        TextView tagTxt = holder.getView(R.id.tag_txt);
        tagTxt.setText(item.getName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // other state.
        if (item.isCheck()) {
            tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tagTxt.setBackgroundResource(R.drawable.add_list_item);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }


}
