/*
 * Walks the app's start as a user meets it. The launch intent's screen opens, and its asked
 * permissions are granted. Each screen it hands over to is then followed, printing that screen's
 * texts with the name of its saved picture.
 */
package com.zalletia.edu;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): the launcher activity from the manifest, its permissions granted as a
 * user grants them, then each screen it opens; prints what every screen shows and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Screens {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        show(screen);
        grantAsked(screen);
        // A screen that finishes itself has handed over, so the walk stops at the first screen
        // that stays open.
        while (screen.isFinishing()) {
            screen = next(screen);
            show(screen);
        }
    }

    private static void show(Activity screen) throws Exception {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen)
                + " (" + png(screen, screen.getClass().getSimpleName()) + ")");
    }
}
