/*
 * Walks a teacher's course from the home list into its detail screen, then through its details,
 * buy-rule and lessons tabs into a lesson. Finally it shares the course from the settings screen
 * to WeChat and to a community. The community, the course and its two lessons are created by
 * server calls first, so the details tab must report two lessons and the price 9.9. Sharing to the
 * community stores a theme of kind course that carries the course id.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunitySelectActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** Job 4: a teacher views a course (description, details, buy rule, lessons) and shares it to WeChat or a community. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends CourseScreens {

    @Test
    public void theCourseShowsItsTabsOpensALessonAndIsSharedIntoACommunity() {
        String me = teacher("王老师").getUserId();
        // The community exists beforehand so that the select screen has an entry to share into.
        call(me, "createCommunity", "communityName", "数学角", "communityImg", server().url() + "files/c.jpg", "communityDesc", "一起学");
        String algebra = course(me, "高一数学", "9.9");
        lesson(me, "第一课", "0", algebra);
        lesson(me, "第二课", "0", algebra);
        MainActivity main = home();
        until(() -> texts(main).contains("高一数学"));
        tap(main, "高一数学");
        CourseDetailActivity detail = next(main);
        until(() -> texts(detail).contains("高一数学的简介"));
        // The course title must be the first text found on the detail screen.
        assertEquals("高一数学", texts(detail).get(0));

        tap(detail, "详情");
        // Checks, among the detail tab's texts, the lesson count, the fixed charge, the 9.9 price
        // and "无" for the remaining field.
        assertTrue(texts(detail).containsAll(Arrays.asList("2节课", "固定收费", "9.9元", "无")));
        tap(detail, "购买须知");
        until(() -> texts(detail).contains("购买后永久有效"));
        tap(detail, "课堂");
        until(() -> texts(detail).contains("共2节课"));
        tap(detail, "第二课");
        LessonDetailActivity lesson = next(detail);
        until(() -> "第二课".equals(lesson.getTitleText()));

        tap(detail, "设置");
        CourseSettingActivity setting = next(detail);
        tap(setting, "分享课程");
        // In the share dialog the WeChat option is tapped before the community option, which opens
        // the select screen.
        tapInDialog("微信好友");
        tapInDialog("社群");
        CommunitySelectActivity select = next(setting);
        until(() -> texts(select).contains("数学角"));
        tap(select, "完成");
        until(() -> "分享成功".equals(toast()));
        // The share is the only stored theme, since nothing else was posted in this test.
        Map<String, Object> shared = server().themes.values().iterator().next();
        assertEquals("course", shared.get("theme"));
        assertEquals(algebra, shared.get("courseId"));
    }
}
