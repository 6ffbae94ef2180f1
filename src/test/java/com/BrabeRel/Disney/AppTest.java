package com.BrabeRel.Disney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.BrabeRel.Disney.Application.MyApplication;

import backend.BackendServer;

/** Shared base: the backend stand-in on a free loopback port with the app pointed at it, and looper helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.TestApp.class)
public abstract class AppTest {
    static final int PORT = freePort();

    /** The app with its base URL setting pointed at the stand-in's free port. */
    public static class TestApp extends MyApplication {
        @Override
        public String getBaseUrl() {
            return "http://127.0.0.1:" + PORT + "/";
        }
    }

    protected Context app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh process: static flags that an earlier test in this JVM may have left set
        // (ButterKnife's click debounce, the app's refresh flag).
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        com.BrabeRel.Disney.UtilityClass.RefreshFlag.getInstance().setRefreshNeeded(false);
        BackendServer.start(app instanceof TestApp ? PORT : Uri.parse(app.getString(R.string.base_url)).getPort(), new File("stubs/server/backend-data.txt"));
    }

    private static int freePort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Idles the main looper until the condition holds (tasks run on real threads), at most 10 s. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the looper turn that re-enables ButterKnife's debounced clicks. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Runs the refresh listener the screen set on that swipe view, as a completed pull does (the spinner never ends here). */
    protected static void pull(Activity screen, int swipeId) {
        android.support.v4.widget.SwipeRefreshLayout swipe = screen.findViewById(swipeId);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    protected void offline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The first TextView text of each visible row of a list. */
    protected static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }
}
