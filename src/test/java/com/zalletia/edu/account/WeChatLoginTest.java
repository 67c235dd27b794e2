/*
 * Checks log-in with WeChat. Tapping the WeChat button signs a user in through the stub server,
 * and the next screen depends on whether the server already knows the openId. A new openId gets a
 * fresh server record and the role chooser; a known one whose record has a role and nickname lands
 * on home.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.views.ui.activities.comm.AddUserInfoActivity;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.RoleSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Log-in with WeChat (the sign-in stand-in): a new user chooses a role, a known one with role and nickname goes home. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends AccountScreens {

    @Test
    public void aNewWeChatUserChoosesARole() {
        LoginActivity login = loginScreen();
        click(login, R.id.loginWechat);
        // The log-in finishes asynchronously, so the test waits until AppState holds a user before
        // it looks for the next screen.
        until(() -> AppState.getUser() != null);
        RoleSelectActivity role = next(login);
        String openId = AppState.getUser().getOpenId();
        // The new server record must carry the same openId that the app now holds.
        assertEquals(openId, server().users.get(AppState.getUser().getUserId()).get("openId"));

        click(role, R.id.ll_id_teacher);
        assertEquals(AddUserInfoActivity.class, next(role).getClass());
    }

    @Test
    public void aKnownWeChatUserReachesHome() {
        // The openId is built from the device's unique id and seeded on the server before log-in,
        // so the app's openId matches a stored student.
        String openId = "wx-" + DeviceInfoKt.getUniqueId(RuntimeEnvironment.getApplication());
        server().users.put("8", StubServer.bean("userId", "8", "role", "S", "nickName", "小红", "openId", openId));
        LoginActivity login = loginScreen();
        click(login, R.id.loginWechat);
        until(() -> AppState.getUser() != null);
        assertEquals(MainActivity.class, next(login).getClass());
        assertEquals("小红", AppState.getUser().getNickName());
    }
}
