/*
 * Binds each string of a keypad grid to a text button, and swaps in an image button at one slot
 * and recolors another when the VIP entry flag is set. convert resets both views' visibility on
 * every bind, then applies the VIP overrides by layout position. Both buttons forward the tapped
 * key's item and position to the registered OnItemClickListener.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.listener.OnItemClickListener;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.List;

public class KeyboardAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<String> {

    private OnItemClickListener mOnClickListener;
    /**
     * Read only inside convert, so changing it affects rows bound afterwards, not rows already on
     * screen.
     */
    private boolean isVipEnter;//是否VIP会员录入

    public KeyboardAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.adapter_key_board);
    }

    public void setIsVipEnter(boolean isVipEnter) {
        this.isVipEnter = isVipEnter;
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    @Override
    public void convert(final ViewHolder viewHolder, String item) {

        StateButton mStateButton = viewHolder.getView(R.id.ket_button);
        StateImageView mImageButton = viewHolder.getView(R.id.ket_Image_button);
        mStateButton.setText(item);
        // Layout position, not the key text, decides which key gets the VIP treatment: with the
        // flag set, slot 10 shows the image button and slot 11 gets white text on a blue
        // background.
        int position = viewHolder.getLayoutPosition();
        // Restored on every bind because a recycled holder may still carry the image-button state
        // from slot 10.
        mStateButton.setVisibility(View.VISIBLE);
        mImageButton.setVisibility(View.GONE);
        if (isVipEnter) {
            switch (position) {
                case 10:
                    mStateButton.setVisibility(View.GONE);
                    mImageButton.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    mStateButton.setTextColor(mContext.getResources().getColor(R.color.white));
                    mStateButton.setNormalBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    mStateButton.setPressedBackgroundColor(mContext.getResources().getColor(R.color.default_blue));
                    break;
            }
        }

        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // Position is read when the tap happens rather than captured at bind time, so
                    // the callback reports the holder's current slot even if items moved after
                    // binding.
                    int position = viewHolder.getLayoutPosition();
                    mOnClickListener.onSureItemClick(getItem(position), position);
                }
            }
        });
        mStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnClickListener.onSureItemClick(getItem(position), position);
                }
            }
        });

    }
}
