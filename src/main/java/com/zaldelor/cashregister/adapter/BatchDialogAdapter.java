/*
 * Fills each batch row of a dialog list with its code, its combined count and a check box. The
 * row's blue or white background and the box image follow the item's check flag.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlTabBean;

import java.util.List;

/**
 * 袋子adapter
 */
public class BatchDialogAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<BatchlTabBean.ListBean> {

    public BatchDialogAdapter(Context context, List<BatchlTabBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_dialog_batch);
    }

    @Override
    public void convert(final ViewHolder holder, BatchlTabBean.ListBean item) {
        TextView code = holder.getView(R.id.code);
        TextView productCnt = holder.getView(R.id.productCnt);
        ImageView selectCheckbox = holder.getView(R.id.selectCheckbox);
        code.setText(item.getCode());
        // With numeric counts the sum is computed before conversion to text, so 6 products and 0
        // annexes show 6.
        productCnt.setText(item.getProductCnt() + item.getAnnexCnt() + "");
        // Image and background are both reset in each branch, so a recycled row does not keep an
        // earlier row's checked look.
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
