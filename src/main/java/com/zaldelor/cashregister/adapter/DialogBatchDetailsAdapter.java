/*
 * Binds batch detail rows with order number, scan code, service name, product name and subtotal,
 * and shows each item's selection state. The isCheck flag on BatchlistBean.ListBean chooses both
 * the checkbox image and the row background. The view reflects a change to that flag only after
 * the row is rebound.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

/**
 * 批次详细列表
 */
public class DialogBatchDetailsAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<BatchlistBean.ListBean> {

    public DialogBatchDetailsAdapter(Context context, List<BatchlistBean.ListBean> item) {
        super(context, item, R.layout.adapter_dialog_batch_details);
    }

    @Override
    public void convert(ViewHolder holder, BatchlistBean.ListBean item) {
        ImageView selectCheckbox = (ImageView) holder.itemView.findViewById(R.id.select_checkbox);
        TextView orderNumber = holder.itemView.findViewById(R.id.order_number);
        TextView clothingBarcode = holder.itemView.findViewById(R.id.clothing_barcode);
        TextView serve = holder.itemView.findViewById(R.id.serve);
        TextView money = holder.itemView.findViewById(R.id.money);
        TextView productName = holder.getView(R.id.productName);
        // The empty-string prefix turns the helper's result into a String for setText.
        money.setText("" + CheckUtils.isEmptyNumber(item.getSubtotal()));
        productName.setText(item.getProductName());
        orderNumber.setText(item.getOrderNo());
        clothingBarcode.setText(item.getScanCode());
        serve.setText(item.getServiceName());
        // Both branches set the image and the background, so a recycled row never keeps the other
        // state's look.
        if (item.isCheck()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_check);
            selectCheckbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.back_blue);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_normal);
            selectCheckbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
