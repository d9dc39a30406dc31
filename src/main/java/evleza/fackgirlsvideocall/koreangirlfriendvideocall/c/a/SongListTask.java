/*
 * Downloads a song feed on a background thread and builds a Song for each element of its top-level
 * ONLINE_MP3 array. The callback's onStart runs before the work, and onEnd receives a status
 * string and the collected list afterwards. The status is "1" when every entry parsed and "0"
 * otherwise.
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

public class SongListTask extends AsyncTask<String, String, String> {


    private SongsCallback callback;
    private ArrayList<Song> songs;

    public SongListTask(SongsCallback callback) {
        this.callback = callback;
        songs = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            // Only args[0] is read; calling with no argument throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into "0".
            String jsonString = PlayerHelper.downloadText(args[0]);
            JSONObject jsonmain = new JSONObject(jsonString);
            JSONArray jsonResult = jsonmain.getJSONArray("ONLINE_MP3");
            // Unlike in a playlist feed, each ONLINE_MP3 element here is itself a song; an empty
            // array gives "1" with an empty list.
            for (int i = 0; i < jsonResult.length(); i++) {
                JSONObject objJson = jsonResult.getJSONObject(i);
                String songId = objJson.getString("id");
                String catID = objJson.getString("cat_id");
                String categoryName = objJson.getString("category_name");
                String artist = objJson.getString("mp3_artist");
                String title = objJson.getString("mp3_title");
                String url = objJson.getString("mp3_url");
                String description = objJson.getString("mp3_description");
                String mp3Duration = objJson.getString("mp3_duration");
                String image = objJson.getString("mp3_thumbnail_b").replace(" ", "%20");
                String imageS = objJson.getString("mp3_thumbnail_s").replace(" ", "%20");
                // Every key must be present, because getString throws for a missing key, which
                // ends the loop and returns "0"; number values are returned as their text form.
                String mp3Rate = objJson.getString("total_rate");
                String rateAvg = objJson.getString("rate_avg");
                String totalViews = objJson.getString("total_views");
                String totalDownload = objJson.getString("total_download");
                Song songObj = new Song(songId, catID, categoryName, artist, url, image, imageS, title, mp3Duration, description, mp3Rate, rateAvg, totalViews, totalDownload);
                songs.add(songObj);
            }
            return "1";
        } catch (JSONException e) {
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
       // Runs on the UI thread with the same list that doInBackground filled, so partial results
       // from a failed parse also arrive here.
       callback.onEnd(result,songs);
        super.onPostExecute(result);
    }


}
