/*
 * A teacher creates a paid lesson with a chosen course on screen, and the test checks what the
 * server stored. The flow picks the PPT type on StepOneActivity, then fills StepTwoActivity
 * directly. It opens CourseDescActivity, BuyRuleActivity and CourseSelectActivity for the
 * description, buy rule and course, each returned with returnTo. The test then checks the stored
 * fields, the fetchable cover, the home lesson list and the course's lesson count.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.BuyRuleActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseDescActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseSelectActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.StepOneActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.StepTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 3: a teacher creates a lesson: cover, name, start time, price, distribution, description, buy rule, its course. */
@RunWith(RobolectricTestRunner.class)
public class CreateLessonTest extends CourseScreens {

    @Test
    public void theNewLessonIsStoredInTheChosenCourseAndListed() throws Exception {
        String me = teacher("王老师").getUserId();
        // Two courses are made so the course picker offers a real choice. Only algebra's id is
        // kept for the check.
        String algebra = course(me, "高一数学", "0");
        course(me, "高二物理", "0");
        MainActivity main = home();
        until(() -> texts(main).contains("高一数学"));
        tap(main, "课堂");
        tap(main, "+ 创建课堂");
        StepOneActivity one = next(main);
        // Choosing "PPT课件" is what makes the stored fileType "1".
        tap(one, "PPT课件");
        StepTwoActivity two = next(one);

        tap(two, "完成");
        // A cover is the first thing asked for.
        assertEquals("请选择课堂封面", toast());
        // The cover is set once the camera placeholder is hidden.
        pickImage(two, two.findViewById(R.id.createLessonCover), () -> two.findViewById(R.id.createLessonCamer).getVisibility() == View.GONE);
        type(two.findViewById(R.id.createLessonName), "函数入门");
        tap(two, "开课时间");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button keeps the dialog's default time, and any time is accepted as long as
        // the label is no longer empty.
        idle();
        assertFalse(((TextView) two.findViewById(R.id.lessonStartTime)).getText().toString().isEmpty());
        tap(two, "收费");
        type(two.findViewById(R.id.createLessonPrice), "19.9");
        tap(two, "分销");
        // Distribution is turned on with a ratio of 10.
        type(two.findViewById(R.id.edLessonDistriScale), "10");

        tap(two, "课堂简介");
        CourseDescActivity desc = next(two);
        assertEquals("课堂简介", desc.getTitleText());
        type(desc.findViewById(R.id.courseDescContent), "从一次函数讲起");
        tap(desc, "完成");
        returnTo(two, desc);
        tap(two, "购买须知");
        BuyRuleActivity rule = next(two);
        type(rule.edBuyRule, "开课前可退");
        tap(rule, "完成");
        returnTo(two, rule);
        tap(two, "添加到课程");
        CourseSelectActivity select = next(two);
        RecyclerView courses = select.findViewById(R.id.recyclerCourseSelect);
        // Waits until both teacher courses are listed before choosing one.
        until(() -> courses.getChildCount() == 2);
        tap(select, "高一数学");
        tap(select, "完成");
        returnTo(two, select);
        // The chosen course's name is shown back on the form.
        assertEquals("高一数学", ((TextView) two.findViewById(R.id.createLessonInCourse)).getText().toString());

        tap(two, "完成");
        until(two::isFinishing);
        assertEquals("课堂创建成功", toast());
        Map<String, Object> lesson = server().lessons.values().iterator().next();
        assertEquals("函数入门", lesson.get("className"));
        assertEquals("1", lesson.get("fileType"));
        assertEquals(algebra, lesson.get("courseId"));
        // The fee is stored as the string "19.9", while distribRatio is stored as the number 10.
        assertEquals("19.9", lesson.get("fee"));
        assertEquals(10, lesson.get("distribRatio"));
        assertEquals("从一次函数讲起", lesson.get("classDesc"));
        // The uploaded cover is fetchable from the stored classPoster address.
        assertTrue(fetch((String) lesson.get("classPoster")).length > 0);
        until(() -> texts(main).contains("函数入门"));
        // back on the course list, the course counts its lesson
        backTo(main);
        // The course row now counts its one lesson as "1节课".
        until(() -> texts(main).contains("1节课"));
    }
}
