/*
 * Robolectric tests of the fake call's path. PrivewActivity stores the chosen picture and delay in
 * SharedState and sets an RTC_WAKEUP alarm. The alarm's receiver starts AndroidCallActivity, which
 * rings and vibrates until a touch on answer or ignore, or until a 15 s timeout. Answering opens
 * CameraActivity with the caller's name and number as extras. Time moves only through the main
 * looper, so delayed actions such as the 700 ms wait after a touch run during idle(). Every
 * MediaPlayer created reports itself to the ringtone field, so tests can read its state.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * Shadow of the most recently created MediaPlayer, filled in by the create listener below. It
     * keeps its last value if an activity makes no new player.
     */
    private ShadowMediaPlayer ringtone;

    @Before
    public void playableSounds() {
        // Every data source gets 2000 ms of length and no preparation delay, so the ringtone
        // player can be prepared and started at once. The ignore test later swaps in a provider
        // that returns null, to get a source that cannot load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Both settings are static on the shadow, so they hold for every player created in the
        // test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone = shadow);
    }

    /**
     * Down time and event time are the same instant, and the meta state is 0. x and y are in the
     * view's own coordinates, so (10, 10) lands inside any view at least that big.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due, which is how
     * posted delays fire in these tests.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pickingAPictureAndADelaySetsTheAlarmAndGoesHome() {
        PrivewActivity activity = Robolectric.buildActivity(PrivewActivity.class).setup().get();
        HorizontalListView list = activity.findViewById(R.id.Hl_Santa);
        // The picture list is expected to offer three pictures.
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, SharedState.selectedIndex);
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.userPic)).getDrawable();
        // assertSame proves that the preview shows the very Bitmap kept in SharedState.
        assertSame(SharedState.selectedImage, preview.getBitmap());
        // Fresh rows are built with no convert view, and only the selected row gets a background
        // on fl_Main, so the mark follows the selection whenever a row is built.
        View second = list.getAdapter().getView(1, null, list);
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(second.findViewById(R.id.fl_Main).getBackground() != null);
        assertNull(first.findViewById(R.id.fl_Main).getBackground());

        // A touch at the right of the ring is a quarter turn: progress 15 of 58, delay 17 s.
        CircularSeekBar seekBar = activity.findViewById(R.id.seekBar1);
        // A down and an up at the same point count as a tap at the right edge, halfway down.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() - 1, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() - 1, seekBar.getHeight() / 2f);
        assertEquals("17", ((TextView) activity.findViewById(R.id.sec)).getText().toString());

        // The alarm time is read from the clock during the click, so the test brackets the click.
        // With before at 1000 and after at 1005, the trigger must lie between 18000 and 18005.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.videoCall).performClick();
        long after = System.currentTimeMillis();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 17000 && alarm.getTriggerAtMs() <= after + 17000);
        assertEquals("Call set in 17 seconds", ShadowToast.getTextOfLatestToast());
        // The CATEGORY_HOME intent sends the user to the home screen while the alarm waits.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // When the alarm goes off the receiver opens the incoming call in a new task.
        alarms.fireAlarm(alarm);
        // The alarm's broadcast reaches its receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the call through a non-activity context, so the start is recorded on
        // the application. Android needs FLAG_ACTIVITY_NEW_TASK for a start from such a context.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AndroidCallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theIncomingCallRingsAndAnsweringOpensTheCallWithTheCaller() {
        AndroidCallActivity activity = Robolectric.buildActivity(AndroidCallActivity.class).setup().get();
        // The shadow reports which raw resource the player was given, and that the player is
        // already playing after setup.
        assertEquals(R.raw.call_ringtone, ringtone.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, ringtone.getState());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // One vibration of 1000 ms was asked for.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());

        touch(activity.findViewById(R.id.cust_answer), MotionEvent.ACTION_DOWN, 10, 10);
        // The touch shows canswer1 at once, but starts nothing until the delay has passed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.canswer1).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(700);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The caller's name and number travel as "name" and "number" extras copied from
        // SharedState.
        assertEquals(SharedState.callerName, camera.getStringExtra("name"));
        assertEquals(SharedState.callerNumber, camera.getStringExtra("number"));
        assertTrue(activity.isFinishing());
        // END means the player was released, not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, ringtone.getState());
    }

    @Test
    public void ignoringStopsTheRingAndClosesWithoutACall() {
        AndroidCallActivity activity = Robolectric.buildActivity(AndroidCallActivity.class).setup().get();
        touch(activity.findViewById(R.id.cust_ignore), MotionEvent.ACTION_DOWN, 10, 10);
        // Ignoring also waits out the delay before closing.
        assertFalse(activity.isFinishing());
        idle(700);
        assertTrue(activity.isFinishing());
        // Unlike answering, ignoring leaves the player stopped rather than released.
        assertEquals(ShadowMediaPlayer.State.STOPPED, ringtone.getState());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A ringtone that cannot be played leaves no player; ignoring still closes the screen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        AndroidCallActivity silent = Robolectric.buildActivity(AndroidCallActivity.class).setup().get();
        touch(silent.findViewById(R.id.cust_ignore), MotionEvent.ACTION_DOWN, 10, 10);
        idle(700);
        // Closing does not depend on there being a player to stop.
        assertTrue(silent.isFinishing());
    }

    @Test
    public void onlyTheFirstTouchDecidesTheCall() {
        AndroidCallActivity answeredTwice = Robolectric.buildActivity(AndroidCallActivity.class).setup().get();
        touch(answeredTwice.findViewById(R.id.cust_answer), MotionEvent.ACTION_DOWN, 10, 10);
        // The second touch comes before the 700 ms delay ends; 2000 ms later, exactly one
        // CameraActivity start has been queued.
        touch(answeredTwice.findViewById(R.id.cust_answer), MotionEvent.ACTION_DOWN, 10, 10);
        idle(2000);
        assertEquals(CameraActivity.class.getName(), shadowOf(answeredTwice).getNextStartedActivity().getComponent().getClassName());
        // Null here shows that the second answer touch did not queue a second start.
        assertNull(shadowOf(answeredTwice).getNextStartedActivity());

        AndroidCallActivity ignoredAfter = Robolectric.buildActivity(AndroidCallActivity.class).setup().get();
        touch(ignoredAfter.findViewById(R.id.cust_ignore), MotionEvent.ACTION_DOWN, 10, 10);
        // An answer touch after ignore changes nothing: the screen closes and no call opens.
        touch(ignoredAfter.findViewById(R.id.cust_answer), MotionEvent.ACTION_DOWN, 10, 10);
        idle(2000);
        assertTrue(ignoredAfter.isFinishing());
        assertNull(shadowOf(ignoredAfter).getNextStartedActivity());
    }

    @Test
    public void anUnansweredCallClosesAfter15sAndTheRingStops() {
        ActivityController<AndroidCallActivity> controller = Robolectric.buildActivity(AndroidCallActivity.class).setup();
        AndroidCallActivity activity = controller.get();
        // 14900 ms is just under the timeout and 15000 ms reaches it, so the automatic close falls
        // in the last 100 ms before 15 s.
        idle(14900);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
        // A timeout closes the screen without opening the call.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Running the rest of the lifecycle shows that the player is released by the time the
        // activity is destroyed.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ringtone.getState());
    }

    @Test
    public void theAnsweredCallShowsTheCallerAndTheFrontCamera() {
        // Camera 0 faces back and camera 1 faces front. Opening id 1 below shows that the activity
        // picks a camera by its facing rather than taking the first one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("name", "Anna").putExtra("number", "+1 555 0100");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        assertEquals("Anna", ((TextView) activity.findViewById(R.id.caller_name)).getText().toString());
        assertEquals("+1 555 0100", ((TextView) activity.findViewById(R.id.caller_number)).getText().toString());
        // The surface becoming ready starts the front camera's preview.
        SurfaceView preview = activity.findViewById(R.id.camera_preview);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric's fake holder never creates a surface on its own, so each registered
        // callback is told by hand.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // activity.camera is read directly, and its shadow reports that the preview is running.
        assertTrue(shadowOf(activity.camera).isPreviewing());

        activity.findViewById(R.id.end_call).performClick();
        assertTrue(activity.isFinishing());
    }
}
