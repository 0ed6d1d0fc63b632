/*
 * Reuses the inquiry layout with its own title, question and submit label. On submit it posts a
 * MembershipCardEvent with no data and then closes; close and cancel only close. Nothing is passed
 * back to the caller, so the choice reaches the rest of the app only through that event.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;

/**
 * Asks before logging out; confirm posts MembershipCardEvent.quit, on which MainActivity logs out.
 */
public class QuitLoginDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inquiry, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("退出登录");
        ((TextView) view.findViewById(R.id.hite)).setText("确定退出当前账号吗？");
        ((TextView) view.findViewById(R.id.submit)).setText("退出");
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The event is posted before dismiss, so it is sent even though the dialog goes away right
        // after.
        if (view.getId() == R.id.submit) {
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.quit);
        }
        dismiss();
    }
}
