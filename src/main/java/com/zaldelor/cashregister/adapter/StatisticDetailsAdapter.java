/*
 * Shows one summary row per payment method: the method's text and its amount prefixed with a yuan
 * sign. The row layout must contain both the payMethodText and amount views.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.SummaryBean;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

public class StatisticDetailsAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<SummaryBean.PayListBean> {


    public StatisticDetailsAdapter(Context context, List<SummaryBean.PayListBean> payListBeans) {
        super(context, payListBeans, R.layout.adapter_statistic_details);

    }


    @Override
    public void convert(ViewHolder holder, SummaryBean.PayListBean mPayListBeans) {

        TextView payMethodText = holder.getView(R.id.payMethodText);
        TextView amount = holder.getView(R.id.amount);
        // The method text is set as given, while the amount first goes through
        // CheckUtils.isEmptyNumber.
        payMethodText.setText(mPayListBeans.getPayMethodText());
        amount.setText("￥" + CheckUtils.isEmptyNumber(mPayListBeans.getAmount()));


    }
}
