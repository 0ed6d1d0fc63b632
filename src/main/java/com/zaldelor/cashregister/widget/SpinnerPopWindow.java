/*
 * Shows a full-height, dimmed pop-up of selectable tags in a TagFlowLayout, with an optional
 * caption, and reports the item behind the chosen tag to a listener. The constructors inflate the
 * view. setAdapter then binds the tag adapter, marks the default position as selected and attaches
 * the selection listener. Each selection stores its position in selectPos and passes the adapter's
 * item at that position to onSureItemClick. Tapping the separate backdrop view dismisses the
 * window.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.listener.OnClickPopWindowListener;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.Set;

public class SpinnerPopWindow extends PopupWindow {
    private Context mContext;
    private TagFlowLayout mListView;
    private TextView mTextView;
    private String mMessage;
    private int defaultPos;
    private int selectPos;

    private OnClickPopWindowListener mItemSelectListener;

    private TagAdapter mAdapter;

    public SpinnerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SpinnerPopWindow(Context context, String message) {
        super(context);
        mContext = context;
        // This is assigned before init runs, because init reads it to decide whether to replace
        // the caption text.
        mMessage = message;
        init();
    }

    public void setItemListener(OnClickPopWindowListener listener) {
        mItemSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter, int defaultPos) {
        mAdapter = adapter;
        // The default index is both stored here and marked selected in the adapter, so the
        // highlighted tag and the reported item start out the same.
        selectPos = defaultPos;
        mListView.setAdapter(mAdapter);
        mAdapter.setSelectedList(new int[]{defaultPos});
        mListView.setOnSelectListener(mOnSelectListener);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_tag, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setFocusable(true);
        // This is black with alpha 0xb0 (176 of 255), so the backdrop is about 69% opaque; the
        // same drawable is also used as the background of the dismiss view.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        mListView = (TagFlowLayout) view.findViewById(R.id.id_tagflowlayout);
        mTextView = (TextView) view.findViewById(R.id.txt_state);
        View mView = view.findViewById(R.id.view);
        mView.setOnClickListener(mOnClickListener);
        mView.setBackgroundDrawable(dw);
        // A message replaces the caption only when CheckUtils does not treat it as empty;
        // otherwise the text from the layout stays.
        if (!CheckUtils.isEmpty(mMessage))
            mTextView.setText(mMessage);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            // keeps the last position of the selection set
            for (int pos : selectPosSet) {
                selectPos = pos;
            }
            // If the set is empty, the loop leaves selectPos at its previous value, which starts
            // at the default position, and that item is still reported.
            if (mItemSelectListener != null) {
                // The popup stays open after it reports the item; it closes only when the listener
                // dismisses it or the user taps the backdrop.
                Object mitem = mAdapter.getItem(selectPos);
                mItemSelectListener.onSureItemClick(mitem);
            }
        }
    };
}
