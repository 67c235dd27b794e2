/*
 * Drives the crash path directly. An exception is fed to the handler the app installed, then the
 * restart that the handler scheduled with the alarm manager is replayed, and the crash screen must
 * show the exception's message.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Process;

import com.zalletia.edu.R;
import com.zalletia.edu.TestApp;
import com.zalletia.edu.util.CrashHandler;
import com.zalletia.edu.views.ui.activities.comm.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** After a crash the app restarts on the crash screen, which shows the report. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest extends AccountScreens {

    @Test
    public void afterACrashTheAppRestartsOnTheCrashReport() {
        // the app installs its handler when it starts
        assertTrue(TestApp.crashHandler instanceof CrashHandler);
        // The handler ends the process; exitStatus refuses that exit so the test can go on, and
        // the status asked for must be 0.
        int status = exitStatus(() -> TestApp.crashHandler.uncaughtException(Thread.currentThread(),
                new IllegalStateException("课程数据异常")));
        assertEquals(0, status);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // The alarm's PendingIntent holds the intent the restart starts; opening it plays the
        // restart inside this process.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        CrashActivity crash = open(restart);
        assertEquals("课程数据异常", text(crash, R.id.crashText));
    }
}
