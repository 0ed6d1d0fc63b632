/*
 * Binds an order's clothing items into rows showing product name, bag code, scan code, a running
 * "n/total" counter and a selection check box. Items already in a bag get a bag label and a hidden
 * check box. Each item's check flag drives the box image and the row background.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

public class OrderClothingAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ClothIngManageBean.ListBean> {
    public OrderClothingAdapter(Context context, List<ClothIngManageBean.ListBean> item) {
        super(context, item, R.layout.adapter_order_clothing);
    }

    @Override
    public void convert(ViewHolder holder, ClothIngManageBean.ListBean item) {
        ImageView select_checkbox = (ImageView) holder.itemView.findViewById(R.id.select_checkbox);
        TextView count = holder.getView(R.id.count);
        TextView inBatch = holder.getView(R.id.inBatch);
        TextView batchInCode = holder.getView(R.id.batchInCode);
        TextView clothing_barcode = (TextView) holder.itemView.findViewById(R.id.clothing_barcode);
        TextView productName = holder.getView(R.id.productName);
        productName.setText(item.getProductName());
        // The bag code goes through CheckUtils.isEmptyString before display, whereas the scan code
        // below is set as is.
        batchInCode.setText(CheckUtils.isEmptyString(item.getBatchInCode()));
        clothing_barcode.setText(item.getScanCode());
        if (item.getInBatch()) {
            inBatch.setText("已入袋");
        } else {
            inBatch.setText("");
        }
        // The counter is 1-based against the whole list size: the third row of five shows 3/5.
        int counts = getPosition(holder) + 1;
        count.setText(counts + "/" + getDatas().size());
        // INVISIBLE rather than GONE keeps the box's space, so bagged and unbagged rows stay
        // aligned.
        select_checkbox.setVisibility(item.getInBatch() ? View.INVISIBLE : View.VISIBLE);
        // The check flag still sets the image and background for bagged items whose box is hidden,
        // so a checked bagged row keeps the blue background.
        if (item.isCheck()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_check);
            select_checkbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.back_blue);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_normal);
            select_checkbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
