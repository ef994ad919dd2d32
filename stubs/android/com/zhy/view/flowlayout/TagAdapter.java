// Stand-in for the FlowLayout library (com.zhy.view.flowlayout): only what the app uses.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes one tag view per entry of the list it was given; the list is read again on every change. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mSelectedPositions = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Marks exactly the given tags as selected; with no positions, none is. */
    public void setSelectedList(int... positions) {
        mSelectedPositions.clear();
        for (int position : positions) {
            mSelectedPositions.add(position);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuildTags();
        }
    }
}
