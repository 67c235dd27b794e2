package com.zalletia.edu.views.ui.activities.comm;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.LessonDetailView;
import com.zalletia.edu.views.ui.activities.teacher.course.LessonSettingActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.fragment.comm.LessonDetailFragment;
import com.zalletia.edu.views.ui.fragment.comm.LessonIndexFragment;
import com.zalletia.edu.views.ui.fragment.comm.LessonPlatformFragment;
import com.zalletia.edu.views.ui.fragment.comm.LessonResourcesFragment;
import com.zalletia.edu.views.ui.fragment.comm.LessonStudentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One lesson ("lessonId", "lessonName" extras): the lesson room, its facts, courseware, students
 * and platform tabs. The tabs are set up once the lesson has loaded, since the fragments read it
 * from here. A teacher's menu opens the lesson settings.
 */
public class LessonDetailActivity extends BaseActivity implements LessonDetailView {

    private TabLayout lessonDetailTab;
    private ViewPager lessonDetailViewpager;

    private CoursePresenter presenter;
    private String lessonId;
    private String lessonName;
    private LessonBean lesson;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initViews() {
        lessonDetailTab = findViewById(R.id.lessonDetailTab);
        lessonDetailViewpager = findViewById(R.id.lessonDetailViewpager);
    }

    @Override
    protected void initData() {
        lessonId = getExtra("lessonId");
        lessonName = getExtra("lessonName");
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        presenter.loadLesson();
    }

    @Override
    public String getTitleText() {
        return lesson != null ? lesson.getLessonName() : lessonName;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppState.isTeacher()) {
            getMenuInflater().inflate(R.menu.menu_community, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings screens read the lesson from AppState, set in showLesson.
        if (lesson != null) {
            openActivity(LessonSettingActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    public String getLessonId() {
        return lessonId;
    }

    public LessonBean getLesson() {
        return lesson;
    }

    @Override
    public void showLesson(LessonBean bean) {
        lesson = bean;
        AppState.setLesson(bean);
        refreshTitle();
        LessonIndexFragment indexFragment = LessonIndexFragment.getInstance();
        if (lessonDetailViewpager.getAdapter() == null) {
            LessonStudentFragment studentFragment = LessonStudentFragment.getInstance();
            studentFragment.setLessonId(lessonId);
            // Tab order follows the layout: room, detail, courseware, students, platform.
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(indexFragment);
            fragments.add(LessonDetailFragment.getInstance());
            fragments.add(LessonResourcesFragment.getInstance());
            fragments.add(studentFragment);
            fragments.add(LessonPlatformFragment.getInstance());
            lessonDetailViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
            lessonDetailViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(lessonDetailTab));
            lessonDetailTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(lessonDetailViewpager));
        }
        // A muted lesson hides the room's input for students; the room page exists once the pager
        // has been filled.
        if (indexFragment.getView() != null) {
            indexFragment.updateInputVisibility(bean);
        }
    }

    @Override
    public void showTags(List<String> tags) {

    }

    @Override
    public void showCoursewareList(List<CoursewareBean> coursewares) {

    }
}
