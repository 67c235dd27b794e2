package com.zalletia.edu.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalletia.edu.Screens;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** What the account jobs share: the start up to the login screen, typing, clicking, the toast, a refused exit. */
abstract class AccountScreens extends Screens {

    /** The login screen, as the start opens it when no user is stored. */
    static LoginActivity loginScreen() {
        return afterStart();
    }

    /** The screen the start (the splash, its permissions granted) opens. */
    static <T extends Activity> T afterStart() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        grantAsked(splash);
        return next(splash);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap; the looper is run afterwards, as ButterKnife takes the next tap only then. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs code that ends the process; the exit is refused and its status returned (-1: none asked). */
    static int exitStatus(Runnable code) {
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused");
            }
        });
        try {
            code.run();
        } catch (SecurityException refused) {
            // the exit asked for
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
