/*
 * Supplies a FlowLayout with one tag view per payment sign, each a TextView inflated from
 * base_button_tag and labeled with the sign's name.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.widget.FlowLayout;
import com.zaldelor.cashregister.widget.TagAdapter;

import java.util.List;

public class PayTagAdapter extends TagAdapter<PayInfoBean.PaySignListBean> {
    private Context mContext;

    public PayTagAdapter(Context mContext, List<PayInfoBean.PaySignListBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, PayInfoBean.PaySignListBean s) {
        // Inflating with the parent but without attaching gives the view the FlowLayout's layout
        // params and leaves adding it to the FlowLayout. The cast requires the layout's root view
        // to be a TextView.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(s.getName());
        return mTextView;
    }
}
