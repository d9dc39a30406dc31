/*
 * Start and end callbacks for InitTask; onEnd's flag is true only when the category list came from
 * the server.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener;

public interface OnTaskListener {
    void onStart();

    void onEnd(Boolean success);
}
