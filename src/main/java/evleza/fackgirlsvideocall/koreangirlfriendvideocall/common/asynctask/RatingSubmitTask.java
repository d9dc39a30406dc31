/*
 * Reuses RatingLoadTask's download and parsing and replaces only the start and end callbacks,
 * which go to a RatingSubmitListener instead.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.asynctask;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces.RatingSubmitListener;

/**
 * Sends a rating: the URL carries it, and the answer has the same form as RatingLoadTask's, its
 * rate being the wallpaper's new average.
 */
public class RatingSubmitTask extends RatingLoadTask {
    private final RatingSubmitListener listener;

    public RatingSubmitTask(RatingSubmitListener listener) {
        // Both parent methods that use the parent's listener are overridden here, so the null
        // passed up is never called.
        super(null);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onRatingSubmitted(success, message, rating);
    }
}
