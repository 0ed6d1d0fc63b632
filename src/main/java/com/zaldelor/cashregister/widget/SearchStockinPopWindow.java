/*
 * Shows a focusable pop-up with a vertical RecyclerView of AddClothingItem rows for a stock-in
 * search. The constructor inflates the layout and sets up the list. The caller must then pass the
 * adapter through setAdatper and only after that pass the rows through setData, because setData
 * calls into the adapter field, which stays null until an adapter is set.
 */
package com.zaldelor.cashregister.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddClothingAdapter;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.listener.OnClickPopWindowListener;

import java.util.ArrayList;

public class SearchStockinPopWindow extends PopupWindow {
    private Context mContext;

    private OnClickPopWindowListener mItemSelectListener;
    private RecyclerView mListView;

    private AddClothingAdapter mAdapter;

    public SearchStockinPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setItemListener(OnClickPopWindowListener listener) {
        mItemSelectListener = listener;
    }

    public void setAdatper(AddClothingAdapter adapter){
        this.mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<AddClothingItem> mData){
        mAdapter.setDatas(mData);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_search_stockin, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        // The cast means the constructor needs an Activity context; any other Context fails here
        // with a ClassCastException.
        Activity mContext = (Activity) this.mContext;
        setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.transparent));
        mListView = (RecyclerView) view.findViewById(R.id.search_recyclerView);
        // The list uses the Activity from the cast above to build its vertical
        // LinearLayoutManager.
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
    }

}
