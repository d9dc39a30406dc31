/*
 * Shared setup and helpers for the music tests. Before each test it starts a StubServer on DATA
 * and starts Host's providers. It also makes every media source report a 2000 ms duration, sets a
 * fixed ANDROID_ID, and resets the statics that the activity and PlayerService read: the
 * PlayerState queue, index and first-launch flag, PlayerService.prepared, and the LoadingDialog
 * singleton. After each test the server is stopped. The helpers build songs that point at the stub
 * server, launch MainActivity, open drawer items, read text, wait for lists to load and check the
 * next service intent.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;
import stubs.StubServer;

/** The music screens' test setting: the stub server, playable media, a fresh queue. */
public abstract class MusicTestBase {
    /**
     * Base URL of the stub server's music data. song() and the tests build stream and image URLs
     * from it.
     */
    static final String SONGS = "http://127.0.0.1:8765/music/";
    StubServer server;

    @Before
    public void startHost() throws Exception {
        server = new StubServer(StubServer.DATA);
        Host.startProviders();
        // Every data source gets a 2000 ms duration with no preparation delay. The player tests
        // rely on that length to see a song end and the next one start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // A fixed ANDROID_ID gives the device a stable identity. The rating shown in PlayerTest is
        // tied to this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        PlayerState.playlist.clear();
        PlayerState.currentIndex = 0;
        // The home test expects first-launch behaviour, which queues the newest song without
        // playing it.
        PlayerState.firstLaunch = true;
        PlayerService.prepared = false;
        // Each test is a new process: the process-wide loading dialog starts unbound.
        Field dialog = LoadingDialog.class.getDeclaredField("instance");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /**
     * Only the id and title vary. Every song shares one stream, the same images and "Pop" as the
     * subtitle value the bar shows.
     */
    static Song song(String id, String title) {
        return new Song(id, "1", "Pop", "Mira Sol", SONGS + "songs/tone.wav", SONGS + "images/song_1.png",
                SONGS + "images/song_1.png", title, "03:05", "", "1", "4", "10", "1");
    }

    static MainActivity music() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment open(MainActivity activity, int drawerItem) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's row count once it has loaded. */
    static int rows(RecyclerView list) {
        // The wait ends only when the adapter holds at least one row, so this helper never returns
        // 0 for an empty list.
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    static void assertServiceAsked(MainActivity activity, String action) {
        // Each call consumes the next started-service intent, so consecutive calls check the
        // activity's requests in the order they were made.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(PlayerService.class.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
    }
}
