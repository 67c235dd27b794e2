/*
 * Checks where the start leads once the splash's permissions are granted: with no stored user,
 * with a user holding role and nickname, and with one lacking a nickname. Each test seeds AppState
 * before afterSplash opens the launch screen.
 */
package com.zalletia.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash asks for its permissions; granted, it routes by the stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    /**
     * Requires the launcher screen to be the splash, and requires it to be finishing once its
     * permissions are granted; the returned screen is the one it handed over to.
     */
    private Activity afterSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        assertTrue(splash instanceof SplashActivity);
        grantAsked(splash);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void withNoStoredUserTheLoginScreenOpens() {
        assertEquals(LoginActivity.class, afterSplash().getClass());
    }

    @Test
    public void aStoredUserWithRoleAndNicknameReachesHome() {
        // userId, role S and nickName are set, so this user is expected to skip the login screen.
        AppState.setUser(new Gson().fromJson("{\"userId\":\"7\",\"role\":\"S\",\"nickName\":\"小明\"}", UserDataBean.class));
        assertEquals(MainActivity.class, afterSplash().getClass());
    }

    @Test
    public void aStoredUserWithoutNicknameGoesToLogin() {
        // Role T but no nickName field: the missing nickname alone must send the start back to
        // login.
        AppState.setUser(new Gson().fromJson("{\"userId\":\"7\",\"role\":\"T\"}", UserDataBean.class));
        assertEquals(LoginActivity.class, afterSplash().getClass());
    }
}
