/*
 * Supplies tag views for a FlowLayout: each OrderQuriyStateBean becomes a TextView inflated from
 * base_button_tag that shows its pay status string.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.OrderQuriyStateBean;
import com.zaldelor.cashregister.widget.FlowLayout;
import com.zaldelor.cashregister.widget.TagAdapter;

import java.util.List;

/*
* 支付状态
* */
public class OrderTagAdapter extends TagAdapter<OrderQuriyStateBean> {
    private Context mContext;

    public OrderTagAdapter(Context context, List<OrderQuriyStateBean> datas) {
        super(datas);
        mContext = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, OrderQuriyStateBean t) {
        // Inflated with attachToRoot false, so the view comes back unattached and the parent only
        // supplies layout params; the layout root must be a TextView for the cast to succeed.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(t.getPayStatus());
        return mTextView;
    }
}
