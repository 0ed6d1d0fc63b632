/*
 * Holds the tag data and the positions to show as selected when the attached TagFlowLayout
 * rebuilds its views. setSelectedList redraws an attached layout at once; with no layout attached
 * yet, the positions wait until setAdapter builds the views.
 */
package com.zaldelor.cashregister.widget;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and the positions selected before the user picks.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    /**
     * Returns the live set, not a copy; changeAdapter only reads it.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * Marks these positions selected and redraws the attached layout.
     */
    public void setSelectedList(int... poses) {
        // Replaces the previous selection rather than adding to it; repeated positions collapse
        // into one entry in the set, and calling with no arguments clears the preselection.
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
