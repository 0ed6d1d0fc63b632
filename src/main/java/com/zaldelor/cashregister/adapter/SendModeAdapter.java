/*
 * Renders send-mode options as selectable tags, each showing the option's display text. The bean's
 * check flag picks between a checked background with white text and the plain background with
 * black text. Selection is read only from each bean, so a change shows once the row is bound
 * again.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.SendModeBean;

import java.util.List;

public class SendModeAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<SendModeBean> {

    public SendModeAdapter(Context context, List<SendModeBean> sendModeBeanlist) {
        super(context, sendModeBeanlist, R.layout.choose_time_item);
    }


    @Override
    public void convert(ViewHolder holder, SendModeBean mSendModeBean) {

        final TextView tagTxt = holder.getView(R.id.tag_txt);
        tagTxt.setText(mSendModeBean.getShowText());


        // Both branches set the background and the text color, so a tag view reused from a row in
        // the other state never keeps its old style.
        if (mSendModeBean.isCheck()) {
            tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tagTxt.setBackgroundResource(R.drawable.add_list_item);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

}
