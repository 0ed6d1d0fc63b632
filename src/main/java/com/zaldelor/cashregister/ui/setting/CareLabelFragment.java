/*
 * Shows the care-label choice, restores the saved choice once the view is bound, and saves a new
 * one whenever the user checks the other button. Back and quit both just close the page.
 */
package com.zaldelor.cashregister.ui.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;

/**
 * 水洗唛设置: SaveParamets.RfidLabel as a radio pair, RFID tag (true) or printed care label
 * (false); the checked button gets the right-side marker, as in PackLabelFragment.
 */
public class CareLabelFragment extends BaseFragment {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.rfid_btn)
    RadioButton rfidBtn;
    @BindView(R.id.canvas_btn)
    RadioButton canvasBtn;
    Unbinder unbinder;

    public static CareLabelFragment newInstance(String param1, String param2) {
        CareLabelFragment fragment = new CareLabelFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CareLabelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_care_label, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the buttons and attached onChekChanged, so the
        // setChecked call in initView fires that listener. The listener saves the same value back
        // and draws the marker on first show.
        initView();
    }

    @Override
    protected void initView() {
        if (SaveParamets.isRfidLabel()) {
            rfidBtn.setChecked(true);
        } else {
            canvasBtn.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button fields are null after this, so nothing may touch them until the view is
        // created again.
        unbinder.unbind();
    }

    @OnClick({R.id.back_tv, R.id.quit})
    public void onViewClicked(View view) {
        finish();
    }

    @OnCheckedChanged({R.id.rfid_btn, R.id.canvas_btn})
    public void onChekChanged(CompoundButton view, boolean check) {
        // Switching buttons calls this twice, once with false for the button losing its check.
        // Only the true call acts, so the value is saved once per switch.
        if (check) {
            boolean rfid = view.getId() == R.id.rfid_btn;
            SaveParamets.setRfidLabel(rfid);
            // Both buttons are redrawn every time, so the button that was checked before loses
            // wifi_induce and gets the transparent drawable.
            setDrawableRight(rfid ? R.drawable.wifi_induce : R.drawable.transparent, rfidBtn);
            setDrawableRight(rfid ? R.drawable.transparent : R.drawable.wifi_induce, canvasBtn);
        }
    }

    private void setDrawableRight(int id, RadioButton mRadioButton) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the drawable would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRadioButton.setCompoundDrawables(null, null, drawable, null);
    }
}
