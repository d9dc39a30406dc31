package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.LocalPlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * The music store on the device: the user's playlists and their songs.
 */
public class MusicDatabase extends SQLiteOpenHelper {
    private static final String SONG_COLUMNS = "id TEXT, cat_id TEXT, category_name TEXT, artist TEXT, url TEXT, "
            + "thumb_big TEXT, thumb_small TEXT, title TEXT, duration TEXT, description TEXT, total_rate TEXT, "
            + "rate_avg TEXT, total_views TEXT, total_download TEXT";

    public MusicDatabase(Context context) {
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE playlist_song (playlist_id TEXT, " + SONG_COLUMNS + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<LocalPlaylist> getPlaylists() {
        ArrayList<LocalPlaylist> playlists = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("playlist", new String[]{"id", "name"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                playlists.add(new LocalPlaylist(cursor.getString(0), cursor.getString(1)));
            }
        }
        return playlists;
    }

    public void addToPlaylist(Song song, String playlistId) {
        ContentValues values = songValues(song);
        values.put("playlist_id", playlistId);
        getWritableDatabase().insert("playlist_song", null, values);
    }

    public void removePlaylist(String playlistId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("playlist", "id = ?", new String[]{playlistId});
        db.delete("playlist_song", "playlist_id = ?", new String[]{playlistId});
    }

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
