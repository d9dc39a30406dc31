/*
 * Read-only values of one list row. With no constructor or setters, each field stays null unless
 * it is filled by reflection, as JSON mappers do.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.model;

/**
 * One row of the "more" list; image is a path relative to the API base URL.
 */
public class VideoItem {
    private String title;
    private String description;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
