/*
 * Shows a form for adding or editing a customer's delivery address, backed by a map that locates
 * the device and lists nearby places to pick from. When the fragment becomes visible, the map is
 * set up with this class as its location source. The single location fix fills empty region and
 * coordinate fields and starts a nearby search, whose results feed both the list adapter and
 * numbered map markers. Region codes come from the stored address, the location fix or the
 * three-level picker fed by cityDataSucceed, and coordinates come from the stored address, the fix
 * or a tapped list item. Submitting validates the form and asks the presenter to create an
 * address, or to edit it when an AddressList was passed in.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddressAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.addressBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.dialog.EditSexDialogFragment;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.AddAddressPesenter;
import com.zaldelor.cashregister.utils.AmapUtil;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.AddressView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's AddressView callbacks, the map's LocationSource (activate and
 * deactivate) and the location client's listener (onLocationChanged) in one object, so location
 * state passes between them through fields.
 */
public class UserInfoRightAddAddressFragment extends MvpFragment<AddAddressPesenter> implements AddressView,
        LocationSource, AMapLocationListener {
    @BindView(R.id.map_layout)
    LinearLayout mapLayout;
    @BindView(R.id.right_add_address_name_et)
    ClearEditText mNameEt;

    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    @BindView(R.id.right_add_address_phone_et)
    ClearEditText mPhoneEt;

    @BindView(R.id.back_msg)
    TextView backMsg;
    /**
     * Set only when newInstance(Serializable) received an AddressList; a non-null value switches
     * fillData and submit into edit mode.
     */
    private AddressList mAddressBean;
    /**
     * Id of the address being edited, copied from mAddressBean and added to the request as "id"
     * only in edit mode.
     */
    private String addressId;

    @BindView(R.id.sex)
    TextView mSex;

    @BindView(R.id.right_add_address_province_layout)
    LinearLayout rightAddAddressProvinceLayout;

    @BindView(R.id.right_add_address_province_tv)
    TextView rightAddAddressProvinceTv;

    @BindView(R.id.right_add_address_doorplate_layout)
    LinearLayout rightAddAddressDoorplateLayout;

    @BindView(R.id.right_add_address_doorplate_tv)
    TextView rightAddAddressDoorplateTv;

    @BindView(R.id.right_add_address_submit_btn)
    Button rightAddAddressSubmitBtn;

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;

    @BindView(R.id.search_btn)
    Button searchBtn;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;
    /**
     * Built on the first tap of the region row and reused afterwards, so it keeps the option lists
     * that were present at that first tap.
     */
    private OptionsPickerView mProvinceDialog;
    /**
     * In new-address mode mParam1 holds the phone and mParam2 the name, as fillData shows.
     */
    private String mParam1;
    private String mParam2;
    private String userid;
    private String selectSex;
    /**
     * When true, fillData sets the back label to the member-info text.
     */
    private boolean isvipEnter;
    private AddressAdapter mAddressAdapter;
    /**
     * Centre of nearby searches; it stays null until the first location fix, so the search button
     * does nothing before then.
     */
    private LatLonPoint mLatLonPoint;
    /**
     * Numeric sex code sent on submit: "1", "2" or "0" per getsex(String); it stays empty if no
     * label ever matched.
     */
    private String uploadingsex = "";
    private String city = "";
    /**
     * Coordinates sent on submit as strings; the location fix only fills them when both are empty,
     * so a stored address or a tapped list item takes precedence.
     */
    private String longitud = "";
    private String latitude = "";
    /**
     * Never reassigned here, so every submission sends def as "1".
     */
    private String def = "1";
    /**
     * Backing list handed to AddressAdapter; search results replace its contents in place.
     */
    private ArrayList<PoiItem> poiIData;
    private AMap mMap;
    private AMapLocation amapLocation;
    /**
     * An alpha of 10 out of 255 gives a nearly transparent blue fill for the accuracy circle.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Most recent search query; onPoiSearched drops any result whose query is not equal to it.
     */
    private PoiSearch.Query query;
    /**
     * Collects every marker position plus the device position so the camera can fit them all.
     */
    private LatLngBounds.Builder bounds;
    // 声明mListener对象，定位监听器
    private OnLocationChangedListener mListener = null;
    // 声明mLocationOption对象，定位参数
    private AMapLocationClientOption mLocationOption = null;
    // 声明mlocationClient对象，定位声明
    private AMapLocationClient mlocationClient;
    private MarkerOptions markerOption;
    /**
     * Region code sent as regionalId; it is overwritten by the stored address, by a location fix
     * when the region text is empty, or by the picker.
     */
    public String regionalId;
    private String strName;
    private String strPhone;
    private String strProvince;
    private String strAddress;
    private String strRightAddAddressDoorplateTv;
    /**
     * Parallel picker lists: options2Items.get(p) holds the cities of province p,
     * options3Items.get(p).get(c) holds the districts of city c, and provinceCityLists holds the
     * matching codes.
     */
    private ArrayList<addressBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private List<addressBean> provinceCityLists;

    /**
     * Builds a fragment in new-address mode: param1 is the phone, param2 the name, param3 the user
     * id, param4 the sex label and param5 the flag for the back label.
     */
    public static UserInfoRightAddAddressFragment newInstance(String param1, String param2, String param3, String param4,
                                                              boolean param5) {
        UserInfoRightAddAddressFragment fragment = new UserInfoRightAddAddressFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        args.putBoolean("param5", param5);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment in edit mode; the value is used only if it is an AddressList.
     */
    public static UserInfoRightAddAddressFragment newInstance(Serializable param) {
        UserInfoRightAddAddressFragment fragment = new UserInfoRightAddAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable("param5", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both factories use the key "param5", for a boolean in one and a Serializable in the
            // other. A stored Boolean fails the instanceof test, so mAddressBean stays null and
            // the string arguments are read instead.
            Serializable seriObj = getArguments().getSerializable("param5");
            if (seriObj instanceof AddressList) {
                mAddressBean = (AddressList) seriObj;
            }
            // The string arguments are read only in new-address mode; in edit mode fillData takes
            // everything from mAddressBean.
            if (CheckUtils.isNull(mAddressBean)) {
                mParam1 = getArguments().getString("param1", "");
                mParam2 = getArguments().getString("param2", "");
                userid = getArguments().getString("param3", "");
                selectSex = getArguments().getString("param4", "");
                isvipEnter = getArguments().getBoolean("param5", false);
            }
        }
    }

    @Override
    protected AddAddressPesenter createPresenter() {
        return new AddAddressPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Views are filled here rather than in onCreateView, after ButterKnife has bound them.
        super.onLazyInitView(savedInstanceState);
        initView();
        // Must run after initView, because it attaches the click listener to the adapter created
        // there.
        initListener();
    }

    @Override
    protected void initView() {
        // fillData runs first, so stored coordinates are already set before any location fix; the
        // fix then leaves them alone.
        fillData();
        poiIData = new ArrayList<>();
        //获取城市信息
        mvpPresenter.getAddressProvinceData(_mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddressAdapter = new AddressAdapter(activity, poiIData);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAddressAdapter);
    }

    private void fillData() {
        if (CheckUtils.isNull(mAddressBean)) {
            mNameEt.setText(mParam2);
            mPhoneEt.setText(mParam1);
            mSex.setText(selectSex);
            // Converts the passed label to its upload code, e.g. "女" gives uploadingsex "2".
            getsex(selectSex);
            if (isvipEnter) {
                backMsg.setText("会员信息");
            }
        } else {
            addressId = mAddressBean.getId();
            mNameEt.setText(mAddressBean.getName());
            mPhoneEt.setText(mAddressBean.getPhone()); //手机号
            // The stored int sex becomes the upload code directly (1 becomes "1"), while
            // getsex(int) turns the same value into the label "男" for display.
            uploadingsex = mAddressBean.getSex() + "";
            mSex.setText(getsex(mAddressBean.getSex()));
            userid = mAddressBean.getUserId() + "";
            regionalId = mAddressBean.getRegionalId() + "";
            rightAddAddressProvinceTv.setText(mAddressBean.getRegionalDesc());
            // The stored detail goes into the search box, which also serves as the address text
            // read on submit.
            searchEdit.setText(CheckUtils.isEmptyString(mAddressBean.getDetail()));
            longitud = CheckUtils.isEmptyString(mAddressBean.getLongitud());
            latitude = CheckUtils.isEmptyString(mAddressBean.getLatitude());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddressAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible call but builds the map only once, since setUpMapIfNeeded checks
        // mMap.
        setUpMapIfNeeded();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Location stops whenever the fragment is hidden and again when its view is destroyed;
        // deactivate handles a client that is already null.
        deactivate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        deactivate();
        unbinder.unbind();
    }

    @OnClick({R.id.search_btn, R.id.right_add_address_province_layout, R.id.right_add_address_submit_btn, R.id.back_layout
            , R.id.right_add_address_doorplate_layout, R.id.sex_layout, R.id.right_add_address_doorplate_tv, R.id
            .map_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_layout:
                EditSexDialogFragment editSex = new EditSexDialogFragment();
                Bundle bundle = new Bundle();
                // Passes the current label so the dialog can show it; the chosen label comes back
                // through mOnDialogSureClickListener.
                bundle.putString("sex", getText(mSex));
                editSex.setArguments(bundle);
                editSex.setOnSureClickListener(mOnDialogSureClickListener);
                editSex.show(getChildFragmentManager(), EditSexDialogFragment.class.getName());
                break;
            case R.id.right_add_address_doorplate_tv:
            case R.id.right_add_address_doorplate_layout:
                break;
            case R.id.right_add_address_province_layout:
                if (mProvinceDialog == null) {
                    mProvinceDialog = DialogTool.getSingleton().ShowCityPickerView(_mActivity, mOnOptionsSelectListener);
                    // Option lists are attached only when the dialog is created, so they are
                    // whatever cityDataSucceed stored before this first tap.
                    mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                    mProvinceDialog.show();
                } else {
                    mProvinceDialog.show();
                }
                break;
            case R.id.right_add_address_submit_btn:
                strName = getText(mNameEt);
                strPhone = getText(mPhoneEt);
                strProvince = getText(rightAddAddressProvinceTv);
                strAddress = getText(searchEdit);
                strRightAddAddressDoorplateTv = getText(rightAddAddressDoorplateTv);
                // Checks run in the order name, phone, region, address, and only the first empty
                // field is acted on; doorplate and sex are not required.
                if (CheckUtils.isEmpty(strName)) {
                    T.show("请填写联系人");
                } else if (CheckUtils.isEmpty(strPhone)) {
                    T.show("请填写联系人电话");
                } else if (CheckUtils.isEmpty(strProvince)) {
                    T.show("请选择省市区");
                } else if (CheckUtils.isEmpty(strAddress)) {
                    T.show("请填写地址");
                } else {
                    HashMap<String, String> mHashMap = new HashMap<>();
                    mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                    mHashMap.put("userId", userid);
                    mHashMap.put("phone", strPhone);
                    mHashMap.put("name", strName);
                    mHashMap.put("sex", uploadingsex);
                    mHashMap.put("regionalId", regionalId + "");
                    mHashMap.put("regionalDesc", strProvince);
                    // Detail joins address and doorplate with leading spaces, e.g. address "A
                    // Road" and doorplate "3" give " A Road 3".
                    mHashMap.put("detail", " " + strAddress + " " + strRightAddAddressDoorplateTv);
                    mHashMap.put("latitude", latitude);
                    mHashMap.put("longitude", longitud);
                    mHashMap.put("def", def);
                    // 日志中不输出令牌
                    HashMap<String, String> logMap = new HashMap<>(mHashMap);
                    logMap.remove("accessToken");
                    L.i("mHashMap=" + logMap);
                    // New-address mode creates an address; edit mode adds the id and sends an
                    // edit. Both end in the success callbacks below.
                    if (CheckUtils.isNull(mAddressBean)) {
                        mvpPresenter.placeOrderData(Constant.createParameter(mHashMap));
                    } else {
                        mHashMap.put("id", addressId);
                        mvpPresenter.userAddressEdit(Constant.createParameter(mHashMap));
                    }
                }
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.map_layout:
                break;
            case R.id.search_btn:
                String keyWord = getText(searchEdit);
                // Search needs a keyword and a location fix; the progress dialog shown here is
                // dismissed in onPoiSearched.
                if (!keyWord.isEmpty() && mLatLonPoint != null) {// 输入内容非空，则进行查询
                    showProgressDialog();
                    // Searches the first page of up to eight results within the current city.
                    doSearchQuery(activity, keyWord, mLatLonPoint, 1, 8, city);
                }
                break;
        }
    }

    /**
     * Maps a sex label to the upload code; a label outside the three cases leaves uploadingsex
     * unchanged.
     */
    private void getsex(String message) {
        switch (message) {
            case "男":
                uploadingsex = "1";
                break;
            case "女":
                uploadingsex = "2";
                break;
            case "未知":
                uploadingsex = "0";
                break;
        }
    }

    /**
     * Reverse of getsex(String): maps 0, 1 and 2 to labels and any other value to an empty string.
     */
    private String getsex(int i) {
        String sex = "";
        switch (i) {
            case 0:
                sex = "未知";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
        }
        return sex;
    }

    @Subscribe
    public void onEvent(UserInfoEvent msgEvent) {
        // A CLOSE message from UserInfoEvent closes this screen as well.
        if (msgEvent.getMessage().equals(UserInfoEvent.Message.CLOSE)) {
            finish();
        }
    }

    //周边POI搜索
    public void doSearchQuery(Context mContext, String keyWord, LatLonPoint mLatLonPoint, int currentPage, int
            pageSize, String city) {
        // The query is stored before the null check, so even a skipped search replaces query and
        // causes the results of an earlier pending search to be dropped.
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        if (mLatLonPoint != null) {
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
            // Limits results to a 5000 metre circle around the point; results come back in
            // mOnPoiSearchListener.
            poiSearch.setBound(new PoiSearch.SearchBound(mLatLonPoint, 5000, true));
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 选择地址列表项
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            PoiItem poiItem = (PoiItem) o;
            // Tapping the already chosen item does nothing; otherwise its snippet becomes the
            // address text and its coordinates replace latitude and longitud.
            if (poiItem.getDistance() != 1) {
                searchEdit.setText(poiItem.getSnippet());
                poiItem.setDistance(1);
                // This stores the tapped item's own coordinates.
                latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                longitud = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                List<PoiItem> data = mAddressAdapter.getDatas();
                // Clears the flag on every other item, e.g. tapping position 2 of five sets items
                // 0, 1, 3 and 4 to 0, then redraws the list.
                for (int a = 0; a < data.size(); a++) {
                    if (position != a) {
                        data.get(a).setDistance(0);
                    }
                }
                mAddressAdapter.notifyDataSetChanged();
            }
        }
    };

    private void setUpMapIfNeeded() {
        if (mMap == null) {
            // Takes the map from the child map fragment; since mMap is then non-null, later
            // visible calls skip setup.
            mMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        // Registering this class as the location source lets the map call activate and deactivate,
        // which start and stop the location client.
        mMap.setLocationSource(this);// 设置定位监听
        mMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mMap.setOnMarkerClickListener(mOnMarkerClickListener);
        setupLocationStyle();
    }

    /***
     * 设置定位样式
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
        myLocationStyle.strokeColor(getResources().getColor(R.color.blue));
        myLocationStyle.strokeWidth(2);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        mMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate has cleared mListener are ignored.
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                amapLocation = location;
                String locati = AmapUtil.getLocationStr(location);
                String slelectlocation = getText(rightAddAddressProvinceTv);
                // Fills the region only when its text is empty and strips the province and city
                // suffixes, e.g. "浙江省", "杭州市" and "西湖区" give "浙江 杭州 西湖区". The district's ad code
                // becomes regionalId.
                if (CheckUtils.isEmpty(slelectlocation)) {
                    String strProvince = location.getProvince().replace("省", "");
                    String strCity = location.getCity().replace("市", "");
                    String strDistrict = location.getDistrict();
                    rightAddAddressProvinceTv.setText(strProvince + " " + strCity + " " + strDistrict);
                    regionalId = location.getAdCode();
                }
                L.i("location=" + locati);
                mListener.onLocationChanged(location);// 显示系统小蓝点
                // Coordinates from the fix are taken only when both are empty, so edit-mode or
                // tapped coordinates survive.
                if (CheckUtils.isEmpty(latitude) && CheckUtils.isEmpty(longitud)) {
                    latitude = location.getLatitude() + "";
                    longitud = location.getLongitude() + "";
                }
                mLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                location.getProvince();
                city = location.getCity();
                // An empty keyword searches everything near the fix, so the list shows nearby
                // places without any typing.
                doSearchQuery(activity, "", mLatLonPoint, 1, 8, city);
            } else {
                String errText = "定位失败";
                T.show(errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the map's listener for onLocationChanged. A client is built only when none
        // exists, so after deactivate has cleared it, a later call starts a fresh fix.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(activity);
            mLocationOption = new AMapLocationClientOption();// 初始化定位参数
            mlocationClient.setLocationListener(this);// 设置定位监听
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
            // One-shot mode: each client reports a single fix, using the latest location.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 开始定位
        }
    }

    private AMap.OnMarkerClickListener mOnMarkerClickListener = new AMap.OnMarkerClickListener() {

        // marker 对象被点击时回调的接口
        // 返回 true 则表示接口已响应事件，否则返回false
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (mMap != null) {
                // Shows the info window holding the snippet set in fillMarker.
                marker.showInfoWindow();
            }
            return false;
        }
    };

    /**
     * PoiSearch
     */
    PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {// 解析result获取POI信息
            // The dialog is dismissed for every result, including failures and superseded queries.
            dismissProgressDialog();
            // Only rCode 1000 is handled; any other code is ignored apart from dismissing the
            // dialog.
            if (rCode == 1000) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // Drops the results of a query that a newer search has replaced.
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        ArrayList<PoiItem> poiItems = result.getPois();// 取得poiitem数据
                        // Non-empty results replace the list contents, reveal the map layout and
                        // redraw the markers; an empty result keeps the previous list.
                        if (poiItems != null && poiItems.size() > 0) {
                            poiIData.clear();
                            poiIData.addAll(poiItems);
                            mAddressAdapter.setDatas(poiIData);
                            mapLayout.setVisibility(View.VISIBLE);
                            fillMarker(poiIData);
                        } else {
                            T.show("没有搜索到相关数据");
                        }
                    }
                } else {
                    T.show("没有搜索到相关数据");
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poi, int rCode) {
        }
    };

    /**
     * 停止定位
     */

    @Override
    public void deactivate() {
        // Clears the listener first so late fixes are ignored, then destroys and drops the client
        // so activate can build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void fillMarker(ArrayList<PoiItem> poiItems) {
        // Removes the previous markers before the new set is drawn.
        mMap.clear();
        bounds = new LatLngBounds.Builder();
        Bitmap imgMarker = BitmapFactory.decodeResource(getResources(), R.drawable.poi_marker_red);
        int i = 0;
        for (PoiItem poiItem : poiItems) {
            // The counter is incremented before use, so the first item's marker is labelled "1",
            // matching list order.
            i++;
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            LatLng latLng = new LatLng(latLonPoint.getLatitude(),
                    latLonPoint.getLongitude());
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(Constant.createDrawable(String
                    .valueOf(i), imgMarker)))
                    .position(latLng).snippet(poiItem.getSnippet()).draggable(true);
            mMap.addMarker(markerOption);
            bounds.include(latLng);
        }

        // The device position is included so the camera view shows it alongside the results.
        if (amapLocation != null) {
            LatLng latLng = new LatLng(amapLocation.getLatitude(),
                    amapLocation.getLongitude());
            bounds.include(latLng);
        }

        // The camera move is posted 500 ms later through mSex's view and skipped if the activity
        // is finishing by then; 50 is the padding around the bounds.
        mSex.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!_mActivity.isFinishing()) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
                }
            }
        }, 500);
    }

/////////////////选择菜单监听事件////////////////

    /**
     * 选择省市区
     */
    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView
            .OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText()
                    + " "
                    + options2Items.get(options1).get(options2)
                    + " "
                    + options3Items.get(options1).get(options2).get(options3);
            // The region code is the district entry's value, reached through the same indices in
            // the nested children of provinceCityLists.
            regionalId = provinceCityLists.get(options1)
                    .getChildren()
                    .get(options2)
                    .getChildren()
                    .get(options3).getValue() + "";
            rightAddAddressProvinceTv.setText(tx);
        }
    };

    /**
     * 选择性别
     */
    private OnDialogSureClickListener mOnDialogSureClickListener = new
            OnDialogSureClickListener
    () {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog returns the chosen label, which is shown and converted to the upload
            // code.
            String selectsex = (String) message;
            mSex.setText(selectsex);
            getsex(selectsex);
        }
    };

/////////////////////////////////////////////////

    @Override
    public void addressDataSucceed() {
        // Posts the sendaddress event and then closes; edit success does the same after showing
        // its message.
        ChooseTimeEvent.postNoData(ChooseTimeEvent.Message.sendaddress);
        finish();
    }

    @Override
    public void addressDataFailure(String message) {
        T.show(message);
    }


    @Override
    public void editAddressSucceed(String msg) {
        T.show(msg);
        ChooseTimeEvent.postNoData(ChooseTimeEvent.Message.sendaddress);
        finish();
    }

    /**
     * 省市区数据加载完成
     */
    @Override
    public void cityDataSucceed(ArrayList<addressBean> provinceLists,
                                ArrayList<addressBean> options1Items,
                                ArrayList<ArrayList<String>> options2Items,
                                ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // Stores the lists for the region picker: provinceLists supplies the codes and the other
        // three supply the labels, indexed in parallel.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.provinceCityLists = provinceLists;
    }
}
