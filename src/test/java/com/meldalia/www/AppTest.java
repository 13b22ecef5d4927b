package com.meldalia.www;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.network.HttpClient;
import server.ApiServer;

/**
 * Runs the app against the stand-in API server, started once and reset before each test; the
 * api.base_url setting is in place before Robolectric creates APP.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0).start();
        }
        System.setProperty("api.base_url", server.baseUrl());
    }

    @Before
    public void resetServer() throws IOException {
        server.reset();
    }

    /** Runs the main looper, in real time for the requests, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the manifest's launcher and waits for the quiz tab's first item. */
    public static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        waitFor(() -> shown(activity) instanceof com.meldalia.www.ui.home.HomeFragment
                && ((com.meldalia.www.ui.home.HomeFragment) shown(activity)).currentItem != null);
        return activity;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Posts through the app's HttpClient and returns "ok:" + body or "error:" + message. */
    public static String post(String path, String json) {
        String[] answer = new String[1];
        new HttpClient(RuntimeEnvironment.getApplication()).post(path, json, new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                answer[0] = "ok:" + responseBody;
            }

            @Override
            public void onError(String message) {
                answer[0] = "error:" + message;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
