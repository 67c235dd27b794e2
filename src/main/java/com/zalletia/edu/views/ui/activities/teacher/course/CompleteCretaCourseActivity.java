/*
 * Shows a fixed layout with no bound views, data or listeners, because all three init hooks are
 * empty.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.os.Bundle;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CompleteCretaCourseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set again here, without the toolbar.
        setContentView(R.layout.activity_complete_creta_course);
    }

    @Override
    protected int getLayoutResId() {
        // Returns the same layout that onCreate also sets with setContentView.
        return R.layout.activity_complete_creta_course;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
