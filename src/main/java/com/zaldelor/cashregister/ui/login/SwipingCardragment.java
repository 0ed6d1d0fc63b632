/*
 * Logs a user in by reading a membership card. Each time the fragment becomes visible it schedules
 * a card read 1300 ms later, and the result arrives as a MembershipCardEvent on the event bus. It
 * then asks the presenter for an app secret, saves that secret, and logs in with the stored card
 * value before opening the post-login screen. A failure or a "not found" result schedules another
 * read, so reading repeats while isVisible is true. Pending reads on mHandler are cleared when the
 * fragment is hidden or its view is destroyed.
 */
package com.zaldelor.cashregister.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.pesenter.SwipingCardLoginPesenter;
import com.zaldelor.cashregister.rfid.MembershipCardHelper;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.SwipingCardLoginView;

import org.greenrobot.eventbus.Subscribe;

public class SwipingCardragment extends MvpFragment<SwipingCardLoginPesenter>
        implements SwipingCardLoginView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Created with no looper argument, so posted reads run on the thread that constructed the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Guards only the nfc_read case. It is set true in onViewCreated and onSupportVisible; unlike
     * the other cases, it is not tied to isVisible.
     */
    private boolean isNfcReadCard = false;
    /**
     * Card value from the latest successful read. It is stored before appSecretData is called
     * because appSecretSucceed reads it later to log in.
     */
    private String rfidSecretCard;

    public static SwipingCardragment newInstance(String param1, String param2) {
        SwipingCardragment fragment = new SwipingCardragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    protected SwipingCardLoginPesenter createPresenter() {
        return new SwipingCardLoginPesenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_swiping_cardragment, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isNfcReadCard = true;
    }

    /**
     * Clearing the handler here stops a read already scheduled from firing while hidden. With
     * isVisible false, reader events other than nfc_read are ignored.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Every return to the foreground re-arms both flags and starts a fresh read cycle.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        isVisible = true;
        isNfcReadCard = true;
        postDelayedReadCard();

    }
    /**
     * Once a dialog closes, reading resumes; postDelayedReadCard still does nothing unless
     * isVisible is true.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        postDelayedReadCard();
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        L.i("isVisible=" + isVisible);
        switch (event.getMessage()) {
            case add:
                // The add case starts the two-step login: first the secret, then swipingCardlogin
                // from appSecretSucceed.
                if (isVisible) {
                    rfidSecretCard = (String) event.getData();
                    mvpPresenter.appSecretData();
                }
                break;
            case fali:
                // For fali the event data is an error message string. It is shown, and a new read
                // is scheduled.
                if (isVisible) {
                    String error = (String) event.getData();
                    T.show(error);
                    postDelayedReadCard();
                }
                break;
            case notFound: //没找到
                // No card was found, so the next read is queued. This keeps polling at about 1300
                // ms intervals.
                if (isVisible) {
                    postDelayedReadCard();
                }
                break;
            case nfc_read:

                if(isNfcReadCard){
                    rfidSecretCard = (String) event.getData();
                    mvpPresenter.appSecretData();
                }

                break;

        }
    }
    /**
     * Removing first keeps at most one read pending. For example, a fali event and then
     * loadFailure within 1300 ms still leave only one read queued, 1300 ms after the later call.
     */
    private void postDelayedReadCard() {
        mHandler.removeCallbacksAndMessages(null);

        if (isVisible) {
            mHandler.postDelayed(() -> {
                L.i("读卡");
                MembershipCardHelper.getInstance().readUserId();
            }, 1300);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MembershipCardHelper.getInstance().onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The host activity is finished after the next screen starts, so back navigation does not
     * return to card login.
     */
    @Override
    public void loadloginSucceed(AccountLoginBean mitem) {
        startActivity(Constant.loginSucceedJump(_mActivity,mitem));
        getActivity().finish();
    }

    /**
     * A failed login shows the message and resumes polling for another card.
     */
    @Override
    public void loadFailure(String message) {
        T.show(message);
        postDelayedReadCard();
    }

    /**
     * The secret must be saved before the login call, which is the second step of the flow.
     */
    @Override
    public void appSecretSucceed(TokenBean mTokenBean) {
        SaveParamets.saveloginSign(Utils.getContext(),mTokenBean.getData().getAppSecret());
        mvpPresenter.swipingCardlogin(rfidSecretCard);
    }
}
