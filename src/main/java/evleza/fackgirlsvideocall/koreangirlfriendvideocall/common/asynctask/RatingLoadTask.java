/*
 * Downloads and parses a rating answer off the main thread, then tells the listener on the main
 * thread. The result fields start at failure defaults and are overwritten one at a time as parsing
 * gets through. onPostExecute reads these fields rather than its argument, which lets
 * RatingSubmitTask reuse the download and parsing and change only who is told.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.asynctask;

import android.os.AsyncTask;

import org.json.JSONObject;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces.RatingLoadListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

/**
 * Asks the server for a rating at the URL given to execute: the answer's first "HD_WALLPAPER"
 * entry holds success, msg and rate. A failed request reports success "false" and rating 0.
 */
public class RatingLoadTask extends AsyncTask<String, String, String> {
    private final RatingLoadListener listener;
    /**
     * Protected so RatingSubmitTask can read the parsed results in its own onPostExecute.
     */
    protected String success = "false";
    protected String message = "";
    protected float rating = 0;

    public RatingLoadTask(RatingLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // The fields are set in order, so a partial answer gives partial results: an answer
            // with success and msg but no rate reports the server's success and message with
            // rating 0.
            JSONObject answer = new JSONObject(PlayerHelper.downloadText(urls[0])).getJSONArray("HD_WALLPAPER").getJSONObject(0);
            success = answer.getString("success");
            message = answer.getString("msg");
            rating = (float) answer.getDouble("rate");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onRatingLoaded(success, message, rating);
    }
}
