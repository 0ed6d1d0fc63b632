/*
 * Shows captured photos, each with a remove icon. Tapping the icon reports the icon's view id and
 * the row position to the listener given to setOnItemChildClickListener; the adapter itself leaves
 * the list unchanged.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.ImageUtils;

import java.util.List;

public class CameraPhotoAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ProductRelImgBean> {

    /**
     * Must be set before any remove icon is tapped, because the click handler calls it directly.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public CameraPhotoAdapter(Context context, List<ProductRelImgBean> datas) {
        super(context, datas, R.layout.adapter_camera_photo);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final ProductRelImgBean item) {
        ImageView imagePhoto = holder.getView(R.id.image_photo);
        ImageView imageremove = holder.getView(R.id.image_remove);
        ImageUtils.loadImages(mContext, item.getCameraImg(), imagePhoto);

        imageremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the row was bound.
                mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
            }
        });
    }
}
