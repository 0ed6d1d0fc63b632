/*
 * Shows a dialog for choosing male, female or unknown, with the choice pre-selected from the "sex"
 * argument. On submit, the text of the checked radio button goes to the listener set through
 * setOnSureClickListener, or is posted as a SEX user-info event when no listener was set, and then
 * the dialog closes. View fields are bound in onCreateView and released in onDestroyView, so they
 * are usable only between those two callbacks.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.SystemUIUtils;

public class EditSexDialogFragment extends BaseDialogFragment {


    //是男 还是 女
    @BindView(R.id.edit_sex_radioGroup)
    RadioGroup mRGroup;
    @BindView(R.id.edit_sex_male_tab)
    RadioButton mMaleTab;
    @BindView(R.id.edit_sex_female_tab)
    RadioButton mFemaleTab;
    @BindView(R.id.edit_sex_cancel)
    Button mSexCancel;
    @BindView(R.id.edit_sex_submit)
    Button mSexSubmit;
    @BindView(R.id.title)
    TextView couponsTitle;
    @BindView(R.id.unknown)
    RadioButton unknown;


    /**
     * Holds the value passed in the arguments; submit reads the radio group again instead of using
     * this field.
     */
    private String sex;

    /**
     * Optional. When null, the result is posted on the event bus instead.
     */
    private OnDialogSureClickListener mOnDialogSureClickListener;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_edit_sex, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null)
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());

        Bundle bundle = getArguments();
        couponsTitle.setText("修改性別");
        // The fragment must have arguments, or this throws a NullPointerException. A missing "sex"
        // key gives the empty string, which selects the unknown button.
        sex = bundle.getString("sex", "");
        // Matches are exact: "男" checks male, "女" checks female, and empty or "未知" checks unknown.
        // Any other value leaves the group's checked state as the layout set it.
        if (sex.equals("男")) {
            mRGroup.check(R.id.edit_sex_male_tab);
        } else if (sex.equals("女")) {
            mRGroup.check(R.id.edit_sex_female_tab);
        } else if (sex.isEmpty() || sex.equals("未知")) {
            mRGroup.check(R.id.unknown);
        }
    }

    @Override
    public void setOnSureClickListener(OnDialogSureClickListener onSureClickListener) {
        this.mOnDialogSureClickListener = onSureClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners. No view field may be touched after this
        // point.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.edit_sex_cancel, R.id.edit_sex_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.edit_sex_cancel:
                dismiss();
                break;
            case R.id.edit_sex_submit:
                // RadioGroup returns -1 when nothing is checked. Submit only acts when
                // CheckUtils.isNull accepts this id.
                int checkid = mRGroup.getCheckedRadioButtonId();
                if (!CheckUtils.isNull(checkid)) {
                    // Reports the checked button's own label text, so the value sent matches what
                    // the layout displays.
                    String sex = ((RadioButton) mRGroup.findViewById(mRGroup.getCheckedRadioButtonId())).getText().toString();
                    if (mOnDialogSureClickListener != null) {
                        mOnDialogSureClickListener.onSureItemClick(sex);
                    } else {
                        UserInfoEvent.postHasData(UserInfoEvent.Message.SEX, sex);
                    }
                    dismiss();
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.edit_sex_male_tab, R.id.edit_sex_female_tab})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
            }
        }
    }
}
