/*
 * Fetches the category list from the server on a background task, shows it in a three-column grid,
 * and opens a song list for the tapped category. loadCategories checks the network and then either
 * starts LoadCategoriesTask or shows the offline message. The task clears the list, downloads and
 * parses the JSON, and gives a new list and adapter to the grid. updateEmptyState picks the grid
 * or the empty panel from the list size and the message field, which each path sets just before
 * calling it.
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
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.CategoryAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.RecyclerItemClickListener;

public class CategoryFragment extends Fragment {
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    ArrayList<CategoryItem> categories;
    CategoryAdapter adapter;
    LoadingDialog loadingDialog;
    /**
     * message holds the text the empty panel shows: the offline, server-failure or no-data text.
     */
    String baseUrl, message;
    LinearLayout emptyLayout;
    TextView messageView;
    Button retryButton;

    /**
     * With no network no task starts and the list is left as it is, so on the first call, while
     * the list is still empty, the panel shows the no-internet text and the retry button.
     */
    private void loadCategories() {
        if (PlayerHelper.isNetworkConnected(getActivity())) {
            // The query is appended straight onto the KeyProvider value, with no separator added.
            new LoadCategoriesTask().execute(baseUrl + "api.php?cat_list");
        } else {
            message = getString(R.string.internet_not_conn);
            updateEmptyState();
        }
    }

    /**
     * A non-empty list always wins over message. With an empty list the panel shows message, so
     * callers must set message first.
     */
    public void updateEmptyState() {
        if (categories.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cat, container, false);
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        loadingDialog.setSpinnerStyle(0);
        baseUrl = KeyProvider.getPackageKey(getActivity());
        categories = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_cat);
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
        messageView = (TextView) v.findViewById(R.id.textView_empty_msg);
        retryButton = (Button) v.findViewById(R.id.button_empty_try);

        loadCategories();

        // Opens the songs of the tapped category on top of the category list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes categories, the same list the current adapter was built from in
                // onPostExecute, so the tapped cell and the item read here match.
                FragmentManager fm = getFragmentManager();
                Fragment fragment = new SongListFragment();
                FragmentTransaction ft = fm.beginTransaction();
                Bundle args = new Bundle();
                args.putString("type", getString(R.string.category));
                args.putString("id", categories.get(position).getId());
                args.putString("name", categories.get(position).getName());
                fragment.setArguments(args);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The fragment tagged with the categories text is hidden, not removed, so popping
                // the back stack shows it again with its grid intact.
                ft.hide(getFragmentManager().findFragmentByTag(getResources().getString(R.string.categories)));
                // The category name is both the new fragment's tag and its back-stack entry name.
                ft.add(R.id.fragment, fragment, categories.get(position).getName());
                ft.addToBackStack(categories.get(position).getName());
                ft.commit();
            }
        }));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });

        return v;
    }

    /**
     * Passes "1" for success or "0" for failure from the background thread to onPostExecute.
     */
    private class LoadCategoriesTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg0) {
            try {
                JSONObject mainJson = new JSONObject(PlayerHelper.downloadText(arg0[0]));
                // Each entry in the ONLINE_MP3 array must have cid, category_name and
                // category_image. If one is missing, getString throws and the whole load yields
                // "0".
                JSONArray jsonArray = mainJson.getJSONArray("ONLINE_MP3");
                JSONObject objJson;
                // Filled apart and handed over whole, so a failed load leaves no partial list.
                ArrayList<CategoryItem> loaded = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    objJson = jsonArray.getJSONObject(i);
                    CategoryItem obj = new CategoryItem(objJson.getString("cid"), objJson.getString("category_name"),
                            objJson.getString("category_image"));
                    loaded.add(obj);
                }
                // For example, if the third of five entries lacks cid, loaded holds two items and
                // is dropped. categories stays the list emptied in onPreExecute, so the panel
                // shows the server text.
                categories = loaded;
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
            // All UI work is skipped when getActivity() is null by the time the result arrives.
            if (getActivity() != null) {
                if (s.equals("1")) {
                    loadingDialog.showSuccess(getResources().getString(R.string.success));
                    adapter = new CategoryAdapter(getActivity(), categories);
                    recyclerView.setAdapter(adapter);
                    // The no-data text only shows if the reply's array was empty. Otherwise
                    // updateEmptyState hides the panel.
                    message = getString(R.string.no_data_found);
                } else {
                    loadingDialog.showFailure(getResources().getString(R.string.error));
                    message = getString(R.string.server_no_conn);
                }
                updateEmptyState();
                super.onPostExecute(s);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. While the dialog is up the panel is
            // hidden and the grid shown.
            categories.clear();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingDialog.show();
            super.onPreExecute();
        }

    }

}
