/*
 * Shows one wallpaper category in a two-column grid that loads page by page as the user scrolls.
 * The category (0 latest, 1 most viewed, 2 most rated) comes from the pos argument set by
 * newInstance and selects the request URL. The first load runs once the fragment is both visible
 * and has its view, started by whichever of setUserVisibleHint and onCreateView sees that state.
 * Each online page is appended to the wallpapers list and stored in WallpaperDatabase; offline,
 * the stored list is shown and paging stops. The fields endReached, loadingMore and page carry
 * paging state between the scroll listener, loadWallpapers and setupAdapter.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.EndlessScrollListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter.WallpaperAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task.WallSearchTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallSearchListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;

public class WallpaperFragment extends Fragment {
    RecyclerView recycler;
    WallpaperAdapter wallpaperAdapter;
    ArrayList<WallItem> wallpapers;
    WallpaperDatabase repository;
    AnimationAdapter recyclerAdapter;
    ProgressBar progressBar;
    TextView emptyText;
    NetworkChecker network;

    int category;

    GridLayoutManager gridManager;
    /**
     * Set once an empty page arrives or the offline list is shown; after that, scrolling only
     * hides the footer.
     */
    boolean endReached = false;
    /**
     * Stays false until the first scroll-triggered load. While false, setupAdapter builds a new
     * adapter; once true, it only notifies the existing one.
     */
    boolean loadingMore = false;
    /**
     * Holds the last value from setUserVisibleHint, read by onCreateView to start a load that the
     * hint could not start before the view existed.
     */
    boolean userVisible = false;
    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty page, so after
     * pages 1 and 2 arrive the next request asks for page 3.
     */
    int page = 1;
    OnWallpaperClickListener itemClickListener;

    WallSearchTask loadTask;
    /**
     * Guards the first load so it runs only once per fragment instance.
     */
    boolean initialLoaded = false;

    String baseUrl;

    private void loadWallpapers() {
        if (AppConstants.isNetworkAvailable(getActivity())) {
            this.loadTask = new WallSearchTask(new OnWallSearchListener() {
                @Override
                public void onStart() {
                    // Acts only on the first page, while the list is still empty. For category 0
                    // the stored latest entries are cleared before the download refills them, and
                    // the spinner is shown.
                    if (WallpaperFragment.this.wallpapers.size() == 0) {
                        if (WallpaperFragment.this.category == 0) {
                            WallpaperFragment.this.repository.clearWallpapers("latest");
                        }
                        WallpaperFragment.this.progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String result, ArrayList<WallItem> loaded) {
                    if (WallpaperFragment.this.getActivity() != null) {
                        // An empty page marks the end. If the very first page is empty,
                        // setupAdapter has never run and wallpaperAdapter is still null: the
                        // progress bar goes and the empty state shows instead.
                        if (loaded.size() == 0) {
                            WallpaperFragment.this.endReached = true;
                            if (WallpaperFragment.this.wallpaperAdapter == null) {
                                WallpaperFragment.this.progressBar.setVisibility(View.INVISIBLE);
                                WallpaperFragment.this.updateEmptyState();
                                return;
                            }
                            try {
                                WallpaperFragment.this.wallpaperAdapter.hideFooter();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            for (int i = 0; i < loaded.size(); i++) {
                                // Every category stores its items under latest, which is also the
                                // set the offline branch reads for all three categories.
                                WallpaperFragment.this.repository.addWallpaper(loaded.get(i), "latest");
                            }
                            // The page advances only on a non-empty result, so an empty result
                            // leaves it unchanged.
                            WallpaperFragment.this.page++;
                            WallpaperFragment.this.wallpapers.addAll(loaded);
                            WallpaperFragment.this.progressBar.setVisibility(View.INVISIBLE);
                            // Either builds the first adapter or, during a load-more, notifies the
                            // existing adapter about the appended items.
                            WallpaperFragment.this.setupAdapter();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            });
            // Only categories 0, 1 and 2 send a request. The page number ends the URL, so page 2
            // of category 1 ends in get_wallpaper_most_viewed&page=2.
            if (this.category == 0) {
                this.loadTask.execute(new String[]{this.baseUrl + "api.php?latest&page=" + this.page});
            } else if (this.category == 1) {
                this.loadTask.execute(new String[]{this.baseUrl + "api.php?get_wallpaper_most_viewed&page=" + this.page});
            } else if (this.category == 2) {
                this.loadTask.execute(new String[]{this.baseUrl + "api.php?get_wallpaper_most_rated&page=" + this.page});
            }
        } else {
            // Offline: show the locally stored wallpapers, no further paging
            if (this.category == 0) {
                this.wallpapers = this.repository.getWallpapers("latest", "");
            } else if (this.category == 1) {
                this.wallpapers = this.repository.getWallpapers("latest", "views");
            } else if (this.category == 2) {
                this.wallpapers = this.repository.getWallpapers("latest", "rate");
            }
            // The stored list replaces the shown one, so a new adapter is built over it even after
            // a load-more.
            this.loadingMore = false;
            setupAdapter();
            this.endReached = true;
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the category under the pos key that onCreateView reads back.
     */
    public static WallpaperFragment newInstance(int category) {
        WallpaperFragment wallpaperFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", category);
        wallpaperFragment.setArguments(bundle);
        return wallpaperFragment;
    }

    /**
     * Picks either the grid or the empty text by list size alone.
     */
    private void updateEmptyState() {
        if (this.wallpapers.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.recycler.setVisibility(View.GONE);
            return;
        }
        this.recycler.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser && isAdded() && !this.initialLoaded) {
            loadWallpapers();
            this.initialLoaded = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Posts the work with zero delay to a Handler on the calling thread, so it runs after the
     * current callback returns. Without loadingMore, a fresh WallpaperAdapter and fade-in wrapper
     * are built over the wallpapers list. With it, the existing adapter is notified, which works
     * because the new page was appended to the same list that adapter holds.
     */
    public void setupAdapter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!WallpaperFragment.this.loadingMore) {
                    WallpaperFragment.this.wallpaperAdapter = new WallpaperAdapter(WallpaperFragment.this.getActivity(), WallpaperFragment.this.wallpapers, new OnAdapterItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            WallpaperFragment.this.itemClickListener.onClick(position, "");
                        }
                    });
                    // Fades each item in only on its first appearance, over 500 ms with overshoot
                    // tension 0.9.
                    WallpaperFragment.this.recyclerAdapter = new AlphaInAnimationAdapter(WallpaperFragment.this.wallpaperAdapter);
                    WallpaperFragment.this.recyclerAdapter.setFirstOnly(true);
                    WallpaperFragment.this.recyclerAdapter.setDuration(500);
                    WallpaperFragment.this.recyclerAdapter.setInterpolator(new OvershootInterpolator(0.9f));
                    WallpaperFragment.this.recycler.setAdapter(WallpaperFragment.this.recyclerAdapter);
                    WallpaperFragment.this.updateEmptyState();
                    return;
                }
                WallpaperFragment.this.wallpaperAdapter.notifyDataSetChanged();
            }
        }, 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.hw_fragment_wallpaper, viewGroup, false);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so a missing category behaves as latest.
            this.category = getArguments().getInt("pos");
        }
        this.baseUrl = PackageKeyProvider.getKey(getActivity());
        // The action string is ignored; the whole current grid list becomes AppData.wallpapers and
        // the tapped position is passed as pos.
        this.itemClickListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String action) {
                Intent intent = new Intent(WallpaperFragment.this.getActivity(), WallPaperDetailsActivity.class);
                intent.putExtra("pos", position);
                AppData.wallpapers.clear();
                AppData.wallpapers.addAll(WallpaperFragment.this.wallpapers);
                WallpaperFragment.this.startActivity(intent);
            }
        };
        this.repository = new WallpaperDatabase(getActivity());
        this.network = new NetworkChecker(getActivity(), this.itemClickListener);
        this.wallpapers = new ArrayList<>();
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_wall);
        this.emptyText = (TextView) view.findViewById(R.id.tv_empty_wall);
        this.recycler = (RecyclerView) view.findViewById(R.id.rv_wall);
        this.recycler.setHasFixedSize(true);
        this.gridManager = new GridLayoutManager(getActivity(), 2);
        // The footer item spans the whole row
        this.gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only called once an adapter is attached, which happens after wallpaperAdapter is
                // assigned. A footer position returns the span count (2) so it fills a whole row;
                // every other item takes one column.
                if (WallpaperFragment.this.wallpaperAdapter.isFooter(position)) {
                    return WallpaperFragment.this.gridManager.getSpanCount();
                }
                return 1;
            }
        });
        this.recycler.setLayoutManager(this.gridManager);
        this.recycler.addOnScrollListener(new EndlessScrollListener(this.gridManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!WallpaperFragment.this.endReached) {
                    // Posting defers the load until the scroll callback has returned. loadingMore
                    // is set first so the next page is shown by notifying the adapter, not by
                    // building a new one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WallpaperFragment.this.loadingMore = true;
                            WallpaperFragment.this.loadWallpapers();
                        }
                    }, 0);
                } else {
                    // Once the end is reached, further scrolls only hide the footer.
                    WallpaperFragment.this.wallpaperAdapter.hideFooter();
                }
            }
        });
        // Covers the case where the visible hint arrived before this view was created.
        if (this.userVisible && !this.initialLoaded) {
            loadWallpapers();
            this.initialLoaded = true;
        }
        return view;
    }
}
