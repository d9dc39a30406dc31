/*
 * Runs as a single JUnit test with native graphics, so that drawing the decor view produces real
 * pixels. It asks the package manager for the launch intent and builds that activity with it. It
 * then advances the main looper for a fixed time, prints each shown non-empty text depth-first,
 * and draws the decor view into a PNG. The server is stopped in finally, even when a step throws.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubs.StubServer;

/**
 * The README's start command, not a test: starts the stub server, launches the manifest's
 * launcher activity under Robolectric, prints the texts on screen and saves a screenshot to
 * target/screenshot.png. Run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(StubServer.DATA);
        try {
            Host.startProviders();
            Application app = RuntimeEnvironment.getApplication();
            Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is resolved from the launch intent at run time, so the activity started is
            // whichever one the manifest marks as launcher.
            Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
            // A fixed 30 rounds, about 3 s of looper time, with no condition to wait on, unlike
            // Host.until.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Started " + launcher.getSimpleName() + "; texts on screen:");
            printTexts(root);
            // createBitmap rejects a zero width or height, so the decor view must have been laid
            // out by now.
            Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screenshot));
            // The path is relative to the working directory, and the target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        } finally {
            server.stop();
        }
    }
}
