/*
 * Shows a switch for tag printing and a list of printers. The switch starts from the saved state
 * and writes every change straight back. The list starts empty and is filled from PrinterHelper
 * each time the fragment becomes visible, so printers attached or removed in the meantime show up.
 */
package com.zaldelor.cashregister.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.PrintAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.PrinterBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.widget.SwitchButton;

import java.util.ArrayList;

/**
 * 打印机设置: the tag-printing switch (SaveParamets tagstate) and the USB printers attached now,
 * listed again each time the tab is shown.
 */
public class PrintRobFragment extends BaseFragment {

    private SwitchButton tagSwitch;
    private RecyclerView recyclerView;
    private PrintAdapter mPrintAdapter;

    public static PrintRobFragment newInstance(String param1, String param2) {
        PrintRobFragment fragment = new PrintRobFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PrintRobFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_rob, container, false);
        tagSwitch = (SwitchButton) view.findViewById(R.id.tag_switch);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Runs here, right after the lookups, because initView uses both views found above.
        initView();
        return view;
    }

    @Override
    protected void initView() {
        initLinearRecyclerView(recyclerView);
        mPrintAdapter = new PrintAdapter(activity, new ArrayList<PrinterBean>());
        recyclerView.setAdapter(mPrintAdapter);
        // The listener is attached only after setChecked, so restoring the saved state does not
        // write it back.
        tagSwitch.setChecked(SaveParamets.getTagPrinState());
        tagSwitch.setOnCheckedChangeListener((button, isChecked) -> SaveParamets.setTagPrinState(isChecked));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Replaces the adapter's list with a fresh load on every show rather than caching it.
        mPrintAdapter.setDatas(PrinterHelper.getInstance().loadPrinterList());
    }
}
