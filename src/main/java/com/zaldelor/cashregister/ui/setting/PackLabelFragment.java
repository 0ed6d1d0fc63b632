package com.zaldelor.cashregister.ui.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;

public class PackLabelFragment extends BaseFragment {

    @BindView(R.id.auto_btn)
    RadioButton auto_btn;
    @BindView(R.id.no_auto_btn)
    RadioButton no_auto_btn;
    @BindView(R.id.hedui_annex_btn)
    RadioButton hedui_annex_btn;
    @BindView(R.id.no_hedui_annex_btn)
    RadioButton no_hedui_annex_btn;
    Unbinder unbinder;

    public static PackLabelFragment newInstance(String param1, String param2) {
        PackLabelFragment fragment = new PackLabelFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PackLabelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pack_label, container, false);
        // Binding happens here, while initView runs in onViewCreated, which is called after this
        // method returns, so the fields are already set by then.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // If the chosen button was not already checked, setChecked fires the check listener
        // attached during bind, so onChekChanged runs now as well. It re-saves the same value and
        // draws the marker. Example: with auto label saved as true, auto_btn becomes checked,
        // onChekChanged receives auto_btn with check true, stores true again and puts the icon on
        // auto_btn.
        if (SaveParamets.isPackAutoLabel()) {
            auto_btn.setChecked(true);
        } else {
            no_auto_btn.setChecked(true);
        }
        if (SaveParamets.isHeDuiAnnexLabel()) {
            hedui_annex_btn.setChecked(true);
        } else {
            no_hedui_annex_btn.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four button fields and detaches their listeners; no code may use them after
        // this until the view is bound again.
        unbinder.unbind();
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        // Only back_tv is bound to this handler, so any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            default:
        }
    }

    @OnCheckedChanged({R.id.auto_btn, R.id.no_auto_btn, R.id.hedui_annex_btn, R.id.no_hedui_annex_btn})
    public void onChekChanged(CompoundButton view, boolean check) {
        // Only the newly checked button acts; an event for a button being unchecked is ignored, so
        // each change is saved once.
        if (check) {
            switch (view.getId()) {
                case R.id.auto_btn:
                    SaveParamets.setPackAutoLabel(true);
                    // The checked button gets the wifi_induce drawable and its partner gets the
                    // transparent one, so only one button of each pair shows the icon.
                    setDrawableRight(R.drawable.wifi_induce, auto_btn);
                    setDrawableRight(R.drawable.transparent, no_auto_btn);
                    break;
                case R.id.no_auto_btn:
                    SaveParamets.setPackAutoLabel(false);
                    setDrawableRight(R.drawable.wifi_induce, no_auto_btn);
                    setDrawableRight(R.drawable.transparent, auto_btn);
                    break;
                case R.id.hedui_annex_btn:
                    SaveParamets.setHeDuiAnnexLabel(true);
                    setDrawableRight(R.drawable.wifi_induce, hedui_annex_btn);
                    setDrawableRight(R.drawable.transparent, no_hedui_annex_btn);
                    break;
                case R.id.no_hedui_annex_btn:
                    SaveParamets.setHeDuiAnnexLabel(false);
                    setDrawableRight(R.drawable.wifi_induce, no_hedui_annex_btn);
                    setDrawableRight(R.drawable.transparent, hedui_annex_btn);
                    break;
                default:
            }
        }
    }


    /**
     * 设置右边 图片
     *
     * @param id
     */
    private void setDrawableRight(int id, RadioButton mRadioButton) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        // Passing null for the other three positions also removes any left, top or bottom drawable
        // the button had.
        mRadioButton.setCompoundDrawables(null, null, drawable, null);
    }
}
