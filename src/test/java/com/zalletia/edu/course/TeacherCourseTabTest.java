/*
 * Checks the teacher's course tab: courses load ten per page newest first, scrolling to the end
 * fetches the next page, and a pull to refresh reloads from the first page with new courses
 * included. The lesson tab is checked last for its item and the absence of the empty-list hint.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Job 1: a teacher's course tab lists their courses and lessons, paged, with pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCourseTabTest extends CourseScreens {

    @Test
    public void coursesComeTenAPageNewestFirstAndAPullReloads() throws Exception {
        String me = teacher("王老师").getUserId();
        // Twelve courses with only the last one paid. Newest first puts 课程12 to 课程3 on page one,
        // so both labels appear.
        for (int i = 1; i <= 12; i++) course(me, "课程" + i, i == 12 ? "9.9" : "0");
        lesson(me, "第一课", "0", "");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recyclerCourseList);
        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> courses.getData().size() == 10);
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("课程12", "收费", "课程11", "免费")));

        scrollToEnd(list);
        // The second page brings the last two courses, for a total of 12.
        until(() -> courses.getData().size() == 12);
        scrollToEnd(list);
        assertTrue(texts(main).contains("课程1"));

        // Created after loading, so only a reload can show it.
        course(me, "新课程", "0");
        // a pull works at the top of the list
        list.scrollToPosition(0);
        idle();
        SwipeRefreshLayout refresh = main.findViewById(R.id.courseRefresh);
        // mListener is SwipeRefreshLayout's private refresh listener; calling onRefresh directly
        // stands for the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A refresh replaces the twelve loaded items with a fresh first page of ten, headed by the
        // new course.
        until(() -> courses.getData().size() == 10);
        assertTrue(texts(main).contains("新课程"));

        tap(main, "课堂");
        assertTrue(texts(main).contains("第一课"));
        view(main, "+ 创建课堂");
        assertFalse(texts(main).contains("您还没有课堂，赶紧去创建吧"));
    }
}
