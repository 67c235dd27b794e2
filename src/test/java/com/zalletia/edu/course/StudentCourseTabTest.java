/*
 * Checks that a student's course tab lists only joined courses and lessons, and that the
 * favourites screen opens a joined item's detail but a non-joined item's buy screen. The setup
 * joins the free course and the free lesson through server calls and keeps all four items. Every
 * item therefore appears in favourites, and which screen opens shows whether the app tells joined
 * from not joined.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.student.BuyCourseActivity;
import com.zalletia.edu.views.ui.activities.student.BuyLessonActivity;
import com.zalletia.edu.views.ui.activities.student.KeepCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a student's course tab (what they joined) and favourites: a joined one opens its detail, another its buy screen. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseTabTest extends CourseScreens {

    @Test
    public void theTabListsWhatWasJoinedAndFavouritesOpenDetailOrPurchase() {
        String teacher = teacher("王老师").getUserId();
        String algebra = course(teacher, "高一数学", "0");
        String physics = course(teacher, "高二物理", "19.9");
        String first = lesson(teacher, "第一课", "0", "");
        String second = lesson(teacher, "第二课", "9.9", "");
        String me = signIn("S", "安安").getUserId();
        // Only algebra and the first lesson are joined; physics and the second lesson are only
        // kept.
        call(me, "buyCourse", "courseId", algebra, "payType", "WX_APP");
        call(me, "buyLesson", "lessonId", first, "payType", "WX_APP");
        call(me, "keep", "keepId", algebra, "keepType", "course");
        call(me, "keep", "keepId", physics, "keepType", "course");
        call(me, "keep", "keepId", first, "keepType", "class");
        call(me, "keep", "keepId", second, "keepType", "class");

        MainActivity main = home();
        until(() -> texts(main).contains("高一数学"));
        // Keeping without joining must not put an item on the tab.
        assertFalse(texts(main).contains("高二物理"));
        tap(main, "课堂");
        until(() -> texts(main).contains("第一课"));
        assertFalse(texts(main).contains("第二课"));

        main.findViewById(R.id.nav_center).performClick();
        tap(main, "我的收藏");
        KeepCenterActivity keeps = next(main);
        until(() -> texts(keeps).contains("高二物理"));
        tap(keeps, "高一数学");
        CourseDetailActivity detail = nextAnswered(keeps);
        until(() -> texts(detail).contains("高一数学的简介"));
        // Each tap comes from the same favourites screen; the screen that opens depends only on
        // the item being joined.
        tap(keeps, "高二物理");
        BuyCourseActivity buy = nextAnswered(keeps);
        until(() -> texts(buy).contains("¥19.9"));

        tap(keeps, "课堂");
        until(() -> texts(keeps).contains("第二课"));
        tap(keeps, "第一课");
        LessonDetailActivity lesson = nextAnswered(keeps);
        until(() -> "第一课".equals(lesson.getTitleText()));
        tap(keeps, "第二课");
        BuyLessonActivity buyLesson = nextAnswered(keeps);
        until(() -> texts(buyLesson).contains("¥9.9"));
        // A kept but unjoined lesson still offers 购买课堂.
        assertTrue(texts(buyLesson).contains("购买课堂"));
    }
}
