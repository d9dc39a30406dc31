/*
 * Reads a user_rate value from a downloaded ONLINE_MP3 feed in the background. It then reports
 * success as "true" or "false", an empty string, and that rate as an int to the callback.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a;

import android.os.AsyncTask;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c.RateCallback;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRateFetchTask extends AsyncTask<String, String, Boolean> {


    private RateCallback callback;
    /**
     * Stays "0" when the array is empty or parsing fails before any entry is read.
     */
    private String rate = "0";


    public UserRateFetchTask(RateCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {

            String feedRate = PlayerHelper.downloadText(args[0]);

        JSONObject mainJson;
            try {
                mainJson = new JSONObject(feedRate);
                JSONArray jsonArray = mainJson.getJSONArray("ONLINE_MP3");
                // Each entry overwrites rate, so the last entry wins; entries "3" then "5" leave
                // "5".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    rate = objJson.getString("user_rate");
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }



        return false;
    }


    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
       // parseInt turns the stored text into the int passed to onEnd, so "4" becomes 4.
       callback.onEnd(String.valueOf(result),"", Integer.parseInt(rate));
        super.onPostExecute(result);
    }
}
