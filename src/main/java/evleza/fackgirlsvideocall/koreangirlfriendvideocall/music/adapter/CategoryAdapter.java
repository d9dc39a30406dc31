/*
 * Binds any list of CategoryItem subclasses to the row_category card layout, loading each picture
 * with Picasso. Because taps are not handled here, callers use getIdAt to turn a tapped position
 * into the item's id. Subclasses only narrow the element type.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;

/**
 * Cards of categories, artists, albums or playlists: picture and name. Taps are handled by the
 * list's item touch listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference and not copied. Changes the caller makes show up
     * after a notify call, and getItemCount follows the list's current size.
     */
    private final ArrayList<? extends CategoryItem> categories;

    public CategoryAdapter(Context context, ArrayList<? extends CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        // The parent is still given so that the layout params are used.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
        // The placeholder stays until Picasso finishes loading. A recycled card gets the
        // placeholder first, so the previous item's picture does not flash.
        Picasso.get().load(categories.get(position).getImage()).placeholder(R.drawable.placeholder_wall).into(holder.image);
    }

    /**
     * The id of the card at the position.
     */
    public String getIdAt(int position) {
        // Uses the same list as binding, so a position that is out of range throws
        // IndexOutOfBoundsException.
        return categories.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks up the two views once per holder so that binding does not call findViewById.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        CategoryHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_category);
            name = view.findViewById(R.id.textView_category);
        }
    }
}
