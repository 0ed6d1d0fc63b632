/*
 * Binds each garment record of a batch into a table-like row: order number, barcode, creation
 * time, service, status, subtotal, product name and a selectable check box. An adapter-wide flag,
 * set through setbatchDetailsEnter, switches between two layouts. With the flag, the sorting
 * column is shown and eight columns share the width; without it, the sorting column is hidden and
 * seven columns share it. The flag applies to every row alike and takes effect on rows only as
 * they are bound.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class BatchDetailsAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<BatchlistBean.ListBean> {

    /*是否是从批次详情进来的*/
    private boolean isDetailsEnter;

    public BatchDetailsAdapter(Context context, List<BatchlistBean.ListBean> item) {
        super(context, item, R.layout.adapter_batch_details);

    }

    public void setbatchDetailsEnter(boolean isDetailsEnter) {
        this.isDetailsEnter = isDetailsEnter;
    }

    @Override
    public void convert(final ViewHolder holder, BatchlistBean.ListBean item) {

        LinearLayout clothingLayout = holder.itemView.findViewById(R.id.clothing_layout);
        ImageView selectCheckbox = holder.itemView.findViewById(R.id.select_checkbox);
        TextView orderNumber = holder.itemView.findViewById(R.id.order_number);
        TextView clothingBarcode = holder.itemView.findViewById(R.id.clothing_barcode);
        TextView enterTime = holder.itemView.findViewById(R.id.enter_time);
        TextView serve = holder.itemView.findViewById(R.id.serve);
        TextView sortingText = holder.itemView.findViewById(R.id.sortingText);
        TextView state = holder.itemView.findViewById(R.id.state);
        TextView money = holder.itemView.findViewById(R.id.money);

        TextView productName=holder.getView(R.id.productName);

        state.setText(CheckUtils.isEmptyString(item.getStatusText()));
        money.setText(CheckUtils.isEmptyNumber(item.getSubtotal()) + "");

        productName.setText(item.getProductName());
        orderNumber.setText(item.getOrderNo());
        clothingBarcode.setText(item.getScanCode());
        enterTime.setText(MyDateUtils.formatDataTime(item.getCreateTime()));
        serve.setText(item.getServiceName());
        // In details mode the sorting text is filled in. Otherwise the column is hidden rather
        // than left empty, matching the seven-column widths set below.
        if (isDetailsEnter) {
            sortingText.setText(item.getSortingText());
        } else {
            sortingText.setVisibility(View.GONE);
        }

        // Checked rows get the checked box image and blue background; others get the normal box
        // and white. Both are set each time because holders are recycled.
        if (item.isCheck()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_check);
            selectCheckbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.back_blue);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_normal);
            selectCheckbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.white);
        }
        // Each view is passed a fraction with the same 160 argument. In details mode the eight
        // fractions add to 0.99 (0.11+0.14+0.14+0.20+0.1+0.1+0.10+0.10). In the other mode the
        // seven fractions also add to 0.99, with the sorting share spread over the rest; for
        // example, the barcode rises from 0.14 to 0.17.
        if (isDetailsEnter) {
            ImageUtils.setViewWith(mContext, clothingLayout, 160, 0.11f);
            ImageUtils.setViewWith(mContext, orderNumber, 160, 0.14f);
            ImageUtils.setViewWith(mContext, clothingBarcode, 160, 0.14f);
            ImageUtils.setViewWith(mContext, enterTime, 160, 0.20f);
            ImageUtils.setViewWith(mContext, serve, 160, 0.1f);
            ImageUtils.setViewWith(mContext, state, 160, 0.1f);
            ImageUtils.setViewWith(mContext, money, 160, 0.10f);
            ImageUtils.setViewWith(mContext, sortingText, 160, 0.10f);
        } else {
            ImageUtils.setViewWith(mContext, clothingLayout, 160, 0.12f);
            ImageUtils.setViewWith(mContext, orderNumber, 160, 0.15f);
            ImageUtils.setViewWith(mContext, clothingBarcode, 160, 0.17f);
            ImageUtils.setViewWith(mContext, enterTime, 160, 0.22f);
            ImageUtils.setViewWith(mContext, serve, 160, 0.11f);
            ImageUtils.setViewWith(mContext, state, 160, 0.11f);
            ImageUtils.setViewWith(mContext, money, 160, 0.11f);
        }


    }
}
