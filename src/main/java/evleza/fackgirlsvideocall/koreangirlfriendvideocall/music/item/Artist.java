/*
 * Fits an artist's id, name and thumbnail onto CategoryItem so artist cards can share
 * CategoryAdapter.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item;

/**
 * An artist; its card shows the thumbnail.
 */
public class Artist extends CategoryItem {

    public Artist(String id, String name, String image, String thumb) {
        super(id, name, thumb);
    }
}
