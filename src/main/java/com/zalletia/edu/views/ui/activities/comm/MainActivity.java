/*
 * Hosts the signed-in home screen: a three-page ViewPager driven by a bottom navigation bar, with
 * the pages chosen by the user's role. On create it closes the other activities tracked by
 * VoleApplication and registers for push, binding the account once registration succeeds. The
 * navigation and page listeners work as a pair: tapping a menu item moves the pager, and each page
 * change checks the matching menu item. Back must be pressed twice within two seconds to quit, and
 * activity results are passed on to the Umeng share SDK.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.BindView;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.fragment.student.StudentCenterFragment;
import com.zalletia.edu.views.ui.fragment.student.StudentCommunityFragment;
import com.zalletia.edu.views.ui.fragment.student.StudentCourseFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCenterFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCommunityFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPagerMain)
    ViewPager mViewPager;
    @BindView(R.id.bottomNavTeacher)
    BottomNavigationView mBottomNavigationView;

    /**
     * Menu item currently shown as checked. It stays null until the first page selection, and
     * until then item 0 is treated as the checked one.
     */
    private MenuItem selectedMenuItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAll runs before this activity is added, so tracked screens such as phone login and
        // role select close and this becomes the only tracked activity.
        VoleApplication.finishAll();
        VoleApplication.addActivity(this);
        //注册信鸽推送服务
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtil.logError("注册成功，设备token为：" + data);
                //注册成功后绑定账号
                XGPushManager.bindAccount(hostContext, AppState.getUser().getUserId(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int code) {
                        LogUtil.logError("账号绑定成功" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogUtil.logError("账号绑定失败" + errCode + "===" + msg);
                    }
                });

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtil.logError("注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    @Override
    protected void initViews() {
        UserDataBean userDataBean = AppState.getUser();
        FragmentAdapter adapter;
        // Only the role "T" selects the teacher pages. A null user or any other role, such as the
        // "S" set by RoleSelectActivity, gets the student pages.
        if (userDataBean != null && "T".equals(userDataBean.getRole())) {
            adapter = new FragmentAdapter(getSupportFragmentManager(), createTeacherFragments());
        } else {
            adapter = new FragmentAdapter(getSupportFragmentManager(), createStudentFragments());
        }
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Builds the student pages in pager order: community at 0, course at 1 and center at 2,
     * matching the positions the navigation listener switches to.
     */
    private List<Fragment> createStudentFragments() {
        List<Fragment> fragments = new ArrayList<>();
        StudentCommunityFragment communityFragment = StudentCommunityFragment.getInstance();
        StudentCourseFragment courseFragment = StudentCourseFragment.getInstance();
        StudentCenterFragment centerFragment = StudentCenterFragment.getInstance();

        fragments.add(communityFragment);
        fragments.add(courseFragment);
        fragments.add(centerFragment);
        return fragments;
    }

    /**
     * Uses the same page order as the student list, so one navigation mapping serves both roles.
     */
    private List<Fragment> createTeacherFragments() {
        List<Fragment> fragments = new ArrayList<>();


        TeacherCommunityFragment communityFragment = TeacherCommunityFragment.getInstance();

        TeacherCourseFragment courseFragment = TeacherCourseFragment.getInstance();
        TeacherCenterFragment centerFragment = TeacherCenterFragment.getInstance();

        fragments.add(communityFragment);
        fragments.add(courseFragment);
        fragments.add(centerFragment);
        return fragments;
    }

    @Override
    protected int getLayoutResId() {
        // Both roles use this one layout; only the fragment set differs.
        return R.layout.activity_teacher_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached on resume and detached on pause. They exist only
        // while the screen is visible, and the page listener is added once per resume instead of
        // piling up.
        attachNavigationListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        detachNavigationListeners();
    }


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands in the toast branch.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back presses are handled on key up. Example: a first press at 10000 ms toasts and stores
        // 10000. A second press at 11500 differs by 1500, which is not over 2000, so the app
        // exits. A press at 12500 would differ by 2500, so it toasts again and restarts the
        // window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime > 2000) {
                //提示Toast
                lastBackPressTime = now;
                showToastOnUiThread("再按一次退出程序");
                return true;
            } else {
                // Tracked activities close first, then this one, and then the process ends.
                VoleApplication.finishAll();
                finish();
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Pairs with detachNavigationListeners. The same pageChangeListener instance must be used in
     * both, so that removal finds it.
     */
    protected void attachNavigationListeners() {
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // Menu ids map to pager positions 0 to 2; an unknown id changes nothing.
            switch (item.getItemId()) {
                case R.id.nav_center://个人中心
                    mViewPager.setCurrentItem(2);
                    break;
                case R.id.nav_communities://学习社区
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.nav_course://我的课程
                    mViewPager.setCurrentItem(1);
                    break;
            }
            // Returning false stops the navigation view from checking the item itself. The check
            // mark is set by onPageSelected once setCurrentItem changes the page.
            return false;
        });
    }

    protected void detachNavigationListeners() {
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        // Passing null clears the menu listener, so taps do nothing while the screen is paused.
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Unchecks the previously checked item, or item 0 before any selection. Menu index
            // equals page position, so the menu items must be ordered community, course, center.
            // Example: moving from page 0 to page 2 unchecks item 0 and checks item 2.
            if (selectedMenuItem != null) {
                selectedMenuItem.setChecked(false);
            } else {
                mBottomNavigationView.getMenu().getItem(0).setChecked(false);
            }
            selectedMenuItem = mBottomNavigationView.getMenu().getItem(position);
            selectedMenuItem.setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to Umeng's share API, so share or social login flows launched here get
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
