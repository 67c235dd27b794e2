/*
 * Walks a teacher through every course setting on screen and checks that each save reaches the
 * live server map of the course. The test starts from a server-made course with one description
 * image. It goes from home to the course detail and then to the settings screen. Each editor is
 * opened from the settings screen, changed, and closed with "完成". The price editor's refusal of a
 * zero term and its memory of the distribution ratio are checked along the way. Finally, the
 * course is taken offline, and the test checks that the detail and home screens show the changes
 * after going back.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CoursePriceManageActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseSettingActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditCourseBuyRuleActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditCourseDescActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.EditCourseNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 5: course settings: name, description, buy rule, price with charge and distribution, offline. */
@RunWith(RobolectricTestRunner.class)
public class CourseSettingTest extends CourseScreens {

    @Test
    public void eachSettingIsSavedOnTheServer() {
        String me = teacher("王老师").getUserId();
        // stored is the server's live map, not a copy, so later asserts read exactly what the
        // screens saved.
        Map<String, Object> stored = server().courses.get(course(me, "高一数学", "9.9"));
        // Putting an image into courseImg gives the description one picture, which the next lines
        // expect.
        stored.put("courseImg", server().url() + "files/d.jpg");
        MainActivity main = home();
        until(() -> texts(main).contains("高一数学"));
        tap(main, "高一数学");
        CourseDetailActivity detail = next(main);
        until(() -> texts(detail).contains("高一数学的简介"));
        RecyclerView descImages = detail.findViewById(R.id.courseDescImgs);
        // The description list shows the single image from courseImg.
        assertEquals(1, descImages.getAdapter().getItemCount());
        tap(detail, "设置");
        CourseSettingActivity setting = next(detail);

        tap(setting, "课程名称");
        EditCourseNameActivity name = next(setting);
        EditText nameField = name.findViewById(R.id.edCourseName);
        assertEquals("高一数学", nameField.getText().toString());
        retype(nameField, "高一数学（上）");
        tap(name, "完成");
        until(name::isFinishing);
        assertEquals("高一数学（上）", stored.get("courseName"));

        tap(setting, "课程简介");
        EditCourseDescActivity desc = next(setting);
        assertEquals("课程简介", desc.getTitleText());
        retype(desc.findViewById(R.id.courseDescContent), "集合与函数");
        // Deletes the first image in the editor. This is why courseImg is later stored as the
        // empty string.
        tap(((RecyclerView) desc.findViewById(R.id.courseDescRecycler)).getChildAt(0).findViewById(R.id.course_item_img_del));
        tap(desc, "完成");
        until(desc::isFinishing);
        assertEquals("集合与函数", stored.get("courseDesc"));
        assertEquals("", stored.get("courseImg"));

        tap(setting, "购买须知");
        EditCourseBuyRuleActivity rule = next(setting);
        assertEquals("购买后永久有效", rule.edBuyRule.getText().toString());
        retype(rule.edBuyRule, "七天内可退");
        tap(rule, "完成");
        until(rule::isFinishing);
        assertEquals("七天内可退", stored.get("purchaseNotice"));

        tap(setting, "价格管理");
        CoursePriceManageActivity price = next(setting);
        assertEquals("9.9", ((EditText) price.findViewById(R.id.priceManagePrice)).getText().toString());
        tap(price, "按时收费");
        type(price.findViewById(R.id.priceManageTimeEdit), "0");
        tap(price, "完成");
        // The refusal comes as a toast, so the test waits for it instead of reading it at once.
        until(() -> "请输入有效期".equals(toast()));
        retype(price.findViewById(R.id.priceManageTimeEdit), "6");
        tap(price, "开启分销");
        type(price.findViewById(R.id.priceManageDistributRatio), "20");
        tap(price, "完成");
        until(price::isFinishing);
        // chargeTime is stored as the string "6", while distribRatio is stored as the number 20.
        assertEquals("6", stored.get("chargeTime"));
        assertEquals(20, stored.get("distribRatio"));
        // opened again, it shows the distribution it has
        tap(setting, "价格管理");
        CoursePriceManageActivity again = next(setting);
        // Reopening the price screen shows distribution already on and its ratio filled in.
        assertTrue(((CheckBox) again.findViewById(R.id.priceManageIsDistribut)).isChecked());
        assertEquals("20", ((EditText) again.findViewById(R.id.priceManageDistributRatio)).getText().toString());

        tap(setting, "下架");
        // Taking a course offline needs the dialog's confirmation. The setting screen then shows
        // "已下架", and offline is stored as 1.
        tapInDialog("下架");
        until(() -> texts(setting).contains("已下架"));
        assertEquals(1, stored.get("offline"));
        // back on the course, its description shows no image any more
        backTo(detail);
        // The detail screen reloads on return, so the deleted image is gone from its list.
        assertEquals(0, descImages.getAdapter().getItemCount());
        // back on the course list, its row shows the new name
        backTo(main);
        // Home reloads its list and shows the renamed course.
        until(() -> texts(main).contains("高一数学（上）"));
    }
}
