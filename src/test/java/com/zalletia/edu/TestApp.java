/*
 * Gives every test a fresh app: a new stub server before the app's own start, the app's crash
 * handler set aside, and the state that static classes carry from the previous test wiped.
 */
package com.zalletia.edu;

import android.support.v4.content.FileProvider;

import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.AppState;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/** The app as the tests run it: a fresh server replacement on a free port, set as the server_url before the app starts. */
public class TestApp extends VoleApplication {
    public static StubServer server;
    /** The crash handler the app installs; kept out of the JVM's way so that no crash ends the test run. */
    public static Thread.UncaughtExceptionHandler crashHandler;

    @Override
    public void onCreate() {
        try {
            // The previous test's server is stopped, so each test only talks to its own.
            if (server != null) server.stop();
            server = new StubServer(0).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("vole.server.url", server.url());
        // Read before super.onCreate, which installs the app's handler. That handler is then kept
        // in crashHandler and the JVM's put back, so tests can call it directly.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        // a fresh process: nobody signed in, nothing passed between screens (the classes outlive a test)
        AppState.clearUser();
        AppState.getCache().clear();
        // nor the file roots FileProvider keeps from the previous test's folders
        try {
            // sCache is FileProvider's private static map of path roots; a failed lookup fails the
            // app start.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
