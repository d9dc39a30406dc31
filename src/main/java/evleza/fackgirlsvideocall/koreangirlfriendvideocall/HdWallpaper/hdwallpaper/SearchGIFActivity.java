/*
 * Shows GIF search results for AppData.searchText in a two-column grid. onCreate sets up the views
 * and a tap handler, then fetchGifs starts a WallSearchTask: its start callback empties the list
 * and shows a spinner, its end callback fills items and rebuilds the adapter. Tapping a result
 * copies the whole result list into AppData.wallpapers and opens WallPaperDetailsActivity at that
 * position. Offline, no request is made and the empty message appears at once.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter.HomeWallpaperAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task.WallSearchTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallSearchListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

public class SearchGIFActivity extends AppCompatActivity {
    AdView adView;
    Toolbar toolbar;
    TextView emptyView;
    ProgressBar progressBar;
    NetworkChecker networkHelper;
    String baseUrl;
    OnWallpaperClickListener clickListener;
    WallSearchTask gifSearchTask;
    /**
     * The one list shared by the task callbacks, the adapter and the tap handler; it has to exist
     * before fetchGifs runs, since onStart clears it.
     */
    ArrayList<WallItem> items;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    HomeWallpaperAdapter gifAdapter;
    Boolean loaded = false;

    /**
     * The banner goes into the ll_ad_search holder, so setContentView must have run first.
     */
    private void loadBannerAd() {
        LinearLayout adHolder = findViewById(R.id.ll_ad_search);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adHolder.addView(adView);
        adView.loadAd();
    }

    private void fetchGifs(){
        if (AppConstants.isNetworkAvailable(this)) {
            gifSearchTask = new WallSearchTask(new OnWallSearchListener() {
                @Override
                public void onStart() {
                    // Clearing here drops results of any earlier search before new ones arrive;
                    // the grid and empty text hide while the spinner shows.
                    items.clear();
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd(String response, ArrayList<WallItem> loaded) {
                    // The parameter loaded shadows the Boolean field of that name, so this appends
                    // the results, not the flag. INVISIBLE hides the spinner but keeps its space,
                    // and a fresh adapter redraws the grid and rechecks the empty state.
                    items.addAll(loaded);
                    progressBar.setVisibility(View.INVISIBLE);
                    setupAdapter();
                }
            });
            // The text is percent-encoded. "cute cat" becomes baseUrl +
            // "api.php?gif_search_text=cute%20cat". baseUrl must end where "api.php" can follow
            // directly.
            gifSearchTask.execute(baseUrl + "api.php?gif_search_text=" + Uri.encode(AppData.searchText));
            return;
        }
        // Without a network items is still empty, so setupAdapter ends by showing the empty text.
        setupAdapter();
        loaded = true;
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void updateEmptyState(){
        // Zero items shows the empty text in place of the grid; one or more shows the grid.
        if(items.size()==0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new adapter over the same items list and wraps it in a fade-in; a tap on
     * grid position pos reaches clickListener with an empty action string.
     */
    public void setupAdapter(){
        gifAdapter = new HomeWallpaperAdapter(this,
                items, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                clickListener.onClick(pos, "");
            }
        });
        AnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(gifAdapter);
        // setFirstOnly(true) fades an item in only the first time it is bound, not when it scrolls
        // back; each fade lasts 500 ms with an overshoot of tension 0.9.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.9f));
        recyclerView.setAdapter(alphaAdapter);
        updateEmptyState();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hw_activity_wall_by_cat);
        // baseUrl is the prefix that fetchGifs puts before "api.php".
        baseUrl = PackageKeyProvider.getKey(this);
        clickListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int pos, String action) {
                Intent intent = new Intent(SearchGIFActivity.this, WallPaperDetailsActivity.class);
                // pos is the index tapped in items.
                intent.putExtra("pos", pos);
                // wallpapers is replaced with a copy of items, so pos indexes the same entries in the
                // detail screen.
                AppData.wallpapers.clear();
                AppData.wallpapers.addAll(items);
                startActivity(intent);
            }
        };
        // The same clickListener goes to the helper, so its callbacks also open the detail screen.
        networkHelper = new NetworkChecker(this, clickListener);
        networkHelper.applyRtlLayout(getWindow());
        networkHelper.setTranslucentStatusBar(getWindow());
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        // The search text is also the toolbar title.
        toolbar.setTitle(AppData.searchText);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        items = new ArrayList<>();
        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // setHasFixedSize tells RecyclerView the grid's own size doesn't change with its contents;
        // the GridLayoutManager span of 2 gives two columns.
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The fetch comes last, once items and every view it touches have been set.
        fetchGifs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow (android.R.id.home) is handled here, as a back press; other items go
        // to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
