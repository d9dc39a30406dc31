/*
 * Stores playlists, favourites and recent songs in one SQLite file with four tables. Three tables
 * share the same song columns, and playlist_song adds the owning playlist's id. Writers turn a
 * Song into ContentValues through songValues, and readers turn rows back into Song objects through
 * songs. Both use the same column names, so a change to the columns must be made in SONG_COLUMNS,
 * the columns array and songValues together.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.LocalPlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * The music store on the device: the user's playlists and their songs, the favourite songs and the
 * songs played lately, newest first.
 */
public class MusicDatabase extends SQLiteOpenHelper {
    /**
     * Maximum number of rows addRecent leaves in the recent table.
     */
    private static final int RECENT_SIZE = 10;
    /**
     * Column list shared by the favourite, recent and playlist_song tables. Its order matches the
     * columns array in songs, and its names match the keys in songValues.
     */
    private static final String SONG_COLUMNS = "id TEXT, cat_id TEXT, category_name TEXT, artist TEXT, url TEXT, "
            + "thumb_big TEXT, thumb_small TEXT, title TEXT, duration TEXT, description TEXT, total_rate TEXT, "
            + "rate_avg TEXT, total_views TEXT, total_download TEXT";

    public MusicDatabase(Context context) {
        // Database version 1. onCreate runs only when the file does not yet exist, so existing
        // installs never rerun these CREATE statements.
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only playlist has a key. The song tables have none, so nothing at table level prevents
        // duplicates. addFavourite and addRecent avoid them by deleting before inserting, but
        // addToPlaylist does not, so adding a song twice stores two rows.
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE playlist_song (playlist_id TEXT, " + SONG_COLUMNS + ")");
        db.execSQL("CREATE TABLE favourite (" + SONG_COLUMNS + ")");
        db.execSQL("CREATE TABLE recent (" + SONG_COLUMNS + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<LocalPlaylist> getPlaylists() {
        ArrayList<LocalPlaylist> playlists = new ArrayList<>();
        // Rows are ordered by id, which is creation order. The integer id is read as decimal text,
        // such as "3". Try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query("playlist", new String[]{"id", "name"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                playlists.add(new LocalPlaylist(cursor.getString(0), cursor.getString(1)));
            }
        }
        return playlists;
    }

    /**
     * Adds a playlist and answers the whole list.
     */
    public ArrayList<LocalPlaylist> addPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The row id returned by insert is not used. The whole list is read back, so the caller
        // gets the new playlist together with all the others.
        getWritableDatabase().insert("playlist", null, values);
        return getPlaylists();
    }

    public ArrayList<Song> getPlaylistSongs(String playlistId) {
        // Sorting by rowid returns songs in the order they were added.
        return songs("playlist_song", "playlist_id = ?", new String[]{playlistId}, "rowid");
    }

    public void addToPlaylist(Song song, String playlistId) {
        ContentValues values = songValues(song);
        values.put("playlist_id", playlistId);
        getWritableDatabase().insert("playlist_song", null, values);
    }

    public void removePlaylist(String playlistId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("playlist", "id = ?", new String[]{playlistId});
        // Removes the playlist row first and then its songs. Both compare against the same id
        // text; on the INTEGER id column, SQLite applies numeric affinity to the bound "3" so it
        // matches 3.
        db.delete("playlist_song", "playlist_id = ?", new String[]{playlistId});
    }

    public ArrayList<Song> getFavourites() {
        return songs("favourite", null, null, "rowid");
    }

    public boolean isFavourite(String id) {
        // Counts matching rows without reading them, so any stored copy of the id gives true.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favourite", "id = ?", new String[]{id}) > 0;
    }

    public void addFavourite(Song song) {
        // Deleting first keeps one row per song id and moves a repeated favourite to the end. For
        // example, with A and B saved, adding A again gives the order B, A.
        removeFavourite(song.getId());
        getWritableDatabase().insert("favourite", null, songValues(song));
    }

    public void removeFavourite(String id) {
        getWritableDatabase().delete("favourite", "id = ?", new String[]{id});
    }

    public ArrayList<Song> getRecentSongs() {
        // Rowid descending puts the most recently added song first.
        return songs("recent", null, null, "rowid DESC");
    }

    /**
     * Puts the song first in the recent list, which keeps the newest RECENT_SIZE songs.
     */
    public void addRecent(Song song) {
        SQLiteDatabase db = getWritableDatabase();
        // Removing the old copy first means a replayed song moves to the front and does not appear
        // twice.
        db.delete("recent", "id = ?", new String[]{song.getId()});
        // The insert gets a rowid above every row that remains, which makes it the newest under
        // the rowid DESC order.
        db.insert("recent", null, songValues(song));
        // Keeps the RECENT_SIZE highest rowids and deletes the rest. With 10 stored, a new song
        // makes 11 and the oldest is dropped. A replayed song makes 9 and then 10, so nothing is
        // dropped.
        db.delete("recent", "rowid NOT IN (SELECT rowid FROM recent ORDER BY rowid DESC LIMIT ?)",
                new String[]{String.valueOf(RECENT_SIZE)});
    }

    /**
     * Shared reader for the three song tables. A null where and null args return every row. Each
     * column's index in the columns array is the cursor index passed to the matching constructor
     * argument.
     */
    private ArrayList<Song> songs(String table, String where, String[] args, String order) {
        ArrayList<Song> songs = new ArrayList<>();
        String[] columns = {"id", "cat_id", "category_name", "artist", "url", "thumb_big", "thumb_small", "title",
                "duration", "description", "total_rate", "rate_avg", "total_views", "total_download"};
        try (Cursor c = getReadableDatabase().query(table, columns, where, args, null, null, order)) {
            while (c.moveToNext()) {
                songs.add(new Song(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                        c.getString(10), c.getString(11), c.getString(12), c.getString(13)));
            }
        }
        return songs;
    }

    /**
     * Null getters are stored as NULL. playlist_id is not set here, so addToPlaylist adds it
     * afterwards.
     */
    private static ContentValues songValues(Song song) {
        ContentValues values = new ContentValues();
        values.put("id", song.getId());
        values.put("cat_id", song.getCatId());
        values.put("category_name", song.getCategoryName());
        values.put("artist", song.getArtist());
        values.put("url", song.getUrl());
        values.put("thumb_big", song.getThumbBig());
        values.put("thumb_small", song.getThumbSmall());
        values.put("title", song.getTitle());
        values.put("duration", song.getDuration());
        values.put("description", song.getDescription());
        values.put("total_rate", song.getTotalRate());
        values.put("rate_avg", song.getAverageRating());
        values.put("total_views", song.getTotalViews());
        values.put("total_download", song.getTotalDownloads());
        return values;
    }
}
