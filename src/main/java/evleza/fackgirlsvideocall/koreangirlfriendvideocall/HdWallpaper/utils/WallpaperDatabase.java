/*
 * SQLite store for wallpapers and categories. The "latest" and "fav" tables share one set of
 * columns, all stored as text and keyed by wallpaper id; "category" holds id, name and image.
 * Categories move between this store and AppData.categories: refresh writes them and isReady reads
 * them back. Wallpaper rows are added or replaced one at a time, listed in a chosen order, and
 * have their counts updated in both tables together. Each method gets the database through the
 * helper, so callers create a new instance whenever they need one.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * The wallpaper store on the device: the "latest" table caches wallpapers seen online for offline
 * use, "fav" holds the favourites, and "category" the category list.
 */
public class WallpaperDatabase extends SQLiteOpenHelper {

    public WallpaperDatabase(Context context) {
        // The file is "wallpapers.db" at version 1; onCreate runs only when the file does not
        // exist yet.
        super(context, "wallpapers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get the same columns, so addWallpaper, getWallpapers and clearWallpapers
        // work on either one by name.
        for (String table : new String[]{"latest", "fav"}) {
            // Counts and ratings are stored as text, which is why getWallpapers casts them before
            // sorting.
            db.execSQL("CREATE TABLE " + table + " (id TEXT PRIMARY KEY, image TEXT, tags TEXT, views TEXT, "
                    + "total_rate TEXT, rate_avg TEXT, downloads TEXT)");
        }
        db.execSQL("CREATE TABLE category (id TEXT PRIMARY KEY, name TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the store, creating its tables the first time.
     */
    public void initialize() throws IOException {
        try {
            // The first open creates the file and runs onCreate; a SQLite failure reaches the
            // caller as an IOException.
            getWritableDatabase();
        } catch (SQLiteException e) {
            throw new IOException(e);
        }
    }

    /**
     * Stores AppData.categories in place of the stored category list.
     */
    public void refresh() {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and every insert commit together; an exception before
        // setTransactionSuccessful rolls all of it back, so the old list stays. An empty
        // AppData.categories leaves the table empty.
        db.beginTransaction();
        try {
            db.delete("category", null, null);
            for (CategoryItem category : AppData.categories) {
                ContentValues values = new ContentValues();
                values.put("id", category.getId());
                values.put("name", category.getName());
                values.put("image", category.getImage());
                // insert reports a failure by returning -1 rather than throwing, so when two
                // categories share an id the first one is kept and the rest are dropped.
                db.insert("category", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads the stored category list into AppData.categories; true when there was one.
     */
    public Boolean isReady() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        // Sorted by rowid, which follows the insert order in refresh, so the list comes back in
        // the order it was stored.
        try (Cursor cursor = getReadableDatabase().query("category", new String[]{"id", "name", "image"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                categories.add(new CategoryItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        // Replaced even when nothing is stored, which leaves AppData.categories empty.
        AppData.categories = categories;
        return !categories.isEmpty();
    }

    /**
     * The wallpapers of a table, newest first, or by views or by rating when order is "views" or
     * "rate".
     */
    public ArrayList<WallItem> getWallpapers(String table, String order) {
        // The casts give numeric order: views "120" and "95" sort as text with "95" first, but
        // cast to numbers 120 comes first. Any other order value, including "", sorts by id as a
        // number, descending.
        String orderBy = order.equals("views") ? "CAST(views AS INTEGER) DESC"
                : order.equals("rate") ? "CAST(rate_avg AS REAL) DESC" : "CAST(id AS INTEGER) DESC";
        ArrayList<WallItem> wallpapers = new ArrayList<>();
        // The table name is placed into the SQL as given, so it must be "latest" or "fav". The
        // column order matches the WallItem constructor's arguments.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "image", "tags", "views", "total_rate", "rate_avg", "downloads"},
                null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                wallpapers.add(new WallItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return wallpapers;
    }

    public void clearWallpapers(String table) {
        // Removes every row; the table itself stays.
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Adds the wallpaper to the table, or replaces the one with its id.
     */
    public void addWallpaper(WallItem wallpaper, String table) {
        ContentValues values = new ContentValues();
        values.put("id", wallpaper.getId());
        values.put("image", wallpaper.getImageUrl());
        values.put("tags", wallpaper.getTags());
        values.put("views", wallpaper.getTotalViews());
        values.put("total_rate", wallpaper.getTotalRate());
        values.put("rate_avg", wallpaper.getAverageRating());
        values.put("downloads", wallpaper.getTotalDownloads());
        // A row with the same id is replaced whole, so adding a wallpaper again also brings its
        // counts up to date.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addToFav(WallItem wallpaper) {
        addWallpaper(wallpaper, "fav");
    }

    public void removeFav(String id) {
        getWritableDatabase().delete("fav", "id = ?", new String[]{id});
    }

    public boolean isFav(String id) {
        // Counts the "fav" rows with this id; any count above zero means it is a favourite.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "fav", "id = ?", new String[]{id}) > 0;
    }

    /**
     * Keeps a wallpaper's stored view and download counts in step with the server's.
     */
    public void updateCounts(String id, String views, String downloads) {
        ContentValues values = new ContentValues();
        values.put("views", views);
        values.put("downloads", downloads);
        // update changes only rows that exist, so a wallpaper in neither table leaves both
        // untouched.
        for (String table : new String[]{"latest", "fav"}) {
            getWritableDatabase().update(table, values, "id = ?", new String[]{id});
        }
    }
}
