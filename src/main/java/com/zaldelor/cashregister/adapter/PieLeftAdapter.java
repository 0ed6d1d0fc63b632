/*
 * Binds the legend rows beside a pie chart. Each row shows a payment method with its amount and a
 * colored swatch, taken by row index from one of two color arrays in Constant.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.PieBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

public class PieLeftAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<PieBean> {
    /**
     * Picks VORDIPLOM_COLOR1 when true and VORDIPLOM_COLOR otherwise; it affects rows bound after
     * it is set.
     */
    private boolean isboottomPie;

    public PieLeftAdapter(Context context, List<PieBean> datas) {
        super(context, datas, R.layout.adapter_pie_left);

    }

    public void setboottomPie(boolean isboottomPie) {
        this.isboottomPie = isboottomPie;
    }

    @Override
    public void convert(ViewHolder holder, PieBean pieBean) {
        TextView payMethodText = holder.getView(R.id.payMethodText);
        TextView state = holder.getView(R.id.state);
        payMethodText.setText(pieBean.getPayMethodText() + "：" + CheckUtils.isEmptyNumber(pieBean.getPayAmount()) + "元");
        // mutate gives this view its own drawable state, so setting the color does not recolor
        // other rows that share the same background resource. The cast requires the background to
        // be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) state.getBackground().mutate();
        // The row index reads the chosen color array directly, so the array must hold at least as
        // many colors as there are rows.
        if (isboottomPie) {
            myGrad.setColor(Constant.VORDIPLOM_COLOR1[getPosition(holder)]);
        } else {
            myGrad.setColor(Constant.VORDIPLOM_COLOR[getPosition(holder)]);
        }
    }
}
