/*
 * Robolectric tests for the application's startup, the wallpaper home activity, its navigation
 * drawer and its search, run against the stub server. start() empties AppData.categories so each
 * test sees the activity's fetch fill it anew, and stop() closes whichever server is current. Some
 * tests swap in a server over an empty directory to make requests fail, or call Host.goOffline.
 * After that the activity is expected to fill its lists from the local store written during the
 * online part of the same test. Started activities are read one at a time from the shadow's queue.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.CategoryFragment;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.FavouriteActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.GIFActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.HwMainActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.SearchWallActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.WallPaperDetailsActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.WallpaperActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.VideoStatusApp;
import stubs.StubServer;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHomeTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(StubServer.DATA);
        Host.startProviders();
        AppData.categories = new ArrayList<>();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore reads the next
     * launch in click order, and the asserts must follow the order of the clicks.
     */
    private static Intent next(HwMainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theAppStartsItsStoreImagePipelineAndFont() {
        Application app = RuntimeEnvironment.getApplication();
        // The application object, the wallpapers.db store, Fresco and the Calligraphy font path
        // are all set up by the time the first test runs.
        assertTrue(app instanceof VideoStatusApp);
        assertTrue(app.getDatabasePath("wallpapers.db").exists());
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals("fonts/poppins_med.ttf", CalligraphyConfig.get().getFontPath());
        // Loading the asset makes a missing font file fail the test, not just a wrong path.
        Typeface.createFromAsset(app.getAssets(), "fonts/poppins_med.ttf");
    }

    @Test
    public void theDrawerOpensEachPartAndTheBannerIsPlaced() {
        HwMainActivity activity = Robolectric.buildActivity(HwMainActivity.class).setup().get();
        // The banner container must hold exactly one child once the activity is set up.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.ll_ad_main)).getChildCount());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(R.id.nav_gif, 0);
        assertEquals(GIFActivity.class.getName(), next(activity).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_fav, 0);
        assertEquals(FavouriteActivity.class.getName(), next(activity).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_Latest, 0);
        Intent latest = next(activity);
        assertEquals(WallpaperActivity.class.getName(), latest.getComponent().getClassName());
        // "Latest" opens WallpaperActivity at tab 0, the same tab as button_latest_all below.
        assertEquals(0, latest.getIntExtra("pos", -1));
        drawer.performIdentifierAction(R.id.nav_moreapp, 0);
        assertEquals(AppConstants.moreAppsUrl, next(activity).getDataString());
        drawer.performIdentifierAction(R.id.nav_shareapp, 0);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store id, so the link names this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=" + activity.getPackageName(), next(activity).getDataString());

        drawer.performIdentifierAction(R.id.nav_category, 0);
        // The category fragment is committed asynchronously. Idling the main looper runs the
        // transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Categories") instanceof CategoryFragment);
        assertEquals("Categories", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void categoriesLoadOnlineAndAreReadBackFromTheStoreOffline() throws Exception {
        WallpaperDatabase store = new WallpaperDatabase(RuntimeEnvironment.getApplication());
        // The store reports not ready before any activity has loaded data into it.
        assertFalse(store.isReady());
        Robolectric.buildActivity(HwMainActivity.class).setup();
        Host.until(() -> AppData.categories.size() == 3);
        // The three fetched categories are also written to the category table, which the offline
        // part below reads.
        Host.until(() -> store.getReadableDatabase().compileStatement("SELECT COUNT(*) FROM category").simpleQueryForLong() == 3);

        // A failed fetch leaves the stored list as it was.
        server.stop();
        // A server over an empty directory makes the category fetch fail.
        server = new StubServer(Files.createTempDirectory("down").toFile());
        AppData.categories = new ArrayList<>();
        Robolectric.buildActivity(HwMainActivity.class).setup();
        Host.until(() -> AppData.categories.size() == 3);

        AppData.categories = new ArrayList<>();
        // Offline, the categories are read from the store during setup, so the assert needs no
        // wait.
        Host.goOffline();
        Robolectric.buildActivity(HwMainActivity.class).setup();
        assertEquals("City", AppData.categories.get(1).getName());
    }

    @Test
    public void theSearchActionSearchesWallpapers() {
        HwMainActivity activity = Robolectric.buildActivity(HwMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The action view must be expanded before the query is set. Submitting with true stores
        // the text in AppData.searchText and starts SearchWallActivity.
        menu.findItem(R.id.menu_search).expandActionView();
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setQuery("blue sky", true);
        assertEquals("blue sky", AppData.searchText);
        assertEquals(SearchWallActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void homeRowsComeFromTheServerThenFromTheStoreOffline() {
        HwMainActivity activity = Robolectric.buildActivity(HwMainActivity.class).setup().get();
        RecyclerView viewed = activity.findViewById(R.id.rv_home_mostview);
        Host.until(() -> viewed.getChildCount() > 0);
        // The most-viewed row holds 5 items from the stub data.
        assertEquals(5, viewed.getAdapter().getItemCount());
        // Tapping a row item replaces AppData.wallpapers with that row's items and opens details
        // at the tapped position. Here that is position 0, whose id is "10".
        viewed.getChildAt(0).performClick();
        Intent details = next(activity);
        assertEquals(WallPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(0, details.getIntExtra("pos", -1));
        assertEquals("10", AppData.wallpapers.get(0).getId());
        int[] buttons = {R.id.button_latest_all, R.id.button_mostview_all, R.id.button_rated_all};
        // The three "all" buttons open WallpaperActivity with their own tab index as "pos": 0
        // latest, 1 most viewed, 2 rated.
        for (int tab = 0; tab < 3; tab++) {
            activity.findViewById(buttons[tab]).performClick();
            Intent all = next(activity);
            assertEquals(WallpaperActivity.class.getName(), all.getComponent().getClassName());
            assertEquals(tab, all.getIntExtra("pos", -1));
        }

        // Offline, a newly built activity fills the rated row from the store. Tapping it makes
        // that row's items the shared list, first id "3", one entry per adapter item.
        Host.goOffline();
        HwMainActivity offline = Robolectric.buildActivity(HwMainActivity.class).setup().get();
        RecyclerView rated = offline.findViewById(R.id.rv_home_rated);
        Host.until(() -> rated.getChildCount() > 0);
        rated.getChildAt(0).performClick();
        assertEquals("3", AppData.wallpapers.get(0).getId());
        assertEquals(rated.getAdapter().getItemCount(), AppData.wallpapers.size());
    }
}
