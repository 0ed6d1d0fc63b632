/*
 * Binds one coupon per row: name, validity range, use time, face amount, minimum-spend rule and
 * use-status text. Dates go through MyDateUtils.formatDateCustom with explicit patterns, dotted
 * dates for the range and a full timestamp for the use time.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<Coupons> {

    public CouponAdapter(Context context, List<Coupons> datas) {
        super(context, datas, R.layout.adapter_coupon);
    }

    @Override
    public void convert(ViewHolder viewHolder, Coupons coupons) {
        TextView name = viewHolder.getView(R.id.name);
        TextView usedTime = viewHolder.getView(R.id.usedTime);
        TextView timeStart = viewHolder.getView(R.id.timeStart);
        TextView amount = viewHolder.getView(R.id.amount);
        TextView fullAmount = viewHolder.getView(R.id.fullAmount);
        TextView isOverdue=viewHolder.getView(R.id.isOverdue);

        name.setText(CheckUtils.isEmptyString(coupons.getName()));
        // The range reads as start date, " 至 ", end date, then "有效", with both dates in yyyy.MM.dd
        // form.
        timeStart.setText(MyDateUtils.formatDateCustom(coupons.getTimeStart(), "yyyy.MM.dd")
                + " 至 " + MyDateUtils.formatDateCustom(coupons.getTimeEnd(), "yyyy.MM.dd") + "有效");
        usedTime.setText("使用时间：" + MyDateUtils.formatDateCustom(coupons.getUsedTime(), "yyyy/MM/dd HH:mm:ss"));
        amount.setText("面额：" + CheckUtils.isEmptyNumber(coupons.getAmount()));
        // A fullAmount of 0 shows "无限制". Any other value shows the helper-formatted amount between
        // "满" and "可使用".
        fullAmount.setText("使用限制："+(coupons.fullAmount == 0 ? "无限制" : "满" + CheckUtils.isEmptyNumber(coupons.getFullAmount()) + "可使用"));
        isOverdue.setText(coupons.getUseStatusText());
    }
}
