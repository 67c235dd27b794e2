// Stand-in for the FlowLayout library's TagAdapter: only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Unlike the library, no unSelected call reaches the adapter when a tag loses selection.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called by TagFlowLayout when the tag at position is tapped and becomes selected.
     */
    public void onSelected(int position, View view) {
    }
}
