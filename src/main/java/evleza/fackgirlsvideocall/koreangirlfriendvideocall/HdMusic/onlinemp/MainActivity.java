/*
 * Hosts the music screens and a player bar that mirrors the shared playback state without playing
 * anything itself. The bar's buttons and seek bar send intent actions to PlayerService, which
 * drives VideoStatusApp.mediaPlayer and PlayerState. A ticker, posted every 500 ms between
 * onResume and onPause, reads PlayerState.currentIndex, PlayerService.prepared and the player.
 * From these it refreshes the song details, the play label, time, seek bar and cover rotation.
 * Drawer items clear the back stack and replace the content with a new screen, and the title
 * follows the shown fragment's tag.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.VideoStatusApp;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a.UserRateFetchTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c.RateCallback;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PausableRotateAnimation;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

/**
 * The music section: a drawer of song lists shown in R.id.fragment, each under its title as tag,
 * and the player bar for the song PlayerService plays, whose buttons go to that service.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created while the activity is constructed on the main thread, so the ticker it runs is on
     * that thread and may touch views.
     */
    private final Handler handler = new Handler();
    private TextView titleText, subtitleText, positionText, timeText;
    private ImageView songImage;
    private Button playButton;
    private SeekBar seekBar;
    private LikeButton favouriteButton;
    private RatingBar ratingBar;
    private MusicDatabase database;
    private PlayerHelper helper;
    /**
     * Spins the cover image. It is started once and afterwards only paused or resumed by the
     * ticker to match playback.
     */
    private PausableRotateAnimation rotation;
    /**
     * The queue position the bar shows; when the service moves on, the bar follows.
     */
    private int shownIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        database = new MusicDatabase(this);
        helper = new PlayerHelper(this);

        titleText = findViewById(R.id.textView_player_title);
        subtitleText = findViewById(R.id.textView_player_subtitle);
        positionText = findViewById(R.id.textView_player_position);
        timeText = findViewById(R.id.textView_player_time);
        songImage = findViewById(R.id.imageView_player);
        playButton = findViewById(R.id.button_player_play);
        seekBar = findViewById(R.id.seekBar_player);
        favouriteButton = findViewById(R.id.button_player_fav);
        ratingBar = findViewById(R.id.ratingBar_player);
        // Play, next and previous only send an action. The label and song details change later,
        // when the ticker sees the new state.
        sendOnClick(playButton, PlayerService.ACTION_TOGGLE);
        sendOnClick(findViewById(R.id.button_player_next), PlayerService.ACTION_NEXT);
        sendOnClick(findViewById(R.id.button_player_previous), PlayerService.ACTION_PREVIOUS);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // A seek is sent only when the finger lifts, and only while a song is prepared,
                // because the target millis are worked out from the player's duration.
                if (!PlayerService.prepared) return;
                startService(new Intent(MainActivity.this, PlayerService.class).setAction(PlayerService.ACTION_SEEKTO)
                        .putExtra("position", (int) PlayerHelper.percentToMillis(bar.getProgress(), VideoStatusApp.mediaPlayer.getDuration())));
            }
        });
        favouriteButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Both handlers act on the song at PlayerState.currentIndex. That is the song the
                // bar shows once the ticker has caught up with the service.
                database.addFavourite(currentSong());
                PlayerHelper.playPopAnimation(likeButton);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                database.removeFavourite(currentSong().getId());
            }
        });
        // Hands the current song to PlayerHelper's playlist dialog.
        findViewById(R.id.button_player_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.showPlaylistDialog(currentSong());
            }
        });
        // One turn about the image centre every 10 s, repeating forever at even speed.
        rotation = new PausableRotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(10000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        songImage.startAnimation(rotation);
        // Paused straight after starting, so the cover stands still until the ticker sees
        // playback.
        rotation.pause();
        final FragmentManager manager = getSupportFragmentManager();
        // Fires on every push or pop, so the title always comes from the fragment now topmost in
        // R.id.fragment.
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Each screen is added under its title as tag: the one back shows gets its title back.
                getSupportActionBar().setTitle(manager.findFragmentById(R.id.fragment).getTag());
            }
        });
        // Runs only on first creation. After recreation the fragment manager restores the screen
        // that was showing.
        if (savedInstanceState == null) showFragment(new HomeFragment(), R.string.home);
    }

    /**
     * Every click starts PlayerService with the given action. The service ignores it while the
     * queue is empty.
     */
    private void sendOnClick(View button, final String action) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(new Intent(MainActivity.this, PlayerService.class).setAction(action));
            }
        });
    }

    /**
     * PlayerState.currentIndex must be a valid index into PlayerState.playlist for this get to
     * succeed.
     */
    private Song currentSong() {
        return PlayerState.playlist.get(PlayerState.currentIndex);
    }

    /**
     * Shows a song from the home screen or a song list in the bar; playback starts in PlayerService.
     */
    public void playSong(String title, String artist, int position, int total, String imageBig, String imageSmall,
                         String categoryName, String from) {
        // Only the title, artist, position, total and small image reach the bar. The time stays
        // blank until the ticker fills it from the player.
        showSongInfo(title, artist, position, total, "", imageSmall, null);
    }

    public void showOnlineSongInfo(String title, String categoryName, int position, int total, String duration,
                                   String imageBig, String imageSmall, String type) {
        showSongInfo(title, categoryName, position, total, duration, imageSmall, null);
    }

    public void showOfflineSongInfo(String title, String artist, int position, int total, String duration, Bitmap bitmap,
                                    String type) {
        showSongInfo(title, artist, position, total, duration, null, bitmap);
    }

    /**
     * The shown index is recorded first, so the ticker does not redraw this song again. A bitmap
     * marks a downloaded song: it is shown and the method returns before the image load and the
     * rating request, which only online songs get.
     */
    private void showSongInfo(String title, String subtitle, int position, int total, String duration, String imageUrl,
                              Bitmap bitmap) {
        shownIndex = PlayerState.currentIndex;
        findViewById(R.id.ll_player).setVisibility(View.VISIBLE);
        titleText.setText(title);
        subtitleText.setText(subtitle);
        positionText.setText(position + "/" + total);
        timeText.setText(duration);
        Song song = currentSong();
        // The favourite state comes from the local database by song id. The rating is reset to 0
        // until the server's reply sets it.
        favouriteButton.setLiked(database.isFavourite(song.getId()));
        ratingBar.setRating(0);
        if (bitmap != null) {
            songImage.setImageBitmap(bitmap);
            return;
        }
        Picasso.get().load(imageUrl).placeholder(R.mipmap.app_icon).into(songImage);
        // The request carries the song id and this device's ANDROID_ID. The rate passed back to
        // onEnd goes straight into the rating bar.
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new UserRateFetchTask(new RateCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String success, String message, int rate) {
                ratingBar.setRating(rate);
            }
        }).execute(KeyProvider.getPackageKey(this) + "api.php?get_user_rate&song_id=" + song.getId() + "&device_id=" + device);
    }

    /**
     * Each tick compares the service's index with the one shown. When they differ, for example
     * after a song ends and the service moves on, it redraws the bar: songs with a bitmap take the
     * offline path and the rest the online one.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The size check keeps currentSong from reading past the queue. Because shownIndex
            // starts at -1, a queue already playing is shown on the first tick.
            if (PlayerState.currentIndex != shownIndex && PlayerState.currentIndex < PlayerState.playlist.size()) {
                Song song = currentSong();
                // Positions shown are 1-based: index 0 of a 12-song queue reads as 1/12.
                int position = PlayerState.currentIndex + 1;
                if (song.getBitmap() != null) {
                    showOfflineSongInfo(song.getTitle(), song.getArtist(), position, PlayerState.playlist.size(),
                            song.getDuration(), song.getBitmap(), PlayerState.playType);
                } else {
                    showOnlineSongInfo(song.getTitle(), song.getArtist(), position, PlayerState.playlist.size(),
                            song.getDuration(), song.getThumbBig(), song.getThumbSmall(), PlayerState.playType);
                }
            }
            MediaPlayer player = VideoStatusApp.mediaPlayer;
            // isPlaying is asked only once a song is prepared.
            boolean playing = PlayerService.prepared && player.isPlaying();
            playButton.setText(playing ? R.string.pause : R.string.play);
            if (playing) rotation.resume();
            else rotation.pause();
            // Time and seek bar update only from a prepared player; otherwise they keep their last
            // values.
            if (PlayerService.prepared) {
                timeText.setText(PlayerHelper.formatTime(player.getCurrentPosition()) + " / " + PlayerHelper.formatTime(player.getDuration()));
                seekBar.setProgress(PlayerHelper.calculatePercent(player.getCurrentPosition(), player.getDuration()));
            }
            // Re-posting itself keeps the loop going until onPause removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the ticker runs only while the activity is in the foreground and
        // one loop at a time.
        handler.post(ticker);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(ticker);
        super.onPause();
    }

    /**
     * The whole back stack is popped first, so each drawer screen starts a fresh stack. The title
     * string also becomes the fragment's tag, which the back-stack listener and child screens read
     * back.
     */
    private void showFragment(Fragment fragment, int title) {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.fragment, fragment, getString(title)).commit();
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // Settings opens its own activity instead of replacing the content. Any other id does
        // nothing, but the drawer still closes and the item counts as handled.
        switch (item.getItemId()) {
            case R.id.nav_home:
                showFragment(new HomeFragment(), R.string.home);
                break;
            case R.id.nav_category:
                showFragment(new CategoryFragment(), R.string.categories);
                break;
            case R.id.nav_album:
                showFragment(new AlbumFragment(), R.string.albums);
                break;
            case R.id.nav_artist:
                showFragment(new ArtistFragment(), R.string.artist);
                break;
            case R.id.nav_playlist:
                showFragment(new OnlinePlaylistFragment(), R.string.playlist);
                break;
            case R.id.nav_my_playlist:
                showFragment(new PlaylistFragment(), R.string.my_playlist);
                break;
            case R.id.nav_fav:
                showFragment(new FavoriteFragment(), R.string.favourites);
                break;
            case R.id.nav_download:
                showFragment(new DownloadsFragment(), R.string.downloads);
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only otherwise pops the back stack or leaves.
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawers();
        else super.onBackPressed();
    }
}
