/*
 * Callback pair for a rating request: onStart before it runs, then onEnd with its outcome, a
 * message and an integer rate.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c;

public interface RateCallback {
    void onStart();

    void onEnd(String success, String message, int rate);
}
