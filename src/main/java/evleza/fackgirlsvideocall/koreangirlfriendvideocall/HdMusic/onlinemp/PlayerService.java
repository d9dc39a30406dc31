/*
 * Turns intent actions from the player bar into playback of the shared queue. Each play call
 * resets the shared player and prepares the current song asynchronously. onPrepared then starts
 * it, sets prepared, records online songs as recent and refreshes the notification, and
 * onCompletion advances the index and plays again. The static prepared flag is what MainActivity
 * checks before it reads the position or duration.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.VideoStatusApp;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.NotificationSettings;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

/**
 * Plays PlayerState.playlist from PlayerState.currentIndex through VideoStatusApp.mediaPlayer: a
 * song's url is a web address online and a file path for downloads. It moves on when a song ends,
 * puts each song from the server first in the recent list, and shows the playing song in a
 * notification while NotificationSettings allows it.
 */
public class PlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Actions sent through startService; an action that is none of these does nothing.
     */
    public static final String ACTION_FIRST = "com.apps.onlinemp3.action.ACTION_FIRST";
    public static final String ACTION_TOGGLE = "com.apps.onlinemp3.action.ACTION_TOGGLE";
    public static final String ACTION_NEXT = "com.apps.onlinemp3.action.ACTION_NEXT";
    public static final String ACTION_PREVIOUS = "com.apps.onlinemp3.action.ACTION_PREVIOUS";
    public static final String ACTION_SEEKTO = "com.apps.onlinemp3.action.ACTION_SEEKTO";
    private static final String CHANNEL = "player";
    private static final int NOTIFICATION_ID = 1;
    /**
     * True while the media player holds a prepared song, whose position and duration can be read.
     */
    static boolean prepared;

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once on the shared player, so every prepare and completion it reports lands in this
        // service.
        VideoStatusApp.mediaPlayer.setOnPreparedListener(this);
        VideoStatusApp.mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaPlayer player = VideoStatusApp.mediaPlayer;
        int size = PlayerState.playlist.size();
        // Returns early for a null intent, a missing action or an empty queue. The empty-queue
        // case also keeps the modulo steps below from dividing by zero.
        if (intent == null || intent.getAction() == null || size == 0) return START_NOT_STICKY;
        switch (intent.getAction()) {
            case ACTION_FIRST:
                play();
                break;
            case ACTION_TOGGLE:
                // A toggle before any song is prepared loads the current one. After that it only
                // pauses or resumes, without reloading.
                if (!prepared) play();
                else if (player.isPlaying()) player.pause();
                else player.start();
                break;
            case ACTION_NEXT:
                // Wraps both ways. With 5 songs, next from index 4 goes to 0, and previous from 0
                // goes to (0 + 5 - 1) % 5 = 4.
                PlayerState.currentIndex = (PlayerState.currentIndex + 1) % size;
                play();
                break;
            case ACTION_PREVIOUS:
                PlayerState.currentIndex = (PlayerState.currentIndex + size - 1) % size;
                play();
                break;
            case ACTION_SEEKTO:
                // Seeks sent while a song is still preparing are dropped. A missing extra seeks to
                // 0.
                if (prepared) player.seekTo(intent.getIntExtra("position", 0));
                break;
        }
        return START_NOT_STICKY;
    }

    private void play() {
        // Cleared before the reset, so readers stop asking the player for position and duration
        // until onPrepared sets it again.
        prepared = false;
        MediaPlayer player = VideoStatusApp.mediaPlayer;
        // reset puts the player back to idle, which setDataSource needs whether or not a song was
        // playing.
        player.reset();
        try {
            player.setDataSource(PlayerState.playlist.get(PlayerState.currentIndex).getUrl());
            // Returns at once; playback begins in onPrepared.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        player.start();
        Song song = PlayerState.playlist.get(PlayerState.currentIndex);
        // Only urls starting with http count as online, so downloaded file paths are kept out of
        // the recent list.
        if (song.getUrl().startsWith("http")) new MusicDatabase(this).addRecent(song);
        showNotification(song);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Plays on continuously: after the last song it wraps to the first.
        PlayerState.currentIndex = (PlayerState.currentIndex + 1) % PlayerState.playlist.size();
        play();
    }

    private void showNotification(Song song) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The setting is read for every song. Turning it off cancels any notification already
        // shown.
        if (!new NotificationSettings(this).isNotificationEnabled()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel. Creating one that already exists is a no-op.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Tapping the notification opens MainActivity.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(song.getTitle())
                .setContentText(song.getArtist())
                .setContentIntent(open)
                .build());
    }
}
