/*
 * Holds one song as plain strings plus an optional bitmap. The 14-field constructor fills the
 * server fields, and the 7-field one fills only what a downloaded file gives. MusicDatabase saves
 * songs through the getters and reads them back with the 14-field constructor. Because of this, a
 * stored song never has a bitmap or info, even if it came from a download.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item;

import android.graphics.Bitmap;

/**
 * A song: one from the server (the 14-field constructor) or a downloaded file (the 7-field one,
 * with its cover picture and an info text).
 */
public class Song {
    /**
     * The fields are not final, but no setters exist, so each Song keeps the values its
     * constructor gave.
     */
    private String id;
    private String catId;
    private String categoryName;
    private String artist;
    private String url;
    private String thumbBig;
    private String thumbSmall;
    private String title;
    private String duration;
    private String description;
    /**
     * Counts and the rating stay as text and are stored in TEXT columns. Nothing here parses them,
     * so a value that is not a number passes through unchanged.
     */
    private String totalRate;
    private String averageRating;
    private String totalViews;
    private String totalDownloads;
    /**
     * Only the 7-field constructor sets these. Server songs and songs read from MusicDatabase have
     * null bitmap and info.
     */
    private Bitmap bitmap;
    private String info;

    /**
     * Arguments follow the column order of MusicDatabase, which lets its songs helper pass cursor
     * columns 0 to 13 straight through.
     */
    public Song(String id, String catId, String categoryName, String artist, String url, String thumbBig,
                String thumbSmall, String title, String duration, String description, String totalRate,
                String averageRating, String totalViews, String totalDownloads) {
        this.id = id;
        this.catId = catId;
        this.categoryName = categoryName;
        this.artist = artist;
        this.url = url;
        this.thumbBig = thumbBig;
        this.thumbSmall = thumbSmall;
        this.title = title;
        this.duration = duration;
        this.description = description;
        this.totalRate = totalRate;
        this.averageRating = averageRating;
        this.totalViews = totalViews;
        this.totalDownloads = totalDownloads;
    }

    /**
     * The order differs from the other constructor: bitmap comes between url and title. catId,
     * categoryName, both thumbs, description and the four counters stay null, so saving such a
     * song stores NULL in those columns.
     */
    public Song(String id, String artist, String url, Bitmap bitmap, String title, String duration, String info) {
        this.id = id;
        this.artist = artist;
        this.url = url;
        this.bitmap = bitmap;
        this.title = title;
        this.duration = duration;
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbBig() {
        return thumbBig;
    }

    public String getThumbSmall() {
        return thumbSmall;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public String getTotalDownloads() {
        return totalDownloads;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getInfo() {
        return info;
    }
}
