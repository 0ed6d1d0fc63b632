/*
 * Draws one row of a five-step order progress timeline, where each OrderStateBean gives a step's
 * label, create time and whether that step is reached. convert first applies a default look from
 * the row's own check flag and from whether it is the first or last row. A switch on the row index
 * then reads the check flags of entries 0 to 4 and recolors the connector views, so the reached
 * span and the next step stand out. A row's look depends on other entries' flags, so changing one
 * entry's flag can change how its neighbors should look.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.OrderStateBean;
import com.zaldelor.cashregister.utils.MyDateUtils;

import java.util.List;

public class OrdersStateAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<OrderStateBean> {

    public OrdersStateAdapter(Context context, List<OrderStateBean> datas) {
        super(context, datas, R.layout.adapter_orders_state);
    }

    @Override
    public void convert(ViewHolder holder, OrderStateBean data) {
        TextView title = holder.getView(R.id.title);
        View dine = holder.getView(R.id.dine);
        ImageView image = holder.getView(R.id.image);
        View white = holder.getView(R.id.white);
        TextView time = holder.getView(R.id.btn_birthdate);
        // The layout position picks the first/last styling and is also the switch key, so the same
        // bean can look different at another index.
        int pos = holder.getLayoutPosition();
        title.setText(data.getShowText());
        // A zero create time shows no time text.
        if (data.getCreateTime() != 0) {
            time.setText(MyDateUtils.formatDataTime(data.getCreateTime()));
        } else {
            time.setText("");
        }
        // A checked step gets the check icon, a black title and a green connector, and an
        // unchecked one is grayed throughout. The switch below may override these defaults.
        if (data.isCheck()) {
            image.setImageResource(R.drawable.order_check);
            title.setTextColor(mContext.getResources().getColor(R.color.black));
            dine.setBackgroundColor(mContext.getResources().getColor(R.color.Green));
        } else {
            dine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
            title.setTextColor(mContext.getResources().getColor(R.color.gray_order));
            image.setImageResource(R.drawable.order_no_check);
        }
        List<OrderStateBean> mdata = getDatas();
        // By default only the first row shows the white view; the last-row branch below can show
        // it again.
        if (pos == 0) {
            white.setVisibility(View.VISIBLE);
        } else {
            white.setVisibility(View.GONE);
        }
        // The last row has nothing below it, so its connector is hidden and the white view turns
        // green and visible. Other rows clear the white view's background, which the switch may
        // set again.
        if (pos == getDatas().size() - 1) {
            dine.setVisibility(View.GONE);
            white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            white.setVisibility(View.VISIBLE);
        } else {
            dine.setVisibility(View.VISIBLE);
            white.setBackground(null);
        }
        // Indexes 0 to 4 are read directly, so the list must hold at least five entries or get
        // throws IndexOutOfBoundsException.
        boolean checkOne = mdata.get(0).isCheck();
        boolean checkTwo = mdata.get(1).isCheck();
        boolean checktheree = mdata.get(2).isCheck();
        boolean checkfour = mdata.get(3).isCheck();
        boolean checkfive = mdata.get(4).isCheck();
        // For rows 1 to 3 (row k), when exactly entries 0..k-1 are checked, row k is the next step
        // and its white view turns gray. When exactly 0..k are checked, row k is the latest
        // reached step, so its connector goes gray and its white view green. Example: with entries
        // 0 and 1 checked, row 1 gets a gray connector and a green white view, and row 2 gets a
        // gray white view.
        switch (pos) {
            // Row 0 has no step before it, so it handles only being the latest reached step, and
            // it uses a white rather than a green white view.
            case 0:
                if (!checkfive && !checkfour && !checktheree && !checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (!checkfive && !checkfour && !checktheree && !checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setVisibility(View.VISIBLE);
                } else if (!checkfive && !checkfour && !checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (!checkfive && !checkfour && !checktheree && checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setVisibility(View.VISIBLE);
                } else if (!checkfive && !checkfour && checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (!checkfive && !checkfour && checktheree && checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setVisibility(View.VISIBLE);
                } else if (!checkfive && checkfour && checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // Row 4 keeps its defaults only when all five steps are checked; otherwise its
                // white view turns gray.
                if (checkfive && checkfour && checktheree && checkTwo && checkOne) {

                } else
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.gray_order));
                break;
        }
    }
}
