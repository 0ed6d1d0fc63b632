/*
 * Lists service time slots as tags in the shared choose-time item layout, showing each slot's
 * time. Each tag is styled by the bean's ischeck flag: a checked background with white text, or
 * the plain background with black text.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.serviceTimeBean;

import java.util.List;

public class ServiceTimeAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<serviceTimeBean.ListBean> {

    private String time;

    public ServiceTimeAdapter(Context context, List<serviceTimeBean.ListBean> serviceTimelist, String time) {
        super(context, serviceTimelist, R.layout.choose_time_item);
        this.time = time;

    }

    @Override
    public void convert(ViewHolder holder, serviceTimeBean.ListBean mServiceTimeBean) {
        final TextView tagTxt = holder.getView(R.id.tag_txt);
        tagTxt.setText(mServiceTimeBean.getTime());

        // Each bind sets both the background and the text color, because a row view reused from a
        // checked slot would otherwise keep its highlight.
        if (mServiceTimeBean.ischeck()) {
            tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tagTxt.setBackgroundResource(R.drawable.add_list_item);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
