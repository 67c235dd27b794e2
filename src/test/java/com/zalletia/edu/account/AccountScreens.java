/*
 * Shared helpers for the account tests: reaching the screen the start opens, and running code that
 * ends the process under a temporary SecurityManager, so the exit is recorded instead of stopping
 * the JVM.
 */
package com.zalletia.edu.account;

import android.app.Activity;
import android.content.Intent;

import com.zalletia.edu.Screens;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/** What the account jobs share: the start up to the login screen, typing, clicking, the toast, a refused exit. */
abstract class AccountScreens extends Screens {

    /** The login screen, as the start opens it when no user is stored. */
    static LoginActivity loginScreen() {
        // T is inferred as LoginActivity here; if the start opens another screen, this throws
        // ClassCastException.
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

    /** Runs code that ends the process; the exit is refused and its status returned (-1: none asked). */
    static int exitStatus(Runnable code) {
        // A one-element array, because the anonymous manager can only write through an effectively
        // final variable.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, including the setSecurityManager call in finally that puts
            // the previous manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // Example: code calling System.exit(0) records 0, and exitStatus returns 0; code
                // that never exits leaves -1.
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
