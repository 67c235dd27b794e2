/*
 * Drives phone log-in against the stub server. A code is requested for a number, and the code the
 * server recorded is typed. The log-in result is then followed through role selection: a new user
 * goes to the profile form, and a seeded known user goes home. Bad input is refused with an
 * immediate toast on the screen, or with the server's message.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.views.ui.activities.comm.AddUserInfoActivity;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.PhoneLoginActivity;
import com.zalletia.edu.views.ui.activities.comm.RoleSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Log-in by phone and SMS code, then the role: a new user goes on to the profile, a known one home. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends AccountScreens {

    private static PhoneLoginActivity phoneScreen() {
        LoginActivity login = loginScreen();
        click(login, R.id.loginPhone);
        return next(login);
    }

    /** Asks for a code for the number, as the user does, and types the code the SMS brought. */
    private static void getCode(PhoneLoginActivity phone, String number) {
        type(phone, R.id.phoneEdTelNum, number);
        click(phone, R.id.phoneTvSendCode);
        // The sent-code toast comes after the server's reply, so the test waits for it before
        // reading the code.
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        // smsCodes is keyed by phone number; the code is read from the server, never guessed.
        type(phone, R.id.phoneEdAuthCode, server().smsCodes.get(number));
    }

    @Test
    public void aNewUserGetsACodeLogsInAndChoosesARole() {
        PhoneLoginActivity phone = phoneScreen();
        getCode(phone, "13912345678");
        // the countdown runs on the send button
        assertEquals("59s", text(phone, R.id.phoneTvSendCode));
        // Advances the main looper's clock by one second. The countdown drops from 59s to 58s, and
        // the button stays unclickable while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s", text(phone, R.id.phoneTvSendCode));
        assertFalse(phone.findViewById(R.id.phoneTvSendCode).isClickable());

        click(phone, R.id.phoneBtnLogin);
        // Waits until the server's reply has stored a user; only then has the role screen been
        // started.
        until(() -> AppState.getUser() != null);
        RoleSelectActivity role = next(phone);
        assertEquals("13912345678", AppState.getUser().getPhone());
        assertTrue(server().users.containsKey(AppState.getUser().getUserId()));

        click(role, R.id.ll_id_student);
        // Picking student sets the role on the stored user at once; with no nickname yet, the next
        // screen is the profile form.
        assertEquals("S", AppState.getUser().getRole());
        assertEquals(AddUserInfoActivity.class, next(role).getClass());
    }

    @Test
    public void aKnownUserWithRoleAndNicknameReachesHome() {
        // Seeded as known: role T, a nickname and firstLoginFlag 0, so after the role choice home
        // opens directly.
        server().users.put("7", StubServer.bean("userId", "7", "role", "T", "nickName", "王老师",
                "phone", "13800000007", "firstLoginFlag", 0));
        PhoneLoginActivity phone = phoneScreen();
        getCode(phone, "13800000007");
        click(phone, R.id.phoneBtnLogin);
        until(() -> AppState.getUser() != null);
        RoleSelectActivity role = next(phone);
        click(role, R.id.ll_id_teacher);
        assertEquals(MainActivity.class, next(role).getClass());
        assertEquals("王老师", AppState.getUser().getNickName());
    }

    @Test
    public void badNumbersSendNothingAndAWrongCodeShowsTheServersMessage() {
        PhoneLoginActivity phone = phoneScreen();
        click(phone, R.id.phoneTvSendCode);
        // Read without waiting: the empty number is refused on the screen before any request.
        assertEquals("请输入手机号", toast());
        type(phone, R.id.phoneEdTelNum, "1234567");
        click(phone, R.id.phoneTvSendCode);
        assertEquals("请输入正确的手机号", toast());
        // Neither refused number reached the server, and the button still shows its idle text, so
        // no countdown started.
        assertTrue(server().smsCodes.isEmpty());
        assertEquals("获取验证码", text(phone, R.id.phoneTvSendCode));

        getCode(phone, "13912345678");
        type(phone, R.id.phoneEdAuthCode, "");
        click(phone, R.id.phoneBtnLogin);
        assertEquals("验证码不能为空", toast());
        String good = server().smsCodes.get("13912345678");
        // Always differs from the server's code: if that code is 000000, 111111 is typed,
        // otherwise 000000.
        type(phone, R.id.phoneEdAuthCode, good.equals("000000") ? "111111" : "000000");
        click(phone, R.id.phoneBtnLogin);
        // The server's refusal arrives after the request, hence until.
        until(() -> "验证码错误".equals(toast()));
        // a failed request resets the countdown
        assertEquals("重新获取", text(phone, R.id.phoneTvSendCode));
        assertNull(AppState.getUser());
    }
}
