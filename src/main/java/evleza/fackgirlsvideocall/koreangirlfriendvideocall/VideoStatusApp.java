/*
 * Sets up process-wide services for the app: multidex before anything else, then Fresco, a default
 * font, an empty VM policy and the wallpaper database in onCreate. One static MediaPlayer is
 * shared across the process and is paused when the system asks the app to trim memory.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.IOException;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class VideoStatusApp extends Application {
    private static VideoStatusApp mInstance = new VideoStatusApp();
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, lets classes in secondary dex files load
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        mInstance = this;
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/poppins_med.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // A builder with nothing enabled gives a VM policy with no checks, replacing any earlier
        // one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        WallpaperDatabase database = new WallpaperDatabase(getApplicationContext());
        // An IOException from the wallpaper store's setup is only logged and startup continues.
        try {
            database.initialize();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Pauses at any trim level, and only if playing, so the playback position is kept for a
        // later resume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
