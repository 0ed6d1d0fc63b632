package com.zaldelor.cashregister.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;

public class ParameterFragment extends BaseFragment {
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.care_label)
    TextView careLabel;
    @BindView(R.id.care_label_right)
    TextView careLabelRight;
    @BindView(R.id.pack_label)
    TextView packLabel;
    @BindView(R.id.pack_label_right)
    TextView packLabelRight;
    Unbinder unbinder;

    public static ParameterFragment newInstance(String param1, String param2) {
        ParameterFragment fragment = new ParameterFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ParameterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parameter_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after bind because it writes to the bound TextViews.
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        quit.setText("");
        // The care summary depends only on the RFID flag. The pack summary combines the auto flag
        // with the annex text: for example, auto true and annex false gives "自动上架(无需核对附件)".
        careLabelRight.setText(SaveParamets.isRfidLabel() ? "绑定纸质或电子标签" : "打印水洗标");
        String annex = "";
        if (SaveParamets.isHeDuiAnnexLabel()) {
            annex = "需核对附件";
        } else {
            annex = "无需核对附件";
        }
        packLabelRight.setText(SaveParamets.isPackAutoLabel() ? "自动上架(" + annex + ")" : "手动上架(" + annex + ")");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The null check covers a visibility callback that arrives while the view is not bound,
        // either before onCreateView binds it or after onDestroyView clears the fields.
        if (careLabelRight != null) {
            careLabelRight.setText(SaveParamets.isRfidLabel() ? "绑定纸质或电子标签" : "打印水洗标");
            String annex = "";
            if (SaveParamets.isHeDuiAnnexLabel()) {
                annex = "需核对附件";
            } else {
                annex = "无需核对附件";
            }
            packLabelRight.setText(SaveParamets.isPackAutoLabel() ? "自动上架(" + annex + ")" : "手动上架(" + annex + ")");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.care_label, R.id.pack_label, R.id.quit})
    public void onViewClicked(View view) {
        // care_label and pack_label each push a new sub-page built with empty arguments; quit is
        // also bound to this handler but matches no case.
        switch (view.getId()) {
            case R.id.care_label:
                start(CareLabelFragment.newInstance("", ""));
                break;
            case R.id.pack_label:
                start(PackLabelFragment.newInstance("", ""));
                break;
            default:
        }
    }

}
