package com.BrabeRel.Disney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.BrabeRel.Disney.Application.MyApplication;

/**
 * Starts the app the way its host does: the launcher intent of the manifest's launcher activity,
 * against the backend stand-in, up to the album list. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        screenshot(splash, "start-1-splash.png");
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            next = nextStarted(splash);
        }
        assertTrue("the splash went nowhere", next != null);
        NavigationDrawerActivity albums = launch(NavigationDrawerActivity.class, next);
        ListView list = albums.findViewById(R.id.lv_movie_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getCount() > 0 && list.getChildCount() > 0));
        screenshot(albums, "start-2-album-list.png");
        for (String row : rows(list, R.id.tv_single_raw)) System.out.println("album row: " + row);
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
