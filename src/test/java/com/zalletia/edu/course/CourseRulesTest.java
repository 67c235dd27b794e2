/*
 * Checks the rules behind course jobs, both in the price field of the lesson form and in the
 * server's answers to raw requests. Helpers from CourseScreens create teachers, students, courses
 * and lessons through the server. The test then posts requests and checks either the refusal
 * message or the state kept in server().courses and server().orders. Join status is read back with
 * status(), and an order is marked paid by editing the server's order map directly. The last check
 * opens the buy screen for an offline course to test the same rule on the client side.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.views.ui.activities.student.BuyCourseActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.StepTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The rules the course jobs rest on: prices, free or paid, join and purchase status. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest extends CourseScreens {

    /**
     * Asserts a refusal: the exact message and a non-zero code. The code is cast to double because
     * that is the type the answer's numbers arrive as. An answer without a code would fail here
     * with a NullPointerException on unboxing.
     */
    private static void refused(String message, Map<String, Object> answer) {
        assertEquals(message, answer.get("msg"));
        assertTrue((double) answer.get("code") != 0);
    }

    /**
     * Uses post rather than call so the whole answer, refusal included, comes back. Only the fee
     * fields vary; name, description and notice are fixed.
     */
    private static Map<String, Object> createCourse(String userId, String isFee, String price, String feeType, String chargeTime) {
        return post(userId, "createCourse", "courseName", "高一数学", "isFee", isFee, "multipleFee", price, "feeType", feeType,
                "chargeTime", chargeTime, "courseDesc", "简介", "courseImg", "", "purchaseNotice", "须知");
    }

    /**
     * Reads userJoinStat from a status query. In the tests below, "0" means not joined, "1" means
     * ordered but unpaid, and "2" means joined.
     */
    private static String status(String userId, String call, String key, String id) {
        return (String) ((Map<?, ?>) call(userId, call, key, id)).get("userJoinStat");
    }

    @Test
    public void pricesHaveTwoDecimalsAndOnlyPaidOnesHaveAPrice() {
        String me = teacher("王老师").getUserId();
        StepTwoActivity form = open(new Intent(RuntimeEnvironment.getApplication(), StepTwoActivity.class));
        EditText price = form.findViewById(R.id.createLessonPrice);
        // Each key is filtered on its own. The letter is dropped, the second point is dropped, and
        // digits past two decimals are dropped, so "1a2.3.456" becomes 1,2,.,3,4, which is
        // "12.34".
        type(price, "1a2.3.456");
        assertEquals("12.34", price.getText().toString());

        // isFee "1" with a price of "0" is refused, because a charged course must cost more than
        // zero.
        refused("收费的价格必须大于0", createCourse(me, "1", "0", "0", ""));
        // Three decimals ("12.345") fail the price format check.
        refused("价格格式不正确", createCourse(me, "1", "12.345", "0", ""));
        // feeType "1" (charged by time) with an empty chargeTime asks for a validity period.
        refused("请输入有效期", createCourse(me, "1", "12", "1", ""));
        // A free course sent with multipleFee "50" is stored with 0.0, so the price is ignored
        // when isFee is "0".
        assertEquals(0.0, ((Map<?, ?>) call(me, "createCourse", "courseName", "免费课", "isFee", "0", "multipleFee", "50",
                "feeType", "0", "courseDesc", "简介", "courseImg", "", "purchaseNotice", "须知")).get("multipleFee"));
        String course = course(me, "高一数学", "9.9");
        // A distribution ratio of 12.5 is refused because it must be a whole number from 1 to 100.
        refused("分销比例应为1到100的整数", post(me, "editCourse", "courseId", course, "isFee", "1", "multipleFee", "19.9",
                "feeType", "0", "distribFlag", "1", "distribRatio", "12.5"));
        // The refused edit left the stored price at 9.9, so its new price of 19.9 was not applied
        // either.
        assertEquals(9.9, server().courses.get(course).get("multipleFee"));
        // A charged lesson with an empty fee is refused before any course is needed.
        refused("请输入价格", post(me, "createLesson", "className", "第一课", "classPoster", "p.jpg", "startTime", "1700000000000",
                "isFee", "1", "fee", "", "distribFlag", "0", "courseId", ""));
        // Only teachers may create courses, even a free one.
        refused("只有老师可以创建课程", createCourse(signIn("S", "安安").getUserId(), "0", "0", "0", ""));
        // A teacher may not edit another teacher's course.
        refused("无权操作", post(teacher("李老师").getUserId(), "editCourse", "courseId", course, "courseName", "别人的课"));
    }

    @Test
    public void freeOnesAreJoinedAtOncePaidOnesOnceTheirOrderIsPaid() {
        String teacher = teacher("王老师").getUserId();
        String free = course(teacher, "高一数学", "0");
        String inFree = lesson(teacher, "第一课", "0", free);
        String paid = course(teacher, "高二物理", "19.9");
        String me = signIn("S", "安安").getUserId();

        assertEquals("0", status(me, "queryInCourseStatus", "courseId", free));
        // For a free course, the buy answer's userJoinStatus is 0 and the user is joined at once
        // (the next line shows "2").
        assertEquals(0.0, ((Map<?, ?>) call(me, "buyCourse", "courseId", free, "payType", "WX_APP")).get("userJoinStatus"));
        assertEquals("2", status(me, "queryInCourseStatus", "courseId", free));
        // Joining a free course also joins its lessons.
        assertEquals("2", status(me, "queryInLessonStatus", "lessonId", inFree));
        refused("您已加入", post(me, "buyCourse", "courseId", free, "payType", "WX_APP"));

        // For a paid course, the buy answer's userJoinStatus is 1 and the status stays "1" until
        // the order is paid.
        assertEquals(1.0, ((Map<?, ?>) call(me, "buyCourse", "courseId", paid, "payType", "WX_APP")).get("userJoinStatus"));
        assertEquals("1", status(me, "queryInCourseStatus", "courseId", paid));
        // Takes the first order in the map, which is only correct while this is the one order the
        // test has made.
        Map<String, Object> order = server().orders.values().iterator().next();
        // The order records productType "2" for a course, student as payer and teacher as payee,
        // the fee as the string "19.9", and paid as false.
        assertEquals(Arrays.asList("2", me, teacher, paid, "19.9", false), Arrays.asList(order.get("productType"), order.get("payerId"),
                order.get("payeeId"), order.get("goodsId"), order.get("fee"), order.get("paid")));
        // WeChat's payment notice
        order.put("paid", true);
        // Only the order's paid flag changed, yet the status is now "2", so the query works out
        // join status from the order each time.
        assertEquals("2", status(me, "queryInCourseStatus", "courseId", paid));
        // The student's course list holds both the free and the paid course once both are joined.
        List<Map<String, Object>> mine = call(me, "getCourseList", "page", "0", "limit", "10");
        assertEquals(2, mine.size());

        // A teacher cannot buy their own course.
        refused("不能购买自己的课程", post(teacher, "buyCourse", "courseId", paid, "payType", "WX_APP"));
        // shutUp "1" mutes the lesson for everyone, so the joined student's message is refused.
        call(teacher, "editLesson", "classId", inFree, "shutUp", "1");
        refused("全员禁言中", post(me, "sendLessonContent", "lessonId", inFree, "contentType", "text", "content", "老师好", "lecturesLength", ""));
        String other = signIn("S", "博博").getUserId();
        // A student who has not joined cannot post in the lesson, whether or not it is muted.
        refused("请先加入课堂", post(other, "sendLessonContent", "lessonId", inFree, "contentType", "text", "content", "老师好", "lecturesLength", ""));
        call(teacher, "editCourse", "courseId", paid, "offline", "1");
        // Once a course is offline, new purchases are refused.
        refused("课程已下架", post(other, "buyCourse", "courseId", paid, "payType", "WX_APP"));

        // the buy screen of an offline course says so, and so does a tap on buy
        AppState.getCache().put("courseId", paid);
        // BuyCourseActivity takes the course id from the AppState cache, so the id must be put
        // there before the screen opens.
        BuyCourseActivity buy = open(new Intent(RuntimeEnvironment.getApplication(), BuyCourseActivity.class));
        until(() -> texts(buy).contains("已下架"));
        // A tap on the offline label shows the same message the server gives.
        tap(buy, "已下架");
        assertEquals("课程已下架", toast());
    }
}
