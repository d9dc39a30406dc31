/*
 * Gathers helpers for the player screens. Static routines animate views, parse and format track
 * times, convert between playback position and percent, download text over HTTP and check
 * connectivity. Instance methods need a Context for layout direction, compact counts, grid card
 * width, status bar colour and an add-to-playlist dialog. The static helpers stand alone except
 * formatTimeAuto, which reads the shared PlayerState playlist and index. Each instance holds its
 * Context and a MusicDatabase built from it, which showPlaylistDialog uses to list playlists and
 * store the chosen song.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.adapter.LocalPlaylistAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.listener.PlaylistActionListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.LocalPlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

public class PlayerHelper {

    private Context context;
    private MusicDatabase playlistManager;


    public PlayerHelper(Context context) {
        this.context = context;
        playlistManager =  new MusicDatabase(this.context);
    }

    /**
     * Interpolators hold no per-animation state, so one instance of each serves every animation.
     */
    private static final DecelerateInterpolator decelerateInterpolator =
            new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator =
            new AccelerateInterpolator();
    /**
     * A tension of 4 overshoots the target scale further than the default tension of 2 before
     * settling.
     */
    private static final OvershootInterpolator overshootInterpolator =
            new OvershootInterpolator(4);


    /**
     * Spins the view one full turn in 300 ms, then grows it from 20% to full size on both axes
     * over another 300 ms with an overshoot. It uses the NineOldAndroids animators.
     */
    public static void playPopAnimation(View v){
        com.nineoldandroids.animation.AnimatorSet animator = new com.nineoldandroids.animation.AnimatorSet();
        com.nineoldandroids.animation.ObjectAnimator pa1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "rotation", 0, 360);
        pa1.setDuration(300);
        pa1.setInterpolator(accelerateInterpolator);

        com.nineoldandroids.animation.ObjectAnimator pa2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1);
        pa2.setDuration(300);
        pa2.setInterpolator(overshootInterpolator);

        com.nineoldandroids.animation.ObjectAnimator pa3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1);
        pa3.setDuration(300);
        pa3.setInterpolator(overshootInterpolator);
        pa3.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

            }
        });

        // Both scale animators start only when the rotation ends, so the whole effect takes about
        // 600 ms.
        animator.play(pa2).with(pa3).after(pa1);
        animator.start();
    }


    /**
     * Animate view pair
     * @param showView to show (first view)
     * @param hideView to hide (second view)
     */
    public static void animateViewPair(final View showView, final View hideView){
        // Show main view
        showView.setVisibility(View.VISIBLE);
        // Both views become visible at once. The scales below are set first so neither view is
        // drawn at full size before its animator begins.
        hideView.setVisibility(View.VISIBLE);

        // Initialize
        showView.setScaleY(0.1f);
        showView.setScaleX(0.1f);
        showView.setAlpha(1.0f);
        hideView.setScaleY(0.1f);
        hideView.setScaleX(0.1f);

        AnimatorSet animationSet = new AnimatorSet();

        // showView grows from 10% to full size in 200 ms while alphaA1 fades it out from 150 ms to
        // 350 ms, so it vanishes just after reaching full size.
        ObjectAnimator scaleXA1 = ObjectAnimator.ofFloat(showView, "scaleY", 0.1f, 1f);
        scaleXA1.setDuration(200);
        scaleXA1.setInterpolator(decelerateInterpolator);

        ObjectAnimator scaleYA1 = ObjectAnimator.ofFloat(showView, "scaleX", 0.1f, 1f);
        scaleYA1.setDuration(200);
        scaleYA1.setInterpolator(decelerateInterpolator);

        ObjectAnimator alphaA1 = ObjectAnimator.ofFloat(showView, "alpha", 1f, 0f);
        alphaA1.setDuration(200);
        alphaA1.setStartDelay(150);
        alphaA1.setInterpolator(decelerateInterpolator);

        // hideView grows over 300 ms. The set then chains scaleXA3 and scaleYA3 after scaleXA2 to
        // shrink it to nothing over the next 300 ms, finishing about 600 ms after the start.
        ObjectAnimator scaleXA2 = ObjectAnimator.ofFloat(hideView, "scaleY", .1f, 1f);
        scaleXA2.setDuration(300);
        scaleXA2.setInterpolator(decelerateInterpolator);

        ObjectAnimator scaleYA2 = ObjectAnimator.ofFloat(hideView, "scaleX", .1f, 1f);
        scaleYA2.setDuration(300);
        scaleYA2.setInterpolator(decelerateInterpolator);

        ObjectAnimator scaleXA3 = ObjectAnimator.ofFloat(hideView, "scaleY", 1f, 0f);
        scaleXA3.setDuration(300);
        scaleXA3.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleYA3 = ObjectAnimator.ofFloat(hideView, "scaleX", 1f, 0f);
        scaleYA3.setDuration(300);
        scaleYA3.setInterpolator(accelerateInterpolator);

        animationSet.playTogether(scaleXA1, scaleYA1, alphaA1, scaleXA2, scaleYA2);
        animationSet.play(scaleXA3).with(scaleYA3).after(scaleXA2);

        // The listener is on the whole set, so it fires once, after the last animator ends. Both
        // views are left invisible for the next call to set up again.
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hide both views again
                showView.setVisibility(View.INVISIBLE);
                hideView.setVisibility(View.INVISIBLE);
            }
        });

        animationSet.start();
    }

    /**
     * Parses time format string into milliseconds
     * @param timeStr string possibly containing correct time format. ex: 12.50.45
     * @return an integer of time converted in milliseconds
     */
    public static int parseTimeToMillis(String timeStr) {
        int hours = 0, mins = 0, sec = 0, total = 0;
        // The dotted form is tried first; input that is not dot-separated numbers throws and falls
        // to the colon form. Example: "12.50.45" gives 12 h, 50 min and 45 s, which is 46,245 s,
        // returned as 46,245,000. Example: "03:25" gives one dot token, parseInt throws, and the
        // colon pass gives 3 min 25 s, returned as 205,000.
        try {
            StringTokenizer stringTokenizer = new StringTokenizer(timeStr, ".");
            // With three tokens the first is hours. With two tokens, hours stay 0 and the tokens
            // are read as minutes and seconds.
            if (stringTokenizer.countTokens() == 3)
                hours = Integer.parseInt(stringTokenizer.nextToken());
            mins = Integer.parseInt(stringTokenizer.nextToken());
            sec = Integer.parseInt(stringTokenizer.nextToken());
        } catch (Exception e) {
            // Nothing here is caught, so input that neither form parses, such as a single field or
            // a null string, throws to the caller.
            StringTokenizer stringTokenizer = new StringTokenizer(timeStr, ":");
            if (stringTokenizer.countTokens() == 3)
                hours = Integer.parseInt(stringTokenizer.nextToken());
            mins = Integer.parseInt(stringTokenizer.nextToken());
            sec = Integer.parseInt(stringTokenizer.nextToken());
        }

        // The arithmetic is int, so totals above 2,147,483 seconds (about 596 hours) wrap around
        // when multiplied by 1000.
        total = hours * 3600 + mins * 60 + sec;
        total = total * 1000;
        return total;
    }

    /**
     * Download text from specified URL to a String
     * @param url URL to download from
     */
    public static String downloadText(String url) {
        // Returns null on any failure, including client exceptions, I/O errors and Android's
        // refusal of network access on the main thread. A body is returned as text whatever the
        // status code.
        String response = null;
        try {
            DefaultHttpClient executor = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);

            // Execute the method
            try (InputStream inputStream = executor.execute(request).getEntity().getContent()) {
                // The body is decoded as UTF-8 whatever the response declares. Each line gets a
                // trailing "\n", so the result ends with a newline, and try-with-resources closes
                // the stream.
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                response = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static int calculatePercent(long currentTime, long totalDuration) {
        // Both values are cut to whole seconds before dividing. Example: 45,500 of 180,000 ms
        // gives 45 / 180 * 100 = 25. A total under 1000 ms makes the divisor 0; the double
        // division then yields NaN or Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
        int currentSeconds = (int) (currentTime / 1000);
        int totalDurationSeconds = (int) (totalDuration / 1000);

        double percentage;

        percentage = (((double) currentSeconds) / totalDurationSeconds) * 100;

        return Double.valueOf(percentage).intValue();
    }

    public static long percentToMillis(int percentage, long totalDuration) {
        int totalDurationSeconds = (int) (totalDuration / 1000);
        // Reverses calculatePercent at whole-second precision: 25 with 180,000 ms gives 25 * 180 /
        // 100 = 45 s, returned as 45,000. The long cast keeps the product in long arithmetic.
        return ((long) percentage * totalDurationSeconds / 100) * 1000;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, so the result is false. A
        // network that is still connecting also gives false.
        return ni != null && ni.isConnected();
    }

    /**
     * Same layout as formatTime, but the hour field depends on the current playlist item's
     * duration rather than on this value. PlayerState.currentIndex must be a valid index into
     * PlayerState.playlist.
     */
    public static String formatTimeAuto(long milliSeconds) {
        String timeText = "";

        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int mins = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int secs = (int) (milliSeconds % (60 * 1000)) / 1000;

        // Hours are shown only when the current item is at least an hour long
        int totalDurationInHour = (int) (parseTimeToMillis(PlayerState.playlist.get(PlayerState.currentIndex).getDuration()) / 3600000L);

        // Example: an item duration of "1.05.00" parses to 3,900,000 ms, so totalDurationInHour is
        // 1 and 125,000 ms shows as "0:02:05". With a 4-minute item the hour part is dropped even
        // past an hour, leaving only the minutes within the hour.
        if (totalDurationInHour == 0)
            timeText = "";
        else
            timeText += hours + ":";

        String secsView;
        if (secs < 10)
            secsView = "0" + secs;
        else
            secsView = "" + secs;

        timeText += (mins < 10 ? "0" + mins : "" + mins) + ":" + secsView;
        return timeText;
    }

    public static String formatTime(long milliSeconds) {
        String timeText = "";

        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "1:02:05". 65,000 ms has no
        // hour part and shows as "01:05". Hours are never padded, while minutes and seconds always
        // take two digits.
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int mins = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int secs = (int) (milliSeconds % (60 * 1000)) / 1000;

        if (hours == 0)
            timeText = "";
        else
            timeText += hours + ":";

        String secsView;
        if (secs < 10)
            secsView = "0" + secs;
        else
            secsView = "" + secs;

        timeText += (mins < 10 ? "0" + mins : "" + mins) + ":" + secsView;
        return timeText;
    }

    /**
     * Set RTL Layout
     */
    public void applyRtlLayout(Window window) {
        // The isRTL string resource is compared with the literal "true", so RTL follows whatever
        // value the resources supply.
        if (context.getResources().getString(R.string.isRTL).equals("true")) {
            // setLayoutDirection exists from API 17 on, so older devices keep the default
            // direction.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
    }

    /**
     * Format views to counts
     * @param count A number to format ex: 1000
     * @return Formatted string eg: 1.0k
     */
    public String formatCompactNumber(Number count) {
        // The blank at index 0 is never picked, because the exponent check below needs an offset
        // of at least 1.
        final char[] powers = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E' };
        double conversion = count.longValue();
        // Example: 1500 has exponent 3 and offset 1, giving "1.5k"; 1,234,567 has exponent 6 and
        // offset 2, giving "1.2M". Values below 1000, including 0 and negatives (where log10 gives
        // -Infinity or NaN), get an int exponent below 3 and take the grouped branch, so 999 stays
        // "999".
        int exponent = (int)Math.floor(Math.log10(conversion)); //calculate the exponent
        int offset = exponent/3; //we use powers of 10^3 as a base, so obtain the corresponding
        //integer exponent
        if(exponent >= 3 && offset < powers.length){
            final DecimalFormat oneDecimalForm = new DecimalFormat("#0.0");
            return oneDecimalForm.format(conversion / Math.pow(10, offset * 3)) + powers[offset];
        }
        return new DecimalFormat("#,##0").format(count.longValue());
    }

    public void updateCardWidth() {
        float gapPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        // Makes three columns with four 3 dp gaps. Example: a screen 1080 px wide at density 3
        // gives 9 px gaps, and (1080 - 36) / 3 = 348 px, which is stored in Constant.columnWidth.
        Constant.columnWidth = (int) ((getScreenWidth() - gapPixels * 4) / 3);
    }

    public int getScreenWidth() {
        // Returns the default display's width in pixels.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point res = new Point();
        res.x = display.getWidth();
        res.y = display.getHeight();
        return res.x;
    }

    /**
     * Show dialog for added to playlist
     * @param song object to add
     */
    public void showPlaylistDialog(final Song song) {
        // Playlists are read once when the dialog opens. Choosing one adds the song to it by id,
        // shows a toast with its name and closes the dialog.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_playlist);
        final ArrayList<LocalPlaylist> playlists = playlistManager.getPlaylists();

        Button buttonClose = (Button) dialog.findViewById(R.id.button_close_dialog);

        final TextView emptyView = (TextView) dialog.findViewById(R.id.textView_empty_dialog_pl);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView_dialog_playlist);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(new LocalPlaylistAdapter(context, playlists, new PlaylistActionListener() {
            @Override
            public void onItemClick(int index) {
                playlistManager.addToPlaylist(song, playlists.get(index).getId());
                Toast.makeText(context, context.getString(R.string.song_add_to_playlist) + playlists.get(index).getName(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onListChanged() {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }, true));

        // Covers having no playlists when the dialog opens. onListChanged makes the same switch
        // when the adapter reports it later.
        if (playlists.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog dismiss
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The attributes are copied from the window so only width and height change; full width
        // lets the list span the screen.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public void setTranslucentStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag is needed for setStatusBarColor to take effect, and both calls exist only
            // from API 21 on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.statusBar));
        }
    }
}
