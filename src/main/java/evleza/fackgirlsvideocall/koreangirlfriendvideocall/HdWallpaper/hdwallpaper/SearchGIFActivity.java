package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConfig;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.adapter.GifAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task.GifSearchTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnGifSearchListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.model.GifItem;

/**
 * Shows GIF search results for AppData.searchText in a two-column grid. Tapping a result opens
 * WallPaperDetailsActivity.
 */
public class SearchGIFActivity extends androidx.appcompat.app.e_2 {
    Toolbar toolbar;
    TextView emptyView;
    ProgressBar progressBar;
    NetworkChecker networkHelper;
    String baseUrl;
    OnWallpaperClickListener clickListener;
    GifSearchTask gifSearchTask;
    ArrayList<GifItem> items;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    GifAdapter gifAdapter;
    /**
     * Set true only when fetchGifs finds no network.
     */
    Boolean loaded = false;

    private void loadBannerAd() {
        LinearLayout adHolder = findViewById(R.id.ll_ad_search);
        AdView adView = new AdView(this, AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adHolder.addView(adView);
        adView.loadAd();
    }

    /**
     * Online, the task clears the list and shows the spinner at start, then appends results and
     * builds the adapter at the end. Offline, the adapter is built on the still-empty list, so the
     * empty view shows.
     */
    private void fetchGifs(){
        if (networkHelper.isNetworkAvailable()) {
            gifSearchTask = new GifSearchTask(new OnGifSearchListener() {
                @Override
                public void onStart() {
                    // Cleared first so a repeated search never appends to the previous results.
                    items.clear();
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd(String response, ArrayList<GifItem> arrayList) {
                    items.addAll(arrayList);
                    // INVISIBLE rather than GONE, so the spinner keeps its layout space.
                    progressBar.setVisibility(View.INVISIBLE);
                    setupAdapter();
                }
            });
            // Only spaces are rewritten. "cute cat" becomes baseUrl +
            // "api.php?gif_search_text=cute%20cat". baseUrl must end where "api.php" can follow
            // directly.
            gifSearchTask.execute(baseUrl + "api.php?gif_search_text=" + AppData.searchText.replace(" ", "%20"));
            return;
        }
        setupAdapter();
        loaded = true;
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Exactly one of emptyView and recyclerView is visible afterwards.
     */
    private void updateEmptyState(){
        if(items.size()==0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over items on every call, so it must run after items is fully filled.
     */
    public void setupAdapter(){
        gifAdapter = new GifAdapter(this,
                items, new OnAdapterItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The adapter's position is passed on unchanged; the string is empty because
                // clickListener ignores it.
                clickListener.onClick(pos, "");
            }
        });
        f.a.a.a.a alphaAdapter = new f.a.a.a.b_2(gifAdapter);
        alphaAdapter.z(true);
        alphaAdapter.y(500);
        alphaAdapter.A(new OvershootInterpolator(.9f));
        recyclerView.setAdapter(alphaAdapter);
        updateEmptyState();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hw_activity_wall_by_cat);
        baseUrl = PackageKeyProvider.getKey(this);
        clickListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int pos, String str) {
                Intent intent = new Intent(SearchGIFActivity.this, WallPaperDetailsActivity.class);
                intent.putExtra("pos", pos);
                // gifList is replaced with a copy of items, so pos indexes the same entries in the
                // detail screen.
                AppData.gifList.clear();
                AppData.gifList.addAll(items);
                startActivity(intent);
            }
        };
        networkHelper = new NetworkChecker(this, clickListener);
        networkHelper.styleWindow(getWindow());
        networkHelper.configureWindow(getWindow());
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(AppData.searchText);
        L(toolbar);
        D().s(true);
        loadBannerAd();
        // Must be created before fetchGifs, since both of its branches use items.
        items = new ArrayList<>();
        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        fetchGifs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's up arrow is handled here, and it acts as back.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
