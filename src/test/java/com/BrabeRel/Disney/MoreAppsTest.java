/*
 * Tests the More apps screen, which lists apps from the AlbumDatabase store or, when none are
 * stored, pages them in from BackendServer. store seeds the first n of six known apps. The tests
 * check that one to five apps show as fixed cards and six or more as a grid that requests further
 * pages. They also check that icons are fetched, rounded and saved to the icon folder, and that
 * refresh, the failure panels and the storage permission flow behave. Each test starts with Glide
 * torn down, so no image loaded by an earlier test is drawn.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.MoreAppActivity;
import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.data.local.db.AlbumDatabase;
import backend.BackendServer;

/** The More apps screen against the backend stand-in (icons are its solid-colour PNGs, read back in NATIVE graphics). */
public class MoreAppsTest extends AppTest {
    /**
     * Prefix of the store link a tapped app opens; the app's entry from ICONS completes it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=org.standin.apps.";
    /**
     * Package suffixes of the six apps store can seed; each entry also names that app's icon file.
     */
    static final String[] ICONS = {"otterplanner", "lanternsums", "kettletimer", "mossmap", "pocketloom", "cinderchess"};
    static final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshGlide() {
        // Glide keeps images between tests; tearing it down makes each test load its icons afresh.
        Glide.tearDown();
    }

    /** Stores only the first n (0: none) of the stand-in's apps, named "Stored N", with its packages and icons. */
    private void store(int n) {
        AlbumDatabase db = new AlbumDatabase(app);
        // Clears earlier rows so that exactly n apps are stored.
        db.deleteAllApps();
        for (int i = 0; i < n; i++) {
            // Ids start at 501, and the package and icon file come from ICONS[i]. Names and
            // descriptions count from 1, so store(3) gives Stored 1 to Stored 3.
            db.insertApp(501 + i, "p", "Stored " + (i + 1), "org.standin.apps." + ICONS[i], "", ICONS[i] + ".png", "" + i, "About " + (i + 1), "2023-01-15");
        }
    }

    private static List<String> appRequests() {
        // Only GET /apps requests are kept, so icon downloads are left out.
        return BackendServer.requests().stream().filter(r -> r.startsWith("GET /apps")).collect(Collectors.toList());
    }

    private static String page(int offset) {
        // The request for one page starting at offset. The tests expect offset 0 when nothing is
        // stored, and offsets 6 then 8 after six stored apps.
        return "GET /apps?package=com.BrabeRel.Disney&kind=20&offset=" + offset;
    }

    private static RecyclerView grid(MoreAppActivity activity) {
        return activity.findViewById(R.id.rv_more_app);
    }

    private static RecyclerView.ViewHolder item(MoreAppActivity activity, int position) {
        return grid(activity).findViewHolderForAdapterPosition(position);
    }

    private static String name(MoreAppActivity activity, int position) {
        return ((TextView) item(activity, position).itemView.findViewById(R.id.tv_app_name)).getText().toString();
    }

    /** The centre (or top left corner) pixel of an ImageView's bitmap, or 1 while it has none. */
    private static int pixel(ImageView view, boolean corner) {
        // Returns 1 while no bitmap is set, so a wait on a specific colour keeps waiting.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 1;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The corner (0,0) is where rounding leaves transparency; the centre pixel gives the
        // icon's own colour.
        return corner ? bitmap.getPixel(0, 0) : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }


    private File iconFile(String icon) {
        // Where an icon with this name sits in the app's icon directory.
        return new File(new AppUtils(app).getIconDirectory(), icon + ".png");
    }

    /** Puts a red icon of that name in the icon folder, unlike the stand-in's. */
    private void redIconInFolder(String icon) throws Exception {
        Bitmap red = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(iconFile(icon))) {
            // Written as a PNG at full quality, so the centre pixel reads back as exactly
            // Color.RED.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void withNoneStoredTheFirstPageComesFromServerIsStoredAndLaterShownFromTheDrawerWithoutRequest() throws Exception {
        MoreAppActivity activity = launch(MoreAppActivity.class, null);
        // Nothing is stored, so the screen asks for page(0) and shows the eight apps returned.
        assertTrue(waitFor(() -> grid(activity).getChildCount() == 8));
        assertEquals(page(0), appRequests().get(0));
        assertEquals("Otter Tide Planner", name(activity, 0));
        // All eight apps are stored, which is what lets the second opening skip the request.
        assertEquals(8, new AlbumDatabase(app).getAllApps().size());

        // Opened again from the drawer's More apps: the stored apps show.
        NavigationDrawerActivity drawer = launch(NavigationDrawerActivity.class, null);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_app, 0);
        Intent entry = nextStarted(drawer);
        assertEquals(MoreAppActivity.class.getName(), entry.getComponent().getClassName());
        MoreAppActivity again = launch(MoreAppActivity.class, entry);
        assertTrue(waitFor(() -> grid(again).getChildCount() == 8));
        assertEquals("Harbor Weather Log", name(again, 7));
        // page(0) was still requested only once over both openings.
        assertEquals(1, appRequests().stream().filter(page(0)::equals).count());
    }

    @Test
    public void oneToFiveAppsShowAsThatManyCardsCardNShowingAppN() {
        // Each pass stores exactly n apps. The cards are found by resource name, tv_app_name_n and
        // tv_app_description_n, and card_(n+1) must not exist for n cards.
        for (int n = 1; n <= 5; n++) {
            store(n);
            MoreAppActivity activity = launch(MoreAppActivity.class, null);
            // With five or fewer apps, the grid's swipe_refresh_layout is hidden.
            assertFalse(shown(activity, R.id.swipe_refresh_layout));
            TextView name = activity.findViewById(activity.getResources().getIdentifier("tv_app_name_" + n, "id", app.getPackageName()));
            TextView about = activity.findViewById(activity.getResources().getIdentifier("tv_app_description_" + n, "id", app.getPackageName()));
            assertEquals("Stored " + n, name.getText().toString());
            assertEquals("About " + n, about.getText().toString());
            assertNull(activity.findViewById(activity.getResources().getIdentifier("card_" + (n + 1), "id", app.getPackageName())));
        }
        // The cards come from the store alone; no page is requested.
        assertTrue(appRequests().isEmpty());
    }

    @Test
    public void sixOrMoreAppsShowAsGridThatPagesUntilNoRecordFound() throws Exception {
        store(6);
        // Created but not yet laid out, so no page is asked for before the grid is taken.
        ActivityController<MoreAppActivity> screen = Robolectric.buildActivity(MoreAppActivity.class).create();
        MoreAppActivity activity = screen.get();
        // The adapter and layout manager are captured before any page arrives, so they can be
        // compared after paging.
        RecyclerView.Adapter<?> shown = grid(activity).getAdapter();
        RecyclerView.LayoutManager layout = grid(activity).getLayoutManager();
        screen.start().postCreate(null).resume().visible();
        // The portrait grid has 4 columns; the landscape launch at the end has 6.
        assertEquals(4, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
        // Six stored apps lead to requests for page(6), then page(8), and the grid grows to eight
        // items.
        assertTrue(waitFor(() -> grid(activity).getChildCount() == 8 && appRequests().size() == 2));
        // The pages are added to the grid in place, so it keeps its scroll position.
        assertSame(shown, grid(activity).getAdapter());
        assertSame(layout, grid(activity).getLayoutManager());
        assertEquals(List.of(page(6), page(8)), appRequests());
        assertEquals("Harbor Weather Log", name(activity, 7));
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Scrolled again at the end after "No Record Found": nothing more is asked.
        ReflectionHelpers.callInstanceMethod(grid(activity), "dispatchOnScrolled", ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, appRequests().size());

        // +land makes the next launch use landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        MoreAppActivity wide = launch(MoreAppActivity.class, null);
        assertEquals(6, ((GridLayoutManager) grid(wide).getLayoutManager()).getSpanCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconsComeRoundedFromTheIconUrlAreSavedAndReadFromTheFolderWhenGranted() throws Exception {
        store(5);
        MoreAppActivity activity = launch(MoreAppActivity.class, null);
        // The first and fifth icons are both written to the folder once downloaded.
        assertTrue(waitFor(() -> iconFile("pocketloom").exists() && iconFile("otterplanner").exists()));
        assertTrue(BackendServer.requests().contains("GET /icons/pocketloom.png"));
        ImageView fifth = activity.findViewById(R.id.iv_app_image_5);
        // The fifth card's centre pixel reaches the downloaded icon's colour while its corner is
        // transparent, which shows the image was rounded.
        assertTrue(waitFor(() -> pixel(fifth, false) == Color.parseColor("#B5546B")));
        assertEquals(0, Color.alpha(pixel(fifth, true)));

        // Six apps plus a red file under otterplanner. With the permission granted, the grid's
        // first item must draw the folder file rather than the server icon.
        store(6);
        redIconInFolder("otterplanner");
        shadowOf((Application) app).grantPermissions(PERMISSION);
        MoreAppActivity granted = launch(MoreAppActivity.class, null);
        assertTrue(waitFor(() -> item(granted, 0) != null
                && pixel(item(granted, 0).itemView.findViewById(R.id.iv_app_image), false) == Color.RED));
    }

    @Test
    public void tappingACardOrGridItemOpensItsStoreLink() throws Exception {
        store(2);
        MoreAppActivity cards = launch(MoreAppActivity.class, null);
        // card_2 opens the second app's store page with ACTION_VIEW.
        cards.findViewById(R.id.card_2).performClick();
        Intent link = nextStarted(cards);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(STORE + "lanternsums", link.getDataString());

        store(6);
        MoreAppActivity grid = launch(MoreAppActivity.class, null);
        assertTrue(waitFor(() -> item(grid, 5) != null));
        // The sixth grid item opens the store link for the sixth package.
        item(grid, 5).itemView.performClick();
        assertEquals(STORE + "cinderchess", nextStarted(grid).getDataString());
    }

    @Test
    public void pullToRefreshReloadsFromTheStartReplacingStoredRowsAndIcons() throws Exception {
        store(2);
        File stale = iconFile("stale");
        // An extra file in the icon folder, which a successful refresh must delete.
        assertTrue(stale.createNewFile());
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be restored after the offline step.
        NetworkInfo network = manager.getActiveNetworkInfo();
        MoreAppActivity activity = launch(MoreAppActivity.class, null);
        SwipeRefreshLayout cards = activity.findViewById(R.id.swipe_more_app);
        offline();
        // A refresh while offline must stop the spinner without loading anything.
        cards.setRefreshing(true);
        pull(activity, R.id.swipe_more_app);
        assertFalse(cards.isRefreshing());
        shadowOf(manager).setActiveNetworkInfo(network);

        // Back online, the refresh reloads from offset 0, replaces the two stored rows with eight
        // and clears the old icon file.
        pull(activity, R.id.swipe_more_app);
        assertTrue(waitFor(() -> grid(activity).getChildCount() == 8));
        assertEquals(page(0), appRequests().get(0));
        assertEquals("Otter Tide Planner", new AlbumDatabase(app).getAllApps().get(0).getAppName());
        assertEquals(8, new AlbumDatabase(app).getAllApps().size());
        assertFalse(stale.exists());

        // A pull on the grid's own refresh layout also restarts from the beginning, giving a
        // second page(0) request.
        pull(activity, R.id.swipe_refresh_layout);
        assertTrue(waitFor(() -> appRequests().stream().filter(page(0)::equals).count() == 2));
    }

    @Test
    public void offlineFailureAndNoRecordShowTheirPanelsRetryLoadsAndBackLeaves() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        offline();
        MoreAppActivity activity = launch(MoreAppActivity.class, null);
        // Offline, ll_no_internet replaces the grid; ll_retry1 loads the apps once the network is
        // back.
        assertTrue(shown(activity, R.id.ll_no_internet));
        assertFalse(shown(activity, R.id.swipe_refresh_layout));
        shadowOf(manager).setActiveNetworkInfo(network);
        activity.findViewById(R.id.ll_retry1).performClick();
        assertTrue(waitFor(() -> grid(activity).getChildCount() == 8));
        assertFalse(shown(activity, R.id.ll_no_internet));
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());

        store(0);
        // With the server stopped the request fails, so ll_no_data shows; bt_retry loads the apps
        // after a restart.
        BackendServer.stop();
        MoreAppActivity failed = launch(MoreAppActivity.class, null);
        assertTrue(waitFor(() -> shown(failed, R.id.ll_no_data)));
        assertFalse(shown(failed, R.id.swipe_refresh_layout));
        BackendServer.start(PORT, new File("stubs/server/backend-data.txt"));
        failed.findViewById(R.id.bt_retry).performClick();
        assertTrue(waitFor(() -> grid(failed).getChildCount() == 8));
        assertFalse(shown(failed, R.id.ll_no_data));

        store(0);
        File noApps = File.createTempFile("no-apps", ".txt");
        noApps.deleteOnExit();
        // Data that holds an app_page_size setting and no apps, so the first page finds none and
        // ll_no_record shows.
        Files.writeString(noApps.toPath(), "setting|app_page_size|6\n");
        BackendServer.start(PORT, noApps);
        MoreAppActivity none = launch(MoreAppActivity.class, null);
        assertTrue(waitFor(() -> shown(none, R.id.ll_no_record)));
        none.findViewById(R.id.no_back).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storagePermissionIsAskedRefusedForGoodOpensSettingsAndAGrantRedraws() throws Exception {
        store(1);
        redIconInFolder("otterplanner");
        MoreAppActivity activity = launch(MoreAppActivity.class, null);
        // Launching without the storage permission requests WRITE_EXTERNAL_STORAGE with request
        // code 123.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PERMISSION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ImageView icon = activity.findViewById(R.id.iv_app_image_1);
        // Until the permission is granted, the icon is the downloaded one, not the red file in the
        // folder.
        assertTrue(waitFor(() -> pixel(icon, false) == Color.parseColor("#3F7CAC")));

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION[0], true);
        // A refusal while a rationale may still be shown opens no dialog.
        activity.onRequestPermissionsResult(123, PERMISSION, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION[0], false);
        // A refusal with no rationale left, as after the user picks never ask again, shows the
        // storage_permission dialog.
        activity.onRequestPermissionsResult(123, PERMISSION, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.storage_permission), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = nextStarted(activity);
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.getAction())) settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The dialog's positive button opens this package's app details settings and shows the
        // grant_storage toast.
        assertEquals("package:com.BrabeRel.Disney", settings.getDataString());
        assertEquals(app.getString(R.string.grant_storage), ShadowToast.getTextOfLatestToast());

        shadowOf((Application) app).grantPermissions(PERMISSION);
        // After a grant the icon is redrawn from the folder, so its centre turns red.
        activity.onRequestPermissionsResult(123, PERMISSION, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(waitFor(() -> pixel(icon, false) == Color.RED));
    }
}
