/*
 * Builds the home screen of the music section. On creation it starts an interstitial ad load and,
 * when the network is up, fetches the latest songs as JSON into a paging carousel. When that fetch
 * finishes it starts a second fetch for recent artists, whose completion fills two horizontal
 * lists: recent songs from the local database and the downloaded artists. Tapping a carousel page
 * or a recent song copies the matching list into the static PlayerState playlist, tells
 * MainActivity which track to show and starts PlayerService. Tapping an artist adds a song list
 * fragment over the hidden home fragment. When offline, an empty layout with a retry button
 * replaces the home layout.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.ArtistAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.RecentSongsAdapter;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Artist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.LoadingDialog;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerState;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.RecyclerItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;

public class HomeFragment extends Fragment {

    //View Pager
    private class HomePagerAdapter extends PagerAdapter {

        /**
         * Taken from the host activity in the constructor, so the adapter can only be built while
         * the fragment is attached, as it is in onCreateView.
         */
        private LayoutInflater inflater;

        HomePagerAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count is read live from the songs list that SongLoadTask clears and refills; the
            // adapter is attached to the pager only after a successful load.
            return songs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated new; pages are not reused, and destroyItem simply detaches
            // them.
            final View view = inflater.inflate(R.layout.viewpager_home, container, false);

            RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageView_pager_home);
            final ProgressBar loadingView = (ProgressBar) view.findViewById(R.id.loading_home);
            TextView titleText = (TextView) view.findViewById(R.id.textView_pager_home_title);
            TextView artistName = (TextView) view.findViewById(R.id.textView_pager_home_cat);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_homepager);

            // The position indexes the same songs list that getCount sizes, so it stays in range
            // while that list is unchanged.
            titleText.setText(songs.get(position).getTitle());
            artistName.setText(songs.get(position).getArtist());

            // The app icon shows until the thumbnail arrives; both callbacks hide the spinner, so
            // it disappears whether the image loads or fails.
            Picasso.get().load(songs.get(position).getThumbSmall())
                    .placeholder(R.mipmap.app_icon)
                    .into(imageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            loadingView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            loadingView.setVisibility(View.GONE);
                        }
                    });

            // Playback uses the pager's current item rather than this page's position, and only
            // when a network connection is present.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PlayerHelper.isNetworkConnected(getActivity())) {
                        playCurrentSong();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.internet_not_conn), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The inflated view is both added to the container and returned as the page key, which
            // isViewFromObject then matches against.
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object returned by instantiateItem is the page view itself, so equality with
            // the view identifies the page.
            return view.equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so the cast holds.
            container.removeView((View) object);
        }
    }

    //Method to play song from ViewPager
    private void playCurrentSong() {

        // Flag playback as started from home
        PlayerState.playFromHome = true;

        // The centred page index picks both the track metadata and PlayerState.currentIndex; for
        // example, item 2 of 10 songs is reported to playSong as track 3 of 10.
        int currentIndex = viewPager.getCurrentItem();

        // Set Playlist in PlayerState class.
        PlayerState.playlist.clear();
        // The shared playlist is emptied and then given the current songs, so its indices line up
        // with the pager positions.
        PlayerState.playlist.addAll(songs);
        PlayerState.currentIndex = currentIndex;

        ((MainActivity) getActivity()).playSong(songs.get(currentIndex).getTitle(),
                songs.get(currentIndex).getArtist(), (currentIndex + 1), songs.size(),
                songs.get(currentIndex).getThumbBig(), songs.get(currentIndex).getThumbSmall(), songs.get(currentIndex).getCategoryName(), "home");

        // PlayerState is fully set before the service is started, and both play paths in this
        // fragment send the service this same action string.
        PlayerState.activityContext = getActivity();
        Intent playerIntent = new Intent(getActivity(), PlayerService.class);
        playerIntent.setAction("com.apps.onlinemp3.action.ACTION_FIRST");
        getActivity().startService(playerIntent);
    }

    //FB Ad
    public void loadInterstitialAd() {

        // A new ad object is built on each call, using the placement id held in AppConstants.
        final InterstitialAd interstitialAd =
                new InterstitialAd(getActivity(), AppConstants.facebookOtherPlacementId);

        // Every outcome hides the ad placeholder layout and shows the home layout, so the screen
        // does not stay on the placeholder whether the ad loads, fails or is shown.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                adLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
                // Display is delayed by 3000 ms after the load completes; the final local
                // interstitialAd is captured so the delayed Runnable can show it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show();
                    }
                }, 3000);
            }

            // Clicks and impressions need no handling here.
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config builder, and the load starts at this
        // point.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    // Update Empty States
    public void updateEmptyState() {
        // Only the songs list decides the layout. With at least one song the home layout shows;
        // otherwise the empty layout shows noInternetMessage, which the offline paths set just
        // before calling this.
        if (songs.size() > 0) {
            homeLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessageText.setText(noInternetMessage);
            homeLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Source of the recent songs list, read again in each updateListVisibility call.
     */
    MusicDatabase musicDatabase;

    RecyclerView recentRecyclerView, artistRecyclerView;
    /**
     * songs feeds the pager and is refilled by SongLoadTask. recentSongs is replaced by a new list
     * from the database on each updateListVisibility call.
     */
    ArrayList<Song> songs, recentSongs;
    ArrayList<Artist> artists;
    RecentSongsAdapter recentAdapter;
    ArtistAdapter artistAdapter;
    LoadingDialog loadingDialog;
    LinearLayoutManager recentLayoutManager, artistLayoutManager;
    /**
     * Public so code outside the fragment can reach the pager.
     */
    public ViewPager viewPager;
    HomePagerAdapter pagerAdapter;

    TextView recentEmptyText, artistEmptyText, emptyMessageText;
    Button retryButton;
    LinearLayout emptyLayout, homeLayout, adLayout;

    /**
     * baseUrl is the prefix of every request URL here, followed by an api.php query;
     * noInternetMessage is the text updateEmptyState shows.
     */
    String noInternetMessage, baseUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Requests that the fragment take part in the options menu.
        setHasOptionsMenu(true);

        musicDatabase = new MusicDatabase(getActivity());

        // Loading
        loadingDialog = LoadingDialog.getInstance(getActivity());
        // The dialog is shown when a song load starts and closed by the tasks with a success or
        // failure message.
        loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        loadingDialog.setSpinnerStyle(0);

        // Both endpoints are built by appending to this value.
        baseUrl = KeyProvider.getPackageKey(getActivity());

        recentEmptyText = (TextView) view.findViewById(R.id.textView_recent_empty);
        artistEmptyText = (TextView) view.findViewById(R.id.textView_artist_empty);

        // The adapter is built here but set on the pager only after songs load, so getCount is
        // never read from an empty list.
        pagerAdapter = new HomePagerAdapter();
        viewPager = (ViewPager) view.findViewById(R.id.viewPager_home);
        // Pixel padding of 40 on each side, with clipping off, lets neighbouring pages peek in at
        // the edges, and a 20 px margin separates them.
        viewPager.setPadding(40, 10, 40, 10);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(20);
        viewPager.setClipChildren(false);

        // These list instances are shared by the adapters and the background tasks; the tasks
        // clear and refill them rather than replacing them.
        songs = new ArrayList<Song>();
        recentSongs = new ArrayList<Song>();
        artists = new ArrayList<Artist>();

        // Recent Songs
        recentRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home_recent);
        // Both lists scroll horizontally, and neither is reversed.
        recentLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recentRecyclerView.setLayoutManager(recentLayoutManager);
        recentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recentRecyclerView.setHasFixedSize(true);

        // Artists
        artistRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home_artist);
        artistLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        artistRecyclerView.setLayoutManager(artistLayoutManager);
        artistRecyclerView.setItemAnimator(new DefaultItemAnimator());
        artistRecyclerView.setHasFixedSize(true);

        // The ad placeholder layout stays until the ad listener hides it on any outcome.
        adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_view);
        homeLayout = (LinearLayout) view.findViewById(R.id.ll_home);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        emptyMessageText = (TextView) view.findViewById(R.id.textView_empty_msg);
        retryButton = (Button) view.findViewById(R.id.button_empty_try);

        //FB Interstitial Ad
        loadInterstitialAd();
        // Check Internet Connection
        if (PlayerHelper.isNetworkConnected(getActivity())) {  // Yes
            // Load Songs from Server
            new SongLoadTask().execute(baseUrl + "api.php?latest");
        } else { // No
            // The offline message is set before updateEmptyState, because that method displays it.
            noInternetMessage = getString(R.string.internet_not_conn);
            updateEmptyState();
        }


        // Recent Songs Click
        recentRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The network is checked on each tap, not once when the list is built.
                if (PlayerHelper.isNetworkConnected(getActivity())) {

                    // Flag playback as started from home
                    PlayerState.playFromHome = true;

                    // Set Playlist in PlayerState class.
                    PlayerState.playlist.clear();
                    // The playlist switches to the recent songs and the index to the tapped
                    // position; tapping the third item sets currentIndex 2 and reports track 3 of
                    // recentSongs.size().
                    PlayerState.playlist.addAll(recentSongs);
                    PlayerState.currentIndex = position;

                    ((MainActivity) getActivity()).playSong(recentSongs.get(position).getTitle(), recentSongs.get(position).getArtist(),
                            (position + 1), recentSongs.size(),
                            recentSongs.get(position).getThumbBig(), recentSongs.get(position).getThumbSmall(),
                            recentSongs.get(position).getCategoryName(), "home");
                    // As in playCurrentSong, the context is stored before the service is started.
                    PlayerState.activityContext = getActivity();

                    Intent playerIntent = new Intent(getActivity(), PlayerService.class);
                    playerIntent.setAction("com.apps.onlinemp3.action.ACTION_FIRST");
                    getActivity().startService(playerIntent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internet_not_conn), Toast.LENGTH_SHORT).show();
                }
            }
        }));

        // Artist Click
        artistRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PlayerHelper.isNetworkConnected(getActivity())) {
                    // The home fragment, found by its tag, is hidden instead of replaced, and the
                    // artist fragment is added under the artist name as both tag and back stack
                    // name, so pressing back pops it and shows home again.
                    FragmentManager fragmentManager = getFragmentManager();
                    Fragment fragment = new SongListFragment();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    // SongListFragment receives the type label, artist id and artist name as
                    // arguments.
                    bundle.putString("type", getString(R.string.artist));
                    bundle.putString("id", artists.get(position).getId());
                    bundle.putString("name", artists.get(position).getName());
                    fragment.setArguments(bundle);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.hide(getFragmentManager().findFragmentByTag(getResources().getString(R.string.home)));
                    fragmentTransaction.add(R.id.fragment, fragment, artists.get(position).getName());
                    fragmentTransaction.addToBackStack(artists.get(position).getName());
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internet_not_conn), Toast.LENGTH_SHORT).show();
                }
            }
        }));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same fetch chain; SongLoadTask's onPreExecute hides the empty
                // layout again.
                if (PlayerHelper.isNetworkConnected(getActivity())) {  // Yes

                    // Load Songs from Server
                    new SongLoadTask().execute(baseUrl + "api.php?latest");

                } else {
                    noInternetMessage = getString(R.string.internet_not_conn);
                    updateEmptyState();
                }
            }
        });

        return view;
    }

    private void updateListVisibility() {
        // The field is reassigned, and the recent-song click listener reads the field on each tap,
        // so taps always use the latest list.
        recentSongs = musicDatabase.getRecentSongs();

        // A new adapter is built on each call because the list instance changes.
        recentAdapter = new RecentSongsAdapter(getActivity(), recentSongs);
        recentRecyclerView.setAdapter(recentAdapter);

        // With no recent songs, the list is swapped for its empty text.
        if (recentSongs.size() == 0) {
            recentRecyclerView.setVisibility(View.GONE);
            recentEmptyText.setVisibility(View.VISIBLE);
        } else {
            recentRecyclerView.setVisibility(View.VISIBLE);
            recentEmptyText.setVisibility(View.GONE);
        }

        // Called before ArtistLoadTask sets its adapter, so only the visibility here depends on
        // the fresh artists list.
        if (artists.size() == 0) {
            artistRecyclerView.setVisibility(View.GONE);
            artistEmptyText.setVisibility(View.VISIBLE);
        } else {
            artistRecyclerView.setVisibility(View.VISIBLE);
            artistEmptyText.setVisibility(View.GONE);
        }
    }

    // Load latest songs from server
    private class SongLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the download, showing the home layout and dialog and
            // clearing songs so the results replace any earlier ones.
            emptyLayout.setVisibility(View.GONE);
            homeLayout.setVisibility(View.VISIBLE);
            loadingDialog.show();
            songs.clear();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                String url = strings[0];
                // The body must be a JSON object whose "ONLINE_MP3" array holds one object per
                // song.
                String downloadResult = PlayerHelper.downloadText(url);
                JSONObject jsonRootObject = new JSONObject(downloadResult);
                JSONArray jsonArray = jsonRootObject.getJSONArray("ONLINE_MP3");
                // getString throws JSONException on any missing key, which ends the loop with "0";
                // songs parsed before that element stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String catId = object.getString("cat_id");
                    String categoryName = object.getString("category_name");
                    String mp3_artist = object.getString("mp3_artist");
                    String mp3_title = object.getString("mp3_title");
                    String mp3_url = object.getString("mp3_url");
                    String mp3_description = object.getString("mp3_description");
                    String mp3_duration = object.getString("mp3_duration");
                    String total_rate = object.getString("total_rate");
                    String rate_avg = object.getString("rate_avg");
                    // Spaces in thumbnail URLs become %20 so they load as URLs; no other
                    // characters are changed.
                    String mp3_thumbnail_b = object.getString("mp3_thumbnail_b").replace(" ", "%20");
                    String mp3_thumbnail_s = object.getString("mp3_thumbnail_s").replace(" ", "%20");
                    String total_views = object.getString("total_views");
                    String total_download = object.getString("total_download");

                    Song song = new Song(id, catId, categoryName, mp3_artist, mp3_url, mp3_thumbnail_b,
                            mp3_thumbnail_s, mp3_title, mp3_duration, mp3_description, total_rate, rate_avg, total_views,
                            total_download);
                    songs.add(song);
                }

                // "1" and "0" are the only results; onPostExecute compares against "1".
                return "1";
            } catch (JSONException e) {
                e.printStackTrace();
                return "0";
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // If the fragment is detached, no UI work is done and the artist fetch is not started.
            if (getActivity() != null) {
                if (s.equals("1")) {

                    // Only on first launch, with songs loaded and an empty shared playlist, the
                    // playlist is filled and the first song is shown as track 1; firstLaunch is
                    // cleared only in that branch, and no service is started here.
                    if (PlayerState.firstLaunch) {
                        if (songs.size() > 0 && PlayerState.playlist.size() == 0) {
                            PlayerState.firstLaunch = false;
                            PlayerState.playlist.addAll(songs);

                            ((MainActivity) getActivity()).playSong(songs.get(0).getTitle(), songs.get(0).getArtist(), 1,
                                    songs.size(), songs.get(0).getThumbBig(), songs.get(0).getThumbSmall(),
                                    songs.get(0).getCategoryName(), "home");

                            PlayerState.activityContext = getActivity();
                        }
                    }

                    // Setting the adapter after the list is full makes the pager read the new
                    // count, including after a retry.
                    viewPager.setAdapter(pagerAdapter);
                } else {
                    // On failure the pager keeps its previous state; the dialog reports an error
                    // and a toast names the server problem.
                    loadingDialog.showFailure(getResources().getString(R.string.error));
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                }

                // Calling Artist Load Task / AsyncTask
                new ArtistLoadTask().execute(baseUrl + "api.php?recent_artist_list");

                super.onPostExecute(s);
            }
        }
    }

    // Load recent artists from server
    private class ArtistLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Clears the shared list on the UI thread before the background fill.
            artists.clear();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String url = strings[0];
                String downloadResult = PlayerHelper.downloadText(url);
                JSONObject jsonRootObject = new JSONObject(downloadResult);
                // Artist responses use the same root array key as songs, with four string fields
                // per artist.
                JSONArray jsonArray = jsonRootObject.getJSONArray("ONLINE_MP3");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String name = object.getString("artist_name");
                    String imageOriginal = object.getString("artist_image");
                    String imageThumb = object.getString("artist_image_thumb");

                    Artist artist = new Artist(id, name, imageOriginal, imageThumb);
                    artists.add(artist);
                }

                return "1";
            } catch (JSONException e) {
                e.printStackTrace();
                return "0";
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String s) {

            if (getActivity() != null) {
                // Runs on both outcomes, so recent songs are reloaded from the database even when
                // the artist fetch fails.
                updateListVisibility();
                if (s.equals("1")) {
                    // The artist adapter is set only on success, and the dialog closes with a
                    // success message only here.
                    artistAdapter = new ArtistAdapter(getActivity(), artists);
                    artistRecyclerView.setAdapter(artistAdapter);
                    loadingDialog.showSuccess(getResources().getString(R.string.success));
                } else {
                    // On failure the artist list keeps any previous adapter, and the dialog and a
                    // toast report the error.
                    loadingDialog.showFailure(getResources().getString(R.string.error));
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                }

                super.onPostExecute(s);
            }
        }
    }

}
