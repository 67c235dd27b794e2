/*
 * Supplies one shared fragment that inflates the course directory layout and adds no data loading,
 * views or listeners of its own. getInstance creates it on the first call under the class lock.
 */
package com.zalletia.edu.views.ui.fragment.student;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class BuyCourseDirectoryFragment extends BaseFragment {

    private static BuyCourseDirectoryFragment instance;

    public static BuyCourseDirectoryFragment getInstance(){
        synchronized (BuyCourseDirectoryFragment.class){
            if (instance == null){
                instance = new BuyCourseDirectoryFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_buy_course_directory;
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
