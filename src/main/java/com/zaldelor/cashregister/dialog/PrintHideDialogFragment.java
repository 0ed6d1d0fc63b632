/*
 * Shows a notice dialog saying a printing device is connected. The message is built from two
 * argument strings, the model under "param1" and the device kind under "param2". Both of its
 * buttons just dismiss it. The text is set right after binding in onCreateView, so the arguments
 * must already have been read in onCreate.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class PrintHideDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;

    String deviceName;
    String printMachine;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hite)
    TextView hite;
    @BindView(R.id.know_btn)
    StateButton knowBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // Bundle. A missing key leaves the field null, and concatenation then prints "null".
        deviceName = getArguments().getString("param1");
        printMachine = getArguments().getString("param2");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_print_hide_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        title.setText("提示");
        hite.setText("型号为" + deviceName + "的" + printMachine + "已连接好啦,请在设置里面查看");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Both buttons only dismiss the dialog and report no result.
     */
    @OnClick({R.id.close_btn, R.id.know_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.know_btn:
                dismiss();
                break;
        }
    }
}
