/*
 * Shows a vertical list of entries fetched from a remote service, each with a title, description
 * and image, under a banner ad; tapping an entry opens its link. onCreate sets the layout and then
 * setUpContent loads the ad, initialises the shared image loader, binds the views and, when a
 * network is available, enqueues a single request. ResultCallback then shows either the list,
 * through a new ResultAdapter over the received entries, or the empty view. Each row's image is
 * fetched through the shared loader with a fade-in, and the ad is destroyed with the activity.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.model.VideoItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.model.VideoListResponse;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.api.ApiClient;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.api.VideoService;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMore extends AppCompatActivity {
    AdView adView;
    RecyclerView recyclerView;
    ResultAdapter adapter;
    /**
     * List handed to the current adapter; it is replaced, not appended to, on each successful
     * response.
     */
    ArrayList<VideoItem> items;
    int pageNumber = 0;
    TextView emptyView;

    /**
     * Builds the banner with the configured placement id at 50 dp height and adds it to the adView
     * container, which must be a RelativeLayout or the cast throws ClassCastException; loading
     * then runs asynchronously.
     */
    private void loadBannerAd() {
        View adContainer = findViewById(R.id.adView);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adContainer).addView(adView);
        adView.loadAd();
    }

    /**
     * Must run after setContentView, since every findViewById here reads that layout; the callback
     * later uses recyclerView and emptyView, so they are bound before the request is enqueued.
     */
    private void setUpContent() {
        loadBannerAd();
        // Initialises the shared loader with default settings before any row can call
        // displayImage.
        AppConstants.loaderInstance.init(ImageLoaderConfiguration.createDefault(this));

        recyclerView = findViewById(R.id.recentrecyclerview);
        emptyView = findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a network no request is made, so only the toast appears and both views keep
        // their layout visibility.
        if (AppConstants.isNetworkAvailable(ActivityMore.this)) {
            // Retrofit on Android delivers this callback on the main thread, which lets
            // ResultCallback change views directly.
            ApiClient.getClient(this).create(VideoService.class).getItems().enqueue(new ResultCallback());
        } else {
            Toast.makeText(ActivityMore.this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }


    class ResultCallback implements Callback<VideoListResponse> {
        @Override
        public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
            // Only status 1 fills the list; any other status, or an error with no body, shows the
            // empty view instead.
            if (response.body() != null && response.body().getStatus().intValue() == 1) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Copied into a new list, so the adapter reads this copy rather than the response
                // object's own list.
                items = new ArrayList(response.body().getData());
                adapter = new ResultAdapter(items);
                recyclerView.setAdapter(adapter);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<VideoListResponse> call, Throwable t) {
            // Transport failures are only logged; the list and empty view keep whatever visibility
            // they had.
            Log.e("aa *** ", t.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        setUpContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Binds each VideoItem to a row of activity_layout_more: text first, then a click handler,
     * then the image load.
     */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<VideoItem> items;

        public ResultAdapter(List<VideoItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            View view = li.inflate(R.layout.activity_layout_more, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            final VideoItem item = items.get(position);
            itemHolder.title.setText(item.getTitle());
            itemHolder.description.setText(item.getDescription());
            // Tapping a row hands the item's link to any app that handles ACTION_VIEW; if none
            // does, startActivity throws ActivityNotFoundException.
            itemHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                }
            });

            // The image address is the base URL and the item's image path joined directly, with no
            // separator added; for a base ending in a slash and a path img/a.png the result is the
            // base followed by img/a.png.
            String url_param = ApiClient.getBaseUrl(ActivityMore.this), imageUrl = url_param + item.getImage();

            if (ImageUtils.isNotEmpty(imageUrl))
                AppConstants.loaderInstance.displayImage(imageUrl, itemHolder.image, ImageUtils.roundedOptions((int) getResources().getDimension(R.dimen._3sdp)), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Fades the image in from fully transparent to opaque over 450 ms, slowing
                        // towards the end.
                        AlphaAnimation anim1 = new AlphaAnimation(0, 1);
                        anim1.setDuration(450);
                        anim1.setInterpolator(new DecelerateInterpolator());
                        itemHolder.image.startAnimation(anim1);

                        itemHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The spinner is hidden on failure as well as on success, so it does not
                        // stay over a row whose load has ended.
                        itemHolder.progressBar.setVisibility(View.GONE);
                    }
                });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the row's views once so binding does not search the hierarchy each time.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            protected ImageView image;
            protected TextView title, description;
            protected View root;
            protected ProgressBar progressBar;

            public ItemViewHolder(View itemView) {
                super(itemView);
                root = itemView;
                image = itemView.findViewById(R.id.ivImage);
                title = itemView.findViewById(R.id.tvTitle);
                description = itemView.findViewById(R.id.tv_description);
                progressBar = itemView.findViewById(R.id.progress_bar);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Destroys the banner only if loadBannerAd created it, before the activity itself is torn
        // down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
