/*
 * Lists place search results with a numbered marker, a title and a snippet, and highlights rows
 * whose distance value equals 1.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.consts.Constant;

import java.util.List;

public class AddressAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<PoiItem> {
    /**
     * Decoded once in the constructor and shared by every row, so binding does not decode the
     * resource again.
     */
    private final Bitmap   imgMarker;
    public AddressAdapter(Context context, List<PoiItem> datas) {
        super(context, datas, R.layout.adapter_add_dress);
        imgMarker = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.poi_marker_red);
    }

    @Override
    public void convert(ViewHolder holder, PoiItem testBean) {
        ImageView image=holder.getView(R.id.image);
                // The label is the layout position plus one, so the first row's marker reads 1 and
                // the second reads 2.
                image.setImageBitmap(Constant.createDrawable(String.valueOf(holder.getLayoutPosition() + 1), imgMarker));
        ((TextView) holder.itemView.findViewById(R.id.snippet)).setText(testBean.getSnippet());
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(testBean.getTitle());
        // Only a distance of exactly 1 gets the blue background. Every other value resets the row
        // to white, which also clears the colour from a recycled row.
        if (testBean.getDistance() ==1)holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_color));
        else  holder.itemView.setBackgroundResource(R.color.white);

    }

}
