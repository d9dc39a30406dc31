/*
 * Downloads and parses the home JSON on a background thread. It fills three lists through
 * WallSearchTask.parse and writes each wallpaper to the local store under "latest". The listener
 * gets onStart before this work and onLoaded after it, both on the UI thread.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task.WallSearchTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnHomeLoadListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * Fetches the home rows (latest, most viewed, most rated) and keeps every wallpaper in the store's
 * "latest" table, which the home screen reads when offline.
 */
public class HomeLoadTask extends AsyncTask<String, String, String> {
    private final WallpaperDatabase store;
    private final OnHomeLoadListener listener;
    /**
     * These are filled in doInBackground and read in onPostExecute. AsyncTask runs the two in
     * order and makes the writes visible to the UI thread.
     */
    private final ArrayList<WallItem> latest = new ArrayList<>();
    private final ArrayList<WallItem> mostViewed = new ArrayList<>();
    private final ArrayList<WallItem> mostRated = new ArrayList<>();

    public HomeLoadTask(Context context, OnHomeLoadListener listener) {
        this.store = new WallpaperDatabase(context);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only the first URL passed to execute is used, and its JSON must have an HD_WALLPAPER
            // object.
            JSONObject home = new JSONObject(PlayerHelper.downloadText(urls[0])).getJSONObject("HD_WALLPAPER");
            // The rows are parsed in order, so if a later array is missing, earlier lists stay
            // filled. For example, if most_viewed_wallpaper is missing, the result is "0" but
            // latest still reaches onLoaded with its items.
            latest.addAll(WallSearchTask.parse(home.getJSONArray("latest_wallpaper")));
            mostViewed.addAll(WallSearchTask.parse(home.getJSONArray("most_viewed_wallpaper")));
            mostRated.addAll(WallSearchTask.parse(home.getJSONArray("most_rated_wallpaper")));
            // Wallpapers from all three rows, including most viewed and most rated, are stored
            // under "latest".
            for (ArrayList<WallItem> row : new ArrayList[]{latest, mostViewed, mostRated}) {
                for (WallItem wallpaper : row) {
                    store.addWallpaper(wallpaper, "latest");
                }
            }
            // "1" marks success and "0" marks any failure, including network, JSON and store
            // errors.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Always called, so the listener must check the result and not the list sizes alone.
        listener.onLoaded(result, latest, mostViewed, mostRated);
    }
}
