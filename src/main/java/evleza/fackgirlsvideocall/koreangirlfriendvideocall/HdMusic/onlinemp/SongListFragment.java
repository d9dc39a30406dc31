/*
 * Shows one list of songs chosen by the fragment's arguments and starts playback from a tapped
 * song. onCreateView picks the source: the user's playlist from MusicDatabase, an empty list with
 * a no-internet message when offline, or an asynchronous server request whose callback fills the
 * list later. showSongs is the one place that installs the adapter and sets the empty text's
 * visibility. Its click handler copies the shown list into the shared PlayerState, has
 * MainActivity show the song's details, and then starts PlayerService with ACTION_FIRST.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a.PlaylistSongsTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a.SongListTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c.SongsCallback;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.SongAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.interfaces.ClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

/**
 * The songs of the "type" and "id" in the arguments: a category, album, artist or online playlist
 * from the server, or one of the user's playlists from the store. A tap plays the list from that
 * song.
 */
public class SongListFragment extends Fragment {
    RecyclerView recyclerView;
    TextView emptyText;
    /**
     * Kept as a field because the click handler in showSongs reads it when a song is tapped, long
     * after onCreateView returns.
     */
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_song_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyText = view.findViewById(R.id.textView_empty_songs);
        // The fragment needs arguments carrying "type", "id" and "name"; without an arguments
        // bundle these calls throw.
        type = getArguments().getString("type");
        String id = getArguments().getString("id");
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString("name"));
        // The type is compared with string resources, so the caller must pass the same resource
        // text, such as getString(R.string.my_playlist).
        if (type.equals(getString(R.string.my_playlist))) {
            showSongs(new MusicDatabase(getActivity()).getPlaylistSongs(id));
        } else if (!PlayerHelper.isNetworkConnected(getActivity())) {
            emptyText.setText(R.string.internet_not_conn);
            // An empty list still goes through showSongs, so the empty text with the no-internet
            // message becomes visible.
            showSongs(new ArrayList<Song>());
        } else {
            SongsCallback callback = new SongsCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd(String result, ArrayList<Song> songs) {
                    // The request can finish after the fragment has left its activity; getActivity
                    // is then null and the list is left alone.
                    if (getActivity() != null) showSongs(songs);
                }
            };
            // The key is followed by "api.php?" and one query parameter, so album id 7 gives a URL
            // ending in "api.php?album_id=7".
            String url = KeyProvider.getPackageKey(getActivity()) + "api.php?";
            if (type.equals(getString(R.string.playlist))) {
                new PlaylistSongsTask(callback).execute(url + "playlist_id=" + id);
            } else if (type.equals(getString(R.string.albums))) {
                new SongListTask(callback).execute(url + "album_id=" + id);
            } else if (type.equals(getString(R.string.artist))) {
                new SongListTask(callback).execute(url + "artist_id=" + id);
            } else {
                // Every type not matched above is sent as a category id.
                new SongListTask(callback).execute(url + "cat_id=" + id);
            }
        }
        return view;
    }

    private void showSongs(final ArrayList<Song> songs) {
        recyclerView.setAdapter(new SongAdapter(getActivity(), songs, new ClickListener() {
            @Override
            public void onClick(int position) {
                PlayerState.isOnline = true;
                PlayerState.playType = type;
                // The shared list is emptied and refilled in place rather than replaced with a new
                // list.
                PlayerState.playlist.clear();
                PlayerState.playlist.addAll(songs);
                PlayerState.currentIndex = position;
                // The position is passed one-based with the list size, so tapping position 2 of 10
                // songs passes 3 and 10.
                Song song = songs.get(position);
                ((MainActivity) getActivity()).playSong(song.getTitle(), song.getArtist(), position + 1, songs.size(),
                        song.getThumbBig(), song.getThumbSmall(), song.getCategoryName(), type);
                PlayerState.activityContext = getActivity();
                // Every PlayerState value is set before the service is started with ACTION_FIRST.
                Intent intent = new Intent(getActivity(), PlayerService.class);
                intent.setAction(PlayerService.ACTION_FIRST);
                getActivity().startService(intent);
            }
        }, "online"));
        // Set after the adapter is in place, so an empty result shows the empty text and a
        // non-empty one hides it.
        emptyText.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
