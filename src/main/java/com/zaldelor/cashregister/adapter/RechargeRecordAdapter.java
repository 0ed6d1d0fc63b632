/*
 * Binds one row of a recharge history: scene, payment method, amount, gift amount, trade time,
 * payment serial and operator. Text values pass through CheckUtils before display, and the
 * operator label depends on who created the record.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.RechargeRecordBean;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class RechargeRecordAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<RechargeRecordBean.ListBean> {
    public RechargeRecordAdapter(Context context, List<RechargeRecordBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_recharge_record);
    }

    @Override
    public void convert(ViewHolder holder, RechargeRecordBean.ListBean item) {
        TextView paySceneText = holder.getView(R.id.paySceneText);
        TextView payMethodText = holder.getView(R.id.payMethodText);
        TextView amount = holder.getView(R.id.amount);
        TextView tradeTime = holder.getView(R.id.tradeTime);
        TextView seq = holder.getView(R.id.seq);
        TextView giftAmount = holder.getView(R.id.giftAmount);
        TextView workName = holder.getView(R.id.workName);
        paySceneText.setText(CheckUtils.isEmptyString(item.getPaySceneText()));
        payMethodText.setText(CheckUtils.isEmptyString(item.getPayMethodText()) + "支付");
        amount.setText(CheckUtils.isEmptyNumber(item.getAmount()) + "元");
        giftAmount.setText(CheckUtils.isEmptyNumber(item.getGiftAmount()) + "元");
        // The trade time goes through MyDateUtils.formatDataTime after a fixed label; the serial
        // is appended as it is.
        tradeTime.setText("充值时间：" + MyDateUtils.formatDataTime(item.getTradeTime()));
        seq.setText("支付流水号：" + item.getSeq());
        // createBy chooses the operator label: -1 shows the system label, 0 the user label, and
        // any other value the record's worker name.
        switch (item.getCreateBy()) {
            case -1:
                workName.setText("操作人：系统");
                break;
            case 0:
                workName.setText("操作人：用户");
                break;
            default:
                workName.setText("操作人：" + item.getWorkName());
                break;
        }
    }
}
