/*
 * Shows a swipeable pager over the shared AppData.wallpapers list and a bottom sheet with the
 * current wallpaper's views, tags, downloads and average rating, all refreshed on each page
 * change. Set, download and share requests go through actionListener to WallpaperActionTask, which
 * saves the image under external storage once and reuses that file on later requests.
 * DownloadCountTask asks the server for the download total, then writes the counts into the
 * in-memory wallpaper and WallpaperDatabase. Ratings are loaded and submitted per device through
 * the ANDROID_ID, and the like button adds or removes the wallpaper from database favourites.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.PackageKeyProvider;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.SettingsPreferences;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.TouchImageView;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.asynctask.RatingLoadTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.asynctask.RatingSubmitTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces.RatingLoadListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.common.interfaces.RatingSubmitListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallPaperDetailsActivity extends AppCompatActivity {
    TextView viewsText, tagsText, downloadsText;
    LinearLayout downloadLayout, shareLayout, downloadRateLayout;
    CoordinatorLayout coordinatorLayout;
    Toolbar toolbar;
    LikeButton likeButton;
    ViewPager viewPager;
    RatingBar ratingBar;
    /**
     * Holds the latest rating submission, replaced on each submit.
     */
    RatingSubmitTask submitRatingTask;
    /**
     * Starting index into AppData.wallpapers, taken from the "pos" intent extra.
     */
    int position;
    BottomSheetBehavior bottomSheet;
    /**
     * Only the most recently opened rating dialog is kept, and it is the one a finished submission
     * dismisses.
     */
    Dialog ratingDialog;
    NetworkChecker helper;
    WallpaperDatabase database;
    /**
     * Prefix for every api.php request built in this activity.
     */
    String baseUrl;
    /**
     * Request code passed with the storage permission request and checked in
     * onRequestPermissionsResult.
     */
    final int permissionRequestCode = 102;
    SettingsPreferences settings;
    /**
     * Maps action names to WallpaperActionTask types; "download" becomes the task type "save",
     * which is what turns on media scanning and the download-count update.
     */
    private OnWallpaperClickListener actionListener;

    /**
     * Wires the views, the pager and the listeners, then fills the info sheet for the starting
     * wallpaper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_wallpaper_details);
        toolbar = findViewById(R.id.toolbar_wall_details);
        // On Lollipop and later the window is laid out fullscreen with a transparent status bar,
        // so content is drawn beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin in raw pixels pushes the toolbar down so it sits under the status bar
            // instead of behind it.
            rl.topMargin = 55;
            toolbar.setLayoutParams(rl);
        }
        baseUrl = PackageKeyProvider.getKey(this);
        database = new WallpaperDatabase(this);
        settings = new SettingsPreferences(this);
        // NetworkChecker gets the same action-name mapping as actionListener, with each action
        // working on the page shown at the time of the call.
        helper = new NetworkChecker(this, new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String action) {
                switch (action) {
                    case "set":
                        // The current page is read when the action fires, not when the listener is
                        // built, so it follows swipes.
                        new WallpaperActionTask("set").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                    case "download":
                        new WallpaperActionTask("save").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                    case "share":
                        new WallpaperActionTask("share").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                }
            }
        });
        helper.applyRtlLayout(getWindow());
        helper.setTranslucentStatusBar(getWindow());
        actionListener = new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String action) {
                switch (action) {
                    case "set":
                        new WallpaperActionTask("set").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                    case "download":
                        new WallpaperActionTask("save").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                    case "share":
                        new WallpaperActionTask("share").execute(AppData.wallpapers.get(viewPager.getCurrentItem()).getImageUrl());
                        break;
                }
            }
        };
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Missing extra falls back to the first wallpaper.
        position = getIntent().getIntExtra("pos", 0);
        // The sheet can be hidden and starts collapsed, which is where the info-menu cycle begins.
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.ll_hideshow));
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        coordinatorLayout = findViewById(R.id.bgLayout);
        likeButton = findViewById(R.id.button_wall_fav);
        downloadLayout = findViewById(R.id.ll_download);
        shareLayout = findViewById(R.id.ll_share);
        downloadRateLayout = findViewById(R.id.ll_rate);
        viewsText = (TextView) findViewById(R.id.tv_wall_details_views);
        tagsText = (TextView) findViewById(R.id.tv_wall_details_tags);
        downloadsText = (TextView) findViewById(R.id.tv_wall_details_downloads);
        ratingBar = (RatingBar) findViewById(R.id.rating_wall_details);
        // Runs before the pager exists because it only needs the index; the counts arrive
        // asynchronously and also add one view to this wallpaper.
        loadViewCount(position);
        setViewsText(AppData.wallpapers.get(position).getTotalViews());
        tagsText.setText(AppData.wallpapers.get(position).getTags());
        // The average rating is stored as a string; a non-numeric value makes Float.parseFloat
        // throw here.
        ratingBar.setRating(Float.parseFloat(AppData.wallpapers.get(position).getAverageRating()));
        final WallpaperPagerAdapter adapter = new WallpaperPagerAdapter();
        viewPager = (ViewPager) findViewById(R.id.vp_wall_details);
        viewPager.setAdapter(adapter);
        // The page listener is attached only after this call, so selecting the starting page does
        // not count a second view.
        viewPager.setCurrentItem(position);
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission has just been requested, this returns false and the click does
                // nothing; the user has to tap again once it is granted.
                if (checkStoragePermission()) {
                    actionListener.onClick(0, "download");
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()) {
                    actionListener.onClick(0, "share");
                }
            }
        });
        downloadRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });
        // Favourites are keyed by the wallpaper on the current page, not by the starting position.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                database.removeFav(AppData.wallpapers.get(viewPager.getCurrentItem()).getId());
            }

            @Override
            public void liked(LikeButton likeButton) {
                database.addToFav(AppData.wallpapers.get(viewPager.getCurrentItem()));
            }
        });
        // Needs viewPager set, since updateLikeState reads its current item.
        updateLikeState();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Same index as the callback's parameter; the info sheet, heart and counts are all
                // refreshed for it.
                final int pos = viewPager.getCurrentItem();
                updateLikeState();
                ratingBar.setRating(Float.parseFloat(AppData.wallpapers.get(pos).getAverageRating()));
                setViewsText(AppData.wallpapers.get(pos).getTotalViews());
                tagsText.setText(AppData.wallpapers.get(pos).getTags());
                // Every page selection triggers a new count fetch, so each visit to a page adds
                // one view.
                loadViewCount(pos);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Skipped entirely when offline, which means no view is counted and the downloads text keeps
     * its old value.
     */
    private void loadViewCount(int position) {
        if (AppConstants.isNetworkAvailable(WallPaperDetailsActivity.this)) {
            // The position goes along as the second parameter so onPostExecute knows which
            // wallpaper to update after the network call.
            new DownloadCountTask("").execute(baseUrl + "api.php?wallpaper_id=" + AppData.wallpapers.get(position).getId(), String.valueOf(position));
        }
    }

    /**
     * Syncs the heart with the database for whatever page is showing.
     */
    public void updateLikeState() {
        likeButton.setLiked(database.isFav(AppData.wallpapers.get(viewPager.getCurrentItem()).getId()));
    }

    /**
     * Builds one zoomable image page per wallpaper, with the inflated layout itself used as the
     * page key.
     */
    private class WallpaperPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = getLayoutInflater();

        WallpaperPagerAdapter() {
        }

        @Override
        public int getCount() {
            // Page count follows the shared list directly, so the list must not change while this
            // pager shows it unless the adapter is notified.
            return AppData.wallpapers.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view it added, so identity is the match.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View layout = inflater.inflate(R.layout.hw_layout_vp_wall, container, false);
            TouchImageView imageView = (TouchImageView) layout.findViewById(R.id.iv_wall_details);
            final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.pb_wall_details);
            // The spinner is hidden on both success and failure, leaving either the image or the
            // placeholder in view.
            Picasso.get().load(AppData.wallpapers.get(position).getImageUrl()).placeholder(R.drawable.placeholder_wall).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            // Added at index 0; the pager positions pages itself, so child order does not affect
            // layout.
            container.addView(layout, 0);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Takes a URL and a position string; the URL's response gives the download total, and the
     * position selects which wallpaper to update.
     */
    private class DownloadCountTask extends AsyncTask<String, Void, String> {
        /**
         * Empty means no total was read, and onPostExecute then keeps the stored value.
         */
        String totalDownloads = "";
        /**
         * "download" marks a count refresh after a save; any other value counts as a page view.
         */
        String actionType = "";

        DownloadCountTask(String actionType) {
            this.actionType = actionType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Any failure to fetch or parse is swallowed by the catch below, which leaves
            // totalDownloads empty.
            String json = PlayerHelper.downloadText(params[0]);
            try {
                JSONObject mainObject = new JSONObject(json);
                JSONArray jsonArray = mainObject.getJSONArray("HD_WALLPAPER");
                // If the array has several entries the last one wins, e.g. totals "5" then "7"
                // give "7".
                for (int i = 0; i < jsonArray.length(); i++) {
                    totalDownloads = jsonArray.getJSONObject(i).getString("total_download");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the position unchanged, whatever happened to the request.
            return params[1];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Position arrives as the string made with String.valueOf, so parsing it back cannot
            // fail.
            int pos = Integer.parseInt(result);
            // A failed or empty lookup keeps the wallpaper's stored total.
            if (totalDownloads.isEmpty()) {
                totalDownloads = AppData.wallpapers.get(pos).getTotalDownloads();
            }
            AppData.wallpapers.get(pos).setTotalDownloads(totalDownloads);
            setDownloadsText(totalDownloads);
            // Only a plain view (not a download) bumps the view counter
            if (!actionType.equals("download")) {
                // Views are stored as a string; e.g. "41" becomes "42". A non-integer string makes
                // parseInt throw.
                int views = Integer.parseInt(AppData.wallpapers.get(pos).getTotalViews());
                AppData.wallpapers.get(pos).setTotalViews("" + (views + 1));
            }
            // Persists both counters, whether or not the server answered.
            database.updateCounts(AppData.wallpapers.get(pos).getId(), AppData.wallpapers.get(pos).getTotalViews(), AppData.wallpapers.get(pos).getTotalDownloads());
        }
    }

    /**
     * Counts are held as strings and parsed as doubles before formatting; a non-numeric string
     * throws NumberFormatException.
     */
    private void setViewsText(String views) {
        viewsText.setText(helper.formatCompactNumber(Double.valueOf(Double.parseDouble(views))));
    }

    private void setDownloadsText(String downloads) {
        downloadsText.setText(helper.formatCompactNumber(Double.valueOf(Double.parseDouble(downloads))));
    }

    /**
     * Builds a new rating dialog on each call, prefilled with this device's earlier rating for the
     * current wallpaper.
     */
    private void showRatingDialog() {
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.hw_layout_rating);
        final RatingBar dialogRatingBar = (RatingBar) ratingDialog.findViewById(R.id.rating_add);
        Button submitBtn = (Button) ratingDialog.findViewById(R.id.button_submit_rating);
        final TextView rateText = (TextView) ratingDialog.findViewById(R.id.tv_rate_dialog);
        // The ANDROID_ID serves as the device key the server uses to find or store this device's
        // rating.
        String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // A zero rating or a non-"true" success flag is treated as "not rated yet" and shows the
        // prompt text.
        new RatingLoadTask(new RatingLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onRatingLoaded(String success, String message, float rating) {
                if (rating != 0f && success.equals("true")) {
                    dialogRatingBar.setRating(rating);
                    rateText.setText(getString(R.string.thanks_for_rating));
                } else {
                    rateText.setText(getString(R.string.rate_this_wall));
                }
            }
        }).execute(baseUrl + "api.php?get_wallpaper_rate&post_id=" + AppData.wallpapers.get(viewPager.getCurrentItem()).getId() + "&device_id=" + androidId);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating is refused locally with a toast and no request is made.
                if (dialogRatingBar.getRating() != 0) {
                    if (AppConstants.isNetworkAvailable(WallPaperDetailsActivity.this)) {
                        submitRating(String.valueOf(dialogRatingBar.getRating()));
                    } else {
                        helper.showMessage(coordinatorLayout, getResources().getString(R.string.internet_not_connected));
                    }
                } else {
                    Toast.makeText(WallPaperDetailsActivity.this, getString(R.string.enter_rating), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ratingDialog.show();
        // The size is set after show() so the dialog spans the screen width.
        ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sends the rating for the current page and, when the server counts it, updates the local
     * average and rating count.
     */
    private void submitRating(final String rating) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        submitRatingTask = new RatingSubmitTask(new RatingSubmitListener() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onRatingSubmitted(String success, String message, float rating) {
                // Any success flag other than the string "true" shows the generic server-error
                // message.
                if (success.equals("true")) {
                    helper.showMessage(coordinatorLayout, message);
                    // A message containing "already" means the device had rated before, so the
                    // local average and count are left alone.
                    if (!message.contains("already")) {
                        AppData.wallpapers.get(viewPager.getCurrentItem()).setAverageRating(String.valueOf(rating));
                        String totalRate = AppData.wallpapers.get(viewPager.getCurrentItem()).getTotalRate();
                        // An empty count counts as zero, e.g. "" becomes "1" and "12" becomes
                        // "13".
                        int rateCount = totalRate.isEmpty() ? 0 : Integer.parseInt(totalRate);
                        AppData.wallpapers.get(viewPager.getCurrentItem()).setTotalRate(String.valueOf(rateCount + 1));
                        // The rating passed to this callback, not the one the user submitted,
                        // fills the bar on the main screen.
                        ratingBar.setRating(rating);
                    }
                } else {
                    helper.showMessage(coordinatorLayout, getResources().getString(R.string.server_no_conn));
                }
                // Both dialogs close on either outcome.
                ratingDialog.dismiss();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The rating goes in the query as the float's string form, e.g. "4.0".
        String path = "api.php?wallpaper_rate&post_id=" + AppData.wallpapers.get(viewPager.getCurrentItem()).getId() + "&device_id=" + androidId + "&rate=" + rating + "";
        submitRatingTask.execute(baseUrl + path);
    }

    /**
     * Downloads one image URL to a fixed folder and then sets it as wallpaper, reports the save,
     * or shares it, depending on actionType ("set", "save" or anything else for share).
     */
    public class WallpaperActionTask extends AsyncTask<String, String, String> {

        URL url;
        File file;
        /**
         * Decoded only for "set", from the saved file.
         */
        Bitmap bitmap = null;
        String actionType;
        private ProgressDialog progressDialog;

        WallpaperActionTask(String actionType) {
            this.actionType = actionType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each task shows its own progress dialog, which is dismissed once in onPostExecute
            // whatever the result.
            progressDialog = new ProgressDialog(WallPaperDetailsActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            if (actionType.equals("save")) {
                progressDialog.setMessage(getResources().getString(R.string.downloading_wallpaper));
            } else {
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
            }
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                url = new URL(args[0]);
                String path = url.getPath();
                // The file name is the last segment of the URL path, with no query string, e.g.
                // "/images/abc.jpg" gives "abc.jpg".
                String fileName = path.substring(path.lastIndexOf('/') + 1);

                File rootDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/Wallpapers");
                // The return value is ignored; a folder that cannot be made shows up as an
                // exception when the file is opened, which yields "0".
                rootDirectory.mkdirs();

                file = new File(rootDirectory, fileName);
                // A file already on disk is reused without a download, so the same name from two
                // URLs maps to one file.
                if (!file.exists()) {
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    try (InputStream inputStream = con.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(file)) {
                        int count;
                        byte[] buffer = new byte[4096];
                        while ((count = inputStream.read(buffer)) != -1) {
                            // Returning from a cancelled task means onCancelled runs instead of
                            // onPostExecute. The partial file goes, so it is not reused later.
                            if (isCancelled()) {
                                file.delete();
                                return null;
                            }
                            outputStream.write(buffer, 0, count);
                        }
                        outputStream.flush();
                    } catch (IOException e) {
                        // A broken download leaves no partial file to be taken as complete.
                        file.delete();
                        throw e;
                    }
                    // Only saves are announced to the media scanner so they appear in galleries;
                    // set and share leave the file unscanned.
                    if (actionType.equals("save")) {
                        MediaScannerConnection.scanFile(WallPaperDetailsActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                    }
                    // Result codes: "1" newly downloaded, "2" already on disk, "0" any failure.
                    return "1";
                } else {
                    return "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Both "1" and "2" mean the file is on disk and usable.
            if (result.equals("1") || result.equals("2")) {
                switch (actionType) {
                    case "set":
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            // One offset step per axis makes the launcher show the bitmap without
                            // scrolling.
                            manager.setWallpaperOffsetSteps(1, 1);
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int height = metrics.heightPixels;
                            int width = metrics.widthPixels;
                            // The bitmap is stretched to the display's exact pixel size, e.g. 1080
                            // by 2400, ignoring its aspect ratio.
                            manager.setBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
                            helper.showMessage(coordinatorLayout, getResources().getString(R.string.wallpaper_set));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "save":
                        String message;
                        if (result.equals("2")) {
                            message = getResources().getString(R.string.wallpaper_already_saved);
                        } else {
                            message = getResources().getString(R.string.wallpaper_saved);
                            // Only a fresh download updates the server's download count; the
                            // "download" type stops that task from adding a view.
                            if (AppConstants.isNetworkAvailable(WallPaperDetailsActivity.this)) {
                                new DownloadCountTask("download").execute(baseUrl + "api.php?wallpaper_download_id=" + AppData.wallpapers.get(viewPager.getCurrentItem()).getId(), String.valueOf(viewPager.getCurrentItem()));
                            }
                        }
                        helper.showMessage(coordinatorLayout, message);
                        break;
                    default:
                        // Any action other than "set" or "save" is a share.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        // Another app reads the file through the app's FileProvider, not a file:// path.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(WallPaperDetailsActivity.this, getPackageName() + ".fileprovider", file));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT,
                                getString(R.string.get_more_wall) + "\n" + getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_wallpaper)));
                        progressDialog.dismiss();
                        break;
                }
            } else {
                // Every failed action shows the same retry message.
                switch (actionType) {
                    case "save":
                        helper.showMessage(coordinatorLayout, getResources().getString(R.string.please_try_again));
                        break;
                    default:
                        helper.showMessage(coordinatorLayout, getResources().getString(R.string.please_try_again));
                        break;
                }
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hw_menu_wallpaper, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // Setting a wallpaper also needs the storage permission, because the image is first
            // saved to external storage.
            case R.id.menu_setwall:
                if (checkStoragePermission()) {
                    actionListener.onClick(0, "set");
                }
                return true;

            case R.id.menu_info:
                // Cycle the info sheet: expanded -> hidden -> collapsed -> expanded
                if(bottomSheet.getState()==BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }else if(bottomSheet.getState()==BottomSheetBehavior.STATE_COLLAPSED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }else  if(bottomSheet.getState()==BottomSheetBehavior.STATE_HIDDEN){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when writing may go ahead; on Marshmallow and later without the grant it starts
     * the permission request and returns false.
     */
    public Boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(WallPaperDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            int permissionResult = grantResults[0];
        }
    }
}
