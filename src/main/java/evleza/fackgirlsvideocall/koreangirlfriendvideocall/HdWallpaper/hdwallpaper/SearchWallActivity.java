/*
 * Shows wallpaper search results for AppData.searchText in a two-column grid. onCreate sets up the
 * views and a tap handler, then fetchWalls starts a WallSearchTask whose start callback empties
 * the list and shows a spinner and whose end callback fills items and rebuilds the adapter. A tap
 * copies the full result list into AppData.wallpapers and opens WallPaperDetailsActivity at the
 * tapped index. With no network no request is sent and the empty message shows straight away.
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

public class SearchWallActivity extends AppCompatActivity {
    AdView adView;
    Toolbar toolbar;
    TextView emptyView;
    ProgressBar progressBar;
    NetworkChecker networkHelper;
    String baseUrl;
    OnWallpaperClickListener clickListener;
    WallSearchTask wallSearchTask;
    /**
     * Shared by the task callbacks, the adapter and the tap handler; it must be created before
     * fetchWalls, because onStart clears it.
     */
    ArrayList<WallItem> items;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    HomeWallpaperAdapter wallAdapter;
    Boolean loaded = false;

    /**
     * Needs setContentView first so the ll_ad_search holder can be found for the banner.
     */
    private void loadBannerAd() {
        LinearLayout adHolder = findViewById(R.id.ll_ad_search);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adHolder.addView(adView);
        adView.loadAd();
    }

    private void fetchWalls(){
        if (AppConstants.isNetworkAvailable(this)) {
            wallSearchTask = new WallSearchTask(new OnWallSearchListener() {
                @Override
                public void onStart() {
                    // Results of an earlier search are dropped before new ones arrive; the grid
                    // and empty text hide while the spinner shows.
                    items.clear();
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd(String response, ArrayList<WallItem> loaded) {
                    // The parameter loaded shadows the field of that name, so the results are
                    // appended, not the flag. INVISIBLE keeps the spinner's space, and the new
                    // adapter redraws the grid and rechecks the empty state.
                    items.addAll(loaded);
                    progressBar.setVisibility(View.INVISIBLE);
                    setupAdapter();
                }
            });
            // The text is percent-encoded. "blue sky" gives baseUrl +
            // "api.php?search_text=blue%20sky", so baseUrl must be a prefix that "api.php" can
            // follow.
            wallSearchTask.execute(baseUrl + "api.php?search_text=" + Uri.encode(AppData.searchText));
            return;
        }
        // Offline, items is still empty, so setupAdapter ends up showing the empty text.
        setupAdapter();
        loaded = true;
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void updateEmptyState(){
        // An empty list shows the empty text instead of the grid; any result shows the grid.
        if(items.size()==0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Every call makes a new adapter over the same items list inside a fade-in wrapper; tapping
     * grid position pos calls clickListener with that index and an empty action string.
     */
    public void setupAdapter(){
        wallAdapter = new HomeWallpaperAdapter(this,
                items, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                clickListener.onClick(pos, "");
            }
        });
        AnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(wallAdapter);
        // Items fade in only on their first bind, not when scrolled back into view; 500 ms per
        // fade, overshoot tension 0.9.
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
        // baseUrl is the prefix placed before "api.php" in fetchWalls.
        baseUrl = PackageKeyProvider.getKey(this);
        clickListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int pos, String action) {
                Intent intent = new Intent(SearchWallActivity.this, WallPaperDetailsActivity.class);
                // pos is the tapped index in items.
                intent.putExtra("pos", pos);
                // wallpapers gets a copy of the current results, so position pos refers to the same
                // wallpaper on the detail screen.
                AppData.wallpapers.clear();
                AppData.wallpapers.addAll(items);
                startActivity(intent);
            }
        };
        // The helper receives the same clickListener, so its callbacks open the detail screen too.
        networkHelper = new NetworkChecker(this, clickListener);
        networkHelper.applyRtlLayout(getWindow());
        networkHelper.setTranslucentStatusBar(getWindow());
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        // The toolbar title is the search text.
        toolbar.setTitle(AppData.searchText);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        items = new ArrayList<>();
        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // The grid's own size is declared independent of its contents; a span of 2 gives two
        // columns.
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Runs last, after items and all the views it uses exist.
        fetchWalls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Anything but the up arrow goes to default handling; the up arrow acts as back.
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
