/*
 * Imitates an incoming call screen: it shows the caller's photo, plays a ringtone, vibrates once
 * and loops a frame animation until the user presses answer or ignore. A press slides the button
 * and, 700 ms later, either OpenCameraTask releases the ringtone and opens CameraActivity with the
 * name and number, or StopRingtoneTask stops the ringtone and closes the screen. If neither runs
 * first, FinishTask closes the screen 15000 ms after creation. The touch listeners and tasks share
 * the player, handler and animation fields, and onDestroy releases the player if it is still held.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

public class AndroidCallActivity extends AppCompatActivity {

    private Handler handler;
    private ImageView answerSlideView;
    private ImageView ignoreSlideView;
    AnimationDrawable frameAnimation;
    /**
     * Ringtone player; null when creation failed or after OpenCameraTask has released it, which
     * every later use checks.
     */
    private MediaPlayer ringtonePlayer;
    private Vibrator vibrator;
    private AudioManager audioManager;
    Timer timer;
    private String callerName;
    private String callerNumber;
    private Bitmap callerPhoto;
    private ImageView customIgnoreButton;
    private ImageView customAnswerButton;
    private ImageView callerImage;

    /**
     * Ten frames of 200 ms looping, a 2000 ms cycle; the last image is listed twice, so it stays
     * for 400 ms.
     */
    private AnimationDrawable createAnswerAnimation() {
        AnimationDrawable answerAnimation = new AnimationDrawable();
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply1), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply2), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply3), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply4), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply5), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply6), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply7), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply8), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply9), 200);
        answerAnimation.addFrame(getResources().getDrawable(R.drawable.animationapply9), 200);
        answerAnimation.setOneShot(false);
        return answerAnimation;
    }

    /**
     * Nine frames of 200 ms looping, an 1800 ms cycle: arrows 01 to 04 twice, then 01 again, so
     * with looping 01 shows for 400 ms across the seam.
     */
    private AnimationDrawable createRightArrowAnimation() {
        AnimationDrawable rightArrowAnimation = new AnimationDrawable();
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_01), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_02), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_03), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_04), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_01), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_02), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_03), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_04), 200);
        rightArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_right_01), 200);
        rightArrowAnimation.setOneShot(false);
        return rightArrowAnimation;
    }

    /**
     * Mirror of createRightArrowAnimation with the left-pointing images and the same 1800 ms
     * cycle.
     */
    private AnimationDrawable createLeftArrowAnimation() {
        AnimationDrawable leftArrowAnimation = new AnimationDrawable();
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_01), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_02), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_03), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_04), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_01), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_02), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_03), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_04), 200);
        leftArrowAnimation.addFrame(getResources().getDrawable(R.drawable.gs5_call_circle_arrow_left_01), 200);
        leftArrowAnimation.setOneShot(false);
        return leftArrowAnimation;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_call);
        // Caller details come from static fields on SharedState, not from the launching intent, so
        // they must be set before this activity starts.
        this.callerName = SharedState.callerName;
        this.callerNumber = SharedState.callerNumber;
        this.callerPhoto = SharedState.selectedImage;
        this.callerImage = (ImageView) findViewById(R.id.cimage);
        this.callerImage.setImageBitmap(this.callerPhoto);
        this.answerSlideView = (ImageView) findViewById(R.id.canswer1);
        this.ignoreSlideView = (ImageView) findViewById(R.id.cignore1);

        this.customAnswerButton = (ImageView) findViewById(R.id.cust_answer);
        this.customIgnoreButton = (ImageView) findViewById(R.id.cust_ignore);
        // MediaPlayer.create returns null when the sound cannot be prepared, so playback and every
        // later use check for null.
        this.ringtonePlayer = MediaPlayer.create(this, R.raw.call_ringtone);
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.start();
        }
        // Retry until the ringer mode can be read, then vibrate once
        while (true) {
            try {
                this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                this.audioManager.getRingerMode();
            } catch (Exception e) {
                continue;
            }
            // The ringer mode value is not used; the loop only waits for that call to succeed
            // before a single 1000 ms vibration.
            this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            this.vibrator.vibrate(1000);
            break;
        }
        ImageView splashGif = (ImageView) findViewById(R.id.screen1gif);
        try {
            // Each button press sets it again, so a caller that started this screen for a result
            // always receives cancelled.
            setResult(RESULT_CANCELED);
            // Starts the looping answer animation in the splash view; later touches replace the
            // frameAnimation field but leave this drawable running in its view.
            this.frameAnimation = createAnswerAnimation();
            splashGif.setImageDrawable(this.frameAnimation);
            this.frameAnimation.start();
            this.timer = new Timer();
        } catch (Exception e) {
        }
        this.customIgnoreButton.setOnTouchListener(new IgnoreTouchListener());
        this.customAnswerButton.setOnTouchListener(new AnswerTouchListener());
        // Closes the screen 15000 ms after creation whether or not a button was touched; this
        // Handler is not kept, so the post cannot be cancelled.
        new Handler().postDelayed(new FinishTask(), 15000);
    }

    /**
     * Timed close posted from onCreate; it runs even if an answer or ignore task has already
     * finished the activity.
     */
    class FinishTask implements Runnable {
        FinishTask() {
        }

        @Override
        public void run() {
            AndroidCallActivity.this.finish();
        }
    }

    /**
     * Ignore path: stops the ringtone and closes the screen without opening anything else.
     */
    class StopRingtoneTask implements Runnable {
        StopRingtoneTask() {
        }

        @Override
        public void run() {
            // Only the first answer or ignore takes effect; the player is released at destroy.
            if (AndroidCallActivity.this.isFinishing()) {
                return;
            }
            // Null when OpenCameraTask already released the player.
            if (AndroidCallActivity.this.ringtonePlayer != null) {
                AndroidCallActivity.this.ringtonePlayer.stop();
            }
            AndroidCallActivity.this.finish();
        }
    }

    /**
     * Releases the player if it is still held; nulling it keeps a second release from happening.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.release();
            this.ringtonePlayer = null;
        }
    }

    /**
     * Answer button handler; it shares the handler, frameAnimation and timer fields with the
     * ignore handler, so the last button pressed owns them.
     */
    class AnswerTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The task is scheduled on the first touch, not on release or on a completed slide.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AndroidCallActivity.this.answerSlideView.setVisibility(View.VISIBLE);
                    // Slides the button 200 px right over 1000 ms at constant speed, and fillAfter
                    // holds it there; when OpenCameraTask fires at 700 ms it has moved 140 px.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 200.0f, 0.0f, 0.0f);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new LinearInterpolator());
                    // Each press posts another task; any that runs after the first has finished
                    // the activity returns early through its isFinishing check.
                    AndroidCallActivity.this.handler = new Handler();
                    AndroidCallActivity.this.handler.postDelayed(new OpenCameraTask(), 700);
                    try {
                        AndroidCallActivity.this.setResult(RESULT_CANCELED);
                        AndroidCallActivity.this.frameAnimation = createRightArrowAnimation();
                        AndroidCallActivity.this.answerSlideView.setImageDrawable(AndroidCallActivity.this.frameAnimation);
                        AndroidCallActivity.this.frameAnimation.start();
                        AndroidCallActivity.this.timer = new Timer();
                    } catch (Exception e) {
                    }
                    AndroidCallActivity.this.customAnswerButton.startAnimation(animation);
                    // Consuming the down event keeps the rest of the gesture coming to this
                    // listener; up is consumed with no action and other events are left unhandled.
                    return true;
                case MotionEvent.ACTION_UP:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Ignore button handler, the mirror of AnswerTouchListener but posting StopRingtoneTask.
     */
    class IgnoreTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AndroidCallActivity.this.ignoreSlideView.setVisibility(View.VISIBLE);
                    // Slides 200 px left over 2000 ms, half the answer button's speed; when
                    // StopRingtoneTask fires at 700 ms the button has moved 70 px.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, -200.0f, 0.0f, 0.0f);
                    animation.setDuration(2000);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new LinearInterpolator());
                    AndroidCallActivity.this.handler = new Handler();
                    AndroidCallActivity.this.handler.postDelayed(new StopRingtoneTask(), 700);
                    try {
                        AndroidCallActivity.this.setResult(RESULT_CANCELED);
                        AndroidCallActivity.this.frameAnimation = createLeftArrowAnimation();
                        AndroidCallActivity.this.ignoreSlideView.setImageDrawable(AndroidCallActivity.this.frameAnimation);
                        AndroidCallActivity.this.frameAnimation.start();
                        AndroidCallActivity.this.timer = new Timer();
                    } catch (Exception e) {
                    }
                    AndroidCallActivity.this.customIgnoreButton.startAnimation(animation);
                    return true;
                case MotionEvent.ACTION_UP:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Answer path run 700 ms after the press: ends the ringtone, opens the camera screen and
     * closes this one.
     */
    class OpenCameraTask implements Runnable {
        OpenCameraTask() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void run() {
            if (AndroidCallActivity.this.isFinishing()) {
                return;
            }
            if (AndroidCallActivity.this.ringtonePlayer != null) {
                if (AndroidCallActivity.this.ringtonePlayer.isPlaying()) {
                    AndroidCallActivity.this.ringtonePlayer.stop();
                }
                // Released and nulled here, so onDestroy and StopRingtoneTask skip the player.
                AndroidCallActivity.this.ringtonePlayer.release();
                AndroidCallActivity.this.ringtonePlayer = null;
            }
            Intent i = new Intent(AndroidCallActivity.this, CameraActivity.class);
            // Caller details go to CameraActivity as extras under the keys name and number.
            i.putExtra("name", AndroidCallActivity.this.callerName);
            i.putExtra("number", AndroidCallActivity.this.callerNumber);
            // If a CameraActivity is already in the task, the activities above it are cleared
            // instead of a second copy being stacked.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AndroidCallActivity.this.startActivity(i);
            // Finishing removes the call screen from the back stack, so going back from the camera
            // screen does not return to it.
            AndroidCallActivity.this.finish();
        }
    }
}
