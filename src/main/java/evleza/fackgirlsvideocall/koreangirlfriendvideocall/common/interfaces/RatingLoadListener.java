/*
 * Receives a rating lookup from RatingLoadTask: onStart before the download, then onRatingLoaded
 * afterwards on the main thread.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces;

public interface RatingLoadListener {
    void onStart();

    void onRatingLoaded(String success, String message, float rating);
}
