/*
 * Shows one product image per RoductImgBean in a list cell. convert sizes the ImageView through
 * ImageUtils.setViewWithoter, then loads the bean's camera image into it through
 * ImageUtils.loadImage and through Glide with a cross-fade.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.utils.ImageUtils;

import java.util.List;

/**
 * class note：基本信息图片展示
 */
public class ClothingDetailstImageAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ClothginQuiryBean.RoductImgBean> {


    public ClothingDetailstImageAdapter(Context context, List<ClothginQuiryBean.RoductImgBean> datas) {
        super(context, datas, R.layout.adapter_clothing_detailst_image);
    }

    @Override
    public void convert(ViewHolder holder, ClothginQuiryBean.RoductImgBean item) {
        ImageView mImageView = holder.getView(R.id.image);

        // Sizing runs on every bind with the same fixed arguments for each item, so all cells get
        // the same dimensions.
        ImageUtils.setViewWithoter(mContext, mImageView, 130, 5);

        ImageUtils.loadImage(mContext, item.getCameraImg(), mImageView);

        Glide.with(mContext).load(item.getCameraImg()).crossFade().into(mImageView);
    }
}
