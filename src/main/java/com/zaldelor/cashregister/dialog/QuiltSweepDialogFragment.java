/*
 * Shows a payment QR code dialog. Arguments give the content to encode, the amount due and an
 * integer payment type that picks the title. initView renders these once the views are bound.
 * QRCodeEncoder reports back through a delegate, which puts the bitmap into cdCode. Whenever the
 * fragment is destroyed, the registered OnDialogSureClickListener gets onSureItemClick(""), which
 * tells the caller the dialog is gone, not how payment ended.
 */
package com.zaldelor.cashregister.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateImageView;

import org.greenrobot.eventbus.Subscribe;

public class QuiltSweepDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cdCode)
    ImageView cdCode;
    @BindView(R.id.txt_hite)
    TextView txtHite;
    @BindView(R.id.txt_shouldpice)
    TextView txtShouldpice;
    private Unbinder unbinder;

    private String codeUrl;
    private String balance = "0";
    /**
     * Defaults to "0" and is shown after the currency sign.
     */
    private String shouldPice = "0";
    /**
     * 0 selects the Alipay title, and any other value selects WeChat.
     */
    private int entertype;
    private OnDialogSureClickListener mOnDialogSureClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        codeUrl = getArguments().getString("param1");
        // Bundle's two-argument getString returns "0" when the key is absent or maps to null.
        shouldPice = getArguments().getString("param2", "0");
        // A missing "param4" yields 0 and so the Alipay title.
        entertype = getArguments().getInt("param4");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quilt_sweep_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Outside taps cannot close the dialog, so the close button is the user's way out.
        getDialog().setCanceledOnTouchOutside(false);
        initView();
        return view;
    }

    private void initView() {
        // Example: entertype 1 gives "微信支付".
        title.setText(entertype == 0 ? "支付宝支付" : "微信支付");
        txtShouldpice.setText("¥ " + shouldPice);
        createQRCode(codeUrl);
    }

    @Override
    public void setOnSureClickListener(OnDialogSureClickListener mOnDialogSureClickListener) {
        this.mOnDialogSureClickListener = mOnDialogSureClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {

    }

    @OnClick({R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including after the close button, so the listener fires once per
        // fragment instance with an empty string.
        super.onDestroy();
        if (mOnDialogSureClickListener != null) {
            mOnDialogSureClickListener.onSureItemClick("");
        }
    }

    /**
     * 生成二维码
     */
    private void createQRCode(String str) {
        // The size is 330 dp converted to pixels for the current screen density. On failure a
        // message is shown and cdCode keeps no image.
        QRCodeEncoder.encodeQRCode(str, DisplayUtils.dp2px(activity, 330.0F), new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                cdCode.setImageBitmap(bitmap);
            }

            @Override
            public void onEncodeQRCodeFailure() {
                T.show("生成二维码失败");
            }
        });
    }

}
