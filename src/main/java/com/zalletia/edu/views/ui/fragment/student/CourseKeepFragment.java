/*
 * Shows the student's course favourites and sends a tapped one to the course page or the purchase
 * page. initListeners asks the presenter for the list, and the result arrives through showKeeps. A
 * tap stores the item in selectedKeep and asks joinPresenter for the course join status, which
 * comes back through showJoinStatus.
 */
package com.zalletia.edu.views.ui.fragment.student;

import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.KeepBean;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.student.BuyCourseActivity;

import java.util.List;

/**
 * 课程收藏Fragment
 */

public class CourseKeepFragment extends KeepBaseFragment {

    private static CourseKeepFragment instance;

    /**
     * Creates one shared instance on first call, with the check done under a lock on the class so
     * two threads cannot each create one.
     */
    public static CourseKeepFragment getInstance() {
        synchronized (CourseKeepFragment.class) {
            if (instance == null) {
                instance = new CourseKeepFragment();
            }
        }
        return instance;
    }

    @Override
    protected void initData() {
        super.initData();
        // super.initData must run first because it creates keepAdapter, which this listener is
        // attached to.
        keepAdapter.setOnItemClickListener((adapter, view, i) -> {
            selectedKeep = keepAdapter.getItem(i);
            joinPresenter.checkCourseJoinStatus();
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        presenter.loadCourseKeeps();
    }

    @Override
    public void showKeeps(List<KeepBean> list) {
        keepAdapter.setNewData(list);
    }

    @Override
    public void showJoinStatus(JoinStatusBean joinStatus) {
        cacheExtra("courseId", selectedKeep.getKeepId());
        cacheExtra("couurseName", selectedKeep.getKeepName());
        cacheExtra("courseCover", selectedKeep.getKeepUrl());
        // Status "2" opens the course detail, and any other value opens the purchase screen. The
        // extras are cached before either screen opens.
        switch(joinStatus.getUserJoinStat()) {
            case "2":
                openActivity(CourseDetailActivity.class);
                break;
            default:
                openActivity(BuyCourseActivity.class);
        }
    }
}
