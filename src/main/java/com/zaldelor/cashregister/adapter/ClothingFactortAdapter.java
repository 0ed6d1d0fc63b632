/*
 * Supplies tag views for a FlowLayout from a list of ClothingFactoryBean. Each position gets a
 * newly inflated base_button_tag TextView labelled with the factory name. The Context kept by the
 * constructor is used only to obtain the LayoutInflater.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClothingFactoryBean;
import com.zaldelor.cashregister.widget.FlowLayout;
import com.zaldelor.cashregister.widget.TagAdapter;

import java.util.List;

/**
 * class note：工厂适配器
 */
public class ClothingFactortAdapter extends TagAdapter<ClothingFactoryBean> {
    private Context mContext;

    public ClothingFactortAdapter(Context mContext,List<ClothingFactoryBean> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, ClothingFactoryBean o) {
        // attachToRoot false returns the inflated root itself for the FlowLayout to add, and the
        // cast requires that root to be a TextView.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(o.getName());
        return mTextView;
    }

}
