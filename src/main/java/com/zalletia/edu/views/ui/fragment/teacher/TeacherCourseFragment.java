/*
 * Shows two tabs, courses and lessons, in a ViewPager kept in sync with a TabLayout, plus a create
 * button whose label and target follow the selected tab. The button stores the tab index in its
 * tag, and handleCreateClick reads that tag only when the user's auth status is 2. A search menu
 * is added only for role "S" and passes the selected tab to the search screen. A
 * LocalBroadcastManager receiver registered in initListeners and removed in onDestroy refreshes
 * the course or lesson list when a "create_course_success" broadcast arrives.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.student.CourseSearchActivity;
import com.zalletia.edu.views.ui.activities.teacher.center.AuthActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CreateCourseActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.StepOneActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.ui.fragment.comm.CourseListFragment;
import com.zalletia.edu.views.ui.fragment.comm.LessonListFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFragment extends BaseFragment {

    /**
     * Lazily created shared fragment that getInstance returns.
     */
    private static TeacherCourseFragment instance;

    @BindView(R.id.globalToolbar)
    Toolbar mTeacherCourseToolbar;
    @BindView(R.id.globalTitle)
    TextView mTeacherCourseTitle;
    @BindView(R.id.createCourseOrLesson)
    TextView createCourseOrLesson;

    @BindView(R.id.courseTab)
    TabLayout courseTab;
    @BindView(R.id.courseViewPager)
    ViewPager courseViewPager;

    private CourseListFragment courseListFragment;
    private LessonListFragment lessonListFragment;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver courseCreatedReceiver;

    /**
     * Same pattern as the community fragment: locks on the class object, and every call returns
     * one shared instance.
     */
    public static TeacherCourseFragment getInstance() {
        synchronized (TeacherCourseFragment.class) {
            if (instance == null) {
                instance = new TeacherCourseFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        mTeacherCourseTitle.setText("全部课程");
        // The search menu is inflated only for role "S"; the click listener is still installed for
        // other roles.
        if ("S".equals(AppState.getUser().getRole())) {
            mTeacherCourseToolbar.inflateMenu(R.menu.menu_search);
        }
        mTeacherCourseToolbar.setOnMenuItemClickListener(item -> false);
        mTeacherCourseToolbar.setOnMenuItemClickListener(menuItem -> {
            // The current tab index (0 courses, 1 lessons) is cached so the search screen knows
            // which list was showing.
            cacheExtra("selectTab", courseTab.getSelectedTabPosition());
            openActivity(CourseSearchActivity.class);
            return true;
        });

        // Always true here; a subclass can override isCreateEnabled to hide the button.
        if (isCreateEnabled()) {
            createCourseOrLesson.setVisibility(View.VISIBLE);
        } else {
            createCourseOrLesson.setVisibility(View.GONE);
        }

        // The tag tells the click handler what to create: 0 = course, 1 = lesson
        createCourseOrLesson.setTag(0);
        // Page order must match the tab order and the tag values: page 0 is the course list, page
        // 1 the lesson list.
        List<Fragment> fragments = new ArrayList<>();
        courseListFragment = CourseListFragment.getInstance();
        lessonListFragment = LessonListFragment.getInstance();
        fragments.add(courseListFragment);
        fragments.add(lessonListFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        courseViewPager.setAdapter(fragmentAdapter);
        // Pager swipes select the matching tab, and super.onTabSelected moves the pager when a tab
        // is tapped, so both stay in step.
        courseViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(courseTab));
        courseTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(courseViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The label and tag change together, so the click handler always creates whatever
                // the label shows; any other position falls back to course.
                switch (tab.getPosition()) {
                    case 0:
                        createCourseOrLesson.setText("+ 创建课程");
                        createCourseOrLesson.setTag(0);
                        break;
                    case 1:
                        createCourseOrLesson.setText("+ 创建课堂");
                        createCourseOrLesson.setTag(1);
                        break;
                    default:
                        createCourseOrLesson.setText("+ 创建课程");
                        createCourseOrLesson.setTag(0);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.createCourseOrLesson)
    void onClick(View v) {
        handleCreateClick(v);
    }

    /**
     * Same auth gate as community creation: 0 and 3 prompt to go to AuthActivity, 1 shows a toast,
     * and only 2 creates.
     */
    private void handleCreateClick(View v) {
        UserDataBean currUser = AppState.getUser();
        int auth = currUser.getAuthStatus();
        switch (auth) {
            case 0:
                DialogHelper.showConfirmDialog(hostContext, "提示", "您还没有实名认证，请去认证!", "去认证", (dialog, which) -> openActivity(AuthActivity.class));
                break;
            case 1:
                showShortToast("您的认证信息正在审核，请耐心等待...");
                break;
            case 2:
                // The tag was stored as an autoboxed Integer, so this cast unboxes it; tag 0 opens
                // CreateCourseActivity and 1 opens StepOneActivity.
                int flag = (int) v.getTag();
                switch (flag) {
                    case 0:
                        openActivity(CreateCourseActivity.class);
                        break;
                    case 1:
                        openActivity(StepOneActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                DialogHelper.showConfirmDialog(hostContext, "提示", "您的实名认证审核没有通过，请重新认证!", "去认证", (dialog, which) -> openActivity(AuthActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        courseCreatedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "arg" defaults to 0 and refreshes the course list; any non-zero value
                // refreshes the lesson list.
                int arg = intent.getIntExtra("arg", 0);
                if (arg == 0) {
                    courseListFragment.refresh();
                } else {
                    lessonListFragment.refreshData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("create_course_success");
        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        localBroadcastManager = LocalBroadcastManager.getInstance(hostContext);
        localBroadcastManager.registerReceiver(courseCreatedReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListeners.
        localBroadcastManager.unregisterReceiver(courseCreatedReceiver);
    }

    protected boolean isCreateEnabled() {
        return true;
    }
}
