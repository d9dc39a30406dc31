package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the paused main looper, with the clock moving, until background work has posted back. */
public class Looping {

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
