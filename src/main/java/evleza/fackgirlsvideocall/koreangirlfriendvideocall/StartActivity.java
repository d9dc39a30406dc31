/*
 * Runs the home screen: on API 23 and up it asks for the camera permission, then wires every
 * button to one click handler and requests a native ad. Each button id maps to an intent that
 * opens another screen, a store page or the system share sheet. The nativeAd field is shared by
 * loadNativeAd, its listener and onDestroy; the listener only draws the ad if the loaded ad is
 * still that field's object, and onDestroy releases it. Permission answers come back under request
 * code 21.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp.MainActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper.HwMainActivity;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.helper.EnchantedViewPager;

import me.relex.circleindicator.CircleIndicator;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    private NativeAd nativeAd;
    private NativeAdLayout adContainer;
    private LinearLayout nativeAdView;
    LinearLayout rateUsButton, moreAppButton, shareButton;
    RelativeLayout videoCallButton;
    RelativeLayout musicButton, wallpaperButton;
    RelativeLayout mainLayout;
    EnchantedViewPager viewPager;
    CircleIndicator indicator;
    int currentPage = 0;
    private void requestCameraPermission() {
        // If the permission is already granted nothing is requested; otherwise the answer returns
        // to onRequestPermissionsResult under request code 21.
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        Log.d("System out", "permission check " + status);
        if (status == PackageManager.PERMISSION_GRANTED) {
            Log.i("System out", "location permission granted..");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 21);
        }
    }
    private void showNativeAd(NativeAd nativeAd1) {
        // Unregister last ad
        nativeAd1.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false and then calling addView adds the ad layout to the
        // container once, with the container's layout params.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer,
                false);
        adContainer.addView(nativeAdView);
        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(this, nativeAd1, adContainer);
        // Clearing first keeps repeated calls from stacking several options views; index 0 puts it
        // first in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd1.getAdvertiserName());
        nativeAdBody.setText(nativeAd1.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when an ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction()
                ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
        sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd1.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated activity layout; a
     * missing id would give null and fail on setOnClickListener.
     */
    private void initViews() {
        // Initializing Views
        videoCallButton = findViewById(R.id.video_call);
        musicButton = findViewById(R.id.btn_music);
        wallpaperButton = findViewById(R.id.btn_wallpaper);
        moreAppButton = findViewById(R.id.ll_more_app);
        rateUsButton = findViewById(R.id.ll_rate_us);
        shareButton = findViewById(R.id.ll_share);
        mainLayout = findViewById(R.id.rl_main);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator_unselected_background);
        adContainer = findViewById(R.id.native_ad_container);
        // Setting Click Listeners
        videoCallButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        // The main layout shares the click handler but has no case there, so its clicks fall to
        // default and do nothing.
        mainLayout.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        viewPager.useScale();
        viewPager.useAlpha();
    }

    private void loadNativeAd() {
        // The placement id comes from AppConstants; the object is kept in the field so the
        // listener and onDestroy act on the same ad.
        nativeAd = new NativeAd(this, AppConstants.facebookNativeId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load errors are ignored, so the ad container simply stays empty.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for any ad other than the current one
                if (nativeAd == null || nativeAd != ad)
                    return;
                // Inflate Native Ad into Card
                showNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    public void onClick(View v) {
        // Each case sets the intent; default returns early so startActivity never gets null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_music:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.btn_wallpaper:
                intent = new Intent(this, HwMainActivity.class);
                break;
            case R.id.video_call:
                intent = new Intent(this, PrivewActivity.class);
                break;
            case R.id.ll_more_app:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.moreAppsUrl));
                break;
            case R.id.ll_rate_us:
                // The store link is built from the package name, e.g. package com.example.app
                // gives details?id=com.example.app.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/" +
                        "store/apps/details?id=" + getPackageName()));
                break;
            case R.id.ll_share:
                String shareBody = "Hey check out this app at: https://play.google.com/store/apps/details?id=" + getPackageName();
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared text, carrying the store link in EXTRA_TEXT.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        try {
            // Runtime permissions exist from API 23 (M), so older versions skip the request; any
            // exception there is only logged so startup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestCameraPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initViews must come before loadNativeAd, because showNativeAd adds the ad into
        // adContainer, which initViews sets.
        initViews();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad created in loadNativeAd.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 21, used by requestCameraPermission, is handled; other codes return at
        // once.
        switch (requestCode) {
            case 21:
                // A denied or empty result asks again at once, so the prompt repeats after every
                // denial until the user chooses not to be asked again.
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                    return;
                }
                // A grant, or a denial where the rationale is no longer shown, ends here with no
                // further action.
                return;
            default:
                return;
        }
    }
}
