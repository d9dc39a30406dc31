/*
 * Shows albums from the server in a three-column grid and opens a song list for the tapped album.
 * onCreateView looks up the views and calls loadAlbums. When offline, loadAlbums only sets an
 * offline message; otherwise it starts an AlbumLoadTask on baseUrl plus the album_list query. The
 * task clears the list and shows the loading dialog on the UI thread, then downloads and parses
 * JSON on a worker thread. On success it binds a new AlbumAdapter. Every outcome ends in
 * updateEmptyState, which chooses between the grid and the empty panel from the list size and the
 * last errorMessage. The retry button repeats loadAlbums.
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
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.AlbumAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.model.Album;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.RecyclerItemClickListener;

public class AlbumFragment extends Fragment {
    LinearLayout emptyLayout;
    RecyclerView albumList;
    /**
     * Shared by the grid adapter, the click handler and updateEmptyState; a successful load swaps
     * in a whole new list object instead of adding to this one.
     */
    ArrayList<Album> albums;
    AlbumAdapter albumAdapter;
    Button retryButton;
    LoadingDialog loadingDialog;
    TextView emptyMessage;
    GridLayoutManager gridLayoutManager;
    /**
     * Text for the empty panel, set just before each updateEmptyState call: offline, server
     * failure, or no data after a successful but empty load.
     */
    String errorMessage;
    /**
     * The request URL is this value with the api.php query appended directly, with no separator
     * added between them.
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
        albums = new ArrayList<>();
        albumList = (RecyclerView) rootView.findViewById(R.id.recyclerView_cat);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        albumList.setLayoutManager(gridLayoutManager);
        albumList.setItemAnimator(new DefaultItemAnimator());
        albumList.setHasFixedSize(true);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        emptyMessage = (TextView) rootView.findViewById(R.id.textView_empty_msg);
        retryButton = (Button) rootView.findViewById(R.id.button_empty_try);

        // Must come after every view lookup above, because execute runs the task's onPreExecute at
        // once on this thread, and that touches emptyLayout, albumList and loadingDialog.
        loadAlbums();

        albumList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FragmentManager manager = getFragmentManager();
                Fragment fragment = new SongListFragment();
                FragmentTransaction transaction = manager.beginTransaction();

                Bundle arg = new Bundle();
                arg.putString("type",getString(R.string.albums));
                // The grid position is mapped to an id through the adapter and then to an index in
                // albums. Example: if the adapter reports id "12" at position 4 and albums holds
                // "12" at index 1, the id and name come from index 1.
                arg.putString("id", albums.get(indexOfAlbum(albumAdapter.getIdAt(position))).getId());
                arg.putString("name", albums.get(indexOfAlbum(albumAdapter.getIdAt(position))).getName());
                fragment.setArguments(arg);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The grid fragment, found by the albums title as its tag, is hidden rather than
                // replaced, so its loaded list stays for when Back pops the song list.
                transaction.hide(getFragmentManager().findFragmentByTag(getResources().getString(R.string.albums)));

                // The album name serves as both the fragment tag and the back-stack entry name, so
                // two albums with equal names share a tag.
                transaction.add(R.id.fragment, fragment, albums.get(indexOfAlbum(albumAdapter.getIdAt(position))).getName());
                transaction.addToBackStack(albums.get(indexOfAlbum(albumAdapter.getIdAt(position))).getName());
                transaction.commit();
            }
        }));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAlbums();
            }
        });
        return rootView;
    }
    /**
     * The returned status is "1" for success and "0" for any failure; the URL arrives as sUrl[0].
     */
    private class AlbumLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Cleared first so that a check of the list size while the request runs sees it as
            // empty.
            albums.clear();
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
                // The body must be an object that holds an ONLINE_MP3 array; a missing key in the
                // body or in any entry throws, and the whole load reports failure.
                JSONArray albumArray = jobj.getJSONArray("ONLINE_MP3");
                // Filled apart and handed over whole, so a failed load leaves no partial list.
                ArrayList<Album> loaded = new ArrayList<>();
                for (int i = 0; i < albumArray.length(); i++) {
                    JSONObject ca = albumArray.getJSONObject(i);
                    String id = ca.getString("aid");
                    String name = ca.getString("album_name");
                    String image = ca.getString("album_image");
                    String tumbnil = ca.getString("album_image_thumb");

                    Album album = new Album(id, name, image, tumbnil);
                    loaded.add(album);
                }
                // The new list is assigned here on the worker thread and read in onPostExecute on
                // the UI thread.
                albums = loaded;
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
            // Skips all UI work if the fragment lost its activity during the download, since
            // getResources and getString need an attached host.
            if (getActivity() != null) {
                if (result.equals("1")) {
                    loadingDialog.showSuccess(getResources().getString(R.string.success));
                    // A new adapter is built on every load because albums now refers to a new
                    // list; the old adapter would still hold the previous one.
                    albumAdapter = new AlbumAdapter(getActivity(), albums);
                    albumList.setAdapter(albumAdapter);
                    // Set on success too, so an empty ONLINE_MP3 array shows a no-data message
                    // rather than an earlier error.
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
    // Position of the album with the given id, or 0 when it is not in the list.
    private int indexOfAlbum(String id) {
        // Example: with ids "7", "12", "30", id "12" gives 1 and id "99" gives 0, which is the
        // first album. A null id throws NullPointerException on equals.
        int index = 0;

        for (int i = 0; i < albums.size(); i++) {
            if (id.equals(albums.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }
    private void loadAlbums() {
        // When offline, the current list is left as it is: the grid stays if it already has items,
        // and the offline message shows only if the list is empty.
        if (PlayerHelper.isNetworkConnected(getActivity())) {
            new AlbumLoadTask().execute(baseUrl + "api.php?album_list");
        } else {
            errorMessage = getString(R.string.internet_not_conn);

            updateEmptyState();
        }
    }
    /**
     * Uses whatever errorMessage was set last, so callers set the message before calling this.
     */
    public void updateEmptyState() {
        if (albums.size() > 0) {
            albumList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessage.setText(errorMessage);
            albumList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
