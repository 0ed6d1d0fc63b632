/*
 * Binds each batch record into a list row with its code, store, factory, status, item count,
 * logistics contact and a QR code of the batch code, then picks which action buttons show. The
 * print, delete and finish buttons share one click listener. It forwards the tapped view id and
 * the row position to the listener stored by setOnItemChildClickListener, so the receiver tells
 * the buttons apart by id.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.List;

public class ActoryBatchAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<BatchlTabBean.ListBean> {


    /**
     * While this is null, taps on the row's buttons are ignored.
     */
    private OnItemChildClickListener mOnItemChildClickListener;


    public ActoryBatchAdapter(Context context, List<BatchlTabBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_actory_batch);

    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final BatchlTabBean.ListBean item) {
        TextView code = holder.getView(R.id.code);
        TextView storeName = holder.getView(R.id.storeName);
        TextView factoryName = holder.getView(R.id.factoryName);
        TextView statusText = holder.getView(R.id.statusText);
        TextView productCnt = holder.getView(R.id.productCnt);
        TextView logisticsWorkName = holder.getView(R.id.logisticsWorkName);
        StateButton isFinish = holder.getView(R.id.isFinish);
        StateButton deleteBtn = holder.getView(R.id.delete_btn);
        final ImageView qrCode = holder.getView(R.id.qrCode);
        code.setText(item.getCode());
        storeName.setText(CheckUtils.isEmptyString(item.getStoreName()));
        factoryName.setText(CheckUtils.isEmptyString(item.getFactoryName()));
        statusText.setText(CheckUtils.isEmptyString(item.getStatusText()));
        // If both counts are numeric, they are added before the empty string turns the sum into
        // text, so 3 products and 2 annexes show 5.
        productCnt.setText(item.getProductCnt() + item.getAnnexCnt() + "");
        final StateButton printBtn = holder.getView(R.id.print_btn);
        // On success the bitmap is shown and also kept on the item; on failure a placeholder image
        // is shown instead.
        QRCodeEncoder.encodeQRCode(item.getCode(),
                DisplayUtils.dp2px(mContext, mContext.getResources().getDimension(R.dimen.widget_size_160)),
                new QRCodeEncoder.Delegate() {
                    @Override
                    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                        item.setmBitmap(bitmap);
                        qrCode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onEncodeQRCodeFailure() {
                        qrCode.setImageResource(R.drawable.load_image);
                    }
                });

        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    // The position is looked up when the click happens, not captured at bind time.
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
                }
            }
        };

        logisticsWorkName.setText("物流人员：" + CheckUtils.isEmptyString(item.getLogisticsWorkName())
                + CheckUtils.isEmptyString(item.getLogisticsWorkPhone()));
        // A finished batch shows only print. An unfinished one shows delete, and shows finish only
        // when the product count is non-zero. Annexes are not checked here, so with 0 products
        // finish stays hidden even when annexes make the shown count non-zero.
        if (item.getIsFinish()) {
            printBtn.setVisibility(View.VISIBLE);
            isFinish.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        } else {
            printBtn.setVisibility(View.GONE);
            isFinish.setVisibility(item.getProductCnt() == 0 ?View.GONE:View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on each bind, hidden buttons included, since holders are
        // recycled.
        printBtn.setOnClickListener(OnClickListener);
        deleteBtn.setOnClickListener(OnClickListener);
        isFinish.setOnClickListener(OnClickListener);


    }
}
