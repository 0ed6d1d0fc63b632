/*
 * Binds payment transaction rows, each showing order origin, order number, payment method, status,
 * payment serial, amount and payment time. Fixed Chinese labels are added before or after each
 * bean value. The status color and the time text each depend on a single check of the bean's
 * fields.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.TradeRecordBean;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

/**
 * <p> 交易流水 适配器 </p>
 */

public class TradeRecordAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<TradeRecordBean.ListBean> {
    public TradeRecordAdapter(Context context, List<TradeRecordBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_consume_record);
    }

    @Override
    public void convert(ViewHolder holder, TradeRecordBean.ListBean listBean) {
        TextView orderOriginText = holder.getView(R.id.orderOriginText);                //订单来源
        TextView orderNo = holder.getView(R.id.orderNo);                    //单号
        TextView payMethodText = holder.getView(R.id.payMethodText);      //支付方式
        TextView statusText = holder.getView(R.id.statusText);      //支付状态
        TextView tradeTime = holder.getView(R.id.tradeTime);            //交易时间
        TextView seq = holder.getView(R.id.seq);            //流水号
        TextView amount = holder.getView(R.id.amount);     //交易金额

        // Origin, method, order number and serial are joined straight into their label strings,
        // without the CheckUtils wrapping that the amount gets.
        orderOriginText.setText(listBean.getOrderOriginText() + "下单");
        orderNo.setText("单号：" + listBean.getOrderNo());
        payMethodText.setText(listBean.getPayMethodText() + "支付");

        statusText.setText(listBean.getStatusText());
        // A status of 1 is colored green, and any other value is colored warm_red.
        statusText.setTextColor(listBean.getStatus() == 1 ?
                mContext.getResources().getColor(R.color.green)
                : mContext.getResources().getColor(R.color.warm_red));
        seq.setText("支付流水：" + listBean.getSeq());
        // Unlike the refund and statistic rows, the amount has no currency prefix here; it shows
        // only the text from CheckUtils.isEmptyNumber.
        amount.setText(CheckUtils.isEmptyNumber(listBean.getAmount()));
        // A zero trade time shows no time text. Otherwise it is shown with slashes in the date and
        // a 24-hour clock with seconds.
        if (listBean.getTradeTime() != 0)
            tradeTime.setText("支付时间:" + MyDateUtils.formatDateCustom(listBean.getTradeTime(),
                    "yyyy/MM/dd HH:mm:ss"));
        else
            tradeTime.setText("");


    }
}
