/*
 * Takes an order number from a text field and hands it to an embedded PrintExpressFragment, which
 * loads and shows that order. The number can arrive by typing and pressing Enter or Done, by the
 * search button, or as a card read reported on the event bus. Each path ends in searchScanCode,
 * which forwards non-empty text and then clears the field for the next scan. Card reading starts
 * when the view is set up and is cancelled when it is destroyed. The views must be bound in
 * onCreateView before onViewCreated runs initView and initListener, because both use them.
 */
package com.zaldelor.cashregister.ui.giveSend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.StateImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */
public class GiveSendFragment extends BaseFragment {

    @BindView(R.id.order_input_text)
    ClearEditText orderInputText;
    @BindView(R.id.order_search_btn)
    StateImageView orderSearchBtn;
    @BindView(R.id.order_rifd_btn)
    StateImageView orderRifdBtn;
    /**
     * Child that does the lookup; it is set in initView, and searchScanCode uses it, so no search
     * may run before initView.
     */
    private PrintExpressFragment expressFragment;
    private Unbinder unbinder;

    public GiveSendFragment() {
        // Required empty public constructor
    }

    /**
     * Fires on a key event carrying Enter or on the keyboard's Done action. A second firing after
     * the field is cleared does nothing, because searchScanCode skips empty text. Returning false
     * leaves the default editor handling in place.
     */
    TextView.OnEditorActionListener mOnEditorAction = (v, actionId, event) -> {
        if ((!CheckUtils.isNull(event) &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            searchScanCode();
        }
        return false;
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // Starts card reading, paired with cancelReadCardNum in onDestroyView.
        UsbrfidreaderHelper.getInstance().readCardNum();
        // An existing child is reused, so the layout never gets a second copy of it.
        expressFragment =  findFragment(PrintExpressFragment.class);
        if (expressFragment == null){
            expressFragment = PrintExpressFragment.newInstance("","");
        }else {
            expressFragment = findFragment(PrintExpressFragment.class);
        }
        loadMultipleRootFragment(R.id.give_send_layout,0,expressFragment);
        // The child returns focus to this field after each successful lookup.
        expressFragment.setInputEditView(orderInputText);
        orderInputText.requestFocus();
    }

    @Override
    protected void initListener() {
        orderInputText.setOnEditorActionListener(mOnEditorAction);
        orderSearchBtn.setOnClickListener(view ->{
            String string = getText(orderInputText);
            if (!TextUtils.isEmpty(string)){
                searchScanCode();
            }
        });
    }


    /**
     * Empties the field, keeps focus on it for the next scan and hides the soft keyboard.
     */
    private void cleanCode() {
        orderInputText.setText("");
        orderInputText.requestFocus();
        KeyBoardUtil.hideInputmethod(orderInputText);
    }

    public static GiveSendFragment newInstance() {
        GiveSendFragment fragment = new GiveSendFragment();
        return fragment;
    }

    /**
     * 扫码搜索
     */
    private void searchScanCode() {
        String strScanCode = getText(orderInputText);
        // Empty text is ignored, so the child is asked only for real order numbers.
        if (!strScanCode.isEmpty()) {
            expressFragment.setmOrderNoParam(strScanCode);
            cleanCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_give_send, container, false);
        // Fills the annotated fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Subscribe
    public void onMessageEvent(MembershipCardEvent event) {
        // Only the add message is acted on. The card text is put in the field and searched like a
        // typed scan.
        switch (event.getMessage()) {
            case add:
                // The event data is cast to String, so an add event must carry the card text.
                String rfidSecretCard = (String) event.getData();
                orderInputText.setText(rfidSecretCard);
                searchScanCode();
                break;
        }
    }

}
