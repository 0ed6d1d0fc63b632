/*
 * Binds one recharge option in a dialog: the charge amount, an optional gift amount, a detail line
 * listing point, coupon and card rewards, and a checked or normal look taken from the bean's check
 * flag.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.ArrayList;

public class RechargeDialogAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<RechargeBean> {
    public RechargeDialogAdapter(Context context, ArrayList<RechargeBean> datas) {
        super(context, datas, R.layout.adapter_recharge_dialog);

    }

    @Override
    public void convert(ViewHolder holder, RechargeBean rechargeBean) {
        TextView amount = holder.getView(R.id.amount);
        TextView mgiftAmount = holder.getView(R.id.giftAmount);
        TextView mdetail = holder.getView(R.id.detail);
        ImageView checkIamge = holder.getView(R.id.check_iamge);
        amount.setText("充" + CheckUtils.isEmptyNumber(rechargeBean.getAmount()) + "元");
        // The gift amount shows only when the send-amount flag is set; otherwise it is blanked for
        // recycled rows.
        if (rechargeBean.isIsSendAmt()) {
            mgiftAmount.setText("  送" + CheckUtils.isEmptyNumber(rechargeBean.getGiftAmount()) + "元");
        } else {
            mgiftAmount.setText("");
        }
        // Each enabled reward adds a phrase ending in a comma, so the comma test below also tells
        // whether any reward was added.
        StringBuffer mStringBuffer = new StringBuffer();
        if (rechargeBean.isIsSendPoint()) {
            mStringBuffer.append("送" + rechargeBean.getGiftPoint() + "积分,");
        }
        if (rechargeBean.isIsSendCoupon()) {
            mStringBuffer.append("送" + rechargeBean.getCouponCnt() + "优惠券,");
        }
        if (rechargeBean.isIsSendCard()) {
            mStringBuffer.append("可获得" + rechargeBean.getCardName() + "一张,");
        }
        String sendMsg = mStringBuffer.toString();
        // The trailing comma is cut and the rest is wrapped in parentheses. Example: 100 points
        // and 2 coupons build "送100积分,送2优惠券,", which shows as "  (送100积分,送2优惠券)". With no rewards,
        // the detail is empty.
        if (sendMsg.endsWith(",")) {
            mdetail.setText("  (" + sendMsg.substring(0, sendMsg.length() - 1) + ")");
        } else {
            mdetail.setText("");
        }
        // Checked options get the highlighted background and the checked box, and others revert to
        // the normal ones, which matters for recycled rows.
        if (rechargeBean.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.adderss_check_bg);
            checkIamge.setBackgroundResource(R.drawable.check_box_check);
        } else {
            checkIamge.setBackgroundResource(R.drawable.check_box_normal);
            holder.itemView.setBackgroundResource(R.drawable.shape_glay_normal_bg);
        }
    }
}
