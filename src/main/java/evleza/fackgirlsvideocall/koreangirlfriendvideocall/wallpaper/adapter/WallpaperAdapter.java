/*
 * Adds one extra row after the wallpapers, showing a progress layout, while more pages may follow.
 * Each of getItemCount, getItemViewType and onBindViewHolder uses isFooter, so the footer is
 * always the last position. hideFooter removes it for good.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * The paged grid: the wallpapers, then a loading footer until hideFooter says there are no more.
 */
public class WallpaperAdapter extends HomeWallpaperAdapter {
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts true and is only ever set false, so the footer cannot be shown again.
     */
    private boolean footerShown = true;

    public WallpaperAdapter(Context context, ArrayList<WallItem> wallpapers, OnAdapterItemClickListener listener) {
        super(context, wallpapers, listener);
    }

    /**
     * The footer sits just past the last wallpaper. For example, with 20 wallpapers it is position
     * 20 and the item count is 21. After hideFooter, position 20 no longer exists.
     */
    public boolean isFooter(int position) {
        return footerShown && position == wallpapers.size();
    }

    public void hideFooter() {
        footerShown = false;
        // The item count drops by one, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Wallpaper rows use type 0, so they reach the parent's onCreateViewHolder.
        return isFooter(position) ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.hw_row_progress, parent, false)) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is not bound, so it has no picture and no click listener.
        if (!isFooter(position)) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return wallpapers.size() + (footerShown ? 1 : 0);
    }
}
