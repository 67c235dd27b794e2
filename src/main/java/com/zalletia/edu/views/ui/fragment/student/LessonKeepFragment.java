/*
 * Shows the student's lesson favourites and sends a tapped one to the lesson page or the purchase
 * page. initListeners requests the list, and the result is shown through appendKeeps. A tap stores
 * the item in selectedKeep and asks joinPresenter for the lesson join status, which comes back
 * through showJoinStatus.
 */
package com.zalletia.edu.views.ui.fragment.student;

import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.KeepBean;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.student.BuyLessonActivity;

import java.util.List;

/**
 * 直课收藏Fragment
 */

public class LessonKeepFragment extends KeepBaseFragment {

    private static LessonKeepFragment instance;

    public static LessonKeepFragment getInstance() {
        synchronized (LessonKeepFragment.class) {
            if (instance == null) {
                instance = new LessonKeepFragment();
            }
        }
        return instance;
    }

    @Override
    protected void initData() {
        // super.initData must run first because it creates keepAdapter.
        super.initData();
        keepAdapter.setOnItemClickListener((adapter, view, i) -> {
            selectedKeep = keepAdapter.getItem(i);
            joinPresenter.checkLessonJoinStatus();
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        presenter.loadLessonKeeps();
    }

    @Override
    public void appendKeeps(List<KeepBean> list) {
        super.appendKeeps(list);
        // Replaces the adapter's whole list with the given one.
        keepAdapter.setNewData(list);
    }

    @Override
    public void showJoinStatus(JoinStatusBean joinStatus) {
        cacheExtra("lessonId", selectedKeep.getKeepId());
        cacheExtra("lessonName", selectedKeep.getKeepName());
        // Status "2" opens the lesson detail and any other value opens the purchase screen. Only
        // the id and name are cached here.
        switch (joinStatus.getUserJoinStat()) {
            case "2":
                openActivity(LessonDetailActivity.class);
                break;
            default:
                openActivity(BuyLessonActivity.class);
                break;
        }
    }
}
