/*
 * Lists the favourite wallpapers in a two-column grid and opens WallPaperDetailsActivity at the
 * tapped one. onCreate only builds the toolbar and the grid and hides the progress bar, since
 * nothing here loads from the network. onResume reads the "fav" table again and builds a new
 * adapter, so favourites added or removed elsewhere show when the user returns. A tap copies this
 * list into AppData.wallpapers, the list the details screen pages through, and passes the tapped
 * position as "pos".
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter.HomeWallpaperAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * The favourite wallpapers from the store, read again each time the screen shows; a tap opens the
 * details at that wallpaper.
 */
public class FavouriteActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Replaced on every onResume; the click handler reads the current list, so its positions match
     * the grid being shown.
     */
    ArrayList<WallItem> favourites;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hw_activity_wall_by_cat);
        Toolbar toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(R.string.favourites);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The shared layout's progress bar is hidden because the store is read right away, with no
        // download to wait for.
        findViewById(R.id.pb_wallcat).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty order string selects newest first, by the id taken as a number, descending.
        favourites = new WallpaperDatabase(this).getWallpapers("fav", "");
        recyclerView.setAdapter(new HomeWallpaperAdapter(this, favourites, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copied at tap time, so the details screen pages through exactly the favourites
                // this grid shows.
                AppData.wallpapers.clear();
                AppData.wallpapers.addAll(favourites);
                startActivity(new Intent(FavouriteActivity.this, WallPaperDetailsActivity.class).putExtra("pos", position));
            }
        }));
        // The empty label is set each time the list is read again, so removing the last favourite
        // shows it on return.
        findViewById(R.id.tv_empty_wallcat).setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
