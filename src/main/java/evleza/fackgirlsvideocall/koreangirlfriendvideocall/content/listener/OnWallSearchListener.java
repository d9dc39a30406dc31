/*
 * Callback for WallSearchTask: onStart before the download, then onEnd with the result code and
 * the parsed wallpapers, which are empty when the code is "0".
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

public interface OnWallSearchListener {
    void onStart();

    /**
     * result is "1" when the list was read, "0" when the request or the answer failed.
     */
    void onEnd(String result, ArrayList<WallItem> wallpapers);
}
