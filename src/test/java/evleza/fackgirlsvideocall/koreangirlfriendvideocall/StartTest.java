/*
 * Robolectric tests of the launcher screen. launch() opens StartActivity through the app's launch
 * intent. Each test then drives the screen by permission results or clicks, and reads back what
 * the screen started from the shadow's queue of started intents. The camera permission decides
 * whether that queue begins with the system's permission dialog, so tests that check button
 * intents grant the permission before launching.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp.MainActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.HwMainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Building from the package manager's launch intent, rather than from the class alone, also
     * checks that the manifest marks StartActivity as the launcher. setup() runs create, start and
     * resume, so the first permission request is already recorded when this returns.
     */
    private static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void theAppStartsOnTheHomeScreenAndAsksForTheCameraUntilGranted() {
        // The application object is built from the manifest, so this checks that the manifest
        // names VideoStatusApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VideoStatusApp);
        StartActivity activity = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The user denies in the system's dialog, whose answer comes back as an activity result.
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        Intent denied = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // With the rationale flag true, the user has not chosen "don't ask again", so the activity
        // is expected to ask again after this denial.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, denied);
        ShadowActivity.PermissionsRequest askedAgain = shadowOf(activity).getLastRequestedPermission();
        // assertNotSame shows that a fresh request was made, rather than the first one staying the
        // last. The repeat request uses request code 21.
        assertNotSame(asked, askedAgain);
        assertEquals(21, askedAgain.requestCode);
        // Once the user chose not to be asked again, a denial ends the asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // getNextStartedActivity removes each intent it returns, so this takes the dialog that the
        // repeat request opened and answers it with the same denial.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, denied);
        // The last request is still the same object, so no third request followed.
        assertSame(askedAgain, shadowOf(activity).getLastRequestedPermission());

        // A grant on the application's shadow holds for activities launched afterwards, so a fresh
        // launch finds the permission and asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void theButtonsOpenEachPartAndTheStoreActions() {
        // Granting first keeps the permission dialog out of the started-intent queue, so each
        // getNextStartedActivity below returns the intent that a click produced.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartActivity activity = launch();
        // parts and screens are parallel arrays: the click on parts[i] must start screens[i]. Each
        // getNextStartedActivity call removes that intent, so the next check sees only the next
        // click's intent.
        int[] parts = {R.id.btn_music, R.id.btn_wallpaper, R.id.video_call};
        Class<?>[] screens = {MainActivity.class, HwMainActivity.class, PrivewActivity.class};
        for (int i = 0; i < parts.length; i++) {
            activity.findViewById(parts[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.ll_more_app).performClick();
        assertEquals(AppConstants.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ll_rate_us).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating page address ends in the app's own package name, so the check follows
        // whatever package the test build has.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is checked, so the text before the id may change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        // The queue is empty after the checks above, so null here means that a click on the root
        // layout starts nothing.
        activity.findViewById(R.id.rl_main).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoAdFillTheNativeAdContainerStaysEmpty() {
        StartActivity activity = launch();
        // Moving the main looper 5 s forward runs every task that falls due in that span, so
        // anything the screen posts for later has had its turn before the container is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Zero children means nothing was added to the native ad container while no ad loads.
        assertFalse(((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount() > 0);
    }
}
