/*
 * Supplies tag views for a FlowLayout from a list of ClothingStateBean. Each position inflates a
 * new base_button_tag TextView and sets the state's text on it. The stored Context is used only to
 * get the LayoutInflater.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClothingStateBean;
import com.zaldelor.cashregister.widget.FlowLayout;
import com.zaldelor.cashregister.widget.TagAdapter;

import java.util.List;

/**
 * class note：状态适配器
 */
public class ClothingStateAdapter extends TagAdapter<ClothingStateBean> {
    private Context mContext;
    public ClothingStateAdapter(Context mContext,List<ClothingStateBean> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, ClothingStateBean o) {
        // attachToRoot false returns the inflated root for the FlowLayout to add, and the cast
        // requires that root to be a TextView.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(o.getText());

        return mTextView;
    }
}
