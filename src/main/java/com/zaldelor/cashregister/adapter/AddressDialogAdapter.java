/*
 * Shows saved addresses in a dialog list, with phone and name on one line and region and detail on
 * the next. A check box and the row background reflect whether the address is checked.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AddressList;

import java.util.ArrayList;

public class AddressDialogAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<AddressList> {

    public AddressDialogAdapter(Context context, ArrayList<AddressList> datas) {
        super(context, datas, R.layout.adapter_address_dialog);

    }

    @Override
    public void convert(ViewHolder holder, AddressList item) {
        TextView mregionalDesc = holder.getView(R.id.regionalDesc);

        TextView mdetail = holder.getView(R.id.detail);

        ImageView checkIamge = holder.getView(R.id.check_iamge);

        mregionalDesc.setText(item.getPhone() + " " + item.getName());

        mdetail.setText(item.getRegionalDesc() + " " + item.getDetail());


        // A default address (def equal to 1) is written back to the item as checked, so it is
        // drawn checked on every bind even if its flag was cleared earlier.
        if (item.getDef() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.adderss_check_bg);
            item.setCheck(true);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_glay_normal_bg);
        }


        // This block decides the final background and box image, overriding the background set
        // just above.
        if (item.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.adderss_check_bg);
            checkIamge.setBackgroundResource(R.drawable.check_box_check);
        } else {
            checkIamge.setBackgroundResource(R.drawable.check_box_normal);
            holder.itemView.setBackgroundResource(R.drawable.shape_glay_normal_bg);
        }
    }


}
