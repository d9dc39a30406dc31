/*
 * Receives a rating submission from RatingSubmitTask: onStart before the request, then
 * onRatingSubmitted on the main thread.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces;

public interface RatingSubmitListener {
    void onStart();

    void onRatingSubmitted(String success, String message, float rating);
}
