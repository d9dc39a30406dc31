/*
 * Shows a three-tab pager of WallpaperFragment pages under a toolbar and a banner ad, opening on
 * the tab named by the intent's "pos" extra. The tab strip and the pager each listen to the other,
 * so a swipe moves the tab strip and a tab tap moves the pager.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.CoverPageTransformer;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;

public class WallpaperActivity extends AppCompatActivity {
    AdView adView;
    /**
     * Starting page from the "pos" extra, 0 when absent; the pager has pages 0 to 2.
     */
    int selectedPosition;
    NetworkChecker networkHelper;

    private void loadBannerAd() {
        LinearLayout adHolder = findViewById(R.id.ll_ad_wall);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adHolder.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hw_activity_wallpaper);
        networkHelper = new NetworkChecker(this);
        networkHelper.applyRtlLayout(getWindow());
        networkHelper.setTranslucentStatusBar(getWindow());
        selectedPosition = getIntent().getIntExtra("pos", 0);
        loadBannerAd();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_wallpaper));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WallpaperPagerAdapter sectionsPagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.container);
        // A limit of 3 on each side exceeds the at most two neighbours any page has, so all three
        // pages stay created while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // true asks the pager to draw pages from last to first while CoverPageTransformer moves
        // them.
        mViewPager.setPageTransformer(true, new CoverPageTransformer());
        mViewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Called after setAdapter so the pager has pages to select; the page change listener then
        // moves the tab strip to match.
        mViewPager.setCurrentItem(selectedPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow is treated as back; other items get the default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page whose fragment isn't already in the
     * manager; with getCount fixed at 3, pages 0, 1 and 2 are each built from their index.
     */
    public class WallpaperPagerAdapter extends FragmentPagerAdapter {
        WallpaperPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int pos) {
            return WallpaperFragment.newInstance(pos);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
