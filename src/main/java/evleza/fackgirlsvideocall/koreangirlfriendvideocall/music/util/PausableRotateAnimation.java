/*
 * A rotation animation that can be frozen and continued. While paused, each frame moves the start
 * time forward, so the elapsed time, and with it the angle, stays where it was when the pause
 * began.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class PausableRotateAnimation extends RotateAnimation {

    private long pauseOffset = 0;
    private boolean isPaused = false;

    public PausableRotateAnimation(
            float fromDegrees,
            float toDegrees,
            int pivotXType,
            float pivotXValue,
            int pivotYType,
            float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    public void pause() {
        // Zero marks that the paused elapsed time has not been captured yet; the next
        // getTransformation records it.
        pauseOffset = 0;
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        if (isPaused && pauseOffset == 0) {
            pauseOffset = currentTime - getStartTime();
        }
        if (isPaused) {
            // Example: an animation started at 1000 and paused at frame 1800 gets an offset of
            // 800. At frame 2500 the start becomes 1700, so the elapsed time stays 800. After
            // resume the start keeps its last shifted value, and rotation continues from that
            // angle.
            setStartTime(currentTime - pauseOffset);
        }
        return super.getTransformation(currentTime, outTransformation);
    }
}
