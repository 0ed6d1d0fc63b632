/*
 * Binds saved addresses to rows showing name, phone, region and detail, with a check image and
 * label marking whether the address is the default. The edit and delete buttons share one click
 * listener that reports the tapped view's id and the row position to the OnItemChildClickListener.
 * The receiver tells the two actions apart by that id.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

public class OftenPlaceAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<AddressList> {

    private OnItemChildClickListener mOnItemChildClickListener;

    public OftenPlaceAdapter(Context context, List<AddressList> datas) {
        super(context, datas, R.layout.adapter_often_place);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }


    @Override
    public void convert(final ViewHolder viewHolder, AddressList item) {

        TextView defTxt = viewHolder.getView(R.id.def_txt);
        TextView phone = viewHolder.getView(R.id.phone);
        TextView name = viewHolder.getView(R.id.name);
        TextView regionalDesc = viewHolder.getView(R.id.regionalDesc);
        TextView detail = viewHolder.getView(R.id.detail);

        ImageButton editBtn = viewHolder.getView(R.id.edit_btn);
        ImageButton deleteBtn = viewHolder.getView(R.id.delete_btn);
        ImageView checkIamge = viewHolder.getView(R.id.check_iamge);

        phone.setText(item.getPhone());
        regionalDesc.setText(item.getRegionalDesc());
        detail.setText(item.getDetail());
        name.setText(item.getName());

        // Only a def value of 1 counts as default; any other value, such as 0 or 2, takes the else
        // branch with the unchecked box. Both branches set image, text and color so a recycled row
        // does not keep the other state.
        if (item.getDef() == 1) {
            checkIamge.setImageResource(R.drawable.check_box_check);
            defTxt.setText("默认地址");
            defTxt.setTextColor(mContext.getResources().getColor(R.color.oftenplace_back));
        } else {
            defTxt.setText("设为默认");
            checkIamge.setImageResource(R.drawable.check_box_normal);
            defTxt.setTextColor(mContext.getResources().getColor(R.color.oftenplace));
        }

        // One instance serves both buttons. The listener field and the row position are both read
        // when the tap happens, so a listener set after binding is still called.
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    mOnItemChildClickListener.onChildItemClick(view.getId(), getPosition(viewHolder));
                }
            }
        };
        deleteBtn.setOnClickListener(OnClickListener);
        editBtn.setOnClickListener(OnClickListener);

    }


}
