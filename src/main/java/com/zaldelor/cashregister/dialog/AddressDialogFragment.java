/*
 * Shows the member's addresses in a list inside a dialog and lets the user pick exactly one. The
 * list arrives as a Serializable argument in onCreate and is handed to AddressDialogAdapter in
 * onCreateView. The row listener keeps a single row checked by clearing every other row. On
 * submit, onClick scans the argument list for the checked row and posts it before closing. The add
 * button posts an event with no data and closes, and every other button just closes.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddressDialogAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the member's addresses ("address" argument) and posts it as ChooseTimeEvent.aad_address;
 * the add button posts ChooseTimeEvent.address_go so the host opens the add-address screen.
 */
public class AddressDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ArrayList<AddressList> addressData;
    private AddressDialogAdapter mAddressDialogAdapter;

    /**
     * Single choice: the tapped row is checked, every other row loses its check and its default flag.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            AddressList item = (AddressList) o;
            // Tapping a row that is already checked does nothing, so a checked row cannot be
            // unchecked by tapping it again.
            if (!item.isCheck()) {
                item.setCheck(true);
                List<AddressList> mData = mAddressDialogAdapter.getDatas();
                for (int i = 0; i < mData.size(); i++) {
                    // The tapped item was checked above by reference, so the loop skips its index
                    // and clears only the others; this holds only if position matches the item's
                    // index in getDatas.
                    if (position != i) {
                        mData.get(i).setCheck(false);
                        mData.get(i).setDef(0);
                    }
                }
                // Redraws every row, since any of them may have changed its check or default
                // state.
                mAddressDialogAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments that hold an ArrayList of AddressList under
        // "address". getArguments() returns null when no arguments were set, and a missing key
        // leaves addressData null for both the adapter and submit.
        addressData = (ArrayList<AddressList>) getArguments().getSerializable("address");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_list, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("收件地址");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddressDialogAdapter = new AddressDialogAdapter(activity, addressData);
        recyclerView.setAdapter(mAddressDialogAdapter);
        mAddressDialogAdapter.setOnItemClickListener(mOnItemClickListener);
        View addBtn = view.findViewById(R.id.add_address_btn);
        addBtn.setVisibility(View.VISIBLE);
        addBtn.setOnClickListener(this);
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_address_btn:
                ChooseTimeEvent.postNoData(ChooseTimeEvent.Message.address_go);
                dismiss();
                break;
            case R.id.submit:
                // Nothing checked keeps the dialog open.
                for (AddressList item : addressData) {
                    if (item.isCheck()) {
                        // Only the first checked item is sent, and the dialog closes right away;
                        // return skips the break below.
                        ChooseTimeEvent.postHasData(ChooseTimeEvent.Message.aad_address, item);
                        dismiss();
                        return;
                    }
                }
                break;
            // Close and cancel both land here and close without posting anything.
            default:
                dismiss();
                break;
        }
    }
}
