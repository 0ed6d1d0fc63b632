/*
 * Binds a shop arrival row from a ReceiveProListBean: scan code, order number, product name,
 * service name, and an accessory icon when the order product type is 2. With highlighting enabled,
 * only the top row is yellow.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ReceiveProListBean;

import java.util.List;

public class ReceiveProListAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ReceiveProListBean> {
    /**
     * When true, each bind sets the background from the row index. When false, backgrounds are not
     * touched at all.
     */
    private boolean ishow;
    public ReceiveProListAdapter(Context context, List<ReceiveProListBean> datas) {
        super(context, datas, R.layout.arrive_shop_recycler_item);
    }

    public void setShowBackgroundColor(boolean ishow) {
        this.ishow = ishow;
    }

    @Override
    public void convert(ViewHolder holder, ReceiveProListBean bean) {
        ImageView accessory = holder.getView(R.id.order_detail_accessory);
        if (ishow) {
            if (holder.getLayoutPosition() == 0) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
        }
        // Both branches set visibility, so a recycled row never keeps the previous item's icon
        // state.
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
