/*
 * Scans the app-named folder on external storage for mp3 files, reads each file's tags into a Song
 * list on a background task, and shows them in a vertical list. A tap copies that list and the
 * tapped index into PlayerState, shows the track in MainActivity and starts PlayerService for
 * offline playback. When no files are found the list is only hidden, with no message in its place.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.SongAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.interfaces.ClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;

public class DownloadsFragment extends Fragment {
    /**
     * Static, so the adapter belongs to the class rather than to one fragment instance. Each
     * finished scan replaces it.
     */
    public static SongAdapter songAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ArrayList<Song> songs;
    MusicDatabase database;
    LoadingDialog loadingDialog;
    // The application context, which the scan reads its texts from even after the screen is left.
    Context context;

    // Reads the mp3 files saved in the app's folder on external storage
    private void loadDownloads() {
        // The folder is the external storage root, then "/", then the app_name string. The text is
        // read through the context field because this runs on the background thread.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name));
        // listFiles returns null when the folder does not exist or cannot be read, and the check
        // below then leaves songs empty.
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so a file named "a.MP3" is skipped.
                return name.endsWith(".mp3");
            }
        });
        if (files != null) {
            for (int x = 0; x < files.length; x++) {
                // A new retriever is opened for each file. It is released only after the duration,
                // artist and picture have all been read from it.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(files[x].getAbsolutePath());
                String fileName = files[x].getName();
                // The duration key holds milliseconds as text, and it is parsed before formatting. A
                // file without one shows 00:00.
                String durationMillis = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String duration = PlayerHelper.formatTime(durationMillis == null ? 0 : Long.parseLong(durationMillis));
                // For a file without an artist tag this is null, and the string concatenation
                // below writes it as the text "null".
                String name = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                String path = files[x].getAbsolutePath();
                Bitmap art;
                byte[] data = mediaMetadataRetriever.getEmbeddedPicture();
                if (data != null) {
                    // decodeByteArray returns null for bytes it cannot decode, and that null
                    // becomes the song's bitmap.
                    art = BitmapFactory.decodeByteArray(data, 0, data.length);
                } else {
                    art = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
                }
                try {
                    // An IOException from release is only logged, so the scan goes on with the
                    // remaining files.
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The info text puts the file name and the artist on two lines with a "<br>", e.g.
                // "Title - a.mp3<br>Artist - Bob".
                String info = context.getString(R.string.title) + " - " + fileName + "<br>" + context.getString(R.string.artist) + " - " + name;

                // The id is the file's index in the listFiles result, as text ("0" for the first).
                // listFiles promises no order, so ids can differ between scans.
                Song song = new Song(String.valueOf(x), name, path, art, fileName, duration, info);
                songs.add(song);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_downloads, container, false);
        database = new MusicDatabase(getActivity());
        context = getActivity().getApplicationContext();
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        loadingDialog.setSpinnerStyle(0);
        songs = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_downloads);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        new LoadDownloadsTask().execute();
        return v;
    }

    private class LoadDownloadsTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Fills the songs field directly. Nothing is returned, and onPostExecute ignores its
            // argument.
            loadDownloads();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // If the fragment has lost its activity by the time the scan ends, no adapter is set
            // and the dialog is never told of success.
            if (getActivity() != null) {
                // The dialog reports success even when no files were found.
                loadingDialog.showSuccess(getResources().getString(R.string.success));
                songAdapter = new SongAdapter(getActivity(), songs, new ClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The full list and the tapped index are stored in PlayerState before the
                        // service is started with ACTION_FIRST, so they are in place when it
                        // begins. position + 1 is the 1-based track number: the third row shows 3
                        // of songs.size().
                        PlayerState.isOnline = false;
                        PlayerState.playType = "download";
                        PlayerState.playlist.clear();
                        PlayerState.playlist.addAll(songs);
                        PlayerState.currentIndex = position;
                        ((MainActivity) getActivity()).showOfflineSongInfo(songs.get(position).getTitle(), songs.get(position).getArtist(),
                                position + 1, songs.size(), songs.get(position).getDuration(), songs.get(position).getBitmap(), "download");
                        PlayerState.activityContext = getActivity();
                        Intent intent = new Intent(getActivity(), PlayerService.class);
                        intent.setAction("com.apps.onlinemp3.action.ACTION_FIRST");
                        getActivity().startService(intent);
                    }
                }, "offline");
                recyclerView.setAdapter(songAdapter);

                // Zero files hides the list and leaves the rest of the layout as it is.
                recyclerView.setVisibility(songs.size() == 0 ? View.GONE : View.VISIBLE);
                super.onPostExecute(s);
            }
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
            super.onPreExecute();
        }
    }
}
