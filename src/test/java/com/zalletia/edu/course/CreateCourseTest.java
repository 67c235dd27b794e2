/*
 * A teacher builds a course entirely on screen, and the test checks that it is stored and listed.
 * Each field is filled in its own screen and handed back to CreateCourseActivity with returnTo.
 * Saving is refused while the name or buy rule is missing. A charge term of 0 days is refused by
 * the server after the image upload. Once the term is corrected, the course is sent again. The
 * server's stored course, including its fetchable image, is then checked, along with the home
 * list.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.BuyRuleActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseDescActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseNameActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CoursePriceActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CreateCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 2: a teacher creates a course from its name, price, description with images and buy rule. */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest extends CourseScreens {

    @Test
    public void theNewCourseIsStoredWithItsUploadedImageAndListed() throws Exception {
        teacher("王老师");
        MainActivity main = home();
        tap(main, "+ 创建课程");
        CreateCourseActivity create = next(main);
        // An empty form is refused, and the name is the first thing asked for.
        tap(create, "完成");
        assertEquals("请填写课程名称", toast());

        tap(create, "课程名称");
        CourseNameActivity name = next(create);
        type(name.findViewById(R.id.edCourseName), "高一数学");
        tap(name, "完成");
        returnTo(create, name);

        tap(create, "课程价格");
        CoursePriceActivity price = next(create);
        EditText priceField = price.findViewById(R.id.edCoursePrice);
        type(priceField, "99.999");
        // The third decimal is dropped as it is typed.
        assertEquals("99.99", priceField.getText().toString());
        tap(price, "完成");
        returnTo(create, price);
        // A fixed price is shown as "¥99.99/固定".
        assertEquals("¥99.99/固定", ((TextView) create.findViewById(R.id.createCoursePriceTv)).getText().toString());

        tap(create, "课程简介");
        CourseDescActivity desc = next(create);
        assertEquals("课程简介", desc.getTitleText());
        type(desc.findViewById(R.id.courseDescContent), "函数与几何");
        RecyclerView images = desc.findViewById(R.id.courseDescRecycler);
        // Taps the first cell to pick an image, then waits until the list holds two items.
        pickImage(desc, images.getChildAt(0), () -> images.getAdapter().getItemCount() == 2);
        tap(desc, "完成");
        returnTo(create, desc);

        tap(create, "完成");
        // With name, price and description set, the buy rule is the next missing field.
        assertEquals("请填写购买须知", toast());
        tap(create, "购买须知");
        BuyRuleActivity rule = next(create);
        type(rule.edBuyRule, "购买后永久有效");
        tap(rule, "完成");
        returnTo(create, rule);

        // a term of 0 days is refused after the upload; once mended, the course is sent again with its image
        tap(create, "课程价格");
        price = next(create);
        // Switching to charge by time with a term of "0" is accepted by the price screen; the
        // refusal only comes when the course is saved.
        tap(price.findViewById(R.id.cbTimeCharge));
        type(price.findViewById(R.id.edDuration), "0");
        tap(price, "完成");
        returnTo(create, price);
        tap(create, "完成");
        // The refusal arrives after the upload, so the test waits for the toast.
        until(() -> "请输入有效期".equals(toast()));
        tap(create, "课程价格");
        price = next(create);
        retype(price.findViewById(R.id.edDuration), "30");
        tap(price, "完成");
        returnTo(create, price);

        tap(create, "完成");
        until(create::isFinishing);
        // Success opens a new screen that says "课程创建成功".
        assertTrue(texts(next(create)).contains("课程创建成功"));
        Map<String, Object> course = server().courses.values().iterator().next();
        assertEquals("高一数学", course.get("courseName"));
        // isFee is stored as the number 1, and the typed price as 99.99.
        assertEquals(1, course.get("isFee"));
        assertEquals(99.99, course.get("multipleFee"));
        // The uploaded description image is fetchable from the stored address.
        assertTrue(fetch((String) course.get("courseImg")).length > 0);
        until(() -> texts(main).contains("高一数学"));
    }
}
