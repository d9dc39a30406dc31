/*
 * Tells a screen when home loading starts and hands it the result, "1" or "0", with the three
 * filled lists.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

public interface OnHomeLoadListener {
    void onStart();

    void onLoaded(String result, ArrayList<WallItem> latest, ArrayList<WallItem> mostViewed, ArrayList<WallItem> mostRated);
}
