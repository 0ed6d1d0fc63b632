/*
 * Binds a garment row for printing: the product name, an adjunct icon for type 2, and a code
 * chosen from alias code, bound code or scan code. It uses the same name and code rules as the
 * packing list adapter, without buttons or status.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ProductListBean;

import java.util.List;

public class PrintOrderClothingListAdapter extends CommonAdapter<ProductListBean> {
    private Context context;

    private static final int ADJUNCT = 2;

    public PrintOrderClothingListAdapter(Context context, List<ProductListBean> datas) {
        super(context, datas, R.layout.adapter_print_order_clothing_list_item);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ProductListBean productListBean) {
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        tvProductName.setText(productListBean.getProductName() + "");
        // The icon is cleared for non-adjunct items, so a recycled row does not keep it.
        if (productListBean.getType() == ADJUNCT) {
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.adjunct);
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The first non-empty value among alias, bound and scan code wins. With none, the field is
        // blanked so recycled text is not left behind.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if (!TextUtils.isEmpty(productListBean.getBindCode())) {
            tvClothingCode.setText(productListBean.getBindCode());
        } else if (!TextUtils.isEmpty(productListBean.getScanCode())) {
            tvClothingCode.setText(productListBean.getScanCode());
        } else {
            tvClothingCode.setText("");
        }
    }
}
