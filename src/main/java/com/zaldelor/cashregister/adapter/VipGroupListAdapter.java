/*
 * Shows customer groups in one of two looks, chosen by the constructor that is used. The
 * three-argument form with true uses the group-list layout, writes the name view, and marks
 * checked rows with the line color behind the whole item. The two-argument form uses the
 * choose-time tag layout and styles a tag by its check flag, with white text on the checked
 * background or black text on the plain one.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.VipGroupBean;

import java.util.List;

/**
 * <p> 客户分组列表/筛选列表 适配器 </p>
 */

public class VipGroupListAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<VipGroupBean> {

    /**
     * Fixed at construction. The two-argument constructor leaves it false, so convert takes the
     * tag branch that matches that constructor's choose_time_item layout.
     */
    private boolean isGroupEnter;

    public VipGroupListAdapter(Context context, List<VipGroupBean> datas, boolean isGroupEnter) {
        super(context, datas, R.layout.adapter_vip_grouplist);
        this.isGroupEnter = isGroupEnter;
    }

    public VipGroupListAdapter(Context context, List<VipGroupBean> datas) {
        super(context, datas, R.layout.choose_time_item);

    }


    @Override
    public void convert(ViewHolder viewHolder, VipGroupBean vipGroupBean) {
        if (isGroupEnter) {
            TextView name = viewHolder.getView(R.id.name);
            name.setText(vipGroupBean.getName());

            if (vipGroupBean.isCheck()) {
                // Both states set the background, so a reused row view does not keep the previous
                // item's highlight.
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            } else {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            final TextView tagTxt = viewHolder.getView(R.id.tag_txt);
            tagTxt.setText(vipGroupBean.getName());
            if (vipGroupBean.isCheck()) {
                tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tagTxt.setBackgroundResource(R.drawable.add_list_item);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }


    }
}
