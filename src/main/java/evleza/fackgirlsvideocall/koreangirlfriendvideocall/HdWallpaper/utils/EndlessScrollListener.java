/*
 * Triggers infinite scrolling on a grid; subclasses implement onLoadMore to fetch the next page.
 * The loading flag and previousTotal act as a latch: after a request it stays set until the item
 * count grows beyond the count last seen. Once released, a new request fires when the last visible
 * item is within four of the end.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the grid shows one of its last few items; it asks again only after
 * the grid has grown. The request is posted, so the grid's adapter may change in onLoadMore.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * With 20 items, a request fires once the last visible position reaches 16, since 16 + 4 >=
     * 20.
     */
    private static final int VISIBLE_THRESHOLD = 4;
    private final GridLayoutManager layoutManager;
    /**
     * Starts at 1 and is incremented before use, so the first request asks for page 2.
     */
    private int page = 1;
    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll only records the starting item count and does not request a
     * page.
     */
    private boolean loading = true;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int total = layoutManager.getItemCount();
        // When a load adds no items, the total never grows past previousTotal, so loading stays
        // true and no further page is requested.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            // The page number and total are captured in final locals, so the posted call sees the
            // values from the moment it was triggered.
            final int next = ++page;
            loading = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMore(next, total);
                }
            });
        }
    }
}
