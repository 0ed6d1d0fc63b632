/*
 * A dialog that collects a binding code and hands it to the sure-click listener inherited from the
 * base class. The code comes from one of two sources: the edit field, via the submit button or a
 * keyboard action, or a card read started through UsbrfidreaderHelper, whose result arrives as a
 * MembershipCardEvent. A read starts as soon as the view is created, and again each time the rfid
 * button is pressed. Every source ends in strbingCode, which delivers the code and closes the
 * dialog.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.StateImageView;

import org.greenrobot.eventbus.Subscribe;

public class BindSignDialogFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    @BindView(R.id.bing_code_edit)
    ClearEditText bingCodeEdit;
    @BindView(R.id.edit_name_cancel)
    Button editNameCancel;
    @BindView(R.id.edit_name_submit)
    Button editNameSubmit;
    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments Bundle rather than in fields, because Android keeps
     * fragment arguments when it recreates the fragment.
     */
    public static BindSignDialogFragment newInstance(String param1, String param2) {
        BindSignDialogFragment fragment = new BindSignDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with its constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bing_sign_dialog, container, false);
        // Binding must happen before title is touched, since the field is null until then. The
        // Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        title.setText("绑标");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        // Starting a read here means a card presented right after the dialog opens is picked up
        // without pressing the rfid button.
        UsbrfidreaderHelper.getInstance().readCardNum();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Focus goes to the code field so keyboard input lands there without a tap.
        bingCodeEdit.requestFocus();
        bingCodeEdit.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * Returning false leaves the action unconsumed, so the editor's default handling still runs
     * after a code is taken.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        L.i("event=" + event + "actionId=" + actionId);
        // The event is null for soft-keyboard actions, hence the check before reading its key
        // code. A hardware key with code 66 matches, and so does the IME done action with no
        // event.
        if ((!CheckUtils.isNull(event) && event.getKeyCode() == 66) || actionId == EditorInfo.IME_ACTION_DONE) {
            String strbingCode = getText(bingCodeEdit);
            // Blank input is ignored, and the dialog stays open.
            if (!CheckUtils.isEmpty(strbingCode)) {
                strbingCode(strbingCode);
            }
        }
        return false;
    };

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // Only add is handled, and its data must be a String or the cast throws.
        switch (event.getMessage()) {
            case add:
                String rfidSecretCard = (String) event.getData();
                strbingCode(rfidSecretCard);
                break;
        }
    }

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit, R.id.rfid_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                String strbingCode = getText(bingCodeEdit);
                if (!CheckUtils.isEmpty(strbingCode)) {
                    strbingCode(strbingCode);
                }
                break;
            case R.id.rfid_btn:
                UsbrfidreaderHelper.getInstance().readCardNum();
                break;
        }
    }

    /**
     * EventBus's default posting mode runs onEvent on the poster's thread, so the delivery and
     * dismiss are routed through ThreadUtils.runOnUiThread. With no listener set, the code is
     * dropped but the dialog still closes.
     */
    public void strbingCode(final String strbingCode) {
        ThreadUtils.runOnUiThread(() -> {
            if (mOnDialogSureClickListener != null) {
                mOnDialogSureClickListener.onSureItemClick(strbingCode);
            }
            dismiss();
        });
    }
}
