/*
 * Fits an album's id, name and thumbnail onto CategoryItem so album cards can share
 * CategoryAdapter.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.model;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;

/**
 * An album; its card shows the thumbnail.
 */
public class Album extends CategoryItem {

    public Album(String id, String name, String image, String thumb) {
        super(id, name, thumb);
    }
}
