/*
 * Walks a teacher through each lesson setting from one LessonSettingActivity: name, description
 * with an image, privacy and price with distribution, members, share and offline. After each edit
 * screen finishes, the test reads the lesson's map on the test server to check what was saved. A
 * student buys the lesson first so the members screen has someone to list.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditLessonAttrActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditLessonDescActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditLessonMemberActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditLessonNameActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.LessonSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** Job 8: lesson settings: name, description with images, privacy, price and distribution, members, share, offline. */
@RunWith(RobolectricTestRunner.class)
public class LessonSettingTest extends CourseScreens {

    @Test
    public void eachSettingIsSavedOnTheServer() throws Exception {
        String me = teacher("王老师").getUserId();
        String id = lesson(me, "函数入门", "0", "");
        call(signIn("S", "安安").getUserId(), "buyLesson", "lessonId", id, "payType", "WX_APP");
        actAs(me);
        // Read once; the later asserts rely on this being the map the server keeps updating.
        Map<String, Object> stored = server().lessons.get(id);
        LessonDetailActivity room = openLesson("函数入门");
        tap(room, "设置");
        LessonSettingActivity setting = next(room);
        // The settings screen opens showing the current name, description, the "public, free"
        // summary and the offline action.
        assertTrue(texts(setting).containsAll(Arrays.asList("函数入门", "函数入门的介绍", "公开,免费", "下架")));

        tap(setting, "课堂名称");
        EditLessonNameActivity name = next(setting);
        EditText nameField = name.findViewById(R.id.edCourseName);
        assertEquals("函数入门", nameField.getText().toString());
        retype(nameField, "函数进阶");
        tap(name, "完成");
        // Waits for the edit screen to close before reading the server, since the save happens on
        // 完成.
        until(name::isFinishing);
        assertEquals("函数进阶", stored.get("className"));

        tap(setting, "课堂简介");
        EditLessonDescActivity desc = next(setting);
        assertEquals("课堂简介", desc.getTitleText());
        retype(desc.findViewById(R.id.courseDescContent), "二次函数");
        RecyclerView images = desc.findViewById(R.id.courseDescRecycler);
        // Picking an image from the list's first item must raise the item count to two.
        pickImage(desc, images.getChildAt(0), () -> images.getAdapter().getItemCount() == 2);
        tap(desc, "完成");
        until(desc::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("二次函数", stored.get("classDesc"));
        assertTrue(fetch((String) stored.get("classImg")).length > 0);

        tap(setting, "私密与付费");
        EditLessonAttrActivity attr = next(setting);
        tap(attr, "私密");
        tap(attr, "付费");
        type(attr.findViewById(R.id.editLessonAttrPrice), "29.9");
        tap(attr, "开启分销");
        type(attr.findViewById(R.id.editLessonDistrbutionScale), "150");
        tap(attr, "完成");
        // A ratio of 150 is refused with a toast saying it must be a whole number from 1 to 100,
        // and the screen stays open.
        until(() -> "分销比例应为1到100的整数".equals(toast()));
        retype(attr.findViewById(R.id.editLessonDistrbutionScale), "15");
        tap(attr, "完成");
        until(attr::isFinishing);
        // Private is stored as 0, the price as the text "29.9", and the ratio as the integer 15.
        assertEquals(0, stored.get("classPriv"));
        assertEquals("29.9", stored.get("fee"));
        assertEquals(15, stored.get("distribRatio"));

        tap(setting, "课堂成员");
        EditLessonMemberActivity members = next(setting);
        until(() -> texts(members).contains("安安"));
        tap(members, "全员禁言");
        // These toggles reach the server as soon as they are tapped, with no 完成 step.
        until(() -> Integer.valueOf(1).equals(stored.get("shutUp")));
        tap(members, "公开成员列表");
        until(() -> Integer.valueOf(1).equals(stored.get("openUsers")));

        tap(setting, "分享课堂");
        tapInDialog("朋友圈");
        tap(setting, "下架");
        tapInDialog("下架");
        // Confirming the dialog takes the lesson offline, and the screen then shows 已下架.
        until(() -> texts(setting).contains("已下架"));
        assertEquals(1, stored.get("offline"));
    }
}
