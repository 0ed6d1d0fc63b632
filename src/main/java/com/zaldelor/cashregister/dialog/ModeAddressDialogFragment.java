/*
 * Shows a dialog for choosing a delivery mode from three options; one of them also offers an
 * address list. Confirming posts the choice through ChooseCardEvent and dismisses. Arguments
 * supply the address list and an initial mode string, which onViewCreated turns into a simulated
 * click on the matching option. That click sets sendMode, the highlight and the address area's
 * visibility. The item listener makes a clicked unchecked address the only checked one, and submit
 * scans addressData for the checked flag.
 */
package com.zaldelor.cashregister.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddressDialogAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.eventbus.ChooseCardEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ModeAddressDialogFragment extends BaseDialogFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_address_btn)
    StateButton addAddressBtn;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.send_shang)
    TextView sendShang;
    @BindView(R.id.send_ziqu)
    TextView sendZiqu;
    @BindView(R.id.send_guizi)
    TextView sendGuizi;

    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    Unbinder unbinder;
    /**
     * Holds the last checked address found by submit; it is not cleared between submits.
     */
    private AddressList currentSelect;
    /**
     * Starts at 2, so submit takes the address path when no option click has changed it.
     */
    private int sendMode = 2;//1为自取2为上门3为柜子

    private AddressDialogAdapter mAddressDialogAdapter;
    private ArrayList<AddressList> addressData;
    /**
     * Only "1", "2" and "3" select an option in onViewCreated. Any other value, or null, leaves
     * sendMode at 2 with no option highlighted.
     */
    private String mode;
    /**
     * Loaded once in onCreate and reused as the left drawable of whichever option is selected or
     * unselected.
     */
    private Drawable drawableCheck;
    private Drawable drawableNormal;
    /**
     * Tapping an already checked address does nothing, so a tap cannot uncheck it. Example:
     * tapping unchecked position 2 in a list of 4 checks it, clears check and def on positions 0,
     * 1 and 3, then refreshes the whole list.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            AddressList item = (AddressList) o;
            if (!item.isCheck()) {
                item.setCheck(!item.isCheck());
                List<AddressList> mData = mAddressDialogAdapter.getDatas();
                for (int i = 0; i < mData.size(); i++) {
                    if (position != i) {
                        mData.get(i).setCheck(false);
                        // Every other item also has def reset to 0; the tapped item's def is left
                        // as it was.
                        mData.get(i).setDef(0);
                    }
                }
                mAddressDialogAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableCheck = getResources().getDrawable(R.drawable.check_box_check);
        drawableNormal = getResources().getDrawable(R.drawable.check_box_normal);
        // Without arguments, addressData and mode stay null.
        if (getArguments() != null) {
            addressData = getArguments().getParcelableArrayList("address");
            mode = getArguments().getString("mode", "2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mode_address_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog can then be closed only through close, cancel, add-address or a successful
        // submit.
        getDialog().setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddressDialogAdapter = new AddressDialogAdapter(activity, addressData);
        recyclerView.setAdapter(mAddressDialogAdapter);

        initListener();

        // Reuses the click handler to apply the initial mode, so sendMode, address_ll visibility
        // and the option highlights are all set in one place.
        if ("1".equals(mode)) {
            onViewClicked(sendZiqu);
        } else if ("2".equals(mode)) {
            onViewClicked(sendShang);
        } else if ("3".equals(mode)) {
            onViewClicked(sendGuizi);
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddressDialogAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {
    }

    @OnClick({R.id.close_btn, R.id.add_address_btn, R.id.cancel, R.id.submit, R.id.send_shang, R.id.send_ziqu, R.id.send_guizi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.add_address_btn:
                // Posts an event with no data and closes; no address comes back on this path.
                ChooseCardEvent.postNoData(ChooseCardEvent.Message.address_go);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // In mode 2 the result is an address, and if none is checked the dialog stays
                // open. Example: with three addresses where only index 1 is checked, that item is
                // posted as aad_address. If several are checked, the last one in list order wins.
                if (2 == sendMode) {//上门配送有地址选择 其他没有
                    for (int i = 0; i < addressData.size(); i++) {
                        if (addressData.get(i).isCheck()) {
                            currentSelect = addressData.get(i);
                        }
                    }
                    if (currentSelect != null) {
                        ChooseCardEvent.postHasData(ChooseCardEvent.Message.aad_address, currentSelect);
                        dismiss();
                    }
                } else {
                    // Modes 1 and 3 post the mode number itself as update_mode.
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.update_mode, sendMode);
                    dismiss();
                }
                break;
            case R.id.send_shang:
                sendMode = 2;
                // Only mode 2 shows the address area. The other modes use INVISIBLE, which keeps
                // the area's space in the layout.
                address_ll.setVisibility(View.VISIBLE);
                sendShang.setBackgroundResource(R.drawable.adderss_check_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);

                sendZiqu.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);

                sendGuizi.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);

                break;
            case R.id.send_ziqu:
                sendMode = 1;
                address_ll.setVisibility(View.INVISIBLE);
                sendZiqu.setBackgroundResource(R.drawable.adderss_check_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);

                sendShang.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);

                sendGuizi.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                break;
            case R.id.send_guizi:
                sendMode = 3;
                address_ll.setVisibility(View.INVISIBLE);
                sendGuizi.setBackgroundResource(R.drawable.adderss_check_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);

                sendZiqu.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);

                sendShang.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                break;
        }
    }
}
