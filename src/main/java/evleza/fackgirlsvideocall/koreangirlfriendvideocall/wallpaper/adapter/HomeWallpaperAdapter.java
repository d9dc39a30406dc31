/*
 * Binds WallItem objects to hw_row_wallpaper cards by loading each image URL with Picasso. Each
 * tap reports the card's current adapter position to the listener, which maps it back to the same
 * list. WallpaperAdapter extends this class with a footer row.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces.OnAdapterItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * Wallpaper cards for the home rows and the plain grids; a tap reports the card's position.
 */
public class HomeWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Protected so that WallpaperAdapter can inflate its footer and count the wallpapers. The list
     * is the caller's own, not a copy.
     */
    protected final Context context;
    protected final ArrayList<WallItem> wallpapers;
    private final OnAdapterItemClickListener listener;

    public HomeWallpaperAdapter(Context context, ArrayList<WallItem> wallpapers, OnAdapterItemClickListener listener) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used. No views are cached in
        // it, so binding looks up iv_wall each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.hw_row_wallpaper, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.iv_wall);
        // The placeholder shows until the image loads, so a recycled card does not keep the
        // previous wallpaper.
        Picasso.get().load(wallpapers.get(position).getImageUrl()).placeholder(R.drawable.placeholder_wall).into(image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after rows move. It is
                // NO_POSITION (-1) while the card is being removed. The listener must not be null.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
