/*
 * Turns single taps on RecyclerView rows into onItemClick calls that carry the tapped child view
 * and its adapter position, without taking touch events away from the list.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener itemClickListener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context c, final OnItemClickListener l){
        itemClickListener = l;
        // The detector returns true when a single tap ends. The other callbacks, left at their
        // defaults, return false, so drags and flings do not count as clicks.
        gestureDetector = new GestureDetector( c, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView =view.findChildViewUnder(e.getX(), e.getY());
        // When no row is under the touch, or no listener is set, the detector is not called for
        // that event.
        if( childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)){
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a row that is
            // being removed, and the callback receives it as is.
            itemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false leaves scrolling and the children's own touch handling to the
        // RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

}
