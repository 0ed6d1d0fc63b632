/*
 * Binds an arrived-garment row with scan code, order number, product name and service name, plus
 * an accessory icon for order product type 2. When highlighting is on, the row at layout position
 * 0 is painted yellow and the others transparent.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ReceiveClothingBean;

import java.util.List;

public class ReceiveProClothingListAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ReceiveClothingBean> {
    /**
     * Set through setShowBackgroundColor. When it is false, convert leaves the row background
     * untouched, so a row keeps whatever color it last had.
     */
    private boolean ishow;

    public ReceiveProClothingListAdapter(Context context, List<ReceiveClothingBean> datas) {
        super(context, datas, R.layout.arrive_clothing_recycler_item);
    }

    public void setShowBackgroundColor(boolean ishow) {
        this.ishow = ishow;
    }

    @Override
    public void convert(ViewHolder holder, ReceiveClothingBean bean) {
        ImageView accessory = holder.getView(R.id.order_detail_accessory);
        if (ishow) {
            if (holder.getLayoutPosition() == 0) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
        }
        // Type 2 shows the accessory icon and every other type hides it, which also resets
        // recycled rows.
        if (bean.getOrderProType() == 2) {
            accessory.setVisibility(View.VISIBLE);
        } else {
            accessory.setVisibility(View.GONE);
        }
        holder.setText(R.id.scanCode, bean.getScanCode());
        holder.setText(R.id.orderNo, bean.getOrderNo());
        holder.setText(R.id.productName, bean.getProductName());
        holder.setText(R.id.serviceName, bean.getServiceName());
    }
}
