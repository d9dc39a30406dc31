/*
 * Draws a full ring with a coloured arc over it, whose sweep is progress / MAX of a turn starting
 * at twelve o'clock. onTouchEvent reads the angle of each down or move point around the view's
 * centre, turns it into a progress step, redraws and reports the change. Down and up also report
 * the start and stop of tracking. Progress changes only through touch.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round seek bar: a ring with an arc for the progress, which runs clockwise from the top. A touch
 * or drag on the ring sets the progress from its angle, 0 to MAX.
 */
public class CircularSeekBar extends View {
    /**
     * Number of steps in one full turn. A touch just left of the top gives MAX and one just right
     * of it gives 0, so both ends meet there.
     */
    private static final int MAX = 58;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private OnSeekBarChangeListener listener;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(24);
        ringPaint.setColor(0xFF616161);
        progressPaint.set(ringPaint);
        progressPaint.setColor(0xFFFF4081);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the whole stroke width keeps the stroke, which is centred on the bounds
        // edge, inside the view.
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // A start of -90 puts the arc's origin at the top. For example, progress 29 of 58 sweeps
        // 360 * 29 / 58 = 180 degrees, down to the bottom.
        canvas.drawArc(bounds, -90, 360f * progress / MAX, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting the finger ends tracking without reading the lift point as a new position.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) listener.onStopTrackingTouch(this);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        // Angle from the top, clockwise: right of the centre is 90, below it 180.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // atan2 gives -180 to 180, so points left of centre come out negative and are moved into
        // 180 to 360.
        if (angle < 0) angle += 360;
        // Example: a touch straight left of centre gives -90, which becomes 270, and round(270 /
        // 360 * 58) = round(43.5) = 44.
        int touched = (int) Math.round(angle / 360 * MAX);
        // The listener hears only real step changes, so a drag within one step fires nothing.
        if (touched != progress) {
            progress = touched;
            invalidate();
            if (listener != null) listener.onProgressChanged(this, progress, true);
        }
        return true;
    }
}
