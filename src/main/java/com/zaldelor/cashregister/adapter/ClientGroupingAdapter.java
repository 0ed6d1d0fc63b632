/*
 * Shows member groups as text cells whose style follows each group's selected flag, using the same
 * pair of list-item drawables as the clothing list outside search mode.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClientGroupingBean;

import java.util.List;

/**
 * 会员分组
 */
public class ClientGroupingAdapter extends CommonAdapter<ClientGroupingBean> {

    public ClientGroupingAdapter(Context context, List<ClientGroupingBean> datas) {
        super(context, datas, R.layout.adapter_client_group_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, ClientGroupingBean clientGroupingBean) {
        TextView groupingText = viewHolder.getView(R.id.tv_grouping_text);
        groupingText.setText(clientGroupingBean.getName());
        // Selected groups use the checked list-item drawable with white text; others use the plain
        // drawable with black text. Setting both each time keeps a recycled cell from showing a
        // stale selection.
        if (clientGroupingBean.isSelected()) {
            groupingText.setBackgroundResource(R.drawable.add_list_item_checked);
            groupingText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            groupingText.setBackgroundResource(R.drawable.add_list_item);
            groupingText.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
