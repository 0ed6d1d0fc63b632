/*
 * Binds a garment row in a packing list: the product name, a code picked from several fields, a
 * packaged or unpackaged state with matching buttons, and a status text with its time. Button taps
 * go to the OnClickPackListener set through setClickListener. Each tap passes the tapped view's
 * id, so one listener can tell the three buttons apart, together with the item's id or scan code.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ProductListBean;
import com.zaldelor.cashregister.listener.OnClickPackListener;
import com.zaldelor.cashregister.utils.DateUtils;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.Date;
import java.util.List;

public class PackOrderClothingListAdapter extends CommonAdapter<ProductListBean> {
    private Context context;
    /**
     * Receives all three button taps. It must be set before any tap, since the click lambdas call
     * it without a null check.
     */
    private OnClickPackListener clickListener;

    public void setClickListener(OnClickPackListener listener) {
        clickListener = listener;
    }

    /**
     * Items whose type equals this value get the adjunct icon and no operation buttons.
     */
    private static final int ADJUNCT = 2;

    public PackOrderClothingListAdapter(Context context, List<ProductListBean> datas) {
        super(context, datas, R.layout.adapter_pack_order_clothing_list_item);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ProductListBean productListBean) {
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        TextView product_sattus = viewHolder.getView(R.id.product_sattus);
        TextView view = viewHolder.getView(R.id.clothing_color_brand);
        LinearLayout caozuo_ll = viewHolder.getView(R.id.caozuo_ll);
        StateButton rewashing_btn = viewHolder.getView(R.id.rewashing_btn);
        StateButton strike_btn = viewHolder.getView(R.id.strike_btn);
        StateButton dabiao = viewHolder.getView(R.id.dabiao);
        TextView tv_clothing_status = viewHolder.getView(R.id.tv_clothing_status);
        // Listeners are reset on each bind, so a recycled row reports the bean it now shows. The
        // rewash and dabiao buttons pass the numeric id as a string, and the strike button passes
        // the scan code.
        rewashing_btn.setOnClickListener(v -> {
            clickListener.onClick(v.getId(), productListBean.getId() + "");
        });
        strike_btn.setOnClickListener(v -> {
            clickListener.onClick(v.getId(), productListBean.getScanCode());
        });
        dabiao.setOnClickListener(v -> {
            clickListener.onClick(v.getId(), productListBean.getId() + "");
        });
        tvProductName.setText(productListBean.getProductName());
        // Adjunct items hide the whole operation row and show the icon left of the name. Other
        // items clear the drawable, which a recycled row may still carry.
        if (productListBean.getType() == ADJUNCT) {
            caozuo_ll.setVisibility(View.GONE);
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.adjunct);
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            caozuo_ll.setVisibility(View.VISIBLE);
        }
        // A packaged item (flag 1) shows the dabiao button and a green status label. It shows the
        // rewash button only for status 60, 19 or 25 with no refund, and INVISIBLE keeps the
        // button's space in the row.
        if (1 == productListBean.getIsPackaged()) {
            int statusVal = productListBean.getStatusVal();
            int hasRefund = productListBean.getHasRefund();
            if ((statusVal == 60 || statusVal == 19 || statusVal == 25) && hasRefund == 0) {
                rewashing_btn.setVisibility(View.VISIBLE);
            } else {
                rewashing_btn.setVisibility(View.INVISIBLE);
            }
            strike_btn.setVisibility(View.GONE);
            dabiao.setVisibility(View.VISIBLE);
            tv_clothing_status.setText("已合格");
            tv_clothing_status.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            // Status 34 gets a red label; any other status clears the label.
            if (productListBean.getStatusVal()== 34  ) {
                tv_clothing_status.setText("已返洗");
                tv_clothing_status.setText("已返洗");
                tv_clothing_status.setTextColor(mContext.getResources().getColor(R.color.warm_red));
                tv_clothing_status.setTextColor(mContext.getResources().getColor(R.color.warm_red));
            } else {
                tv_clothing_status.setText("");
            }

            rewashing_btn.setVisibility(View.GONE);
            strike_btn.setVisibility(View.VISIBLE);
            dabiao.setVisibility(View.GONE);
        }
        // The code shown is the first non-empty value among alias code, bound code and scan code,
        // else blank.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if (!TextUtils.isEmpty(productListBean.getBindCode())) {
            tvClothingCode.setText(productListBean.getBindCode());
        } else if (!TextUtils.isEmpty(productListBean.getScanCode())) {
            tvClothingCode.setText(productListBean.getScanCode());
        } else {
            tvClothingCode.setText("");
        }
        // Status time goes through Date, so it is taken as epoch milliseconds. The status text and
        // the time are separated by a blank line.
        String time = DateUtils.formatDataTime(new Date(productListBean.getStatusTime()));
        product_sattus.setText(productListBean.getStatusText() + "\n" + "\n" + time);
    }

    /**
     * Resolves a color resource against the adapter's context through ContextCompat.
     */
    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }
}
