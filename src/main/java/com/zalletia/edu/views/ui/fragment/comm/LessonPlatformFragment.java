/*
 * Supplies a fragment that only inflates fragment_lesson_platform, with empty setup steps, no
 * bound views and no data loading. getInstance returns one shared instance, created lazily under a
 * class lock and never cleared.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class LessonPlatformFragment extends BaseFragment {
    private static LessonPlatformFragment instance;

    public static LessonPlatformFragment getInstance() {
        synchronized (LessonPlatformFragment.class) {
            if (instance == null) {
                instance = new LessonPlatformFragment();
            }
            return instance;
        }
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

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_platform;
    }
}
