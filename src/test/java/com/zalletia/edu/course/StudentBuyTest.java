/*
 * Student-side search and purchase of courses and lessons against the test server. The search
 * helper opens the search screen from the student course tab and runs one query. The tests follow
 * a free course through keeping, joining and opening its detail; a paid course whose payment fails
 * while a free lesson joins at once; and items removed from the server after being listed.
 * loadFailed holds the shared check for a screen whose data is gone.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.student.BuyCourseActivity;
import com.zalletia.edu.views.ui.activities.student.BuyLessonActivity;
import com.zalletia.edu.views.ui.activities.student.CourseSearchActivity;
import com.zalletia.edu.views.ui.fragment.student.StudentCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job 9: a student searches courses and lessons and buys one: a free one is joined at once, a paid one asks WeChat to pay. */
@RunWith(RobolectricTestRunner.class)
public class StudentBuyTest extends CourseScreens {

    /**
     * Whether courses or lessons are searched depends on the tab selected beforehand; words may be
     * empty, which the first test uses to trigger the empty-input toast.
     */
    private static CourseSearchActivity search(MainActivity main, String words) {
        tapIn(StudentCourseFragment.getInstance().getView(), "搜索");
        CourseSearchActivity search = next(main);
        type(search.findViewById(R.id.titleEdit), words);
        tap(search, "搜索");
        return search;
    }

    @Test
    public void aFreeCourseIsKeptAndJoinedAndOpensItsDetail() {
        String teacher = teacher("王老师").getUserId();
        String algebra = course(teacher, "高一数学", "0");
        lesson(teacher, "第一课", "0", algebra);
        course(teacher, "高二物理", "19.9");
        String me = signIn("S", "安安").getUserId();
        MainActivity main = home();
        CourseSearchActivity search = search(main, "");
        // An empty query is refused with a toast and no search.
        until(() -> "请输入搜索内容".equals(toast()));
        // "高" matches both courses, so both appear with their free and paid labels.
        type(search.findViewById(R.id.titleEdit), "高");
        tap(search, "搜索");
        until(() -> texts(search).containsAll(Arrays.asList("高一数学", "高二物理", "免费", "收费")));

        tap(search, "高一数学");
        BuyCourseActivity buy = next(search);
        until(() -> texts(buy).contains("高一数学的简介"));
        assertTrue(texts(buy).containsAll(Arrays.asList("高一数学", "¥0.0", "课程介绍", "购买后永久有效")));
        tap(buy, "课程");
        until(() -> texts(buy).contains("共1节课"));
        tap(buy, "评论");
        tap(buy, "收藏");
        until(() -> texts(buy).contains("已收藏"));
        // The keep is checked on the server too, not only by the button's new label.
        List<Map<String, Object>> kept = call(me, "getKeepList", "userId", "", "keepType", "course");
        assertEquals("高一数学", kept.get(0).get("goodsName"));

        // A free course needs no payment: the buy screen closes and the course detail opens.
        tap(buy, "立即购买");
        until(buy::isFinishing);
        assertEquals("购买成功", toast());
        CourseDetailActivity detail = next(buy);
        until(() -> texts(detail).contains("高一数学的简介"));
        tap(detail, "课堂");
        until(() -> texts(detail).contains("第一课"));
        tap(detail, "第一课");
        LessonDetailActivity lesson = next(detail);
        until(() -> "第一课".equals(lesson.getTitleText()));
        tap(detail, "分享");
        tapInDialog("微信好友");
    }

    @Test
    public void aPaidCourseIsLeftUnpaidAndAFreeLessonIsJoinedAtOnce() {
        String teacher = teacher("王老师").getUserId();
        String physics = course(teacher, "高二物理", "19.9");
        lesson(teacher, "第一课", "0", "");
        String me = signIn("S", "安安").getUserId();
        MainActivity main = home();
        CourseSearchActivity courses = search(main, "物理");
        until(() -> texts(courses).contains("高二物理"));
        tap(courses, "高二物理");
        BuyCourseActivity buy = next(courses);
        until(() -> texts(buy).contains("¥19.9"));
        tap(buy, "立即购买");
        // Payment through WeChat fails here, so a toast appears and the course is not joined.
        until(() -> "支付失败，请稍后重试".equals(toast()));
        assertEquals("1", ((Map<?, ?>) call(me, "queryInCourseStatus", "courseId", physics)).get("userJoinStat"));

        View tab = StudentCourseFragment.getInstance().getView();
        // Switching the tab to lessons makes the next search look for lessons.
        tapIn(tab, "课堂");
        CourseSearchActivity lessons = search(main, "第一");
        until(() -> texts(lessons).contains("第一课"));
        tap(lessons, "第一课");
        BuyLessonActivity buyLesson = next(lessons);
        until(() -> texts(buyLesson).contains("第一课的介绍"));
        assertTrue(texts(buyLesson).containsAll(Arrays.asList("课堂介绍", "¥0", "开课前可退")));
        tap(buyLesson, "购买课堂");
        until(buyLesson::isFinishing);
        assertEquals("加入成功", toast());
        LessonDetailActivity lesson = next(buyLesson);
        until(() -> "第一课".equals(lesson.getTitleText()));
    }

    /** The screen could not load what it shows: a toast says so, and 分享 opens no panel. */
    private static void loadFailed(Activity screen) {
        until(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(toast().endsWith("不存在"));
        // Toasts are cleared so a later wait sees only new ones, and the dialog count is taken so
        // any panel 分享 opens would show as a rise.
        ShadowToast.reset();
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(screen, "分享");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Each item is removed from the server after it is listed but before its screen opens, so the
     * list shows it while the screen's own load fails.
     */
    @Test
    public void aCourseOrLessonGoneFromTheServerHasNothingToBuyOrShare() {
        String teacher = teacher("王老师").getUserId();
        String algebra = course(teacher, "高一数学", "0");
        String physics = course(teacher, "高二物理", "19.9");
        String first = lesson(teacher, "第一课", "9.9", "");
        // Joining the algebra course puts it on the home tab for the first case.
        call(signIn("S", "安安").getUserId(), "buyCourse", "courseId", algebra, "payType", "WX_APP");
        MainActivity main = home();
        until(() -> texts(main).contains("高一数学"));
        server().courses.remove(algebra);
        tap(main, "高一数学");
        loadFailed(next(main));

        backTo(main);
        CourseSearchActivity courses = search(main, "物理");
        until(() -> texts(courses).contains("高二物理"));
        server().courses.remove(physics);
        tap(courses, "高二物理");
        BuyCourseActivity buy = next(courses);
        loadFailed(buy);
        // With nothing loaded, buy and keep must not throw.
        tap(buy, "立即购买");
        tap(buy, "收藏");

        backTo(main);
        tapIn(StudentCourseFragment.getInstance().getView(), "课堂");
        CourseSearchActivity lessons = search(main, "第一");
        until(() -> texts(lessons).contains("第一课"));
        server().lessons.remove(first);
        tap(lessons, "第一课");
        BuyLessonActivity buyLesson = next(lessons);
        loadFailed(buyLesson);
        tap(buyLesson, "购买课堂");
    }
}
