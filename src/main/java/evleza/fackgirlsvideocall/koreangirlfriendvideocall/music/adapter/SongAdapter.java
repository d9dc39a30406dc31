/*
 * Binds Song objects to row_song rows. The type string chooses the source of the picture: an
 * in-memory bitmap for downloaded songs, or a Picasso-loaded thumbnail otherwise. Taps go to the
 * given ClickListener as the row's current adapter position, which the caller maps back to its own
 * songs list.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.interfaces.ClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * Rows of songs: picture, title, artist and duration. Downloaded songs ("offline") show their
 * embedded picture and their info text in place of the artist, the others their thumbnail. A tap
 * reports the row's position.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {
    private final Context context;
    private final ArrayList<Song> songs;
    private final ClickListener listener;
    /**
     * This is compared with equals on every bind, so it must not be null. Any value other than
     * "offline" takes the thumbnail path.
     */
    private final String type;

    public SongAdapter(Context context, ArrayList<Song> songs, ClickListener listener, String type) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.row_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final SongHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.getTitle());
        // The artist is set on every bind so that a recycled row never keeps older text. The
        // offline branch then overwrites it with the info text.
        holder.artist.setText(song.getArtist());
        holder.duration.setText(song.getDuration());
        if (type.equals("offline")) {
            // Downloaded songs carry their cover as a bitmap built by the 7-field Song
            // constructor. No network is used, and a null bitmap leaves the view empty.
            holder.image.setImageBitmap(song.getBitmap());
            // Info is parsed as HTML, so markup in it is shown as formatting and not as raw tags.
            holder.artist.setText(Html.fromHtml(song.getInfo()));
        } else {
            // Server songs load the small thumbnail, with the app icon shown until it arrives.
            Picasso.get().load(song.getThumbSmall()).placeholder(R.mipmap.app_icon).into(holder.image);
        }
        // A new listener is set on each bind and replaces the one from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after rows move. It is
                // NO_POSITION (-1) while the row is being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView artist;
        final TextView duration;

        SongHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_song);
            title = view.findViewById(R.id.textView_song_title);
            artist = view.findViewById(R.id.textView_song_artist);
            duration = view.findViewById(R.id.textView_song_duration);
        }
    }
}
