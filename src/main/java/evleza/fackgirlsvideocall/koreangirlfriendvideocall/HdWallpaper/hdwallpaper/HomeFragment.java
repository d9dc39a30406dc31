/*
 * Builds a home screen with three horizontal wallpaper rows (latest, most viewed, most rated),
 * each with an empty-state text and a button that opens the full list. onCreateView binds the
 * views, creates three empty lists and calls loadHome. With a network, loadHome runs a
 * HomeLoadTask against the key-derived base URL; without one, it reads the rows from the local
 * WallpaperDatabase. Both paths end in setupAdapters, which wraps each list in an animated adapter
 * and then lets updateVisibility choose list or empty text per row. A tapped item copies its row
 * into the shared AppData.wallpapers list and opens the details screen at that index.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter.HomeWallpaperAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.asynctask.HomeLoadTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnHomeLoadListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;

public class HomeFragment extends Fragment {
    HomeWallpaperAdapter latestAdapter;
    /**
     * Click handlers read this field and its two siblings at tap time, so they always see
     * whichever list the last load stored here.
     */
    ArrayList<WallItem> latestList;
    RecyclerView latestRecycler;
    WallpaperDatabase repository;
    Button latestAllButton;
    HomeWallpaperAdapter ratedAdapter;
    ArrayList<WallItem> ratedList;
    RecyclerView ratedRecycler;
    Button ratedAllButton;
    TextView ratedEmptyText;
    NetworkChecker network;
    TextView viewedEmptyText;
    TextView latestEmptyText;
    LinearLayout contentLayout;
    ProgressBar progressBar;
    OnWallpaperClickListener itemClickListener;
    HomeLoadTask loadTask;

    RecyclerView viewedRecycler;
    Button viewedAllButton;
    HomeWallpaperAdapter viewedAdapter;
    ArrayList<WallItem> viewedList;

    /**
     * Prefix of every request URL, taken from PackageKeyProvider in onCreateView; loadHome appends
     * api.php?home to it directly, so it must be set before loadHome runs.
     */
    String baseUrl;

    /**
     * Fills the three row lists and builds their adapters. Online, the task's callback appends
     * into the existing lists; offline, the field references are replaced with lists read from the
     * database.
     */
    private void loadHome() {
        if (AppConstants.isNetworkAvailable(getActivity())) {
            HomeLoadTask homeLoadTask = new HomeLoadTask(getActivity(), new OnHomeLoadListener() {
                @Override
                public void onStart() {
                    // onStart hides the rows and shows the spinner; updateVisibility, reached
                    // through setupAdapters, reverses this once data is in.
                    HomeFragment.this.contentLayout.setVisibility(View.GONE);
                    HomeFragment.this.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoaded(String result, ArrayList<WallItem> latest, ArrayList<WallItem> mostViewed, ArrayList<WallItem> mostRated) {
                    // A result that arrives once getActivity() yields null is dropped, and the lists stay as
                    // they were.
                    if (HomeFragment.this.getActivity() != null) {
                        // addAll appends to the lists created in onCreateView rather than
                        // replacing them.
                        HomeFragment.this.latestList.addAll(latest);
                        HomeFragment.this.viewedList.addAll(mostViewed);
                        HomeFragment.this.ratedList.addAll(mostRated);
                        // New adapters are built over the filled lists instead of notifying any
                        // earlier ones.
                        HomeFragment.this.setupAdapters();
                    }
                }
            });
            // Kept in a field so the running task stays reachable from the fragment.
            this.loadTask = homeLoadTask;
            homeLoadTask.execute(new String[]{this.baseUrl + "api.php?home"});
            return;
        }
        // Offline: fall back to the locally stored wallpapers
        this.latestList = this.repository.getWallpapers("latest", "");
        // All three offline rows come from the same stored latest set; only the second argument
        // (empty, views or rate) differs between them.
        this.viewedList = this.repository.getWallpapers("latest", "views");
        this.ratedList = this.repository.getWallpapers("latest", "rate");
        setupAdapters();
    }

    /**
     * Shows the content area, hides the spinner, then decides each row on its own. For example,
     * zero rated items and five latest items show the latest list alongside the rated empty text.
     */
    private void updateVisibility() {
        this.contentLayout.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        if (this.latestList.size() == 0) {
            this.latestEmptyText.setVisibility(View.VISIBLE);
            this.latestRecycler.setVisibility(View.GONE);
        } else {
            this.latestRecycler.setVisibility(View.VISIBLE);
            this.latestEmptyText.setVisibility(View.GONE);
        }
        if (this.viewedList.size() == 0) {
            this.viewedEmptyText.setVisibility(View.VISIBLE);
            this.viewedRecycler.setVisibility(View.GONE);
        } else {
            this.viewedRecycler.setVisibility(View.VISIBLE);
            this.viewedEmptyText.setVisibility(View.GONE);
        }
        if (this.ratedList.size() == 0) {
            this.ratedEmptyText.setVisibility(View.VISIBLE);
            this.ratedRecycler.setVisibility(View.GONE);
            // The return only skips the non-empty branch of the last row, since the other two rows
            // are already handled by then.
            return;
        }
        this.ratedRecycler.setVisibility(View.VISIBLE);
        this.ratedEmptyText.setVisibility(View.GONE);
    }

    /**
     * Needs the three lists and recyclers to be non-null, so it can only run after onCreateView
     * has bound them. Each row gets a HomeWallpaperAdapter whose click reports the position with
     * that row's tag (latest, viewed or rated) to itemClickListener.
     */
    public void setupAdapters() {
        this.latestAdapter = new HomeWallpaperAdapter(getActivity(), this.latestList, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeFragment.this.itemClickListener.onClick(position, "latest");
            }
        });
        // ScaleInAnimationAdapter wraps the real adapter; setFirstOnly(true) animates each item
        // only the first time it appears, over 500 ms with a slight overshoot (tension 0.9).
        AnimationAdapter latestWrapper = new ScaleInAnimationAdapter(this.latestAdapter);
        latestWrapper.setFirstOnly(true);
        latestWrapper.setDuration(500);
        latestWrapper.setInterpolator(new OvershootInterpolator(0.9f));
        this.latestRecycler.setAdapter(latestWrapper);

        this.viewedAdapter = new HomeWallpaperAdapter(getActivity(), this.viewedList, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeFragment.this.itemClickListener.onClick(position, "viewed");
            }
        });
        // Same animation settings as the latest row.
        AnimationAdapter viewedWrapper = new ScaleInAnimationAdapter(this.viewedAdapter);
        viewedWrapper.setFirstOnly(true);
        viewedWrapper.setDuration(500);
        viewedWrapper.setInterpolator(new OvershootInterpolator(0.9f));
        this.viewedRecycler.setAdapter(viewedWrapper);

        this.ratedAdapter = new HomeWallpaperAdapter(getActivity(), this.ratedList, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeFragment.this.itemClickListener.onClick(position, "rated");
            }
        });
        // Same animation settings as the other two rows.
        AnimationAdapter ratedWrapper = new ScaleInAnimationAdapter(this.ratedAdapter);
        ratedWrapper.setFirstOnly(true);
        ratedWrapper.setDuration(500);
        ratedWrapper.setInterpolator(new OvershootInterpolator(0.9f));
        this.ratedRecycler.setAdapter(ratedWrapper);

        // Runs last so the visibility reflects the list sizes at the moment the adapters are
        // attached.
        updateVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.hw_fragment_home, viewGroup, false);
        // Fetched before loadHome, which builds the request URL from it.
        this.baseUrl = PackageKeyProvider.getKey(getActivity());
        this.repository = new WallpaperDatabase(getActivity());
        // Routes a tapped item by its row tag. The row's current list replaces the contents of
        // AppData.wallpapers, and the tapped position goes into the pos extra, so the index refers
        // to the same list the row shows. Any other tag does nothing.
        this.itemClickListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String action) {
                switch (action) {
                    case "latest":
                        Intent intent1 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        // Cleared first so items from a previously opened row cannot precede this
                        // row's items and shift the index.
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.latestList);
                        intent1.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent1);
                        break;
                    case "viewed":
                        Intent intent2 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.viewedList);
                        intent2.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent2);
                        break;
                    case "rated":
                        Intent intent3 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.ratedList);
                        intent3.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent3);
                        break;
                    default:
                }
            }
        };
        // NetworkChecker receives a listener that routes by row tag in the same way as
        // itemClickListener.
        this.network = new NetworkChecker(getActivity(), new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String action) {
                switch (action) {
                    case "latest":
                        Intent intent1 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.latestList);
                        intent1.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent1);
                        break;
                    case "viewed":
                        Intent intent2 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.viewedList);
                        intent2.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent2);
                        break;
                    case "rated":
                        Intent intent3 = new Intent(HomeFragment.this.getActivity(), WallPaperDetailsActivity.class);
                        AppData.wallpapers.clear();
                        AppData.wallpapers.addAll(HomeFragment.this.ratedList);
                        intent3.putExtra("pos", position);
                        HomeFragment.this.startActivity(intent3);
                        break;
                    default:
                }
            }
        });
        // Created before loadHome because the online path appends into these lists and
        // setupAdapters reads their sizes.
        this.latestList = new ArrayList<>();
        this.viewedList = new ArrayList<>();
        this.ratedList = new ArrayList<>();

        this.latestAllButton = (Button) view.findViewById(R.id.button_latest_all);
        this.viewedAllButton = (Button) view.findViewById(R.id.button_mostview_all);
        this.ratedAllButton = (Button) view.findViewById(R.id.button_rated_all);
        this.latestEmptyText = (TextView) view.findViewById(R.id.tv_empty_home_latest);
        this.viewedEmptyText = (TextView) view.findViewById(R.id.tv_empty_home_mostview);
        this.ratedEmptyText = (TextView) view.findViewById(R.id.tv_empty_home_rated);
        this.latestRecycler = (RecyclerView) view.findViewById(R.id.rv_home_latest);
        this.latestRecycler.setHasFixedSize(true);
        // Each row scrolls sideways; setHasFixedSize tells RecyclerView that content changes do
        // not resize the list view itself.
        this.latestRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.viewedRecycler = (RecyclerView) view.findViewById(R.id.rv_home_mostview);
        this.viewedRecycler.setHasFixedSize(true);
        this.viewedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.ratedRecycler = (RecyclerView) view.findViewById(R.id.rv_home_rated);
        this.ratedRecycler.setHasFixedSize(true);
        this.ratedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.contentLayout = (LinearLayout) view.findViewById(R.id.ll_main_home);
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_home);
        AppData.loadFlag = false;
        this.latestAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getActivity(), WallpaperActivity.class);
                // The pos extras 0, 1 and 2 follow the row order latest, most viewed, most rated.
                intent.putExtra("pos", 0);
                HomeFragment.this.startActivity(intent);
            }
        });
        this.viewedAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getActivity(), WallpaperActivity.class);
                intent.putExtra("pos", 1);
                HomeFragment.this.startActivity(intent);
            }
        });
        this.ratedAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getActivity(), WallpaperActivity.class);
                intent.putExtra("pos", 2);
                HomeFragment.this.startActivity(intent);
            }
        });
        // Runs last because both loadHome paths can reach setupAdapters, which needs every view
        // and list bound above.
        loadHome();
        setHasOptionsMenu(true);
        return view;
    }
}
