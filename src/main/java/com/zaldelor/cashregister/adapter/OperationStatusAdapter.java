/*
 * Lists an order's status history, with each row showing the formatted time, status text and
 * operator name; the first row is drawn in green and every other row in black.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class OperationStatusAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<QuiryDetailBean.StatusListBean> {


    public OperationStatusAdapter(Context context, List<QuiryDetailBean.StatusListBean> datas) {
        super(context, datas, R.layout.opreration_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, QuiryDetailBean.StatusListBean item) {

        // Both branches set all three colors because holders are recycled; without the black
        // reset, a row reusing the top holder would stay green.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.setTextColorRes(R.id.operation_time,R.color.green);
            viewHolder.setTextColorRes(R.id.operation_status,R.color.green);
            viewHolder.setTextColorRes(R.id.operator,R.color.green);
        } else {
            viewHolder.setTextColorRes(R.id.operation_time,R.color.black);
            viewHolder.setTextColorRes(R.id.operation_status,R.color.black);
            viewHolder.setTextColorRes(R.id.operator,R.color.black);
        }

        viewHolder.setText(R.id.operation_time, MyDateUtils.formatDataTime(item.getCreateTime()));
        viewHolder.setText(R.id.operation_status, item.getStatusText());
        viewHolder.setText(R.id.operator, item.getWorkName());

    }
}
