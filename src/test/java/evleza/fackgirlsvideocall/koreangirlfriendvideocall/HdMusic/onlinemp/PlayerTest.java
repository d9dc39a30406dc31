/*
 * Tests PlayerService and the player bar in MainActivity. The service is started with an action
 * intent and plays PlayerState.playlist from currentIndex through the app-wide
 * VideoStatusApp.mediaPlayer. It records each song as recent and posts a notification unless the
 * setting is off. The bar's buttons and seek bar send matching actions back to the service. Media
 * sources last 2000 ms (set in MusicTestBase), so the tests can wait with Host.until for a song to
 * end and the service to move on.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.VideoStatusApp;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.NotificationSettings;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends MusicTestBase {

    private static ShadowMediaPlayer player() {
        return shadowOf(VideoStatusApp.mediaPlayer);
    }

    private static PlayerService service(String action) {
        // Builds the service, creates it and delivers the action as start id 1. Later commands go
        // through send().
        return Robolectric.buildService(PlayerService.class, new Intent(action)).create().startCommand(0, 1).get();
    }

    private static void send(PlayerService service, String action) {
        // Calls onStartCommand directly with start id 2. Every action carries position 1000, which
        // only the seek action uses.
        service.onStartCommand(new Intent(action).putExtra("position", 1000), 0, 2);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theServicePlaysTheQueueRecordsItAndMovesOnAtTheEndOfASong() {
        // A local-file song with no image. It stands third in the queue, so the service must
        // switch from a URL source to a file path.
        Song offline = new Song("0", "Bob", "/sdcard/Video Call/b.mp3", null, "b.mp3", "01:05", "");
        PlayerState.playlist.addAll(Arrays.asList(song("1", "Sunrise"), song("2", "Late Set"), offline));
        PlayerService service = service(PlayerService.ACTION_FIRST);
        Host.until(() -> player().getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(SONGS + "songs/tone.wav"), player().getDataSource());
        assertEquals("Sunrise", new MusicDatabase(service).getRecentSongs().get(0).getTitle());
        assertEquals("Sunrise", shadowOf(shadowOf(notifications()).getAllNotifications().get(0)).getContentTitle());

        // The song is 2 s long: at its end the next one starts.
        Host.until(() -> PlayerState.currentIndex == 1 && player().getState() == ShadowMediaPlayer.State.STARTED);
        send(service, PlayerService.ACTION_TOGGLE);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        send(service, PlayerService.ACTION_SEEKTO);
        Host.until(() -> VideoStatusApp.mediaPlayer.getCurrentPosition() == 1000);
        send(service, PlayerService.ACTION_TOGGLE);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());

        send(service, PlayerService.ACTION_NEXT);
        Host.until(() -> player().getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource("/sdcard/Video Call/b.mp3"), player().getDataSource());
        // Three songs have started by now, but only two recent entries are stored.
        assertEquals(2, new MusicDatabase(service).getRecentSongs().size());
        send(service, PlayerService.ACTION_NEXT);
        // Next from the last index, 2, wraps to 0. Previous from 0 wraps back to the last index.
        assertEquals(0, PlayerState.currentIndex);
        send(service, PlayerService.ACTION_PREVIOUS);
        assertEquals(2, PlayerState.currentIndex);
    }

    @Test
    public void noNotificationWhileTheSettingIsOff() {
        // The setting is turned off before the service starts, so playback goes ahead with no
        // notification posted.
        new NotificationSettings(RuntimeEnvironment.getApplication()).setNotificationEnabled(false);
        PlayerState.playlist.add(song("1", "Sunrise"));
        service(PlayerService.ACTION_FIRST);
        Host.until(() -> player().getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void theBarShowsTheSongAndItsControlsActOnIt() {
        Host.goOffline();
        MainActivity activity = music();
        PlayerState.playlist.addAll(Arrays.asList(song("5", "Open Road"), song("6", "Paper Boats")));
        PlayerState.currentIndex = 1;
        // The arguments are title, subtitle, position 2 of 2, duration, two image URLs and play
        // type. The bar shows the position as "2/2".
        activity.showOnlineSongInfo("Paper Boats", "Pop", 2, 2, "03:12", SONGS + "images/song_6.png", SONGS + "images/song_6.png", "home");
        assertEquals("Pop", text(activity, R.id.textView_player_subtitle));
        assertEquals("2/2", text(activity, R.id.textView_player_position));
        assertEquals("03:12", text(activity, R.id.textView_player_time));
        // This device rated song 6 with 4 stars.
        RatingBar rating = activity.findViewById(R.id.ratingBar_player);
        Host.until(() -> rating.getRating() == 4f);

        // The arrays are parallel: each bar button must ask the service for the matching action.
        int[] buttons = {R.id.button_player_play, R.id.button_player_next, R.id.button_player_previous};
        String[] actions = {PlayerService.ACTION_TOGGLE, PlayerService.ACTION_NEXT, PlayerService.ACTION_PREVIOUS};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertServiceAsked(activity, actions[i]);
        }
        // A real service is started, and the test waits until it is prepared so the player has its
        // 2000 ms duration. Progress 50 on the seek bar then maps to 1000 ms, half the song.
        service(PlayerService.ACTION_FIRST);
        Host.until(() -> PlayerService.prepared);
        SeekBar seekBar = activity.findViewById(R.id.seekBar_player);
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        Intent seek = shadowOf(activity).getNextStartedService();
        assertEquals(PlayerService.ACTION_SEEKTO, seek.getAction());
        assertEquals(1000, seek.getIntExtra("position", -1));

        MusicDatabase database = new MusicDatabase(activity);
        // The favourite button toggles the current song, index 1 with id "6". A second click
        // removes what the first added.
        activity.findViewById(R.id.button_player_fav).performClick();
        assertTrue(database.isFavourite("6"));
        activity.findViewById(R.id.button_player_fav).performClick();
        assertFalse(database.isFavourite("6"));

        database.addPlaylist("Road trip");
        // The add button opens a dialog that lists the stored playlists. Tapping the only row adds
        // the current song to it and toasts its name.
        activity.findViewById(R.id.button_player_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView playlists = dialog.findViewById(R.id.recyclerView_dialog_playlist);
        Host.until(() -> playlists.getChildCount() == 1);
        playlists.getChildAt(0).performClick();
        assertEquals("Paper Boats", database.getPlaylistSongs(database.getPlaylists().get(0).getId()).get(0).getTitle());
        assertEquals("Song added to playlist Road trip", ShadowToast.getTextOfLatestToast());

        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An offline song's cover is shown as the given Bitmap itself, not a copy, so the
        // ImageView's drawable holds the same instance.
        activity.showOfflineSongInfo("b.mp3", "Bob", 1, 1, "01:05", cover, "download");
        assertEquals("Bob", text(activity, R.id.textView_player_subtitle));
        assertSame(cover, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView_player)).getDrawable()).getBitmap());

        // At the song's end the service moves on; the bar shows the next song as playSong does, with its artist.
        Host.until(() -> text(activity, R.id.textView_player_title).equals("Open Road"));
        // The subtitle comes from the next song's artist field, not the "Pop" subtitle passed to
        // showOnlineSongInfo earlier.
        assertEquals("Mira Sol", text(activity, R.id.textView_player_subtitle));
    }
}
