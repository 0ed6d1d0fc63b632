/*
 * Collects a serial number and an activation code, submits them to the server, and on success
 * stores the pair locally before moving on to ClauseFragment. initView loads the existing local
 * records through SearchHistorysDao and joins them into one logged string. The Confirm button
 * validates both fields, then setSerialNum sends the request and shows a progress dialog. On HTTP
 * 200 the callback clears the stored records and addSeranum writes the new pair as one JSON
 * string. The dao created in initView is shared with the callback, so the view must have been
 * created before a request is sent.
 */
package com.zaldelor.cashregister.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.SearchHistorysBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SerialumberFragment extends BaseFragment {
    /**
     * Argument keys for newInstance. onCreate reads their values back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    Unbinder unbinder;
    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.splash_title)
    TextView splashTitle;
    @BindView(R.id.serial_num)
    EditText serialNum;
    @BindView(R.id.actCode)
    EditText actCode;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    private String mParam1;
    private String mParam2;

    public SerialumberFragment() {
        // Required empty public constructor
    }

    /**
     * The parameters go into the fragment's argument Bundle, not into fields, so the framework can
     * restore them when it recreates the fragment with the empty constructor.
     */
    public static SerialumberFragment newInstance(String param1, String param2) {
        SerialumberFragment fragment = new SerialumberFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_serialumber, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Created in initView and used later by the network callback, so it must be set before
     * setSerialNum runs.
     */
    private SearchHistorysDao dao;
    private ArrayList<SearchHistorysBean> historywordsList;
    private String serialumber;

    @Override
    protected void initView() {
        dao = new SearchHistorysDao(_mActivity);
        historywordsList = dao.findAll();
        // Starts empty and appends each record's historyword in findAll order. For example,
        // records "ab" and "cd" give "abcd", and an empty table leaves "".
        serialumber = "";
        for (SearchHistorysBean searchHistorysBean : historywordsList) {
            serialumber += searchHistorysBean.historyword;
        }
        L.i("serialumber=" + serialumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sure_btn:
                String strSerialNum = getText(serialNum);
                String stractCode = getText(actCode);
                // The serial number is checked before the code. If either is empty, a toast
                // appears and the method returns without sending a request.
                if (CheckUtils.isEmpty(strSerialNum)) {
                    T.show("请输入系列号");
                    return;
                }
                if (CheckUtils.isEmpty(stractCode)) {
                    T.show("请输入验证码");
                    return;
                }
                setSerialNum(strSerialNum, stractCode);
                break;
        }
    }

    public void setSerialNum(String strSerialNum, String stractCode) {
        // Shown here and dismissed in onFinish, which is separate from onSuccess.
        showProgressDialog();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("serialNum", strSerialNum);
        mHashMap.put("actCode", stractCode);
        L.i("mHashMap=" + mHashMap.toString());
        addSubscription(apiStores().serialNum(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only HTTP code 200 replaces the stored records. Any other code leaves them
                // untouched, but the server's message is shown in both cases.
                if (model.getHttpCode() == 200) {
                    // Clearing first means the JSON entry written by addSeranum goes into an
                    // emptied table.
                    dao.deleteAll();
                    addSeranum(strSerialNum, stractCode);
                }
                T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void addSeranum(String strSerialNum, String stractCode) {
        JSONObject mJSONObject = new JSONObject();
        // A JSONException is only printed. The JSON string is still stored with whichever keys
        // were put before the failure.
        try {
            mJSONObject.put("serialNum", strSerialNum);
            mJSONObject.put("actCode", stractCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dao.addOrUpdate(mJSONObject.toString());
        // Navigation happens only after the pair has been written, so ClauseFragment opens with a
        // stored record in place.
        start(ClauseFragment.newInstance("",""));
    }

}
