/*
 * Signs a user in with a role, lets the start reach home, and compares the three pages the home
 * pager's adapter builds for that role. For a teacher it also drives the two-step back press that
 * leaves the app.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.fragment.student.StudentCenterFragment;
import com.zalletia.edu.views.ui.fragment.student.StudentCommunityFragment;
import com.zalletia.edu.views.ui.fragment.student.StudentCourseFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCenterFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCommunityFragment;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Home: three tabs by the role, and a double back press to leave. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AccountScreens {

    private static List<Class<?>> tabs(MainActivity home) {
        // Positions 0, 1 and 2 are expected to be community, course and centre in that order. A
        // role that builds other fragments, or builds them in another order, fails the list
        // comparison.
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) home.findViewById(R.id.viewPagerMain)).getAdapter();
        return Arrays.asList(pages.getItem(0).getClass(), pages.getItem(1).getClass(), pages.getItem(2).getClass());
    }

    @Test
    public void aTeacherHasTheTeachersTabsAndBackTwiceLeaves() {
        signIn("T", "王老师");
        MainActivity home = afterStart();
        assertEquals(Arrays.asList(TeacherCommunityFragment.class, TeacherCourseFragment.class, TeacherCenterFragment.class), tabs(home));
        assertTrue(texts(home).containsAll(Arrays.asList("学习社区", "我的课程", "个人中心")));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast; until waits for it to appear.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        until(() -> "再按一次退出程序".equals(toast()));
        // A second press right after ends the process. exitStatus refuses the exit and must see
        // status 0, and the home screen must already be finishing.
        assertEquals(0, exitStatus(() -> home.onKeyUp(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aStudentHasTheStudentsTabs() {
        // Role S with a nickname: the same start must build the student fragments instead.
        signIn("S", "小明");
        MainActivity home = afterStart();
        assertEquals(Arrays.asList(StudentCommunityFragment.class, StudentCourseFragment.class, StudentCenterFragment.class), tabs(home));
    }
}
