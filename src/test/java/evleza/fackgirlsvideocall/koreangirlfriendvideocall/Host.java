/*
 * Static helpers used by all the Robolectric tests: they set up what the device would provide
 * (content providers, network state, finger taps) and wait for the app's background work. Network
 * state is set on the shadow ConnectivityManager, where goOffline leaves no active network and
 * goOnline a connected Wi-Fi one. until is how every test waits: it advances the paused main
 * looper while letting real threads run. tap builds on it, and shows is a plain depth-first search
 * of the view tree.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the device would do for the app under Robolectric, and waiting for its background work. */
public class Host {

    /** Creates the manifest's content providers, as the OS does before the app starts. */
    public static void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "evleza.fackgirlsvideocall.koreangirlfriendvideocall.com.squareup.picasso");
    }

    public static void goOffline() {
        setNetwork(null);
    }

    public static void goOnline() {
        // Wi-Fi type, subtype 0, and both available and connected set to true.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    private static void setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** A finger's tap on the list's child, for lists whose taps an item touch listener reads. */
    public static void tap(RecyclerView list, int child) {
        // Waits until the child exists and pending adapter changes are laid out, so the position
        // read next is current.
        until(() -> list.getChildCount() > child && !list.hasPendingAdapterUpdates());
        View item = list.getChildAt(child);
        // getX and getY are relative to the list, which is the coordinate space dispatchTouchEvent
        // expects. The point is the child's centre.
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point, so a touch listener reads a tap, not a drag
        // or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch listener posted, such as starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a shown TextView under root reads text. */
    public static boolean shows(View root, String text) {
        // isShown also requires every ancestor to be visible, so text in a hidden layout does not
        // count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the paused main looper, with the clock moving, until background work has posted back. */
    public static void until(BooleanSupplier done) {
        // At most 300 rounds of 100 ms looper time plus 20 ms of real sleep: about 30 s on the
        // looper clock and at least 6 s of real time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep lets background threads finish. Advancing the looper's clock
                // alone does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so work that finished in the last round still
        // passes.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
