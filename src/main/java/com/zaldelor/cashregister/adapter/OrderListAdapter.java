/*
 * Binds each order of a paged order list to a row showing the labelled order number, creation
 * time, status, piece count, payable amount and payment status text. The payment status code picks
 * the color of the payment text: 0 gets warm red and 1 gets green.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.OrdersList;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class OrderListAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<OrdersList.PageInfoBean.ListBean> {

    public OrderListAdapter(Context context, List<OrdersList.PageInfoBean.ListBean> datas) {
        super(context, datas, R.layout.orders_list_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, OrdersList.PageInfoBean.ListBean item) {

        viewHolder.setText(R.id.orders_list_no, "单号：" + item.getOrderNo());
        viewHolder.setText(R.id.orders_list_date, "下单时间：" + MyDateUtils.formatDataTime(item.getCreateTime()));
        // Status text and payable price go through CheckUtils helpers before display, unlike the
        // other fields, which are shown directly.
        viewHolder.setText(R.id.orders_list_arrive_status, CheckUtils.isEmptyString(item.getStatusText()));
        viewHolder.setText(R.id.orders_list_total, "数量：" + item.getProductCnt() + "件");
        viewHolder.setText(R.id.orders_list_amount, " 支付金额：" + CheckUtils.isEmptyNumber(item.getPayablePrice()) + "元");
        viewHolder.setText(R.id.orders_list_pay_status, item.getPayStatusText());

        if (item.getProductReceiveCnt() > 0) {
        }

        // Any pay status other than 0 or 1 leaves the text color untouched, so a recycled holder
        // keeps whatever color its previous order set.
        switch (item.getPayStatus()) {
            //支付状态：0待付款；1已付款
            case 0:
                viewHolder.setTextColorRes(R.id.orders_list_pay_status, R.color.warm_red);
                break;
            case 1:
                viewHolder.setTextColorRes(R.id.orders_list_pay_status, R.color.green);
                break;
        }


    }
}
