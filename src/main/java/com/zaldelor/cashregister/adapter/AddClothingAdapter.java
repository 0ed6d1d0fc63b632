/*
 * Renders each clothing item as a text row. Its look depends on whether the item is checked and on
 * an adapter-wide flag recording whether the search box was submitted.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AddClothingItem;

import java.util.List;

public class AddClothingAdapter extends CommonAdapter<AddClothingItem> {
    /*搜索框是否被回车了*/
    private boolean isSearchEnter;

    public AddClothingAdapter(Context context, List<AddClothingItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Only stores the flag; rows already on screen keep their old style until they are bound
     * again.
     */
    public void setIsSearchEnter(boolean isSearchEnter) {
        this.isSearchEnter = isSearchEnter;
    }

    @Override
    public void convert(final ViewHolder holder, final AddClothingItem item) {
        TextView mTextView = holder.getView(R.id.activity_addclothing_list_item_tv);

        mTextView.setText(item.getName());

        // Outside search mode, checked rows use the checked list-item drawable with white text.
        // After a search they use a flat blue fill instead, and unchecked rows go transparent.
        // Each branch sets both background and text colour, so a recycled row never keeps the
        // previous item's style.
        if (!isSearchEnter) {
            if (item.isCheck()) {
                mTextView.setBackgroundResource(R.drawable.add_list_item_checked);
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTextView.setBackgroundResource(R.drawable.add_list_item);
                mTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {

            if (item.isCheck()) {
                mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }


    }
}
