/*
 * Shows the playlists kept in the local music database as a list, lets the user open one as a song
 * list, and lets them add a new one by name. The list is loaded from the store when the view is
 * created. The same `playlists` object is handed to the adapter. After each change the adapter is
 * notified and `updateEmptyView` switches between the list and the placeholder text. Opening a
 * playlist hides this fragment and adds a song list fragment on top, recording the step on the
 * back stack.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.adapter.LocalPlaylistAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.listener.PlaylistActionListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.LocalPlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;

public class PlaylistFragment extends Fragment {

    LocalPlaylistAdapter playlistAdapter;
    RecyclerView playlistView;
    LoadingDialog loadingDialog;
    TextView emptyText;
    Button addButton;
    /**
     * Never reassigned after `onCreateView`; it is only cleared and refilled in place, so the
     * instance passed to the adapter stays the one the fragment edits.
     */
    ArrayList<LocalPlaylist> playlists;
    MusicDatabase playlistStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_playlist, container,
                false);

        // Initialize member variables.
        this.playlistStore = new MusicDatabase(getActivity());
        this.loadingDialog = LoadingDialog.getInstance(getActivity());
        this.loadingDialog.setMessage(getActivity().getResources().getString(
                R.string.loading));
        this.loadingDialog.setSpinnerStyle(0);
        this.playlists = new ArrayList<LocalPlaylist>();
        this.emptyText = (TextView) view.findViewById(R.id.textView_empty_playlist);
        this.playlistView = (RecyclerView) view
                .findViewById(R.id.recyclerView_playlist);
        this.addButton = (Button) view.findViewById(R.id.button_add_playlist);

        // Initialize 'playlistView'
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        playlistView.setLayoutManager(llManager);
        playlistView.setItemAnimator(new DefaultItemAnimator());
        playlistView.setHasFixedSize(true);

        // Read from the store once per view creation; afterwards it changes here only through the
        // add dialog.
        this.playlists.addAll(this.playlistStore.getPlaylists());

        playlistAdapter = new LocalPlaylistAdapter(getActivity(),
                playlists, new PlaylistActionListener() {

            @Override
            public void onItemClick(int index) {
                // The song list is added on top rather than replacing this fragment. This relies
                // on this fragment having been added under a tag equal to the `my_playlist`
                // string, since that tag is how it is found to be hidden.
                FragmentManager manager = getFragmentManager();
                Fragment fragment = new SongListFragment();

                @SuppressWarnings("deprecation")
                FragmentTransaction transaction = manager.beginTransaction();

                // The song list receives `type` set to the `my_playlist` string, plus the clicked
                // row's `id` and `name`; `index` must be a valid position in `playlists`.
                Bundle bundle = new Bundle();
                bundle.putString("type",
                        PlaylistFragment.this.getString(R.string.my_playlist));
                bundle.putString("id", PlaylistFragment.this.playlists.get(index).getId());
                bundle.putString("name",
                        PlaylistFragment.this.playlists.get(index).getName());
                fragment.setArguments(bundle);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.hide(PlaylistFragment.this
                        .getFragmentManager()
                        .findFragmentByTag(PlaylistFragment.this.getResources()
                                .getString(R.string.my_playlist)));
                // The playlist name is both the new fragment's tag and the back-stack entry name.
                // Popping that entry reverses the whole transaction, removing the song list and
                // showing this fragment again.
                transaction.add(R.id.fragment, fragment,
                        PlaylistFragment.this.playlists.get(index).getName());
                transaction.addToBackStack(PlaylistFragment.this.playlists.get(index).getName());
                transaction.commit();
            }

            // Adapter callback for changes it makes to the shared list, so the placeholder and
            // list visibility stay consistent.
            @Override
            public void onListChanged() {
                PlaylistFragment.this.updateEmptyView();
            }
        }, false);

        playlistView.setAdapter(playlistAdapter);
        this.updateEmptyView();
        this.addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAddPlaylistDialog();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.my_playlist));
        super.onResume();
    }

    private void showAddPlaylistDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.add_playlist));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialoglayout = inflater.inflate(
                R.layout.layout_dialog_addplaylist, null);
        final EditText nameText = (EditText) dialoglayout
                .findViewById(R.id.editText_playlist_name);
        alertDialogBuilder.setView(dialoglayout);
        alertDialogBuilder.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // Names that are empty after trimming are ignored and the dialog simply closes.
                // Otherwise the untrimmed text is stored, so "  Rock " is saved with its spaces.
                if (!nameText.getText().toString().trim().isEmpty()) {
                    // The list is rebuilt from the collection `addPlaylist` returns instead of
                    // appending one entry, so it mirrors whatever the store hands back.
                    playlists.clear();
                    playlists.addAll(playlistStore.addPlaylist(nameText
                            .getText().toString()));
                    Toast.makeText(getActivity(),
                            PlaylistFragment.this.getString(R.string.playlist_added),
                            Toast.LENGTH_SHORT).show();
                    // A full data-set refresh is needed because the whole list was cleared and
                    // refilled, not just extended by one row.
                    playlistAdapter.notifyDataSetChanged();
                    updateEmptyView();
                }
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        alertDialogBuilder.show();
    }

    private void updateEmptyView() {
        // Exactly one of the two views is visible: the placeholder text when there are zero
        // playlists, the list otherwise.
        if (playlists.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            playlistView.setVisibility(View.GONE);
        } else {
            playlistView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

}
