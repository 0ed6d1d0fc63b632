/*
 * Form for registering a new member with phone, name, sex, birthday, card level and group, saved
 * through BuiltVipPesenter. There are two ways in: with group and level lists passed as arguments,
 * or with only a phone number, in which case levels are fetched from the presenter instead. The
 * first element of each level list received and of the passed group list is dropped before use.
 * Choices made in the level and group dialogs return as ChooseTimeEvent over the event bus, and an
 * on-screen keypad edits the phone field. On success the fragment sets a result bundle and closes.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.KeyboardAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.ChooseTimeDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.listener.OnItemClickListener;
import com.zaldelor.cashregister.pesenter.BuiltVipPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.RegularUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.CreateVipView;
import com.zaldelor.cashregister.widget.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CreateVipFragment extends MvpFragment<BuiltVipPesenter> implements CreateVipView {
    Unbinder unbinder;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.et_phone)
    ClearEditText phoneInput;
    @BindView(R.id.et_name)
    ClearEditText nameInput;
    @BindView(R.id.girl)
    RadioButton girl;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.btn_birthdate)
    Button birthdateBtn;
    @BindView(R.id.vip_card)
    Button vipCard;
    @BindView(R.id.grouping)
    Button grouping;
    @BindView(R.id.print_order)
    Button printOrder;

    @BindView(R.id.key_recycler_view)
    RecyclerView keyRecyclerView;
    @BindView(R.id.clean_button)
    Button cleanButton;
    private KeyboardAdapter mKeyboardAdapter;

    /**
     * One pattern serves both the picker and the button text, so a date already shown can be
     * handed back to the picker as its initial value.
     */
    private String timeType = "yyyy-MM-dd";
    /**
     * Working lists shown in the choice dialogs. onCreate creates them only when arguments exist.
     */
    private ArrayList<VipGroupBean> mvipGroupData;
    private ArrayList<VipLeverBean.ListBean> mvipleverData;
    /*value passed over*/
    private ArrayList<VipGroupBean> mvipGroupDatas;
    private ArrayList<VipLeverBean.ListBean> mvipleverDatas;
    private String strName;
    private String strPhone;
    private String birthday;
    private String msex;
    /**
     * cardId and groupId start empty, so saveViPName sends empty strings when no default or choice
     * has set them.
     */
    private String cardId = "";
    private String groupId = "";
    private VipLeverBean.ListBean mseletlever;
    private VipGroupBean mSelectGroup;

    /**
     * Set only by the phone-based newInstance. A null value marks the list-based entry and decides
     * the branches in onCreate, initView, the back button and buildUserSucceed.
     */
    private String phone;

    /**
     * param1 must be an ArrayList of VipGroupBean and param2 an ArrayList of
     * VipLeverBean.ListBean, because onCreate casts them to those types.
     */
    public static CreateVipFragment newInstance(Serializable param1, Serializable param2) {
        CreateVipFragment fragment = new CreateVipFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        args.putSerializable("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static CreateVipFragment newInstance(String phone) {
        CreateVipFragment fragment = new CreateVipFragment();
        Bundle args = new Bundle();
        args.putString("param3", phone);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("param3");
            mvipGroupData = new ArrayList<>();
            mvipleverData = new ArrayList<>();
            // Only the list-based entry reads the passed lists.
            if (phone == null) {
                mvipGroupDatas = (ArrayList<VipGroupBean>) getArguments().getSerializable("param1");
                if (!CheckUtils.isEmpty(mvipGroupDatas)) {
                    mvipGroupData.addAll(mvipGroupDatas);
                    // remove(0) drops the first passed entry; for example, a passed list of four
                    // groups leaves three choices.
                    mvipGroupData.remove(0);
                }
                mvipleverDatas = (ArrayList<VipLeverBean.ListBean>) getArguments().getSerializable("param2");
                if (!CheckUtils.isEmpty(mvipleverDatas)) {
                    mvipleverData.addAll(mvipleverDatas);
                    mvipleverData.remove(0);
                }
            }
        }
    }

    @Override
    protected BuiltVipPesenter createPresenter() {
        return new BuiltVipPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_built_vip, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {

        if (phone != null) {
            phoneInput.setText(phone);
            // The level list is filled later, in loadVipLeverSucceed.
            mvpPresenter.vipUserLever(_mActivity);
        }
        // Every group's check flag is cleared so that only the default chosen below is marked.
        if (!CheckUtils.isNull(mvipGroupData)) {
            for (VipGroupBean bean : mvipGroupData) {
                bean.setCheck(false);
            }
        }
        // Preselection only happens when both lists hold items. For the phone entry,
        // loadAllPacketSucceed runs it again after adding groups.
        setDefaultChecked();
        phoneInput.requestFocus();
        KeyBoardUtil.showKeyboard(phoneInput);
        birthdateBtn.setText(R.string.please_select);
        String[] keyBoardData = getResources().getStringArray(R.array.vip_keyboard);
        initGridRecyclerView(keyRecyclerView, 3);
        mKeyboardAdapter = new KeyboardAdapter(activity, Arrays.asList(keyBoardData));
        mKeyboardAdapter.setIsVipEnter(true);
        keyRecyclerView.setAdapter(mKeyboardAdapter);
    }

    /**
     * Marks every level whose getDef() is true and copies its name and id. If several levels are
     * defaults, the last one's name and id remain. The first group then becomes the chosen group.
     */
    private void setDefaultChecked() {
        if (!CheckUtils.isEmpty(mvipleverData) && !CheckUtils.isEmpty(mvipGroupData)) {
            //默认
            for (VipLeverBean.ListBean listBean : mvipleverData) {
                if (listBean.getDef()) {
                    vipCard.setText(listBean.getName());
                    cardId = listBean.getId();
                    listBean.setCheck(true);
                } else {
                    listBean.setCheck(false);
                }
            }

            VipGroupBean mitem = mvipGroupData.get(0);
            groupId = mitem.getId();
            grouping.setText(mitem.getName());
            mitem.setCheck(true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mKeyboardAdapter.setOnClickListener(mOnItemClickListener);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChooseTimeEvent event) {
        // A groud or lever message overwrites groupId or cardId with the chosen bean's id and
        // shows its name.
        switch (event.getMessage()) {
            case groud:
                mSelectGroup = (VipGroupBean) event.getData();
                grouping.setText(mSelectGroup.getName());
                groupId = mSelectGroup.getId();
                break;
            case lever:
                mseletlever = (VipLeverBean.ListBean) event.getData();
                vipCard.setText(mseletlever.getName());
                cardId = mseletlever.getId();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back,
            R.id.et_phone,
            R.id.print_order,
            R.id.grouping,
            R.id.vip_card,
            R.id.clean_button,
            R.id.btn_birthdate,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_birthdate:
                String birthday = birthdateBtn.getText().toString();
                // The placeholder text means no date has been picked, so the picker opens with an
                // empty initial value.
                if (birthday.equals(getString(R.string.please_select)))
                    birthday = "";
                DialogTool.getSingleton().showDatePicker(birthday, timeType, activity, mOnTimeSelectListener);
                break;
            case R.id.back:
                // Only the list-based entry sets RESULT_OK, with no bundle, before closing.
                if (CheckUtils.isEmpty(phone)) {
                    setFragmentResult(RESULT_OK, null);
                }
                finish();
                break;
            case R.id.print_order:
                //保存
                strPhone = getText(phoneInput);
                strName = getText(nameInput);
                this.birthday = getText(birthdateBtn);
                String strvipCard = getText(vipCard);
                // Sex stays empty when neither button is checked, and saveViPName then leaves it
                // out. man gives "1" and girl gives "2".
                msex = "";
                if (!RegularUtils.isMobileSimple(strPhone)) {
                    T.show("请输入正确手机号");
                    break;
                }
                if (strName.isEmpty()) {
                    T.show("请输入名字");
                    break;
                }
                if (strvipCard.isEmpty()) {
                    T.show("请选择会员卡");
                    break;
                }
                if (man.isChecked()) {
                    msex = "1";
                } else if (girl.isChecked()) {
                    msex = "2";
                }
                saveViPName();
                break;
            case R.id.clean_button:
                phoneInput.setText("");
                break;
            case R.id.et_phone:
                nameInput.clearFocus();
                break;
            case R.id.vip_card:
                ChooseTimeDialogFragment vipDialog = new ChooseTimeDialogFragment();
                Bundle vipBundle = new Bundle();
                // The dialog gets the working level list, whose first passed entry is already
                // dropped, under the key chooseTime.
                vipBundle.putString("Type", "vipLeverEnter");
                vipBundle.putSerializable("chooseTime", mvipleverData);
                vipDialog.setArguments(vipBundle);
                vipDialog.show(getChildFragmentManager(), "vipLeverEnter");
                break;
            case R.id.grouping:
                ChooseTimeDialogFragment chooseTime = new ChooseTimeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Type", "vipGroudEnter");
                bundle.putSerializable("chooseTime", mvipGroupData);
                chooseTime.setArguments(bundle);
                chooseTime.show(getChildFragmentManager(), "vipGroudEnter");
                break;
        }
    }

    /**
     * Positions 10 and 11 are command keys; any other key's text is appended to the trimmed phone
     * text, so "138" plus key "5" becomes "1385". Key 10 deletes the last character and key 11
     * moves the name cursor to its end.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onSureItemClick(Object item, int pos) {
            if (pos != 10 && pos != 11) {
                String message = (String) item;
                String strgatherNum = phoneInput.getText().toString().trim();
                strgatherNum += message;
                phoneInput.setText(strgatherNum);
            }
            switch (pos) {
                case 10:
                    String removeGatherNum = phoneInput.getText().toString().trim();
                    // The emptiness check keeps substring from being called with an end index of
                    // -1.
                    if (!CheckUtils.isEmpty(removeGatherNum)) {
                        phoneInput.setText(removeGatherNum.substring(0, removeGatherNum.length() - 1));
                    }
                    break;
                case 11:
                    nameInput.setSelection(nameInput.getText().length());
                    break;
            }
        }
    };

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // With the yyyy-MM-dd pattern a picked date shows as, for example, 1990-05-01.
            birthdateBtn.setText(MyDateUtils.getTime(date, timeType));
        }
    };

    /**
     * 保存
     */
    private void saveViPName() {
        // Reads the fields that onViewClicked has just validated and set, so it must run only
        // after those checks.
        HashMap mHashMap = new HashMap();
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        mHashMap.put("name", strName);
        mHashMap.put("phone", strPhone);
        // The sex key is included only when a radio button was checked.
        if(!TextUtils.isEmpty(msex)){
            mHashMap.put("sex", msex);
        }
        mHashMap.put("cardId", "" + cardId);
        // A birthday equal to the literal placeholder is sent as an empty string.
        mHashMap.put("birthday", birthday.equals("请选择") ? "" : birthday);
        mHashMap.put("groupId", groupId);
        mvpPresenter.saveViPName(mHashMap);
        L.i("mHashMap=" + mHashMap.toString());
    }

    @Override
    public void loadFailure(String message) {
        T.show(message);
    }

    @Override
    public void loadVipLeverSucceed(List<VipLeverBean.ListBean> mvipleverBean) {
        // Levels fetched for the phone entry. The first returned item is dropped, as onCreate does
        // with the passed list, and no default is applied here.
        mvipleverData.addAll(mvipleverBean);
        mvipleverData.remove(0);
    }

    @Override
    public void buildUserSucceed() {
        // The list-based entry returns an empty phone plus the chosen groupId, and the phone entry
        // returns the validated phone.
        Bundle bundle = new Bundle();
        if (phone == null) {
            bundle.putString("phone", "");
            bundle.putString("groupId", groupId);
        } else {
            bundle.putString("phone", strPhone);
        }
        setFragmentResult(RESULT_OK, bundle);
        finish();
    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> allSserGroup) {
        // Appends groups without re-running the default selection.
        mvipGroupData.addAll(allSserGroup);
    }

    @Override
    public void loadAllPacketSucceed(List<VipGroupBean> mallSserGroup) {
        // Appends groups and re-runs setDefaultChecked, which only takes effect if levels are
        // already loaded as well.
        mvipGroupData.addAll(mallSserGroup);
        setDefaultChecked();
    }
}
