/*
 * Shows artists from the server in a three-column grid and opens a song list for the tapped
 * artist. onCreateView finds the views and calls loadArtists. When there is no network,
 * loadArtists only records an offline message; otherwise it runs an ArtistLoadTask on baseUrl plus
 * the artist_list query. The task empties the list and shows the loading dialog on the UI thread,
 * fetches and parses JSON on a worker thread, then binds a new ArtistAdapter on success. Each path
 * finishes in updateEmptyState, which shows the grid or the empty panel based on the list size and
 * the latest errorMessage. The retry button calls loadArtists again.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.ArtistAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Artist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.RecyclerItemClickListener;

public class ArtistFragment extends Fragment {

    LinearLayout emptyLayout;
    /**
     * Holds the artist grid despite its name.
     */
    RecyclerView albumList;
    /**
     * Read by the adapter, the tap handler and updateEmptyState; a successful load replaces this
     * reference with a freshly built list.
     */
    ArrayList<Artist> artists;
    ArtistAdapter artistAdapter;
    Button retryButton;
    LoadingDialog loadingDialog;
    TextView emptyMessage;
    GridLayoutManager gridLayoutManager;
    /**
     * Empty-panel text, assigned right before each updateEmptyState call to match the latest
     * outcome.
     */
    String errorMessage;
    /**
     * The api.php query is appended to this value as is, with no separator added.
     */
    String baseUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cat, container, false);
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        loadingDialog.setSpinnerStyle(0);
        baseUrl = KeyProvider.getPackageKey(getActivity());
        artists = new ArrayList<>();
        albumList = (RecyclerView) rootView.findViewById(R.id.recyclerView_cat);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        albumList.setLayoutManager(gridLayoutManager);
        albumList.setItemAnimator(new DefaultItemAnimator());
        albumList.setHasFixedSize(true);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        emptyMessage = (TextView) rootView.findViewById(R.id.textView_empty_msg);
        retryButton = (Button) rootView.findViewById(R.id.button_empty_try);

        // The lookups above must be done first, because execute calls onPreExecute synchronously
        // on this thread, and it changes emptyLayout, albumList and the dialog.
        loadArtists();

        albumList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FragmentManager manager = getFragmentManager();
                Fragment fragment = new SongListFragment();
                FragmentTransaction transaction = manager.beginTransaction();

                Bundle arg = new Bundle();
                arg.putString("type",getString(R.string.artist));
                // The adapter gives the id at the tapped position, and indexOfArtist turns it into
                // an index in artists. Example: id "5" stored at index 2 yields the id and name of
                // artists[2].
                arg.putString("id", artists.get(indexOfArtist(artistAdapter.getIdAt(position))).getId());
                arg.putString("name", artists.get(indexOfArtist(artistAdapter.getIdAt(position))).getName());
                fragment.setArguments(arg);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The artist grid fragment, tagged with the artist title, is hidden and not
                // removed, so it reappears with its data when Back pops the song list.
                transaction.hide(getFragmentManager().findFragmentByTag(getResources().getString(R.string.artist)));

                // The artist name is used as both the fragment tag and the back-stack name.
                transaction.add(R.id.fragment, fragment, artists.get(indexOfArtist(artistAdapter.getIdAt(position))).getName());
                transaction.addToBackStack(artists.get(indexOfArtist(artistAdapter.getIdAt(position))).getName());
                transaction.commit();
            }
        }));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArtists();
            }
        });
        return rootView;
    }
    /**
     * The status is "1" when the fetch and parse succeed and "0" otherwise; sUrl[0] is the request
     * URL.
     */
    private class ArtistLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            // Emptied before the request so that the list reads as empty while loading.
            artists.clear();

            emptyLayout.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            loadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String jsonStr;
            try {
                jsonStr = PlayerHelper.downloadText(sUrl[0]);
                JSONObject jobj = new JSONObject(jsonStr);
                // Requires an ONLINE_MP3 array at the top level. Entries use the key "id" rather
                // than the album key, and a missing field in any entry fails the whole load.
                JSONArray artistArray = jobj.getJSONArray("ONLINE_MP3");
                // Filled apart and handed over whole, so a failed load leaves no partial list.
                ArrayList<Artist> loaded = new ArrayList<>();
                for (int i = 0; i < artistArray.length(); i++) {
                    JSONObject ca = artistArray.getJSONObject(i);
                    String id = ca.getString("id");
                    String name = ca.getString("artist_name");
                    String image = ca.getString("artist_image");
                    String tumbnil = ca.getString("artist_image_thumb");

                    Artist artist = new Artist(id, name, image, tumbnil);
                    loaded.add(artist);
                }
                // The field is swapped on the worker thread and read in onPostExecute on the UI
                // thread.
                artists = loaded;
                return "1";
            } catch (JSONException e) {
                e.printStackTrace();
                return "0";
            }
            catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // No UI work is done if the fragment has been detached while the task ran, because
            // getResources and getString need an activity.
            if (getActivity() != null) {
                if (result.equals("1")) {
                    loadingDialog.showSuccess(getResources().getString(R.string.success));
                    // A new adapter is needed on each load because artists now refers to a new
                    // list.
                    artistAdapter = new ArtistAdapter(getActivity(), artists);
                    albumList.setAdapter(artistAdapter);
                    // Stored on success as well, so an empty array shows a no-data text instead of
                    // a stale error.
                    errorMessage = getString(R.string.no_data_found);
                } else {
                    loadingDialog.showFailure(getResources().getString(R.string.error));
                    errorMessage = getString(R.string.server_no_conn);
                }
                updateEmptyState();
                super.onPostExecute(result);
            }
        }
    }

    private void loadArtists() {
        // When offline, no request is made and the list is kept, so any loaded artists stay
        // visible.
        if (PlayerHelper.isNetworkConnected(getActivity())) {
            new ArtistLoadTask().execute(baseUrl + "api.php?artist_list");
        } else {
            errorMessage = getString(R.string.internet_not_conn);

            updateEmptyState();
        }
    }
    // Position of the artist with the given id, or 0 when it is not in the list.
    private int indexOfArtist(String id) {
        // Example: with ids "3", "5", "9", id "9" gives 2 and an unknown id gives 0, the first
        // artist. A null id throws NullPointerException.
        int index = 0;

        for (int i = 0; i < artists.size(); i++) {
            if (id.equals(artists.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }
    /**
     * Shows the grid when any artist is loaded; otherwise shows errorMessage in the empty panel.
     */
    public void updateEmptyState() {
        if (artists.size() > 0) {
            albumList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessage.setText(errorMessage);
            albumList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
