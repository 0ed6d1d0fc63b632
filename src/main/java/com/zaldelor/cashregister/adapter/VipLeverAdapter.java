/*
 * Binds each level entry to a cell whose label shows the entry's name, styled by whether the entry
 * is checked and by how the adapter was built. The two-argument constructor uses one row layout
 * and leaves the flag false. The three-argument constructor uses another layout and, when its flag
 * is true, switches to a different pair of backgrounds. Checked cells always get white text and
 * unchecked cells black.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.VipLeverBean;

import java.util.List;

public class VipLeverAdapter extends CommonAdapter<VipLeverBean.ListBean> {
    /**
     * Stays false unless the three-argument constructor sets it, so the two-argument form always
     * takes the add_list_item backgrounds.
     */
    private boolean isVipMangeEnter;
    public VipLeverAdapter(Context context, List<VipLeverBean.ListBean> datas) {
        super(context, datas, R.layout.choose_time_item);
    }

    public VipLeverAdapter(Context context, List<VipLeverBean.ListBean> datas,boolean isVipMangeEnter) {
        super(context, datas, R.layout.vip_button_lever);
        this.isVipMangeEnter = isVipMangeEnter;
    }
    @Override
    public void convert(ViewHolder holder, VipLeverBean.ListBean item) {
        TextView tagTxt =  holder.getView(R.id.tag_txt);
        tagTxt.setText(item.getName());
        // Both layouts must contain a tag_txt view.
        if(item.isCheck()){
            if(isVipMangeEnter){
                tagTxt.setBackgroundResource(R.drawable.checked_bg);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }else{
            if(isVipMangeEnter){
                tagTxt.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            }else{
                tagTxt.setBackgroundResource(R.drawable.add_list_item);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
