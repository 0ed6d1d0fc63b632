package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.zaldelor.cashregister.R;

/**
 * 图片加载
 */
public class ImageUtils {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    public static Uri resourceIdToUri(Context mContext, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName()
                + FOREWARD_SLASH + resourceId);
    }

    public static void loadResImage(Context mContext, int resId, ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(mContext, resId))
                .crossFade()
                .into(imageView);
    }

    public static void loadImage(Context mContext, String path, ImageView imageView) {
        if (!CheckUtils.isEmpty(path) && path.length() > 4) {
            if (!path.contains("http"))
                path = "file://" + path;
        }
        if (!CheckUtils.isEmpty(path)) {
            Glide.with(mContext).load(path)
                    .crossFade()
                    .placeholder(R.drawable.load_image)
                    .error(R.drawable.load_image)
                    .into(imageView);
        } else {
            // An empty path shows the load_image drawable itself, the same image that serves as
            // placeholder and error.
            Glide.with(mContext).load(resourceIdToUri(mContext, R.drawable.load_image))
                    .placeholder(R.drawable.load_image)
                    .error(R.drawable.load_image)
                    .crossFade()
                    .into(imageView);

        }
    }

    public static void loadImage(Context mContext,
                                 String path,
                                 ImageView imageView,
                                 int defaultImage) {
        // Only http paths longer than four characters are fetched. Anything else, local paths
        // included, shows defaultImage instead.
        if (!CheckUtils.isEmpty(path) && path.length() > 4 && path.contains("http")) {
            Glide.with(mContext).load(path)
                    .crossFade()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .into(imageView);
        } else {
            Glide.with(mContext).load(resourceIdToUri(mContext, defaultImage))
                    .crossFade()
                    .into(imageView);
        }
    }

    public static void loadImage(Context mContext, String path, ImageView imageView, RequestListener mRequestListener) {
        // For an empty or non-http path nothing is loaded and the listener is never called.
        if (!CheckUtils.isEmpty(path) && path.length() > 4 && path.contains("http")) {
            Glide.with(mContext).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//防止重复下载,设置磁盘缓存
                    .listener(mRequestListener)
                    .crossFade()
                    .into(imageView);
        }
    }

    public static void loadImages(Context mContext, String path, ImageView imageView) {
        if (!CheckUtils.isEmpty(path) && path.length() > 4) {
            // Here only a leading "http" counts as remote. Exceptions thrown while starting the
            // load are swallowed, and an empty path leaves the view untouched.
            if (!path.substring(0, 4).equals("http"))
                path = "file://" + path;
        }
        try {
            if (!CheckUtils.isEmpty(path)) {
                Glide.with(mContext).load(path)
                        .placeholder(R.drawable.blue_color)
                        .error(R.drawable.blue_color)
                        .crossFade()
                        .into(imageView);
            }
        } catch (Exception ex) {

        }
    }

    public static void setViewWith(Context mContext, View mView, int paddingSize, float scalt) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // Width is (screen width minus paddingSize dp in pixels) times scalt. For example, a 1080
        // px screen with 20 dp at density 2 (40 px) and scalt 0.5 gives 520 px.
        params.width = (int) (((float) (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, paddingSize))) * scalt);
        mView.setLayoutParams(params);
    }

    /**
     * 设置组件宽度
     *
     * @param mImageView
     * @param offset     偏移量
     * @param count      组件数量
     */
    public static void setViewWithoter(Context mContext,
                                       View mImageView,
                                       int offset,
                                       int count) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        // Integer division splits the remaining width evenly, so (1080 - 40) / 4 = 260 px wide,
        // and the height is 65% of that, 169 px. count must not be zero.
        params.width = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, offset)) / count;
        params.height = (int) (params.width * 0.65);
        mImageView.setLayoutParams(params);
    }
}
