/*
 * Binds coupon cards and has a selection mode for choosing coupons at payment. Every row gets
 * validity dates, rule name, coupon name, spend condition and face amount. After
 * setisPayEnter(true), the item view's enabled state follows getEnableUse. Rows that are usable or
 * already checked are drawn opaque with the valid background, plus a selection mark when checked,
 * and all other rows are dimmed to half alpha. Without that flag, only the shared text fields are
 * set.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class CouponsAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<Coupons> {
    /**
     * False until setisPayEnter is called. It is read on every bind, so rows already shown change
     * only when they are rebound.
     */
    private boolean isPayEnter;


    public CouponsAdapter(Context context, List<Coupons> datas) {
        super(context, datas, R.layout.coupons_items);
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setisPayEnter(Boolean isPayEnter) {
        this.isPayEnter = isPayEnter;
    }

    @Override
    public void convert(ViewHolder holder, Coupons item) {
        Resources mResources = mContext.getResources();
        TextView credits = holder.getView(R.id.coupons_credits_tv);//面额
        TextView availableCondition = holder.getView(R.id.coupons_available_condition_tv);//使用条件
        TextView name = holder.getView(R.id.coupons_name_tv);//名称
        TextView type = holder.getView(R.id.coupons_type_tv);//优惠券类型
        TextView validDate = holder.getView(R.id.coupons_valid_date_tv);//有效期

        LinearLayout iamgeBackgroud = holder.getView(R.id.iamge_backgroud);//背景图
        ImageView iamgePastdue = holder.getView(R.id.iamge_pastdue);
        TextView mouey = holder.getView(R.id.mouey);

        ImageView paySelect = holder.getView(R.id.pay_select);
        validDate.setText(MyDateUtils.formatDate(item.getTimeStart()) + "至" + MyDateUtils.formatDate(item.getTimeEnd()));
        type.setText(CheckUtils.isEmptyString(item.getCouponRuleName()));
        name.setText(item.getName());
        // A fullAmount of 0 reads "无限制"; any other value shows the helper-formatted amount between
        // "满" and "可使用".
        availableCondition.setText(item.fullAmount == 0 ? "无限制" : "满" + CheckUtils.isEmptyNumber(item.getFullAmount()) + "可使用");
        credits.setText(CheckUtils.isEmptyNumber(item.getAmount()));
        if (isPayEnter) {//进入挑选优惠券界面
            // The enabled state follows getEnableUse alone, while the branch below also accepts
            // checked items, so a checked coupon that is not usable is drawn opaque but disabled.
            holder.itemView.setEnabled(item.getEnableUse());
            // Every color, the background and the expired mark are set explicitly here, which
            // resets a recycled view that last showed a dimmed row.
            if (item.getEnableUse() || item.isCheck()) {//可用
                holder.itemView.setAlpha(1.0f);
                credits.setTextColor(mResources.getColor(R.color.orange));
                mouey.setTextColor(mResources.getColor(R.color.orange));
                availableCondition.setTextColor(mResources.getColor(R.color.black_gray));
                name.setTextColor(mResources.getColor(R.color.black));
                type.setTextColor(mResources.getColor(R.color.black_gray));
                validDate.setTextColor(mResources.getColor(R.color.black_gray));
                iamgeBackgroud.setBackgroundResource(R.drawable.coupons_valid);
                iamgePastdue.setVisibility(View.GONE);
                paySelect.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
                return;
            } else {//不可用
                // Unusable rows change only their alpha and the selection mark; their text colors
                // and background stay as they were set before.
                holder.itemView.setAlpha(0.5f);
                paySelect.setVisibility(View.GONE);
                return;
            }
        }

    }
}
