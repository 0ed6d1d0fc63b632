/*
 * Binds each AnnexListBean into a list row: product name, a code label, a transfer-count label, a
 * packaged status, a process status with its time, and an operator name. One code set through
 * setSelectedItem is shared by all rows, and convert shows it only on rows whose isChecked is
 * true, in place of that row's own codes. Most views are given an explicit empty string or color
 * rather than being skipped, because item views are recycled and otherwise keep what an earlier
 * row wrote.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AnnexListBean;
import com.zaldelor.cashregister.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * class note：配件列表适配器
 */
public class ClothingAnnexListAdapter extends CommonAdapter<AnnexListBean> {
    /**
     * Code shown on any checked row instead of its own codes; written by setSelectedItem and read
     * on every convert.
     */
    private String codeNo;

    public ClothingAnnexListAdapter(Context context, List<AnnexListBean> datas) {
        super(context, datas, R.layout.adapter_clothing_annex_list_item);
    }

    /**
     * Only stores the code; rows already on screen show it once they are bound again.
     */
    public void setSelectedItem(String codeNo) {
        this.codeNo = codeNo;
    }

    @Override
    public void convert(ViewHolder viewHolder, AnnexListBean annexListBean) {
        PercentRelativeLayout percentRelativeLayout = viewHolder.getView(R.id.MyPercentLayout);
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        TextView tvConveyType = viewHolder.getView(R.id.tv_convey_type);
        TextView tv_zhijian_status = viewHolder.getView(R.id.tv_zhijian_status);
        TextView tvPassProcess = viewHolder.getView(R.id.tv_pass_process);
        TextView tvOperator = viewHolder.getView(R.id.tv_operator);

        // The empty-string prefix turns a null product name into the text "null" rather than
        // passing null to setText.
        tvProductName.setText("" + annexListBean.getProductName());

        // Checked rows show codeNo on the highlight background. Unchecked rows take the first
        // non-empty code in this order: bind alias code, bind code, scan code. For example, an
        // empty alias code with bind code "B1" shows "B1".
        if (annexListBean.isChecked()) {
            tvClothingCode.setText(codeNo);
            percentRelativeLayout.setBackgroundColor(Color.parseColor("#564013"));
        } else {
            if (!TextUtils.isEmpty(annexListBean.getBindAliasCode())) {
                tvClothingCode.setText(annexListBean.getBindAliasCode());
            } else if (!TextUtils.isEmpty(annexListBean.getBindCode())) {
                tvClothingCode.setText(annexListBean.getBindCode());
            } else if (!TextUtils.isEmpty(annexListBean.getScanCode())) {
                tvClothingCode.setText(annexListBean.getScanCode());
            } else {
                tvClothingCode.setText("");
            }
            percentRelativeLayout.setBackgroundColor(Color.parseColor("#222222"));
        }

        // A transfer number of 0 blanks the label, and 3 shows "输3".
        if (annexListBean.getTranNum() != 0) {
            tvConveyType.setText("输" + annexListBean.getTranNum());
        } else {
            tvConveyType.setText("");
        }

        // Only 1 and 0 are handled here; any other value sets neither text nor color.
        if (1 == annexListBean.getIsPackaged()) {
            tv_zhijian_status.setText("已核对");
            tv_zhijian_status.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (annexListBean.getIsPackaged() == 0) {
            tv_zhijian_status.setText("未核对");
            tv_zhijian_status.setTextColor(mContext.getResources().getColor(R.color.warm_red));
        }

        // trim lets padded text still match the two exact strings that choose green or warm red;
        // any other status text is white.
        if (!TextUtils.isEmpty(annexListBean.getStatusText())) {
            if (annexListBean.getStatusText().trim().equals("已洗完")){
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.green));
            }else if (annexListBean.getStatusText().trim().equals("洗涤中")){
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.warm_red));
            }else {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // getStatusTime is passed to Date as milliseconds since the epoch. The label shows the
            // status text, an empty line, then the formatted time.
            Date d1 = new Date(annexListBean.getStatusTime());
            String time = DateUtils.formatDataTime(d1);
            tvPassProcess.setText(annexListBean.getStatusText() + "\n" + "\n" + time);
        } else {
            // An empty status clears the text and resets the color to white, so a recycled view
            // keeps no earlier status.
            tvPassProcess.setText("");
            tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        if (!TextUtils.isEmpty(annexListBean.getStatusWorkName())) {
            tvOperator.setText(annexListBean.getStatusWorkName());
        } else {
            tvOperator.setText("");
        }

    }
}
