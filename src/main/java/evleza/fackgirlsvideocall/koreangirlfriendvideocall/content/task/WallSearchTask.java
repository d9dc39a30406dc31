/*
 * Fetches one page of wallpapers as an AsyncTask: it downloads and parses in the background, then
 * hands the list to the listener on the main thread. parse is public and static, so other code can
 * turn the same JSON array into WallItems. Results collect in this instance's list, and the
 * listener receives that list itself, not a copy.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallSearchListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * Fetches one list of wallpapers or GIFs, the "HD_WALLPAPER" array of the answer at the URL given
 * to execute.
 */
public class WallSearchTask extends AsyncTask<String, String, String> {
    private final OnWallSearchListener listener;
    private final ArrayList<WallItem> wallpapers = new ArrayList<>();

    public WallSearchTask(OnWallSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Every key is required; a missing key anywhere throws a JSONException for the whole array.
     */
    public static ArrayList<WallItem> parse(JSONArray array) throws JSONException {
        ArrayList<WallItem> wallpapers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Spaces in the image path become %20, so "a b.jpg" becomes "a%20b.jpg"; no other
            // characters are changed.
            wallpapers.add(new WallItem(object.getString("id"), object.getString("wallpaper_image").replace(" ", "%20"),
                    object.getString("wallpaper_tags"), object.getString("total_views"), object.getString("total_rate"),
                    object.getString("rate_avg"), object.getString("total_download")));
        }
        return wallpapers;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // The list is added only after parse returns, so a failure leaves it empty and reports
            // "0".
            wallpapers.addAll(parse(new JSONObject(PlayerHelper.downloadText(urls[0])).getJSONArray("HD_WALLPAPER")));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onEnd(result, wallpapers);
    }
}
