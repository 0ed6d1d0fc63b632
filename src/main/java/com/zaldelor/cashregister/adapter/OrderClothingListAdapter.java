/*
 * Shows an order's products with a display code and shelf number, and lets the row matching the
 * last scanned code take a shelf number. setScanCode picks the highlighted row. On that row, the
 * shelf text is swapped for an input and a button when no shelf number exists yet, and tapping the
 * shelf text on any row opens the input. The confirm button passes the product id as a string and
 * the typed number to the OnItemClickListener.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ProductListBean;
import com.zaldelor.cashregister.listener.OnItemClickListener;

import java.util.List;

public class OrderClothingListAdapter extends CommonAdapter<ProductListBean> {

    private OnItemClickListener clickListener;
    /**
     * Compared against each item's scan code in convert, so a new value only shows once the rows
     * are bound again.
     */
    private String scanCode;

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OrderClothingListAdapter(Context context, List<ProductListBean> datas) {
        super(context, datas, R.layout.adapter_order_clothing_list_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, ProductListBean productListBean) {

        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        TextView tv_racking_no = viewHolder.getView(R.id.tv_racking_no);
        TextView tv_racking_type = viewHolder.getView(R.id.tv_racking_type);
        LinearLayout tv_racking_no_set_ll = viewHolder.getView(R.id.tv_racking_no_set_ll);
        EditText racking_input_text = viewHolder.getView(R.id.racking_input_text);
        Button racking_input_bt = viewHolder.getView(R.id.racking_input_bt);

        tvProductName.setText(productListBean.getProductName());
        // The display code falls back in order: alias code, then bind code, then scan code, then
        // an empty string. For example, an item with no alias but with a bind code shows the bind
        // code.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if (!TextUtils.isEmpty(productListBean.getBindCode())) {
            tvClothingCode.setText(productListBean.getBindCode());
        } else if (!TextUtils.isEmpty(productListBean.getScanCode())) {
            tvClothingCode.setText(productListBean.getScanCode());
        } else {
            tvClothingCode.setText("");
        }

        // An empty scanCode never matches, so with nothing scanned every row takes the plain
        // branch, which also resets visibility and background for recycled holders.
        if (!TextUtils.isEmpty(scanCode) && scanCode.equals(productListBean.getScanCode())) {
            viewHolder.itemView.setBackgroundColor(getColors(R.color.order_bg_color));
            if (TextUtils.isEmpty(productListBean.getStoreShelfNo())) {
                tv_racking_no.setVisibility(View.GONE);
                tv_racking_no_set_ll.setVisibility(View.VISIBLE);
            } else {
                tv_racking_no.setVisibility(View.VISIBLE);
                tv_racking_no_set_ll.setVisibility(View.GONE);
            }
        } else {
            tv_racking_no.setVisibility(View.VISIBLE);
            tv_racking_no_set_ll.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(getColors(R.color.transparent));
        }

        // The shelf label shows a placeholder text when the shelf number is empty, while the input
        // gets an empty string so entry starts blank.
        tv_racking_no.setText(TextUtils.isEmpty(productListBean.getStoreShelfNo()) ? "未上挂" : productListBean.getStoreShelfNo());
        racking_input_text.setText(TextUtils.isEmpty(productListBean.getStoreShelfNo()) ? "" : productListBean.getStoreShelfNo());
        //处理光标在结尾处
        try {
            // Moves the cursor past the prefilled shelf number so typing appends to it.
            racking_input_text.setSelection(racking_input_text.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_racking_no.setOnClickListener(view -> {
            tv_racking_no.setVisibility(View.GONE);
            tv_racking_no_set_ll.setVisibility(View.VISIBLE);
        });
        // The transfer type name is shown as is, except that one specific value is replaced by
        // another single character and an empty name shows nothing.
        tv_racking_type.setText(TextUtils.isEmpty(productListBean.getTranTypeName()) ? "" : "滑".equals(productListBean.getTranTypeName()) ? "输" : productListBean.getTranTypeName());
        // Taps with empty input are ignored; otherwise the text is parsed as an integer and passed
        // as the position argument of onSureItemClick, with the product id as the item string.
        racking_input_bt.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(racking_input_text.getText().toString())) {
                clickListener.onSureItemClick("" + productListBean.getId(), Integer.valueOf(racking_input_text.getText().toString()));
            }
        });

    }

    /**
     * Resolves a color resource against the adapter's context through ContextCompat.
     */
    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }
}
