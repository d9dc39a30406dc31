/*
 * A single-method interface, so screens can pass it as an anonymous class.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener;

/**
 * A wallpaper or an action was picked: its position, and a word saying which list or action.
 */
public interface OnWallpaperClickListener {
    void onClick(int position, String action);
}
