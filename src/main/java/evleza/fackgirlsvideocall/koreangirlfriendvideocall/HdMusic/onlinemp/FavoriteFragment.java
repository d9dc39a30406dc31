/*
 * Lists the favourite songs read from MusicDatabase and starts online playback of the tapped one.
 * The database read and the adapter setup run on the main thread inside onCreateView, with no
 * background task. When a network is present, a tap copies the favourites and the tapped index
 * into PlayerState, shows the track in MainActivity and starts PlayerService.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.SongAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.interfaces.ClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

public class FavoriteFragment extends Fragment {
    /**
     * Static and shared at class level. Each run of loadFavorites replaces it.
     */
    public static SongAdapter songAdapter;
    MusicDatabase database;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ArrayList<Song> songs;
    LoadingDialog loadingDialog;

    private void loadFavorites() {
        // The database list replaces the empty one made in onCreateView. The adapter and the click
        // handler both read this new list.
        songs = database.getFavourites();
        songAdapter = new SongAdapter(getActivity(), songs, new ClickListener() {
            @Override
            public void onClick(int position) {
                // Without a network only a toast is shown, and PlayerState is left untouched.
                if (PlayerHelper.isNetworkConnected(getActivity())) {
                    // Favourites are played as online tracks, so isOnline is true here, unlike in
                    // the downloads screen.
                    PlayerState.isOnline = true;
                    PlayerState.playType = "fav";
                    PlayerState.playlist.clear();
                    PlayerState.playlist.addAll(songs);
                    PlayerState.currentIndex = position;
                    ((MainActivity) getActivity()).showOnlineSongInfo(songs.get(position).getTitle(), songs.get(position).getCategoryName(), position + 1, songs.size(),
                            songs.get(position).getDuration(), songs.get(position).getThumbBig(), songs.get(position).getThumbSmall(), "fav");
                    PlayerState.activityContext = getActivity();
                    Intent intent = new Intent(getActivity(), PlayerService.class);
                    intent.setAction("com.apps.onlinemp3.action.ACTION_FIRST");
                    getActivity().startService(intent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internet_not_conn), Toast.LENGTH_SHORT).show();
                }
            }
        }, "fav");
        recyclerView.setAdapter(songAdapter);

        // An empty favourites table hides the list, with no message in its place.
        recyclerView.setVisibility(songs.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fav, container, false);
        database = new MusicDatabase(getActivity());
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        loadingDialog.setSpinnerStyle(0);
        songs = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_fav);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Runs synchronously, so the list and adapter are in place before the view is returned.
        loadFavorites();
        return v;
    }

}
