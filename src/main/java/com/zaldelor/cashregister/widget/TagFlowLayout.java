/*
 * Builds one child view per adapter position and records the selected positions in mSelectedView.
 * setAdapter attaches the layout to the adapter so that setSelectedList can call back into
 * changeAdapter, which rebuilds every child and restores the preselection. Taps go through
 * doSelect, which keeps at most one position selected and passes a copy of the set to the
 * listener.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. One tag at most is selected (setSelected on the tag view,
 * so its background can use state_selected); tapping the selected tag clears it. The listener gets
 * the selected positions after each tap.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Clearing the views and the selection first keeps each child's index equal to its adapter
        // position, which doSelect relies on when it calls getChildAt.
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
            }
            tagView.setSelected(preChecked.contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                }
            });
            addView(tagView);
        }
    }

    private void doSelect(int position) {
        // Tapping the position that is already selected removes it and leaves nothing selected;
        // the listener then receives an empty set.
        if (mSelectedView.remove(position)) {
            getChildAt(position).setSelected(false);
        } else {
            // The previous selection is cleared before the new one is set, e.g. with 2 selected,
            // tapping 5 leaves only 5 selected.
            for (int pre : mSelectedView) {
                getChildAt(pre).setSelected(false);
            }
            mSelectedView.clear();
            mSelectedView.add(position);
            getChildAt(position).setSelected(true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so listeners and callers cannot change the layout's own selection.
        return new HashSet<>(mSelectedView);
    }
}
