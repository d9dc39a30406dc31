/*
 * Immutable id, name and picture address shared by every card type. Subclasses choose which
 * address goes into image, and CategoryAdapter reads all three.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item;

/**
 * A named group with a picture: a category of songs or of wallpapers, and the base of artists,
 * albums and online playlists.
 */
public class CategoryItem {
    private final String id;
    private final String name;
    /**
     * The address Picasso loads for the card. For artists, albums and online playlists it holds
     * their thumb.
     */
    private final String image;

    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
