/*
 * Binds refund records to list rows, showing a serial, a time, an amount with a yuan sign, and a
 * status whose color is green when status is 1 and card_red otherwise. A flag set through
 * setRefundRecordEnter changes which time and status fields are shown. convert reads that flag on
 * every bind, so it affects rows bound after it is set.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.ArrayList;

public class RefundRecordAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<RefundRecordBean.ListBean> {

    /**
     * When true, rows show the trade time, the plain status text and the refund method. When false
     * (the default), rows show the create time and the audit status text, and the refund method
     * view is not set.
     */
    private boolean isRefundRecordEnter;

    public RefundRecordAdapter(Context context, ArrayList<RefundRecordBean.ListBean> mListlist) {
        super(context, mListlist, R.layout.adapter_refund_record);

    }

    public void setRefundRecordEnter(boolean isRefundRecordEnter) {

        this.isRefundRecordEnter = isRefundRecordEnter;
    }

    @Override
    public void convert(ViewHolder holder, RefundRecordBean.ListBean mListBean) {

        TextView seq = holder.getView(R.id.seq);
        TextView refundMethodText = holder.getView(R.id.refundMethodText);
        TextView statusText = holder.getView(R.id.statusText);
        TextView tradeTime = holder.getView(R.id.tradeTime);
        TextView amount = holder.getView(R.id.amount);
        seq.setText("退款流水号：" + CheckUtils.isEmptyString(mListBean.getSeq()));

        if (isRefundRecordEnter) {

            tradeTime.setText(MyDateUtils.formatDataTime(mListBean.getTradeTime()));
        } else {

            tradeTime.setText(MyDateUtils.formatDataTime(mListBean.getCreateTime()));

        }


        amount.setText("￥" + CheckUtils.isEmptyNumber(mListBean.getAmount()));

        statusText.setTextColor(mListBean.getStatus() == 1 ? mContext.getResources().getColor(R.color.green) : mContext.getResources().getColor(R.color.card_red));

        if (!isRefundRecordEnter) {

            statusText.setText(CheckUtils.isEmptyString(mListBean.getAuditStatusText()));
        } else {

            statusText.setText(mListBean.getStatusText());
            refundMethodText.setText(CheckUtils.isEmptyString(mListBean.getRefundMethodText()));
        }


    }
}
