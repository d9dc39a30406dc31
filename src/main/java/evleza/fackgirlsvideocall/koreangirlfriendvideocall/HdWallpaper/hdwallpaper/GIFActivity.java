/*
 * Reuses SearchGIFActivity's screen for the full GIF list: onCreate empties AppData.searchText
 * before the parent's onCreate runs, then sets the title, and the menu adds a search that opens
 * SearchGIFActivity with the submitted query.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.os.Bundle;
import android.view.Menu;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;

/**
 * The GIF grid: the GIF search with no search text, which lists every GIF, plus a search action
 * that opens SearchGIFActivity.
 */
public class GIFActivity extends SearchGIFActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        AppData.searchText = "";
        super.onCreate(bundle);
        getSupportActionBar().setTitle(R.string.gif);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        networkHelper.addSearch(this, menu, SearchGIFActivity.class);
        return true;
    }
}
