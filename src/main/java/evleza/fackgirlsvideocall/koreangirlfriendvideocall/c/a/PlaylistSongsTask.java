/*
 * Downloads a playlist feed on a background thread and turns the songs of the feed's first
 * playlist into Song objects for a callback. onPreExecute calls onStart, doInBackground fills the
 * songs list and returns "1" on success or "0" on any failure, and onPostExecute hands that status
 * and the list to onEnd. AsyncTask allows one execution per instance, so the list built in the
 * constructor is never reused.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a;

import android.os.AsyncTask;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c.SongsCallback;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistSongsTask extends AsyncTask<String, String, String> {


    private SongsCallback callback;
    private ArrayList<Song> songs;

    public PlaylistSongsTask(SongsCallback callback) {
        this.callback = callback;
        songs = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... params) {

        try {

            // Only params[0] is used, and the downloaded text must be a JSON object; text that is
            // null or does not parse reaches the catch blocks and yields "0".
            String jsonString = PlayerHelper.downloadText(params[0]);
            JSONObject jsonmain = new JSONObject(jsonString);
            JSONArray jsonResult = jsonmain.getJSONArray("ONLINE_MP3");
            // Only the first element of ONLINE_MP3 is read, and its songs_list holds the tracks;
            // an empty ONLINE_MP3 array throws here and the task returns "0".
            JSONArray jsonarray = jsonResult.getJSONObject(0).getJSONArray("songs_list");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject objJson = jsonarray.getJSONObject(i);
                String songId = objJson.getString("id");
                String catID = objJson.getString("cat_id");
                String categoryName = objJson.getString("category_name");
                String artist = objJson.getString("mp3_artist");
                String title = objJson.getString("mp3_title");
                String url = objJson.getString("mp3_url");
                String description = objJson.getString("mp3_description");
                String mp3Duration = objJson.getString("mp3_duration");
                // Spaces in thumbnail addresses are percent-encoded, so "a b.jpg" becomes
                // "a%20b.jpg"; other characters are left as they are.
                String image = objJson.getString("mp3_thumbnail_b").replace(" ", "%20");
                String imageS = objJson.getString("mp3_thumbnail_s").replace(" ", "%20");
                String totalRate = objJson.getString("total_rate");
                String rateAvg = objJson.getString("rate_avg");
                String totalViews = objJson.getString("total_views");
                String totalDownload = objJson.getString("total_download");
                Song songObj = new Song(songId, catID, categoryName, artist, url, image, imageS, title, mp3Duration, description, totalRate, rateAvg, totalViews, totalDownload);
                songs.add(songObj);
            }
            return "1";
        } catch (JSONException e) {
            // If parsing fails midway, the songs already added stay in the list and still reach
            // onEnd along with "0".
            e.printStackTrace();
            return "0";

        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }



    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
       callback.onEnd(result,songs);
        super.onPostExecute(result);
    }


}
