/*
 * Shows a strip of captured photos, each loaded from the item's camera image through ImageUtils.
 * The surrounding layout is green behind the checked photo and a dark colour behind the rest.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.utils.ImageUtils;

import java.util.List;

public class BottomPhotoAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ProductRelImgBean> {


    public BottomPhotoAdapter(Context context, List<ProductRelImgBean> datas) {
        super(context, datas, R.layout.adapter_bottom_photo);
    }

    @Override
    public void convert(final ViewHolder holder, final ProductRelImgBean item) {
        ImageView imagePhoto = holder.getView(R.id.image_photo);
        LinearLayout layout = holder.getView(R.id.layout);
        ImageUtils.loadImages(mContext, item.getCameraImg(), imagePhoto);

        // Both colours are set explicitly, so a recycled holder never keeps the green of a
        // previously checked photo.
        if (item.isCheck()) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        } else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.Black22));
        }


    }
}
