/*
 * Shows a completion dialog for putting items away: it displays "item X of Y" plus an optional
 * shelf number. When the print button is pressed, it calls the inherited mOnConfirmClickListener
 * if one is set and then dismisses. Callers create it with newInstance, which packs three strings
 * into arguments. onCreate reads those back, and onCreateView formats them once.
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
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.widget.StateButton;

public class PutawayFinishFragment extends BaseDialogFragment {

    @BindView(R.id.count_text)
    TextView countText;

    @BindView(R.id.count_storeShelfNo)
    TextView count_storeShelfNo;

    @BindView(R.id.print_receipt_btn)
    StateButton printBtn;
    private Unbinder unbinder;

    /**
     * These keys are shared by newInstance and onCreate, so renaming a key on one side alone loses
     * that value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String proIndex;
    private String proTotal;
    private String storeShelfNo;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param proIndex    件号
     * @param proTotal    总数
     * @param storeShelfNo 配单号
     * @return A new instance of fragment
     */
    public static PutawayFinishFragment newInstance(String proIndex, String proTotal, String storeShelfNo) {
        // Values travel in the arguments Bundle rather than in fields, so onCreate can read them
        // back when the fragment is created.
        PutawayFinishFragment fragment = new PutawayFinishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, proIndex);
        args.putString(ARG_PARAM2, proTotal);
        args.putString(ARG_PARAM3, storeShelfNo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three strings stay null and are shown as "null" in the count line.
        if (getArguments() != null) {
            proIndex = getArguments().getString(ARG_PARAM1);
            proTotal = getArguments().getString(ARG_PARAM2);
            storeShelfNo = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin_put_away_finish, container, false);
        unbinder = ButterKnife.bind(this, view);

        // When CheckUtils.isEmpty reports the shelf number empty the second line is blank.
        // Example: "A12" gives "配单号：A12".
        String s = CheckUtils.isEmpty(storeShelfNo) ? "" : "配单号：" + storeShelfNo;

        // Values are inserted as given, not parsed. Example: proIndex "3" and proTotal "10" show
        // "第 3 件,共 10 件".
        countText.setText("第 " + proIndex + " 件,共 " + proTotal + " 件");
        count_storeShelfNo.setText(s);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An outside tap will not close the dialog, so the print button is the way the user
        // confirms it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.print_receipt_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print_receipt_btn:
                if (mOnConfirmClickListener != null) {
                    // Calls with position 0 and an empty string. The listener is optional, and the
                    // dialog dismisses either way.
                    mOnConfirmClickListener.onChildItemClick(0, "");
                }
                dismiss();
                break;
        }
    }
}
