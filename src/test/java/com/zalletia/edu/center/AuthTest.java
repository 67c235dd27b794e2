/*
 * Exercises a teacher's real-name verification against the stub server. teacher() sets authStatus
 * on the server and returns that live record, so the asserts read what the app submitted. A status
 * of 0 shows not verified, 3 refused and 2 verified, and a submission sets 1, under review. For
 * statuses 0 and 3 the beans screen opens the form by itself. The form then checks the name, the
 * number, its format and both photos, in that order, before sending.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.teacher.center.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 7: a teacher's verification state, and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends CenterScreens {

    /** A signed-in teacher in the given verification state, as the server holds them. */
    private static Map<String, Object> teacher(int authStatus) {
        // The status is written into the server record after sign-in, and actAs(id) follows so the
        // app works as this teacher.
        String id = signIn("T", "王老师").getUserId();
        server().users.get(id).put("authStatus", authStatus);
        actAs(id);
        return server().users.get(id);
    }

    /** The teaching beans screen, opened from the centre tab. */
    private static Activity beans() {
        Activity main = centreTab();
        // The user info entry on the centre tab opens the teaching beans screen.
        click(main, R.id.centerUserInfo);
        return next(main);
    }

    @Test
    public void aTeacherSubmitsRealNameVerificationWithThePickedIdType() throws Exception {
        Map<String, Object> user = teacher(0);
        Activity beans = beans();
        assertEquals("未认证", text(beans, R.id.teacherTvAuthStatus));
        // not verified yet: the form opens by itself
        Activity auth = next(beans);
        assertEquals(AuthActivity.class, auth.getClass());
        type(auth, R.id.authEdName, "王大明");
        click(auth, R.id.authTvPaperwork);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is found by walking the dialog window's view tree depth first with find().
        NumberPicker wheel = find(picker.getWindow().getDecorView());
        // Wheel value 2 picks the passport type, which the field then shows and the server stores
        // as cardType.
        wheel.setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("护照", text(auth, R.id.authTvPaperwork));
        type(auth, R.id.authEdPaperworkCode, "E12345678");
        // pickImage waits until the overlay over each photo slot is gone, which shows that the
        // image was taken.
        pickImage(auth, auth.findViewById(R.id.authImgPaperworkForeground), () -> hidden(auth, R.id.authForeground));
        pickImage(auth, auth.findViewById(R.id.authImgPaperworkBackground), () -> hidden(auth, R.id.authBackground));
        click(auth, R.id.authBtnSubmit);
        until(auth::isFinishing);
        assertEquals(1, user.get("authStatus"));
        assertEquals("王大明", user.get("name"));
        Map<?, ?> submitted = (Map<?, ?>) user.get("auth");
        assertEquals("护照", submitted.get("cardType"));
        assertEquals("E12345678", submitted.get("cardNum"));
        // The photo fields hold links on the stub server, so the images were uploaded before the
        // form was sent.
        assertTrue(submitted.get("cardFront").toString().startsWith(server().url()));
        // back on the teaching beans: a tap shows the new state
        click(beans, R.id.teacherTvAuth);
        assertEquals("审核中", text(beans, R.id.teacherTvAuthStatus));
        assertEquals("您的认证信息正在审核，请耐心等待...", toast());
    }

    /**
     * Searches a view tree depth first for the first NumberPicker and returns null if there is
     * none.
     */
    private static NumberPicker find(android.view.View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * An overlay view covers each empty photo slot; GONE means a picture now fills that slot.
     */
    private static boolean hidden(Activity auth, int overlay) {
        return auth.findViewById(overlay).getVisibility() == View.GONE;
    }

    /** Submits the form and waits for the server's refusal. */
    private static void refused(Activity auth, String why) {
        // Each refusal leaves the form open, so the next step fixes one field and submits again.
        click(auth, R.id.authBtnSubmit);
        until(() -> why.equals(toast()));
    }

    @Test
    public void aRefusedTeacherMaySubmitAgainAndEachMissingPartIsRefused() throws Exception {
        Map<String, Object> user = teacher(3);
        Activity beans = beans();
        assertEquals("未通过", text(beans, R.id.teacherTvAuthStatus));
        Activity auth = next(beans);
        refused(auth, "请输入真实姓名");
        type(auth, R.id.authEdName, "王大明");
        refused(auth, "请输入证件号码");
        // A ten-character number is refused for its format, while the eighteen-character number
        // after it passes.
        type(auth, R.id.authEdPaperworkCode, "1101051949");
        refused(auth, "证件号码格式不正确");
        type(auth, R.id.authEdPaperworkCode, "11010519491231002X");
        refused(auth, "请上传证件正面照片");
        pickImage(auth, auth.findViewById(R.id.authImgPaperworkForeground), () -> hidden(auth, R.id.authForeground));
        refused(auth, "请上传证件反面照片");
        pickImage(auth, auth.findViewById(R.id.authImgPaperworkBackground), () -> hidden(auth, R.id.authBackground));
        click(auth, R.id.authBtnSubmit);
        until(auth::isFinishing);
        assertEquals(1, user.get("authStatus"));
        // No type was picked, so the default ID card type was sent.
        assertEquals("身份证", ((Map<?, ?>) user.get("auth")).get("cardType"));
    }

    @Test
    public void aVerifiedTeacherIsToldSoAndNotAskedAgain() {
        teacher(2);
        Activity main = centreTab();
        // A verified teacher's centre already shows the verified label.
        assertTrue(texts(main).contains("已认证"));
        click(main, R.id.centerUserInfo);
        Activity beans = next(main);
        assertEquals("已认证", text(beans, R.id.teacherTvAuthStatus));
        // Unlike statuses 0 and 3, status 2 makes the beans screen open no form. The tap then
        // gives only a toast and still starts nothing.
        assertNull(shadowOf(beans).getNextStartedActivity());
        click(beans, R.id.teacherTvAuth);
        assertEquals("您已通过实名认证，无需重复认证", toast());
        assertNull(shadowOf(beans).getNextStartedActivity());
    }
}
