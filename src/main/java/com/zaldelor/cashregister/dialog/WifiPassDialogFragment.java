/*
 * Asks for a password for one scanned Wi-Fi network and hands the network name, the password and a
 * security type code to the dialog's sure-click listener. onCreate reads the ScanResult from the
 * "param1" argument, onCreateView inflates the layout, binds the fields and shows the SSID as the
 * title, and onDestroyView releases the binding. onViewClicked dismisses on close or cancel, and
 * on submit it checks the password before notifying the listener.
 */
package com.zaldelor.cashregister.dialog;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.HashMap;
import java.util.Map;

public class WifiPassDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    @BindView(R.id.edit_name_cancel)
    Button meCancel;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;

    Unbinder unbinder;

    /**
     * Set in onCreate from the arguments bundle under "param1", before onCreateView reads it.
     */
    private ScanResult mScanResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScanResult = getArguments().getParcelable("param1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_wife_pass, container, false);
        unbinder = ButterKnife.bind(this,view);
        fillData();
        return view;
    }

    private void fillData() {
        // Without a scan result the title keeps its layout text.
        if(!CheckUtils.isNull(mScanResult)){
            title.setText(mScanResult.SSID);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so it relies on onCreateView having set
        // unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn,R.id.edit_name_cancel,R.id.edit_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.close_btn:
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                int type = 0;//SECURITY_NONE
                // WPA2 is tested before WPA because "WPA2" also contains "WPA"; in the other order
                // a WPA2 network would get 2 instead of 3. Example: capabilities
                // "[WPA2-PSK-CCMP][ESS]" matches this first branch and gives 3.
                if (mScanResult.capabilities.contains("WPA2")
                        || mScanResult.capabilities.contains("WPA-PSK")) {
                    type = 3;
                } else if (mScanResult.capabilities.contains("WPA")) {
                    type = 2;
                } else if (mScanResult.capabilities.contains("WEP")) {
                    type = 1;
                }
                String pass = mNameEt.getText().toString().trim();
                // Length is measured after trim, so "  abc1234  " counts as 7 and is rejected.
                // Rejection returns without notifying or dismissing, so the user can retype.
                if(pass.length() < 8){
                    T.show("密码最少8位");
                    return;
                }
                // The receiver must read the SSID, the password string and the type (boxed as
                // Integer) under the keys param1, param2 and param3.
                Map mMap = new HashMap();
                mMap.put("param1",mScanResult.SSID);
                mMap.put("param2",pass);
                mMap.put("param3",type);
                if(mOnDialogSureClickListener != null){
                    mOnDialogSureClickListener.onSureItemClick(mMap);
                }
                dismiss();
                break;
            default:
                break;
        }
    }


}
