/*
 * Runs when the wallpaper section starts: onPreExecute tells the listener, doInBackground
 * downloads and parses the category list, and onPostExecute reports whether the list came from the
 * server. The URL and the store are fixed at construction, so any strings passed to execute are
 * ignored. Both paths set AppData.categories before onEnd runs, so the listener can read it
 * straight away.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnTaskListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

/**
 * Loads the wallpaper category list into AppData.categories when the wallpaper section starts. On
 * a failure AppData.categories gets the stored list, so the store keeps it.
 */
public class InitTask extends AsyncTask<String, String, Boolean> {
    private final String url;
    private final OnTaskListener listener;
    private final WallpaperDatabase store;

    public InitTask(Context context, OnTaskListener listener) {
        // The URL is the key followed by "api.php?cat_list".
        this.url = PackageKeyProvider.getKey(context) + "api.php?cat_list";
        this.store = new WallpaperDatabase(context);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            JSONArray array = new JSONObject(PlayerHelper.downloadText(url)).getJSONArray("HD_WALLPAPER");
            ArrayList<CategoryItem> categories = new ArrayList<>();
            // Entries are parsed into a local list first, so a bad entry at any index discards the
            // whole download rather than leaving a partial list.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                categories.add(new CategoryItem(object.getString("cid"), object.getString("category_name"),
                        object.getString("category_image")));
            }
            AppData.categories = categories;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // isReady puts the stored rows, possibly none, into AppData.categories; its result is
            // ignored, so onEnd gets false even when stored categories exist.
            store.isReady();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        listener.onEnd(success);
    }
}
