package com.zalletia.edu;

import com.zalletia.edu.app.VoleApplication;

import java.io.IOException;

import stubserver.StubServer;

/** The app as the tests run it: a fresh server replacement on a free port, set as the server_url before the app starts. */
public class TestApp extends VoleApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.stop();
            server = new StubServer(0).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("vole.server.url", server.url());
        super.onCreate();
    }
}
