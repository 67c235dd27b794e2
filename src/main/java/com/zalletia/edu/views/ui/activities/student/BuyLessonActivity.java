/*
 * Reuses the course buy screen's layout and bindings to sell a single lesson. initViews removes
 * one tab and builds a two-page pager of its own detail and comment fragments. initData reads the
 * lesson id and labels the detail page, and initListeners loads the lesson through a presenter
 * created as a LessonDetailView. Buy and collect clicks later create a fresh presenter as a
 * PaymentView. Payment goes through showPayInfo and ends in showJoinStatus, which on state "2"
 * opens lesson detail and closes this screen.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.LessonDetailView;
import com.zalletia.edu.views.contract.PaymentView;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.dialogs.SharePanel;
import com.zalletia.edu.views.ui.fragment.student.BuyCourseDetailFragment;
import com.zalletia.edu.views.ui.fragment.student.CourseCommentFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyLessonActivity extends BuyCourseActivity implements LessonDetailView{

    private BuyCourseDetailFragment lessonDetailFragment;
    private CourseCommentFragment lessonCommentFragment;
    private String lessonId;
    private LessonBean lesson;

    @Override
    protected void initViews() {
        // Removes the second tab so the tab count matches this screen's two pages.
        buyCourseTabLayout.removeTabAt(1);
        setUpToolbar(buyCourseToolbar);
        // Its own instances: the shared ones are the course buy screen's, which would keep this
        // screen's "课堂介绍" title.
        lessonDetailFragment = new BuyCourseDetailFragment();
        lessonCommentFragment = new CourseCommentFragment();
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(lessonDetailFragment);
        fragments.add(lessonCommentFragment);
        buyCourseViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        buyCourseViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(buyCourseTabLayout));
        buyCourseTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(buyCourseViewpager));
        buyCourseBuy.setText("购买课堂");
        buyCourseBuy.setOnClickListener(v -> {
            // Nothing to buy until showLesson has set lesson.
            if (lesson == null) return;
            if (lesson.getOffline() == 1) {
                showToastOnUiThread("课程已下架");
            } else {
                // showLesson drops the loading presenter, so the first click creates one bound as
                // a PaymentView; the cast picks that constructor.
                if (presenter == null) {
                    presenter = new CoursePresenter((PaymentView) this);
                }
                presenter.buyLesson();
            }
        });
        // Unlike the buy click, collect checks neither for a loaded lesson nor for an offline
        // lesson.
        buyCourseKeep.setOnClickListener(v -> {
            if (presenter == null) {
                presenter = new CoursePresenter((PaymentView) this);
            }
            presenter.collectLesson();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing to share until the lesson has loaded.
        if (lesson == null) return true;
        // WEIXIN shares through platform 0 and WEIXIN_CIRCLE through platform 3; other choices do
        // nothing, and the method returns true without calling super.
        SharePanel.show(hostContext, share_media -> {
            switch (share_media) {
                case WEIXIN:
                    ShareManager.getInstance().with((Activity) hostContext).setPlatform(0)
                            .share(lesson.getLessonName(), lesson.getLessonDesc(), lesson.getLessonCover(), lesson.getJoinUrl());
                    break;
                case WEIXIN_CIRCLE:
                    ShareManager.getInstance().with((Activity) hostContext).setPlatform(3)
                            .share(lesson.getLessonName(), lesson.getLessonDesc(), lesson.getLessonCover(), lesson.getJoinUrl());
                    break;
                default:
                    break;
            }
        });
        return true;
    }

    @Override
    protected void initData() {
        lessonId = getExtra("lessonId");
        // lessonDetailFragment is assigned in initViews, so this requires initViews to run first.
        lessonDetailFragment.setIntroduction("课堂介绍");
    }

    @Override
    protected void initListeners() {
        // The comment page is keyed by the lesson id, passed through setCourseId.
        lessonCommentFragment.setCourseId(lessonId);
        // The cast selects the LessonDetailView constructor for loading the lesson.
        presenter = new CoursePresenter((LessonDetailView) this);
        presenter.loadLesson();
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }
    @Override
    public void showLesson(LessonBean bean) {
        lesson = bean;
        // Type 1 makes bindData treat the bean as a LessonBean.
        bindData(lesson, 1);
        lessonDetailFragment.setDescription(lesson.getLessonDesc());
        lessonDetailFragment.setRule(lesson.getLessonBuyRule());
        // Clearing the presenter here means the next buy or collect click builds a PaymentView
        // presenter; without this, the loading presenter would be reused.
        presenter = null;
    }

    @Override
    public void showTags(List<String> result) {

    }

    @Override
    public void showCoursewareList(List<CoursewareBean> result) {

    }
    @Override
    public String getProductId() {
        // The product is the lesson; the inherited course field stays null here.
        return lessonId;
    }

    @Override
    public void showPayInfo(PayBean pay) {
        // A free lesson skips payment but, unlike a course, still goes through the join-status
        // check before completing.
        if (lesson.getIsJoinFee() == 0) {
            presenter.checkLessonJoinStatus();
            return;
        }
        ShareManager.getInstance().with((Activity) hostContext)
                .setPlatform(0).pay(pay).setCallback(new AppState.StateListener() {
            @Override
            public void onPaid() {
                presenter.checkLessonJoinStatus();
            }

            @Override
            public void onPayFailed() {
                showToastOnUiThread("支付失败，请稍后重试");
            }

            @Override
            public void onPayCancelled() {

            }
        });
    }

    @Override
    public void showJoinStatus(JoinStatusBean status) {
        // Only state "2" completes the purchase; any other state leaves the screen open.
        String state = status.getUserJoinStat();
        switch (state) {
            case "2":
                showToastOnUiThread("加入成功");
                AppState.setLessonChanged(true);
                lesson.setInLesson(1);
                // Only the lesson id is cached before lesson detail opens.
                cacheExtra("lessonId", lesson.getLessonId());
                openActivity(LessonDetailActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
