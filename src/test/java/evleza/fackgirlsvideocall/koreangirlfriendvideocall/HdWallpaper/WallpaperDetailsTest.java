/*
 * Robolectric tests that drive the wallpaper details screen against a local stub server and check
 * both the views and the shared WallItem entries the screen changes. Each test starts from a fresh
 * two-item AppData.wallpapers list and opens the activity at position 1, the second item. The
 * tests then click views or menu items and wait through Host.until for background work to post
 * back. Providers are started and the storage permission granted before the activity is built, so
 * its first load already sees them; stop() tears the activity down before the server goes.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.WallPaperDetailsActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsTest {
    /**
     * Serves StubServer.DATA at first. A test may swap in a server over an empty temp directory to
     * make requests fail, and stop() closes whichever one is current.
     */
    private StubServer server;
    private ActivityController<WallPaperDetailsActivity> controller;
    private WallPaperDetailsActivity activity;

    @Before
    public void start() throws Exception {
        server = new StubServer(StubServer.DATA);
        Host.startProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stub server is expected to answer here. The file names wall_1.png and wall_2.png are
        // also the names the saved file and the shared URI must end with.
        String images = "http://127.0.0.1:8765/wallpaper/images/";
        // The constructor takes id, image URL, tags, views, rating count, average rating and
        // downloads, going by the asserts below. Item 2 starts at 120 views, 5 ratings averaging
        // 3.6 and 10 downloads.
        AppData.wallpapers = new ArrayList<>(Arrays.asList(
                new WallItem("1", images + "wall_1.png", "forest, green", "40", "2", "4.0", "3"),
                new WallItem("2", images + "wall_2.png", "night, lights", "120", "5", "3.6", "10")));
        // The "pos" extra of 1 opens the second item, the one tagged "night, lights".
        controller = Robolectric.buildActivity(WallPaperDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallPaperDetailsActivity.class).putExtra("pos", 1)).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Closed, so that no later test lays out a screen over a changed AppData.wallpapers.
        controller.pause().stop().destroy();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Messages are looked for as shown TextViews under bgLayout, not as toasts. The zero-star
     * check below reads a toast instead.
     */
    private void waitForMessage(String message) {
        Host.until(() -> Host.shows(activity.findViewById(R.id.bgLayout), message));
    }

    @Test
    public void openingAWallpaperCountsAViewAndShowsItsDownloads() throws Exception {
        // Opening the item counts one view, so its stored 120 becomes 121 in the shared list.
        Host.until(() -> text(R.id.tv_wall_details_downloads).equals("10"));
        assertEquals("121", AppData.wallpapers.get(1).getTotalViews());
        assertEquals("night, lights", text(R.id.tv_wall_details_tags));

        ((ViewPager) activity.findViewById(R.id.vp_wall_details)).setCurrentItem(0);
        Host.until(() -> text(R.id.tv_wall_details_downloads).equals("3"));
        assertEquals("41", AppData.wallpapers.get(0).getTotalViews());
        assertEquals("forest, green", text(R.id.tv_wall_details_tags));

        // A failed count shows the wallpaper's stored total.
        server.stop();
        // An empty directory gives the new server nothing to serve, so the next count request
        // fails.
        server = new StubServer(Files.createTempDirectory("down").toFile());
        ((ViewPager) activity.findViewById(R.id.vp_wall_details)).setCurrentItem(1);
        Host.until(() -> text(R.id.tv_wall_details_downloads).equals("10"));
        // The failure leaves the shared list's download total at its stored "10".
        assertEquals("10", AppData.wallpapers.get(1).getTotalDownloads());
    }

    @Test
    public void saveOnceSetAndShare() {
        // The file is saved under Video Call/Wallpapers in external storage, named after the image
        // URL's last segment. The item's download total goes from 10 to 11.
        activity.findViewById(R.id.ll_download).performClick();
        waitForMessage("Wallpaper saved");
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Call/Wallpapers/wall_2.png");
        assertTrue(saved.exists());
        Host.until(() -> AppData.wallpapers.get(1).getTotalDownloads().equals("11"));

        // A second click finds the file and does not download again, so the total stays 11.
        activity.findViewById(R.id.ll_download).performClick();
        waitForMessage("Wallpaper already saved");
        assertEquals("11", AppData.wallpapers.get(1).getTotalDownloads());

        // Setting the wallpaper leaves a bitmap in the shadow WallpaperManager for the system
        // screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setwall));
        waitForMessage("Wallpaper set");
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.findViewById(R.id.ll_share).performClick();
        // Sharing goes through a chooser: the started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT, and its stream is a content URI to the saved file.
        Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue(shared.toString().endsWith("/wall_2.png"));

        // Without the storage permission, set asks for it first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setwall));
        // With the permission denied, the set action requests it instead of setting the wallpaper.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aDownloadThatBreaksLeavesNoFile() throws Exception {
        // Port 0 picks any free loopback port, and a backlog of 1 is enough for the single
        // download connection.
        try (ServerSocket broken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = broken.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    // The body announces a chunk of 0x10 = 16 bytes, sends only 5 and then closes
                    // the socket, so the download ends partway through.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n10\r\n01234".getBytes());
                } catch (IOException e) {
                    // Thrown on the server thread, so it shows in the log rather than failing this
                    // test directly.
                    throw new AssertionError(e);
                }
            }).start();
            // The download click reads the current list entry, so replacing item 1 points it at
            // the broken server.
            AppData.wallpapers.set(1, new WallItem("2", "http://127.0.0.1:" + broken.getLocalPort() + "/images/broken.png", "", "1", "1", "1.0", "1"));
            activity.findViewById(R.id.ll_download).performClick();
            waitForMessage("Please try again");
        }
        // Checked after the socket is closed: the partial download must leave no file behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Video Call/Wallpapers/broken.png").exists());
    }

    @Test
    public void ratingRefusesZeroStarsThenCountsOneRatingPerDevice() {
        activity.findViewById(R.id.ll_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.until(() -> ((TextView) dialog.findViewById(R.id.tv_rate_dialog)).getText().toString().equals("Rate this wallpaper"));
        // Submitting with no stars set is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.button_submit_rating).performClick();
        assertEquals("Please pick a rating", ShadowToast.getTextOfLatestToast());

        ((RatingBar) dialog.findViewById(R.id.rating_add)).setRating(5);
        dialog.findViewById(R.id.button_submit_rating).performClick();
        waitForMessage("Thanks for rating");
        assertFalse(dialog.isShowing());
        // (3.6 x 5 + 5) / 6 = 3.8 from the server, one more rating counted here.
        assertEquals("3.8", AppData.wallpapers.get(1).getAverageRating());
        assertEquals("6", AppData.wallpapers.get(1).getTotalRate());

        // Reopening the dialog shows "Thanks for rating" as its title, since this device has
        // already rated item 2.
        activity.findViewById(R.id.ll_rate).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        Host.until(() -> ((TextView) again.findViewById(R.id.tv_rate_dialog)).getText().toString().equals("Thanks for rating"));
        ((RatingBar) again.findViewById(R.id.rating_add)).setRating(1);
        // A second rating is refused, and the count stays at 6.
        again.findViewById(R.id.button_submit_rating).performClick();
        waitForMessage("You have already rated this wallpaper");
        assertEquals("6", AppData.wallpapers.get(1).getTotalRate());
    }

    @Test
    public void theFavouriteToggleIsKeptInTheStoreAndTheInfoSheetCycles() {
        // A separate WallpaperDatabase on the same context reads what the activity's toggle
        // writes.
        WallpaperDatabase store = new WallpaperDatabase(activity);
        View like = activity.findViewById(R.id.button_wall_fav);
        // Each click flips the favourite flag for id "2": the first stores it and the second
        // clears it.
        like.performClick();
        assertTrue(store.isFav("2"));
        like.performClick();
        assertFalse(store.isFav("2"));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.ll_hideshow));
        // Each menu_info press must move the info sheet to the next state in this order. The loop
        // waits for each state before pressing again.
        int[] cycle = {BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED};
        for (int state : cycle) {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_info));
            Host.until(() -> sheet.getState() == state);
        }
    }
}
