/*
 * Image view that scales itself with a pinch. Every touch goes to a ScaleGestureDetector. Its
 * listener multiplies the current scale by the gesture's factor, clamps the result, and moves the
 * pivot to the fingers' focus point before applying the same scale to both axes.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Wallpaper picture that zooms with a pinch, between 1x and 4x, about the pinch's centre.
 */
public class TouchImageView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only X is read because X and Y are always set together; for example 3.5 times
                // 1.5 gives 5.25, clamped to 4, and 1.2 times 0.5 gives 0.6, raised to 1.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims every touch, so the view keeps getting the gesture's move events;
        // no click or scroll handling runs.
        return true;
    }
}
