/*
 * Covers the wallpaper and GIF browsing screens against the stub server. This includes paging in
 * the latest tab, empty and offline states backed by the WallpaperDatabase store, GIF and
 * wallpaper search, favourites and category taps. A tap on a grid cell starts
 * WallPaperDetailsActivity with a "pos" extra that indexes the static AppData.wallpapers list, so
 * opened() reads the tapped item's id from that shared list. Static AppData fields such as
 * searchText and categories are set directly before the screen that reads them is built.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.FavouriteActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.GIFActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.HwMainActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.SearchGIFActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.SearchWallActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.WallPaperDetailsActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.WallpaperActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperBrowseTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(StubServer.DATA);
        Host.startProviders();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static WallItem wallpaper(String id, String views, String rating) {
        // The image URL points at the stub server. Total rate is "1" and downloads are "0". Views
        // and rating vary so the sorting tests can tell items apart.
        return new WallItem(id, "http://127.0.0.1:8765/wallpaper/images/wall_" + id + ".png", "tags", views, "1", rating, "0");
    }

    private static RecyclerView tab(WallpaperActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<container id>:<position>", so
        // the tab's fragment, and through it the tab's list, is found by that tag.
        String tag = "android:switcher:" + R.id.container + ":" + position;
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_wall);
    }

    private static String opened(Activity activity, RecyclerView list, int position) {
        // The wait covers the row being laid out and the adapter settling. Then the click's
        // started activity must be the details screen, and the id is looked up from its "pos"
        // extra.
        Host.until(() -> list.getChildCount() > position && !list.hasPendingAdapterUpdates());
        list.getChildAt(position).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        return AppData.wallpapers.get(details.getIntExtra("pos", -1)).getId();
    }

    @Test
    public void theLatestTabPagesUntilAnEmptyPageThenHidesTheFooter() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = tab(activity, 0);
        // Page 1 (6) fills the screen's end and page 2 (4) follows; scrolling to the end asks
        // page 3, which is empty, so the footer goes.
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // While the footer row is present the count is 11: ten wallpapers plus the footer. Once
        // the empty page arrives the footer is removed and the count drops to 10.
        list.scrollToPosition(10);
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        Host.until(() -> list.getChildAdapterPosition(list.getChildAt(0)) == 0);
        // All ten paged wallpapers were saved to the store under "latest".
        assertEquals(10, new WallpaperDatabase(activity).getWallpapers("latest", "").size());
        assertEquals("10", opened(activity, list, 0));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyState() throws Exception {
        server.stop();
        // Both data files hold empty JSON arrays, so the first page comes back empty.
        File empty = Files.createTempDirectory("walls").toFile();
        for (String data : new String[]{"wallpapers.json", "wallpaper_categories.json"}) {
            Files.write(new File(empty, data).toPath(), "[]".getBytes());
        }
        server = new StubServer(empty);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        View page = (View) tab(activity, 0).getParent();
        Host.until(() -> page.findViewById(R.id.tv_empty_wall).getVisibility() == View.VISIBLE);
        // The progress bar is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.pb_wall).getVisibility());
    }

    @Test
    public void goingOfflineWhileScrollingShowsTheWholeStore() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = tab(activity, 0);
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // Id 20 is stored after the two pages have loaded. The offline fallback reads it from the
        // store when scrolling reaches the end.
        new WallpaperDatabase(activity).addWallpaper(wallpaper("20", "1", "1.0"), "latest");
        Host.goOffline();
        list.scrollToPosition(10);
        // The ten paged wallpapers and the stored one, then the footer.
        Host.until(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void offlineTheTabsShowTheStoreInTheirOrder() {
        WallpaperDatabase store = new WallpaperDatabase(RuntimeEnvironment.getApplication());
        // The view counts are 50, 90 and 10. The tab opened below lists them as ids 2, 1, 3, which
        // is the order by views. By rating (2.0, 1.0, 4.5) the order would be 3, 1, 2.
        store.addWallpaper(wallpaper("1", "50", "2.0"), "latest");
        store.addWallpaper(wallpaper("2", "90", "1.0"), "latest");
        store.addWallpaper(wallpaper("3", "10", "4.5"), "latest");
        Host.goOffline();
        // The "pos" extra picks the tab selected at start, here position 1.
        Intent mostViewed = new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class).putExtra("pos", 1);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, mostViewed).setup().get();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        RecyclerView list = tab(activity, 1);
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("2", opened(activity, list, 0));
        assertEquals(Arrays.asList("2", "1", "3"), Arrays.asList(AppData.wallpapers.get(0).getId(),
                AppData.wallpapers.get(1).getId(), AppData.wallpapers.get(2).getId()));
    }

    @Test
    public void theGifGridListsEveryGifAndItsSearchOpensTheGifSearch() {
        GIFActivity activity = Robolectric.buildActivity(GIFActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_wall_by_cat);
        Host.until(() -> list.getAdapter() != null);
        // The GIF grid holds all three stub GIFs, and cell 2 opens id "11".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("11", opened(activity, list, 2));

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_wall_by_cat)).getMenu();
        menu.findItem(R.id.menu_search).expandActionView();
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setQuery("funny", true);
        assertEquals(SearchGIFActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SearchGIFActivity results = Robolectric.buildActivity(SearchGIFActivity.class).setup().get();
        RecyclerView found = results.findViewById(R.id.rv_wall_by_cat);
        Host.until(() -> found.getAdapter() != null);
        assertEquals(2, found.getAdapter().getItemCount());
    }

    @Test
    public void wallpaperSearchShowsResultsOrItsEmptyState() {
        // SearchWallActivity reads its query from AppData.searchText, so the field is set before
        // each build. A matching query gives two results, and a query with no matches shows the
        // empty view.
        AppData.searchText = "blue sky";
        SearchWallActivity activity = Robolectric.buildActivity(SearchWallActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_wall_by_cat);
        Host.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("3", opened(activity, list, 1));

        AppData.searchText = "nothing like this";
        SearchWallActivity none = Robolectric.buildActivity(SearchWallActivity.class).setup().get();
        View empty = none.findViewById(R.id.tv_empty_wallcat);
        Host.until(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouritesComeFromTheStore() {
        WallpaperDatabase store = new WallpaperDatabase(RuntimeEnvironment.getApplication());
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // With no favourites stored, the empty text shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_wallcat).getVisibility());
        store.addToFav(wallpaper("4", "1", "1.0"));
        store.addToFav(wallpaper("7", "1", "1.0"));
        Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity shown = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        RecyclerView list = shown.findViewById(R.id.rv_wall_by_cat);
        // Row 1 holds "4", the first of the two added.
        assertEquals("4", opened(shown, list, 1));
    }

    @Test
    public void aCategoryTapShowsThatCategorysWallpapers() {
        AppData.categories = new ArrayList<>();
        // The screen opens before the category list has arrived.
        List<Runnable> held = new ArrayList<>();
        // The executor only collects tasks, so the category load has not run when the category
        // fragment appears, and the empty text is shown.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        HwMainActivity activity = Robolectric.buildActivity(HwMainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_category, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_category).getVisibility());
        // The held loads are handed to the real thread pool. The grid then fills with three
        // categories and the empty text goes away.
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        RecyclerView grid = activity.findViewById(R.id.rv_category);
        Host.until(() -> grid.getChildCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_category).getVisibility());
        // Tapping category 1 sets AppData.searchText to its name and opens SearchWallActivity for
        // it.
        Host.tap(grid, 1);
        assertEquals("City", AppData.searchText);
        assertEquals(SearchWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
