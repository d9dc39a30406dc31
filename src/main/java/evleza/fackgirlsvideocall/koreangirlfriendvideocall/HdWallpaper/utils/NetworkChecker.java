/*
 * Helper for the wallpaper screens, built on PlayerHelper with a context. showMessage shows a
 * short Snackbar on a view. addSearch inflates the search menu into the caller's menu and sends
 * each submitted query to AppData.searchText and to the results activity the caller names, so one
 * helper serves every screen that offers search.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.snackbar.Snackbar;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

/**
 * The wallpaper screens' helper: PlayerHelper's window and number helpers, plus messages and the
 * search action.
 */
public class NetworkChecker extends PlayerHelper {

    public NetworkChecker(Context context) {
        super(context);
    }

    /**
     * The screens hand their click listener in as well; no helper here calls it.
     */
    public NetworkChecker(Context context, OnWallpaperClickListener listener) {
        super(context);
    }

    public void showMessage(View view, String message) {
        // Snackbar.make needs a view placed in a window with a suitable parent to attach to; a
        // detached view makes it throw.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Adds the search action to the menu: a submitted query becomes AppData.searchText and opens
     * the results screen.
     */
    public void addSearch(final Activity activity, Menu menu, final Class<? extends Activity> results) {
        // Meant to be called from onCreateOptionsMenu with its menu; hw_menu_search must give
        // menu_search a SearchView action view, or the cast fails.
        activity.getMenuInflater().inflate(R.menu.hw_menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored before the activity starts, so the new screen can read it
                // when it is created; each submit opens another results screen.
                AppData.searchText = query;
                activity.startActivity(new Intent(activity, results));
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling; typing
                // alone searches nothing.
                return false;
            }
        });
    }
}
