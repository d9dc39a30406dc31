/*
 * Reports taps on RecyclerView items. A gesture detector decides whether a touch stream is a
 * single tap, and the intercept hook then passes the child under the touch and its adapter
 * position to the callback.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener  implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector ;
    private OnItemClickListener listener;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes the detector report true for the up event that
        // ends a single tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        View childView = recyclerView.findChildViewUnder(e.getX(),e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)){
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false never claims the stream, so the list still scrolls and its children
        // still receive their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


}
