/*
 * Loads playlist categories from the server into a grid and opens a song list for the one tapped.
 * loadCategories checks the network and starts FetchCategoriesTask: onPreExecute clears the list
 * and shows the loading dialog, doInBackground downloads and parses the reply into categories, and
 * onPostExecute sets the adapter and the message. updateEmptyView then picks the grid or the empty
 * layout by list size. The retry button just calls loadCategories again. The click handler reads
 * the same categories list, looking entries up by id.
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
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.adapter.OnlinePlaylistAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.OnlinePlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.RecyclerItemClickListener;

/**
 * Downloads the online playlist categories, shows them in a three-column grid, and opens a
 * SongListFragment for the one tapped. An empty layout with a retry button covers a missing
 * connection, a server error and an empty result.
 */
public class OnlinePlaylistFragment extends Fragment {
	RecyclerView categoryView;
	LoadingDialog loadingDialog;
	GridLayoutManager gridManager;
	TextView emptyMessageView;
	Button retryButton;
	LinearLayout emptyLayout;

	/**
	 * Text for the empty layout. loadCategories or onPostExecute sets it before updateEmptyView
	 * copies it in.
	 */
	String emptyMessage;
	String baseUrl;

	/**
	 * Cleared before every load and replaced whole by the task once a reply parses.
	 */
	ArrayList<OnlinePlaylist> categories;
	OnlinePlaylistAdapter categoryAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				   Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_cat, container, false);

		// Initializing member variable
		this.loadingDialog = LoadingDialog.getInstance(getActivity());
		this.loadingDialog.setMessage(getActivity().getResources().getString(
				R.string.loading));
		this.loadingDialog.setSpinnerStyle(0);
		// loadCategories appends "api.php?playlist" with no separator, so the base URL has to end
		// with its own.
		baseUrl = KeyProvider.getPackageKey(getActivity());
		this.categories = new ArrayList<OnlinePlaylist>();
		this.categoryView = (RecyclerView) view
				.findViewById(R.id.recyclerView_cat);
		// Three categories per row.
		this.gridManager = new GridLayoutManager(getActivity(), 3);
		this.categoryView.setLayoutManager(this.gridManager);
		this.categoryView.setItemAnimator(new DefaultItemAnimator());
		this.categoryView.setHasFixedSize(true);
		this.emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
		this.emptyMessageView = (TextView) view
				.findViewById(R.id.textView_empty_msg);
		this.retryButton = (Button) view.findViewById(R.id.button_empty_try);

		// onPreExecute runs inside execute, so the list is cleared and the dialog is up before the
		// view is returned. Results arrive later on the main thread.
		loadCategories();

		this.categoryView.addOnItemTouchListener(new RecyclerItemClickListener(
				getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				FragmentManager fragmentManager = getFragmentManager();
				Fragment fragment = new SongListFragment();

				@SuppressWarnings("deprecation")
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();

				// The adapter position is turned into a playlist id and then into an index in
				// categories. Each extra below reads from that same entry.
				Bundle args = new Bundle();
				// SongListFragment receives three arguments: type (the playlist label), id and
				// name.
				args.putString("type",
						OnlinePlaylistFragment.this.getString(R.string.playlist));
				args.putString(
						"id",
						OnlinePlaylistFragment.this.categories
								.get(OnlinePlaylistFragment.this
										.indexOfCategory(OnlinePlaylistFragment.this.categoryAdapter
												.getIdAt(position))).getId());
				args.putString(
						"name",
						OnlinePlaylistFragment.this.categories
								.get(OnlinePlaylistFragment.this
										.indexOfCategory(OnlinePlaylistFragment.this.categoryAdapter
												.getIdAt(position))).getName());
				fragment.setArguments(args);

				// Animation
				fragmentTransaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				// This fragment is found by the tag MainActivity gave it, the playlist title. It
				// is hidden rather than replaced, so its loaded grid is still there when back pops
				// the song list.
				fragmentTransaction.hide(OnlinePlaylistFragment.this
						.getFragmentManager().findFragmentByTag(
								OnlinePlaylistFragment.this.getResources().getString(
										R.string.playlist)));
				// The song list is added with the playlist name as its tag and as its back stack
				// name. MainActivity's back-stack listener uses that tag as the title.
				fragmentTransaction
						.add(R.id.fragment,
								fragment,
								OnlinePlaylistFragment.this.categories
										.get(OnlinePlaylistFragment.this
												.indexOfCategory(OnlinePlaylistFragment.this.categoryAdapter
														.getIdAt(position))).getName());
				fragmentTransaction.addToBackStack(OnlinePlaylistFragment.this.categories
								.get(OnlinePlaylistFragment.this
										.indexOfCategory(OnlinePlaylistFragment.this.categoryAdapter
												.getIdAt(position))).getName());
				fragmentTransaction.commit();
			}
		}));

		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadCategories();
			}
		});

		return view;
	}

	/**
	 * With no connection the task is not started, categories keep their current contents, and only
	 * the message changes.
	 */
	public void loadCategories() {
		// Checking for network connection
		if (PlayerHelper
				.isNetworkConnected(getActivity())) {

			new FetchCategoriesTask().execute(baseUrl
					+ "api.php?playlist");

		} else {
			this.emptyMessage = getString(R.string.internet_not_conn);
			this.updateEmptyView();

		}
	}

	/**
	 * emptyMessage must be set before this runs, since it is copied into the empty view whenever
	 * categories is empty.
	 */
	public void updateEmptyView() {
		// Only the size decides which view shows.
		if (categories.size() > 0) {
			this.categoryView.setVisibility(View.VISIBLE);
			this.emptyLayout.setVisibility(View.GONE);

		} else {
			this.emptyMessageView.setText(this.emptyMessage);
			this.categoryView.setVisibility(View.GONE);
			this.emptyLayout.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Returns the first index whose id equals the given one, or 0 when nothing matches. id must
	 * not be null.
	 */
	private int indexOfCategory(String id) {
		// A linear scan on every call. One tap runs it four times, once for each lookup in the
		// click handler.
		int index = 0;
		for (int i = 0; i < this.categories.size(); i++) {
			if (id.equals(this.categories.get(i).getId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Takes the request address as its only parameter and returns the status string "1" or "0".
	 */
	private class FetchCategoriesTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				// The reply must be an object whose "ONLINE_MP3" array holds entries with pid,
				// playlist_name, playlist_image and playlist_image_thumb. Bad JSON or any missing
				// key ends the loop and yields "0".
				String result = PlayerHelper.downloadText(params[0]);
				JSONObject mainJson = new JSONObject(result);
				JSONArray playlistArray = mainJson
						.getJSONArray("ONLINE_MP3");
				// Filled apart and handed over whole, so a failed load leaves no partial list.
				ArrayList<OnlinePlaylist> loaded = new ArrayList<>();
				// Entries keep the server's order, which also becomes the grid's order.
				for (int i = 0; i < playlistArray.length(); i++) {
					JSONObject objJson = playlistArray.getJSONObject(i);
					String id = objJson.getString("pid");
					String name = objJson.getString("playlist_name");
					String image = objJson.getString("playlist_image");
					String imageThumb = objJson
							.getString("playlist_image_thumb");

					OnlinePlaylist category = new OnlinePlaylist(
							id, name, image, imageThumb);

					loaded.add(category);
				}
				// Reached only when every entry parsed, so categories is either the full new list
				// or the list onPreExecute cleared.
				categories = loaded;
				// "1" and "0" are the status strings that onPostExecute compares against.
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
		protected void onPostExecute(String s) {
			// Results are applied only while getActivity() is non-null. Otherwise the views are left
			// untouched.
			if(getActivity() != null)
			{
				// Each success builds a fresh adapter over the current list, so a retry replaces
				// the grid's contents.
				if (s.equals("1")) {
					loadingDialog.showSuccess(getResources().getString(
							R.string.success));
					categoryAdapter = new OnlinePlaylistAdapter(
							getActivity(), categories);
					categoryView.setAdapter(categoryAdapter);
					// A successful reply with no rows leaves categories empty, so the empty layout
					// then shows the no-data message.
					emptyMessage = getString(R.string.no_data_found);
				} else {
					// After a failure categories is still empty from onPreExecute, so the server
					// error message is what shows.
					loadingDialog.showFailure(getResources().getString(
							R.string.error));
					emptyMessage = getString(R.string.server_no_conn);

				}
				updateEmptyView();
				super.onPostExecute(s);
			}
		}

		@Override
		protected void onPreExecute() {
			// Clearing first keeps a retry from appending a second copy of the categories.
			categories.clear();
			// The grid is shown and the empty layout hidden during loading, so an old message does
			// not stay behind the dialog.
			emptyLayout.setVisibility(View.GONE);
			categoryView.setVisibility(View.VISIBLE);
			loadingDialog.show();
			loadingDialog.show();
			super.onPreExecute();
		}
	}
}
