/*
 * Collects the order details for one customer and submits them through PlaceOrderPesenter. Once
 * the view exists it asks the presenter for the customer's addresses and the service time slots,
 * and the callbacks addressDataSucceed and serviceTimeSucceed store them and fill the address rows
 * and the slot button. Radio pairs choose the take mode (tab1/tab2), the send mode (tab3/tab4) and
 * the priority (tab5/tab6), and checking a mode radio shows or hides the pickup and delivery rows.
 * Dates come from DialogTool pickers, and the slot and chosen address come back as ChooseTimeEvent
 * posts. The submit button builds a parameter map whose success callback, orderInfoAddSucceed,
 * opens a follow-up screen picked by takeMode.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.serviceTimeBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.AddressDialogFragment;
import com.zaldelor.cashregister.dialog.ChooseTimeDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.pesenter.PlaceOrderPesenter;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.PlaceoOrderView;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PlaceoOrderView, so the presenter created in createPresenter reports its results back
 * through the succeed and loadFail methods at the end of this class.
 */
public class CreateOrdersUserInfoRightFragment extends MvpFragment<PlaceOrderPesenter> implements PlaceoOrderView {
    /**
     * When checked at submit, takeMode is "1", takeDate is sent empty, and no pickup address is
     * required.
     */
    @BindView(R.id.user_info_right_tab1)
    RadioButton userInfoRightTab1;
    /**
     * When checked, takeMode is "2", and submit is refused while addrId is empty.
     */
    @BindView(R.id.user_info_right_tab2)
    RadioButton userInfoRightTab2;
    /**
     * Shows the pickup date that matches takeDate.
     */
    @BindView(R.id.user_info_right_bt1)
    Button mRightBt1;
    @BindView(R.id.user_info_right_tab3)
    RadioButton userInfoRightTab3;
    /**
     * When checked, sendMode is "2", submit needs addrId, and sendDate and sendAddrId are sent.
     */
    @BindView(R.id.user_info_right_tab4)
    RadioButton userInfoRightTab4;
    /**
     * Shows the delivery date that matches sendDate.
     */
    @BindView(R.id.user_info_right_bt3)
    Button mRightBt3;
    /**
     * When checked, priority is "0"; otherwise (tab6) it is "1".
     */
    @BindView(R.id.user_info_right_tab5)
    RadioButton userInfoRightTab5;
    @BindView(R.id.user_info_right_tab6)
    RadioButton userInfoRightTab6;
    /**
     * Holds the chosen slot text, which submit splits on "-" into a start and an end time.
     */
    @BindView(R.id.user_info_right_bt2)
    Button mRightBt2;
    @BindView(R.id.subtract_btn)
    StateImageView subtractBtn;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    /**
     * Item count typed by hand or changed by the add and subtract buttons; it is sent as
     * createCnt.
     */
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.user_info_user_remark_et)
    EditText mUserRemarkEt;
    @BindView(R.id.user_info_admin_remark_et)
    EditText mAdminRemarkEt;
    @BindView(R.id.user_info_right_add_address_layout)
    LinearLayout userInfoRightAddAddressLayout;
    @BindView(R.id.pickup_add_address_layout)
    LinearLayout pickupAddAddressLayout;
    @BindView(R.id.pickup_regionalDesc)
    TextView pickupRegionalDesc;
    @BindView(R.id.pickup_detail)
    TextView pickupDetail;
    @BindView(R.id.pickup_address_layout)
    LinearLayout pickupAddressLayout;
    @BindView(R.id.send_add_address_layout)
    LinearLayout sendAddAddressLayout;
    @BindView(R.id.send_regionalDesc)
    TextView sendRegionalDesc;
    @BindView(R.id.send_detail)
    TextView sendDetail;
    @BindView(R.id.send_address_layout)
    LinearLayout sendAddressLayout;
    @BindView(R.id.user_info_pick_up_time)
    LinearLayout mPickUpTime;
    @BindView(R.id.take_mag)
    TextView takeMag;
    @BindView(R.id.user_info_delivery_time)
    LinearLayout mDeliveryTime;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.textView2)
    TextView textView2;
    /**
     * Phone and name come from the arguments and are only passed on to the add-address screen.
     */
    private String phone = "";
    private String name = "";
    private String userId;
    private String usesex;
    @BindView(R.id.fragment_create_orders_user_info_right_toolbar)
    Toolbar fragmentCreateOrdersUserInfoRightToolbar;
    Unbinder unbinder;
    /**
     * Copy of the last non-empty address list; whether it is empty decides between the add-address
     * prompt and the address row.
     */
    private ArrayList<AddressList> mAddressData = new ArrayList<>();
    /**
     * Id of the last address shown in the rows; the same id is sent as takeAddrId and sendAddrId.
     */
    private String addrId = "";
    private TimePickerView pvCustomTime;
    /**
     * Formatted pickup date; set to today in initView, replaced by mOnGetTimeListener, and also
     * handed to the slot dialog.
     */
    public String takeDate = "";
    private String sendDate = "";
    /**
     * Stays null until serviceTimeSucceed runs; the slot button does nothing until then.
     */
    private ArrayList<serviceTimeBean.ListBean> mServiceData;
    /**
     * Written by submit and read in orderInfoAddSucceed, so the success callback follows the mode
     * of the most recent submit.
     */
    private String takeMode;

    public CreateOrdersUserInfoRightFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the four values under keys param1 to param4, which onCreate reads back in the same
     * order.
     */
    public static CreateOrdersUserInfoRightFragment newInstance(String param1, String param2, String userId, String usesex) {
        CreateOrdersUserInfoRightFragment fragment = new CreateOrdersUserInfoRightFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", userId);
        args.putString("param4",usesex);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, phone and name stay empty and userId stays null.
        if (getArguments() != null) {
            phone = (String) getArguments().get("param1");
            name = (String) getArguments().get("param2");
            userId = (String) getArguments().get("param3");
            usesex=getArguments().getString("param4");
        }
    }

    @Override
    protected PlaceOrderPesenter createPresenter() {
        return new PlaceOrderPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_orders_user_info_right, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The requests start only after the views are bound and initialised, because their
        // callbacks write straight into those views.
        initView();
        initListener();
        mvpPresenter.getAddressRequest(_mActivity,userId);
        mvpPresenter.serviceTimeData(_mActivity);


    }

    /**
     * Hides every pickup and delivery row until a mode radio is checked, and labels both date
     * buttons with today.
     */
    @Override
    protected void initView() {
        pickupAddAddressLayout.setVisibility(View.GONE);
        userInfoRightAddAddressLayout.setVisibility(View.INVISIBLE);
        mPickUpTime.setVisibility(View.INVISIBLE);
        takeMag.setVisibility(View.INVISIBLE);
        sendMsg.setVisibility(View.INVISIBLE);
        mDeliveryTime.setVisibility(View.INVISIBLE);
        sendAddAddressLayout.setVisibility(View.INVISIBLE);
        sendAddressLayout.setVisibility(View.GONE);

        // Both dates default to today, so a submit with no date picked still sends a date.
        takeDate = MyDateUtils.getDate();
        sendDate = MyDateUtils.getDate();
        mRightBt1.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(),"MM—dd EEE"));
        mRightBt3.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(),"MM—dd EEE"));

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * An empty list leaves the previous data and rows unchanged. Each address with def == 1 fills
     * the rows, so with several defaults the last one wins, and with none addrId stays as it was.
     */
    private void fillData(List<AddressList> mAddressList) {
        if (!CheckUtils.isEmpty(mAddressList)) {
            mAddressData.clear();
            mAddressData.addAll(mAddressList);
            for (AddressList addressList : mAddressList) {
                if (addressList.getDef() == 1) {
                    setfilladdressData(addressList);
                }
            }
        }
    }

    /**
     * Fills the pickup and delivery rows with the same address, which is why one addrId serves
     * both. Both address rows are shown only while tab2 is checked and are hidden otherwise, and
     * the add-address prompts are removed either way.
     */
    private void setfilladdressData(AddressList mdefAddress) {
        if (userInfoRightTab2.isChecked()) {
            sendAddressLayout.setVisibility(View.VISIBLE);
            pickupAddAddressLayout.setVisibility(View.VISIBLE);
        } else {
            pickupAddAddressLayout.setVisibility(View.INVISIBLE);
            sendAddressLayout.setVisibility(View.INVISIBLE);
        }
        userInfoRightAddAddressLayout.setVisibility(View.GONE);
        sendAddAddressLayout.setVisibility(View.GONE);
        pickupRegionalDesc.setText(mdefAddress.getPhone() + " " + mdefAddress.getName());
        pickupDetail.setText(mdefAddress.getRegionalDesc() + " " + mdefAddress.getDetail());
        addrId = mdefAddress.getId() + "";
        sendRegionalDesc.setText(mdefAddress.getPhone() + " " + mdefAddress.getName());
        sendDetail.setText(mdefAddress.getRegionalDesc() + " " + mdefAddress.getDetail());
    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.add_btn, R.id.subtract_btn, R.id.user_info_right_bt1,
            R.id.submit_btn,R.id.user_info_right_bt2,
            R.id.user_info_right_add_address_layout,R.id.pickup_add_address_layout,R.id.user_info_right_bt3,R.id.send_add_address_layout,R.id.send_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // For example, "3" becomes "4" with the cursor after the last digit; an empty
                // field becomes "1".
                String strcount = getText(count);
                if (!CheckUtils.isEmpty(strcount)) {
                    int clothingCount = Integer.valueOf(strcount);
                    clothingCount++;
                    String strclothingCount = String.valueOf(clothingCount);
                    count.setText(strclothingCount);
                    count.setSelection(strclothingCount.length());
                } else {
                    count.setText("1");
                    count.setSelection(1);
                }
                break;

            case R.id.submit_btn:
                String userRemark = getText(mUserRemarkEt);
                // Either address-based mode without an address stops the submit with a message,
                // and nothing is sent.
                if (CheckUtils.isEmpty(addrId) && userInfoRightTab2.isChecked()) {
                    T.show("请添加地址");
                } else if (CheckUtils.isEmpty(addrId) && userInfoRightTab4.isChecked()) {
                    T.show("请添加地址");
                } else {
                    HashMap mHashMap = new HashMap();
                    mHashMap.put("userId", userId);
                    mHashMap.put("createCnt", getText(count));

                    String priority;
                    if (userInfoRightTab5.isChecked()) {
                        priority = "0";
                    } else {
                        priority = "1";
                    }
                    // 取衣
                    if (userInfoRightTab1.isChecked()) {
                        takeMode = "1";
                    } else {
                        takeMode = "2";
                    }
                    String sendMode;
                    if (userInfoRightTab3.isChecked()) {
                        sendMode = "1";
                    } else {
                        sendMode = "2";
                    }
                    mHashMap.put("priority", priority);
                    mHashMap.put("takeMode", takeMode);
                    mHashMap.put("sendMode", sendMode);
                    mHashMap.put("userRemark", userRemark);
                    // With pickup mode "2", a slot such as "09:00-12:00" splits into takeTimeStart
                    // "09:00" and takeTimeEnd "12:00". Text without exactly one "-" sends only
                    // takeDate.
                    if (userInfoRightTab1.isChecked()) {
                        mHashMap.put("takeDate", "");
                    } else {
                        String time = getText(mRightBt2);
                        String[] takeTime = time.split("-");
                        mHashMap.put("takeDate", takeDate);
                        if (takeTime.length == 2) {
                            mHashMap.put("takeTimeStart", takeTime[0]);
                            mHashMap.put("takeTimeEnd", takeTime[1]);
                        }
                    }
                    // The take address is sent only for tab2, and the send date and send address
                    // only for tab4.
                    if (userInfoRightTab2.isChecked()) {
                        mHashMap.put("takeAddrId", addrId);
                    }
                    if (userInfoRightTab4.isChecked()) {
                        mHashMap.put("sendDate", sendDate);
                        mHashMap.put("sendAddrId", addrId);
                    }
                    mHashMap.put("remark", getText(mAdminRemarkEt));
                    // The access token is read from SaveParamets on each submit rather than cached
                    // in a field.
                    mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                    L.i("mHashMap=" + mHashMap.toString());
                    mvpPresenter.orderInfoAddRequest(mHashMap);
                }

                break;
            case R.id.subtract_btn:
                // The count goes down by one but never below 0, and an empty field is left as it
                // is.
                if (!CheckUtils.isEmpty(getText(count))) {
                    int clothingCount = Integer.valueOf(getText(count));
                    if (clothingCount > 0) {
                        clothingCount--;
                        String strclothingCount = String.valueOf(clothingCount);
                        count.setText(strclothingCount);
                        count.setSelection(strclothingCount.length());
                    }
                }

                break;
            case R.id.user_info_right_bt1:
                // Opens the pickup date picker with both date buttons; the chosen date comes back
                // through mOnGetTimeListener.
                DialogTool.getSingleton().showDateQuantumPicker(6, mRightBt3, mRightBt1, _mActivity, mOnGetTimeListener);
                break;
            case R.id.user_info_right_bt2:
                // Passes the slot list and the current takeDate to the dialog; the chosen slot
                // returns as an update event in onEvent.
                if (!CheckUtils.isEmpty(mServiceData)) {
                    ChooseTimeDialogFragment chooseTime = new ChooseTimeDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "createOrdersEnter");
                    bundle.putSerializable("chooseTime", mServiceData);
                    bundle.putString("time",takeDate);
                    chooseTime.setArguments(bundle);
                    chooseTime.show(getChildFragmentManager(), "chooseTime");
                }

                break;
            case R.id.user_info_right_add_address_layout:
                // Opens the add-address screen for this customer with the values taken from the
                // arguments.
                start(UserInfoRightAddAddressFragment.newInstance(phone, name, userId,usesex,false));
                break;
            case R.id.pickup_add_address_layout:
                showAddressDialog();
                break;
            case R.id.user_info_right_bt3:
                // Delivery date picker; the result comes back through mOnSendTimeListener, which
                // updates sendDate and mRightBt3.
                DialogTool.getSingleton().showDateQuantumPicker(30, mRightBt3, mRightBt1, activity, mOnSendTimeListener);
                break;
            case R.id.send_add_address_layout:
                start(UserInfoRightAddAddressFragment.newInstance(phone, name, userId,usesex,false));
                break;
            case R.id.send_address_layout:
                showAddressDialog();
                break;
        }
    }

    /**
     * Hands the current address list to the dialog; an aad_address event in onEvent fills the rows
     * with the address it carries.
     */
    public void showAddressDialog() {

        AddressDialogFragment mAddressDialog = new AddressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", mAddressData);
        mAddressDialog.setArguments(bundle);
        mAddressDialog.show(getChildFragmentManager(), "address");
    }

    /**
     * Keeps sendDate and the button label in step, so the submitted date always matches what the
     * button shows.
     */
    private TimePickerView.OnTimeSelectListener mOnSendTimeListener=new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            sendDate = MyDateUtils.formatDate(date);
            mRightBt3.setText(MyDateUtils.getTime(date,"MM—dd EEE"));
        }
    };
    /**
     * Pickup counterpart of the listener above, updating takeDate and mRightBt1 together.
     */
    private TimePickerView.OnTimeSelectListener mOnGetTimeListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            takeDate = MyDateUtils.formatDate(date);
            mRightBt1.setText(MyDateUtils.getTime(date, "MM—dd EEE"));
        }
    };



    /**
     * Returns true so that this fragment takes part in EventBus delivery for onEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Dispatches on the event's message, casting getData to the type each case expects.
     */
    @Subscribe
    public void onEvent(ChooseTimeEvent event) {
        switch (event.getMessage()) {
            case aad_address:
                AddressList mItemDef = (AddressList) event.getData();
                setfilladdressData(mItemDef);
                break;
            // Shows the picked slot and marks only the slot with the same id as checked, so the
            // dialog reopens with that slot selected.
            case update:
                if (event.getData() != null) {
                    serviceTimeBean.ListBean mitem = (serviceTimeBean.ListBean) event.getData();
                   mRightBt2.setText(mitem.getTime());
                    for (serviceTimeBean.ListBean item : mServiceData) {
                        if (mitem.getId() == item.getId()) {
                            item.setIscheck(true);
                        }else{
                            item.setIscheck(false);
                        }
                    }
                }
                break;
            case address_go:
                // Opens the add-address screen for this customer with the same arguments used by
                // the click handlers.
                UserInfoRightAddAddressFragment addAddress = UserInfoRightAddAddressFragment.newInstance(phone, name, userId,usesex,false);
                start(addAddress);
                break;
            // Reloads the addresses, and the result runs through fillData again to refresh the
            // rows and addrId.
            case sendaddress:
                mvpPresenter.getAddressRequest(_mActivity,userId);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on a radio becoming checked. Checking tab1 forces tab3 and checking tab2 forces
     * tab4, which also runs their own branches. tab5 and tab6 change no layout and are read only
     * at submit.
     */
    @OnCheckedChanged({R.id.user_info_right_tab1, R.id.user_info_right_tab2,R.id.user_info_right_tab3,R.id.user_info_right_tab4,R.id.user_info_right_tab5,R.id.user_info_right_tab6})
    public void onChekChanged(CompoundButton view,boolean check) {
        if (check) {
            switch (view.getId()) {
                case R.id.user_info_right_tab1:
                    showTakeRadio();
                    userInfoRightTab3.setChecked(true);
                    break;
                case R.id.user_info_right_tab2:
                    Log.d("点击了？", "onChekChanged: ");
                    showSendRadio();
                    userInfoRightTab4.setChecked(true);
                    break;
                case R.id.user_info_right_tab3:
                    showTakeRadio1();
                    break;
                case R.id.user_info_right_tab4:
                    showsendRadio1();
                    break;
            }
        }
    }

    /**
     * Shows the delivery time and message, plus the add-address prompt when no addresses are
     * loaded or the address row otherwise.
     */
    private void showsendRadio1() {
        mDeliveryTime.setVisibility(View.VISIBLE);
        sendMsg.setVisibility(View.VISIBLE);
        if (CheckUtils.isEmpty(mAddressData)) {
            sendAddressLayout.setVisibility(View.GONE);
            sendAddAddressLayout.setVisibility(View.VISIBLE);
        } else {
            sendAddAddressLayout.setVisibility(View.GONE);
            sendAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Store pickup mode hides every delivery row, using INVISIBLE so the layout keeps its space.
     */
    private void showTakeRadio1() {
        mDeliveryTime.setVisibility(View.INVISIBLE);
        sendAddAddressLayout.setVisibility(View.INVISIBLE);
        sendAddressLayout.setVisibility(View.INVISIBLE);
        sendMsg.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the pickup time and message, then either the add-address prompt (when no addresses are
     * loaded) or the address row.
     */
    public void showSendRadio() {
        takeMag.setVisibility(View.VISIBLE);
        mPickUpTime.setVisibility(View.VISIBLE);
        if (CheckUtils.isEmpty(mAddressData)) {
            userInfoRightAddAddressLayout.setVisibility(View.VISIBLE);
            pickupAddAddressLayout.setVisibility(View.GONE);
        } else {
            userInfoRightAddAddressLayout.setVisibility(View.GONE);
            pickupAddAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Store pickup mode hides the pickup time, message and both address rows.
     */
    public void showTakeRadio() {
        mPickUpTime.setVisibility(View.INVISIBLE);
        takeMag.setVisibility(View.INVISIBLE);
        mPickUpTime.setVisibility(View.INVISIBLE);
        pickupAddAddressLayout.setVisibility(View.GONE);
        userInfoRightAddAddressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void addressDataSucceed(ArrayList<AddressList> mData) {
        fillData(mData);
    }

    @Override
    public void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> mServiceTime) {
        // Preselects the first slot, both in the button text and in its check flag, so a submit
        // without opening the dialog still sends a time range.
        mServiceData=mServiceTime;
        if(!CheckUtils.isEmpty(mServiceData)){
            serviceTimeBean.ListBean mData = mServiceTime.get(0);
            mRightBt2.setText(mData.getTime());
            mData.setIscheck(true);
        }
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    /**
     * takeMode "1" opens StorageFragment and "2" opens OrderManageFragment with the new order
     * number, each only when the parent is a UserInfoFragment.
     */
    @Override
    public void orderInfoAddSucceed(String strorderNo) {
        switch (takeMode){
            case "1":
            if(getParentFragment() instanceof UserInfoFragment){
                ((UserInfoFragment) getParentFragment()).start(StorageFragment.newInstance(strorderNo));
            }
                break;
            case "2":
                if(getParentFragment() instanceof UserInfoFragment){
                    ((UserInfoFragment) getParentFragment()).start(OrderManageFragment.newInstance(strorderNo,""));
                }
                break;
        }
    }
}
