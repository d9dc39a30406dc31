/*
 * Holds one wallpaper or GIF entry as plain strings. The id, image URL and tags are fixed when the
 * item is built. The view, rate, average-rating and download counts have setters, so they can be
 * replaced afterwards. Nothing is parsed or checked: an empty, null or non-numeric count is stored
 * and handed back unchanged, and any arithmetic on these values is left to the caller.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item;

/**
 * One wallpaper or GIF. Counts and the average rating are kept as the server sends them, as text.
 */
public class WallItem {
    private final String id;
    private final String imageUrl;
    private final String tags;
    /**
     * Unlike the three fields above, these four are not final, and they are the only state a
     * caller can change once the item exists.
     */
    private String totalViews;
    private String totalRate;
    private String averageRating;
    private String totalDownloads;

    public WallItem(String id, String imageUrl, String tags, String totalViews, String totalRate,
                    String averageRating, String totalDownloads) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.totalViews = totalViews;
        this.totalRate = totalRate;
        this.averageRating = averageRating;
        this.totalDownloads = totalDownloads;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTags() {
        return tags;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getTotalDownloads() {
        return totalDownloads;
    }

    public void setTotalDownloads(String totalDownloads) {
        this.totalDownloads = totalDownloads;
    }
}
