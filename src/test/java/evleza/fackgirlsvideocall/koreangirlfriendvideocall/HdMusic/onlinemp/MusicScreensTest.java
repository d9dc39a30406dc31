/*
 * Drives MainActivity's music screens end to end under Robolectric, against the stub server and
 * cleared player state that MusicTestBase sets up before each test. Each test builds the activity
 * with music() and moves between screens with open() or with taps. Loading happens off the main
 * thread, so the test pumps the main looper or waits with Host.until before it asserts. The tests
 * check the visible text, the fragments in the R.id.fragment container, and the static PlayerState
 * queue. They also check the intents the activity asked to start; assertServiceAsked consumes
 * these one at a time, in order.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.NotificationSettings;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MusicScreensTest extends MusicTestBase {

    @Test
    public void theDrawerShowsEachListUnderItsTagAndBackPopsASongList() {
        // The three arrays are parallel: index i pairs a drawer item with the tag string and the
        // fragment class it must show. Changing the order of one array means changing all three.
        MainActivity activity = music();
        int[] items = {R.id.nav_category, R.id.nav_album, R.id.nav_artist, R.id.nav_playlist, R.id.nav_my_playlist,
                R.id.nav_fav, R.id.nav_download, R.id.nav_home};
        int[] tags = {R.string.categories, R.string.albums, R.string.artist, R.string.playlist, R.string.my_playlist,
                R.string.favourites, R.string.downloads, R.string.home};
        Class<?>[] screens = {CategoryFragment.class, AlbumFragment.class, ArtistFragment.class, OnlinePlaylistFragment.class,
                PlaylistFragment.class, FavoriteFragment.class, DownloadsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            Fragment shown = open(activity, items[i]);
            assertEquals(screens[i], shown.getClass());
            assertEquals(activity.getString(tags[i]), shown.getTag());
        }
        // The settings item and the options-menu settings action both start SettingActivity
        // instead of swapping the fragment.
        open(activity, R.id.nav_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        open(activity, R.id.nav_category);
        // Tapping the first category pushes a SongListFragment on top. Back must pop it and bring
        // back both the category fragment and the "Categories" title.
        Host.tap(activity.findViewById(R.id.recyclerView_cat), 0);
        // The fragment transaction from the tap is posted to the main looper, so the looper is
        // idled before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SongListFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CategoryFragment);
        assertEquals("Categories", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void homeQueuesTheLatestAndItsRowsPlayOrOpenAnArtist() {
        // Two recent songs are stored before the activity starts, so the home screen's recent row
        // has them on its first load. The tap on recent row 1 later expects the first one added.
        new MusicDatabase(RuntimeEnvironment.getApplication()).addRecent(song("3", "City Lights"));
        new MusicDatabase(RuntimeEnvironment.getApplication()).addRecent(song("4", "Blue Hour"));
        MainActivity activity = music();
        ViewPager pager = activity.findViewById(R.id.viewPager_home);
        // The pager must have an adapter and at least one laid-out page before its count and pages
        // are read.
        Host.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(5, pager.getAdapter().getCount());
        // The first launch queues the newest song without playing it.
        assertEquals("Paper Boats", text(activity, R.id.textView_player_title));
        // A null next-service intent shows that the first launch queued a song without asking
        // PlayerService to play it.
        assertEquals(null, shadowOf(activity).getNextStartedService());

        pager.setCurrentItem(1);
        // The pager keeps neighbouring pages laid out too, so the loop finds the child that shows
        // the wanted title and clicks only that page's container. The five-song queue with index 1
        // shows that the whole pager list is queued and the clicked page becomes current.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Host.shows(page, "Open Road")) page.findViewById(R.id.rl_homepager).performClick();
        }
        assertServiceAsked(activity, PlayerService.ACTION_FIRST);
        assertEquals(5, PlayerState.playlist.size());
        assertEquals(1, PlayerState.currentIndex);

        Host.tap(activity.findViewById(R.id.recyclerView_home_recent), 1);
        assertServiceAsked(activity, PlayerService.ACTION_FIRST);
        assertEquals("City Lights", PlayerState.playlist.get(PlayerState.currentIndex).getTitle());

        // An artist row opens a song list tagged with the artist's name. Its arguments carry type
        // "Artist" and the artist id, and it lists that artist's two songs.
        Host.tap(activity.findViewById(R.id.recyclerView_home_artist), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment songs = activity.getSupportFragmentManager().findFragmentByTag("Leo Vance");
        assertEquals("Artist", songs.getArguments().getString("type"));
        assertEquals("3", songs.getArguments().getString("id"));
        assertEquals(2, rows(songs.getView().findViewById(R.id.recyclerView_songs)));
    }

    @Test
    public void aNewMusicWindowShowsItsOwnLoadingDialog() {
        MainActivity first = music();
        // The first window is finished before the second is built, so both have shown the shared
        // loading dialog. The check is that the dialog is now bound to the second one.
        first.finish();
        MainActivity second = music();
        // The last dialog shown is the second window's own.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog's context is a ContextWrapper, so its base context is compared with the
        // second activity.
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
    }

    @Test
    public void offlineHomeShowsItsEmptyStateAndRetryLoadsOnceOnline() {
        // Going offline before the activity is built makes the first home load take the
        // empty-state path.
        Host.goOffline();
        MainActivity activity = music();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("No internet connection", text(activity, R.id.textView_empty_msg));
        Host.goOnline();
        // Retry is pressed after going back online. The wait ends once the pager has all five
        // pages, and by then the empty view must be gone.
        activity.findViewById(R.id.button_empty_try).performClick();
        ViewPager pager = activity.findViewById(R.id.viewPager_home);
        Host.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aServerFailureShowsTheErrorAndRetryLoadsTheGrid() throws Exception {
        server.stop();
        // A stub server rooted in a fresh empty temp directory has no data to serve, so the
        // category load fails. The failure shows both in the empty view's message and as a toast.
        server = new StubServer(Files.createTempDirectory("down").toFile());
        MainActivity activity = music();
        open(activity, R.id.nav_category);
        Host.until(() -> text(activity, R.id.textView_empty_msg).equals("Could not connect to the server"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        Host.until(() -> ShadowToast.showedToast("Could not connect to the server"));

        server.stop();
        // Restarting on the real data and pressing retry must fill the grid with two categories
        // and hide the empty view.
        server = new StubServer(StubServer.DATA);
        activity.findViewById(R.id.button_empty_try).performClick();
        assertEquals(2, rows(activity.findViewById(R.id.recyclerView_cat)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void theGridsOpenTheirSongsAndASongTapPlaysTheListFromIt() {
        MainActivity activity = music();
        // The arrays are parallel per drawer item: the expected grid cell count, the cell to tap,
        // the name and tag of the song list it opens, and that list's song count.
        int[] items = {R.id.nav_category, R.id.nav_album, R.id.nav_artist, R.id.nav_playlist};
        int[] grids = {2, 2, 3, 1};
        int[] taps = {1, 0, 2, 0};
        String[] names = {"Jazz", "Summer Nights", "Leo Vance", "Morning Mix"};
        int[] songCounts = {2, 4, 2, 3};
        for (int i = 0; i < items.length; i++) {
            open(activity, items[i]);
            RecyclerView grid = activity.findViewById(R.id.recyclerView_cat);
            assertEquals(grids[i], rows(grid));
            Host.tap(grid, taps[i]);
            Fragment songs = activity.getSupportFragmentManager().findFragmentByTag(names[i]);
            assertEquals(names[i], songs.getArguments().getString("name"));
            assertEquals(songCounts[i], rows(songs.getView().findViewById(R.id.recyclerView_songs)));
        }
        // The last list opened is the three-song playlist. Tapping its row 1 sets the current
        // index to 1, and the bar shows position "2/3", that is index plus one over the queue
        // size.
        RecyclerView playlist = activity.getSupportFragmentManager().findFragmentByTag("Morning Mix").getView().findViewById(R.id.recyclerView_songs);
        Host.until(() -> playlist.getChildCount() == 3 && !playlist.hasPendingAdapterUpdates());
        playlist.getChildAt(1).performClick();
        assertServiceAsked(activity, PlayerService.ACTION_FIRST);
        assertEquals(1, PlayerState.currentIndex);
        assertEquals("Late Set", text(activity, R.id.textView_player_title));
        assertEquals("2/3", text(activity, R.id.textView_player_position));
    }

    @Test
    public void myPlaylistsAreAddedOpenedAndDeleted() {
        MainActivity activity = music();
        MusicDatabase database = new MusicDatabase(activity);
        open(activity, R.id.nav_my_playlist);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_empty_playlist).getVisibility());
        // The first name is whitespace only and must add nothing. So after both attempts only one
        // playlist exists, and the latest toast comes from the second attempt.
        for (String name : new String[]{"  ", "Road trip"}) {
            activity.findViewById(R.id.button_add_playlist).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.editText_playlist_name)).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, database.getPlaylists().size());
        assertEquals("Playlist added", ShadowToast.getTextOfLatestToast());
        // The song is added through the database, not the UI. The list row read below is the one
        // the playlist screen shows for that playlist.
        database.addToPlaylist(song("5", "Open Road"), database.getPlaylists().get(0).getId());

        RecyclerView list = activity.findViewById(R.id.recyclerView_playlist);
        Host.until(() -> list.getChildCount() == 1 && !list.hasPendingAdapterUpdates());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment songs = activity.getSupportFragmentManager().findFragmentByTag("Road trip");
        assertEquals(1, rows(songs.getView().findViewById(R.id.recyclerView_songs)));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The row's delete button must remove the playlist from the database at once, and the
        // empty text must come back.
        list.getChildAt(0).findViewById(R.id.button_delete_playlist).performClick();
        assertEquals(0, database.getPlaylists().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_empty_playlist).getVisibility());
    }

    @Test
    public void favouritesPlayOnlineAndToastOffline() {
        MainActivity activity = music();
        // The favourite is stored after the activity starts but before the favourites screen
        // opens, so that screen reads it when it loads.
        new MusicDatabase(activity).addFavourite(song("2", "Late Set"));
        open(activity, R.id.nav_fav);
        RecyclerView list = activity.findViewById(R.id.recyclerView_fav);
        Host.until(() -> list.getChildCount() == 1 && !list.hasPendingAdapterUpdates());
        list.getChildAt(0).performClick();
        assertServiceAsked(activity, PlayerService.ACTION_FIRST);
        assertTrue(PlayerState.isOnline);
        assertEquals("fav", PlayerState.playType);
        // "Pop" is the third value song() passes, and the bar shows it as the subtitle.
        assertEquals("Pop", text(activity, R.id.textView_player_subtitle));

        // Offline, the same tap must only toast and must not start PlayerService.
        Host.goOffline();
        list.getChildAt(0).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void downloadsListTheAppFoldersMp3FilesAndPlayThemOffline() throws Exception {
        // The downloads screen scans this folder under external storage. Of the three files only
        // the two .mp3 files are listed, even though all three have metadata.
        File folder = new File(Environment.getExternalStorageDirectory(), "Video Call");
        folder.mkdirs();
        for (String name : new String[]{"a.mp3", "b.mp3", "notes.txt"}) {
            File file = new File(folder, name);
            Files.write(file.toPath(), new byte[]{1});
            // The 65000 ms duration becomes "01:05" in the bar: 65 s is one minute and five
            // seconds.
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Bob");
        }
        MainActivity activity = music();
        open(activity, R.id.nav_download);
        RecyclerView list = activity.findViewById(R.id.recyclerView_downloads);
        assertEquals(2, rows(list));
        Host.until(() -> list.getChildCount() == 2 && !list.hasPendingAdapterUpdates());
        assertTrue(Host.shows(list, "Title - a.mp3\nArtist - Bob"));
        // Playing from downloads queues the local files offline with play type "download", so the
        // queued URL at index 1 is a path inside the folder.
        list.getChildAt(1).performClick();
        assertServiceAsked(activity, PlayerService.ACTION_FIRST);
        assertEquals(false, PlayerState.isOnline);
        assertEquals("download", PlayerState.playType);
        assertTrue(PlayerState.playlist.get(1).getUrl().startsWith(folder.getAbsolutePath()));
        assertEquals("Bob", text(activity, R.id.textView_player_subtitle));
        assertEquals("01:05", text(activity, R.id.textView_player_time));

        // A file without a duration entry is listed too.
        File noDuration = new File(folder, "c.mp3");
        Files.write(noDuration.toPath(), new byte[]{1});
        ShadowMediaMetadataRetriever.addMetadata(noDuration.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Bob");
        // Reopening the screen rescans the folder, so the new file is counted and the list has
        // three rows.
        open(activity, R.id.nav_download);
        assertEquals(3, rows(activity.findViewById(R.id.recyclerView_downloads)));

        // Leaving the screen before its scan runs: the scan still completes.
        List<Runnable> scans = new ArrayList<>();
        // The AsyncTask executor is swapped for one that only collects the tasks, so the scan
        // started by opening downloads is held. Resetting it before opening home lets later tasks
        // run normally.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        open(activity, R.id.nav_download);
        ShadowPausedAsyncTask.reset();
        open(activity, R.id.nav_home);
        // The held scan runs after its fragment has been replaced, and the test passes only if
        // that throws nothing.
        scans.get(0).run();
    }

    @Test
    public void settingsKeepTheNotificationSwitchAndOpenMoreApps() {
        // The notification switch starts checked. Clicking it stores false in
        // NotificationSettings, and a second SettingActivity must read that value back as
        // unchecked.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch notifications = settings.findViewById(R.id.switch_noti);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertEquals(false, new NotificationSettings(settings).isNotificationEnabled());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(false, ((Switch) again.findViewById(R.id.switch_noti)).isChecked());

        // "More apps" starts an ACTION_VIEW intent whose data is AppConstants.moreAppsUrl.
        again.findViewById(R.id.textView_moreapp).performClick();
        Intent more = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppConstants.moreAppsUrl, more.getDataString());
    }
}
