/*
 * RecyclerView adapter over a list of LocalPlaylist that the caller owns. A tap on a row sends the
 * holder's current position to the listener's onItemClick. The delete button, hidden when inDialog
 * is true, removes the playlist from MusicDatabase and from the caller's list, then notifies the
 * RecyclerView and the listener's onListChanged. The caller's list is changed in place, so other
 * changes to it must also be reported to the adapter.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.listener.PlaylistActionListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.LocalPlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;

/**
 * The user's playlists. A tap on a row picks it; outside the add-to-playlist dialog each row also
 * has a delete button, which removes the playlist from the store and from the list.
 */
public class LocalPlaylistAdapter extends RecyclerView.Adapter<LocalPlaylistAdapter.PlaylistHolder> {
    private final Context context;
    /**
     * The caller's own list; delete removes entries from it directly.
     */
    private final ArrayList<LocalPlaylist> playlists;
    private final PlaylistActionListener listener;
    private final boolean inDialog;

    public LocalPlaylistAdapter(Context context, ArrayList<LocalPlaylist> playlists, PlaylistActionListener listener,
                                boolean inDialog) {
        this.context = context;
        this.playlists = playlists;
        this.listener = listener;
        this.inDialog = inDialog;
    }

    @Override
    public PlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistHolder(LayoutInflater.from(context).inflate(R.layout.row_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlaylistHolder holder, int position) {
        holder.name.setText(playlists.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, not the bound one, because
                // earlier deletes shift rows without rebinding them: a row bound at 3 is at 2
                // after row 0 is deleted.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.delete.setVisibility(inDialog ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read before the entry leaves the list. notifyItemRemoved updates just
                // that row, and onListChanged runs last, so the listener sees the smaller list.
                int index = holder.getAdapterPosition();
                new MusicDatabase(context).removePlaylist(playlists.get(index).getId());
                playlists.remove(index);
                notifyItemRemoved(index);
                listener.onListChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    /**
     * Looks up the name and delete views once per row view, so binding does not search the layout
     * again.
     */
    static class PlaylistHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        PlaylistHolder(View view) {
            super(view);
            name = view.findViewById(R.id.textView_playlist_name);
            delete = view.findViewById(R.id.button_delete_playlist);
        }
    }
}
