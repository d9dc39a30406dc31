/*
 * Fits a server playlist onto CategoryItem so that CategoryAdapter can show it like any other
 * card, keyed by its id.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;

/**
 * A playlist on the server; its card shows the thumbnail.
 */
public class OnlinePlaylist extends CategoryItem {

    public OnlinePlaylist(String id, String name, String image, String thumb) {
        super(id, name, thumb);
    }
}
