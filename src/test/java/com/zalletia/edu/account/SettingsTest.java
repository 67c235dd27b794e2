/*
 * Drives the settings screen end to end under Robolectric against the stub server held by
 * server(). Each test signs a user in, reaches settings through home's centre page, then taps
 * views and waits with until() for toasts, dialogs or started screens. Phone binding reads the SMS
 * codes straight from the server's smsCodes map. Cache clearing and updating are checked on real
 * files, and switching role and logging out are checked through AppState.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.center.AboutVoleActivity;
import com.zalletia.edu.views.ui.activities.comm.center.BindTelActivity;
import com.zalletia.edu.views.ui.activities.comm.center.SettingActivity;
import com.zalletia.edu.views.ui.fragment.teacher.TeacherCommunityFragment;
import com.zalletia.edu.views.ui.services.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Settings, reached from the personal centre tab: bind a phone, clear the cache, update, about, switch role, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountScreens {

    /** From the start: home, its centre tab, the settings item. */
    private static SettingActivity settings() {
        // Home must be up before its pager moves. Page 2 is the centre page, and idle() lets it
        // settle so the settings entry exists to tap.
        MainActivity home = afterStart();
        ((ViewPager) home.findViewById(R.id.viewPagerMain)).setCurrentItem(2);
        idle();
        click(home, R.id.centerSetting);
        return next(home);
    }

    /**
     * Clears the phone on both the server record and the local bean, then stores the bean in
     * AppState, so the screen and the server agree that the student has none.
     */
    private static UserDataBean studentWithoutPhone() {
        UserDataBean user = signIn("S", "小明");
        server().users.get(user.getUserId()).remove("phone");
        user.setPhone(null);
        AppState.setUser(user);
        return user;
    }

    /** Taps the confirm dialog's positive button. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the click's handlers run before the caller checks what followed.
        idle();
    }

    @Test
    public void bindAPhoneWithAnSmsCode() {
        UserDataBean user = studentWithoutPhone();
        SettingActivity settings = settings();
        // The phone row shows the not-bound label because studentWithoutPhone() left no phone
        // anywhere.
        assertEquals("未绑定", text(settings, R.id.settingTvPhone));
        click(settings, R.id.settingPhone);
        BindTelActivity bind = next(settings);
        assertTrue(texts(bind).contains("绑定手机号"));

        type(bind, R.id.bindTelNum, "13912345678");
        click(bind, R.id.bindTelSendCode);
        // Waits for the toast saying the server accepted the send. The code then sits in
        // server().smsCodes under the number.
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        // the countdown runs on the send button, the code field stays for the code
        assertEquals("59s", text(bind, R.id.bindTelSendCode));
        assertEquals("", text(bind, R.id.bindTelCode));
        // Typing the server's own code is what makes the bind succeed.
        type(bind, R.id.bindTelCode, server().smsCodes.get("13912345678"));
        click(bind, R.id.btnBind);
        until(() -> "绑定成功".equals(toast()));
        // Success both finishes the bind screen and writes the number into the server record.
        assertTrue(bind.isFinishing());
        assertEquals("13912345678", server().users.get(user.getUserId()).get("phone"));

        // Robolectric does not hand a finished screen's result back by itself, so receiveResult
        // delivers bind's result intent to settings as its onActivityResult.
        shadowOf(settings).receiveResult(new Intent(settings, BindTelActivity.class), Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        // The row masks the middle digits: 13912345678 keeps its first three and last four digits
        // and shows 139****5678.
        assertEquals("139****5678", text(settings, R.id.settingTvPhone));
    }

    @Test
    public void bindingRefusesAWrongCodeAndANumberBoundToAnother() {
        // A teacher signs in first only to get a phone already bound to another account.
        // studentWithoutPhone then makes the student current.
        signIn("T", "王老师");
        String taken = AppState.getUser().getPhone();
        studentWithoutPhone();
        SettingActivity settings = settings();
        click(settings, R.id.settingPhone);
        BindTelActivity bind = next(settings);
        type(bind, R.id.bindTelNum, "13912345678");
        click(bind, R.id.bindTelSendCode);
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        // Types whichever of two codes differs from the one sent: if the server sent 000000 the
        // test types 111111, otherwise 000000, so the code is always wrong.
        type(bind, R.id.bindTelCode, server().smsCodes.get("13912345678").equals("000000") ? "111111" : "000000");
        click(bind, R.id.btnBind);
        until(() -> "验证码错误".equals(toast()));
        // A wrong code ends the countdown, and the send button offers to fetch a code again.
        assertEquals("重新获取", text(bind, R.id.bindTelSendCode));

        // The same screen is reused for the taken number with a correct code, so only the
        // already-bound rule can refuse it.
        type(bind, R.id.bindTelNum, taken);
        click(bind, R.id.bindTelSendCode);
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        type(bind, R.id.bindTelCode, server().smsCodes.get(taken));
        click(bind, R.id.btnBind);
        until(() -> "该手机号已绑定其他账号".equals(toast()));
        // After the refusal the screen stays open, and the local user still has no phone.
        assertFalse(bind.isFinishing());
        assertNull(AppState.getUser().getPhone());
    }

    @Test
    public void clearTheCacheUpdateTheAppAndReadAbout() throws IOException {
        signIn("S", "小明");
        SettingActivity settings = settings();
        Application app = RuntimeEnvironment.getApplication();
        // One-byte files in the app cache and in FileUtils type directory 4 give the clear
        // something to delete; both must be gone after the confirm.
        File cached = new File(app.getCacheDir(), "page.tmp");
        File image = new File(FileUtils.getTypeDirectory(4), "old.jpg");
        Files.write(cached.toPath(), new byte[]{1});
        Files.write(image.toPath(), new byte[]{1});
        click(settings, R.id.clearCache);
        confirm();
        until(() -> "清除成功".equals(toast()));
        assertFalse(cached.exists() || image.exists());

        // the server holds version 1.1 (code 2); this build is 1.0 (code 1)
        click(settings, R.id.appUpdate);
        // Waits for the update dialog itself and checks that its message is the release note the
        // server sent, before confirming.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals("修复已知问题，优化体验"));
        confirm();
        // Confirming only asks for UpdateService. Robolectric records the start, so the test takes
        // the intent and runs the service by hand with startCommand(0, 1).
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        // Peeking leaves the intent queued, so the next line can take it once an ACTION_VIEW
        // launch is seen.
        until(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be byte for byte what appDownUrl serves, saved in the TYPE_TMP
        // directory as vole-1.1.apk, and the install intent must point at it.
        File apk = new File(FileUtils.getTypeDirectory(FileUtils.TYPE_TMP), "vole-1.1.apk");
        try (InputStream served = new URL(started.getStringExtra("appDownUrl")).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        Uri uri = install.getData();
        assertEquals("vole-1.1.apk", uri.getLastPathSegment());

        click(settings, R.id.settingAboutVole);
        // The about entry opens AboutVoleActivity, checked both by class and by its title text.
        Activity about = next(settings);
        assertEquals(AboutVoleActivity.class, about.getClass());
        assertTrue(texts(about).contains("关于我们"));
    }

    @Test
    public void switchTheRoleThenLogOut() {
        signIn("S", "小明");
        SettingActivity settings = settings();
        // The role row names the current role, which is student here.
        assertEquals("切换角色（当前为学生）", text(settings, R.id.settingChangeRole));
        click(settings, R.id.settingChangeRole);
        // Switching starts a fresh home with the user's role now T. The first page of that home's
        // pager is the teacher community fragment.
        MainActivity home = next(settings);
        assertEquals("T", AppState.getUser().getRole());
        assertEquals(TeacherCommunityFragment.class,
                ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPagerMain)).getAdapter()).getItem(0).getClass());

        ((ViewPager) home.findViewById(R.id.viewPagerMain)).setCurrentItem(2);
        idle();
        click(home, R.id.centerSetting);
        SettingActivity again = next(home);
        // Logging out needs the dialog's confirm. It then opens LoginActivity and clears the user
        // from AppState.
        click(again, R.id.settingExit);
        confirm();
        assertEquals(LoginActivity.class, next(again).getClass());
        assertNull(AppState.getUser());
    }
}
