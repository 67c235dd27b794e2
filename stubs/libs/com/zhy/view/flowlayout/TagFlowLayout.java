// Stand-in for the FlowLayout library's TagFlowLayout: only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one tag per adapter item. Tapping a tag makes it the single selected tag (View.setSelected)
 * and reports it to the adapter's onSelected.
 */
public class TagFlowLayout extends FlowLayout {

    private View mSelectedView;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        mSelectedView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // Only one tag is selected and it is never toggled off; by default the library allows
            // any number and a second tap deselects.
            tagView.setOnClickListener(v -> {
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                mSelectedView = v;
                v.setSelected(true);
                adapter.onSelected(position, v);
            });
            addView(tagView);
        }
    }
}
