/*
 * Tests that an uncaught exception on a background thread kills the process and starts
 * SplashActivity again. When the restarted splash is launched, it sends one error log and one
 * error report to BackendServer, but only while a network is connected. The default handler saved
 * at construction is put back after the test, so whatever handler the launch installs does not
 * outlive it.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.BrabeRel.Disney.Activities.SplashActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import backend.BackendServer;

/** An uncaught exception restarts the splash, which sends the error log and report to the backend. */
public class CrashReportTest extends AppTest {
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void crashRestartsTheSplashWhichReportsTheError() throws Exception {
        // The splash is launched first, before any thread crashes, so its crash handling is in
        // place.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in the background");
        });
        crashing.start();
        crashing.join();
        // The crash kills the process and queues a splash restart with the intent reused below.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = nextStarted(splash);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // Offline, the restarted splash sends nothing.
        offline();
        launch(SplashActivity.class, restart);
        idle();
        assertTrue(BackendServer.errorLogs().isEmpty() && BackendServer.errorReports().isEmpty());

        // A connected Wi-Fi network lets the next relaunch send both records.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launch(SplashActivity.class, restart);
        assertTrue(waitFor(() -> BackendServer.errorLogs().size() == 1 && BackendServer.errorReports().size() == 1));
        Map<String, String> log = BackendServer.errorLogs().get(0);
        assertEquals("E", log.get("type"));
        // The log has type E, the app field ends with the package name, and the message carries
        // the exception class and text.
        assertEquals("5 " + app.getPackageName(), log.get("app"));
        assertTrue(log.get("message").contains("IllegalStateException: boom in the background"));
        Map<String, String> report = BackendServer.errorReports().get(0);
        assertEquals("Error Report: 5 " + app.getPackageName(), report.get("subject"));
        assertTrue(report.get("body").contains("boom in the background"));
    }
}
