/*
 * Runs the drawer-based home screen: a toolbar, a navigation drawer and a frame that swaps between
 * the home and category fragments, with a banner ad below. Drawer selections and the
 * NetworkChecker's click callback both go through handleMenuItem, which either swaps the fragment
 * in place or starts another screen. On creation, with a network an InitTask runs, and its end
 * refreshes the database and redraws an open category list; without one the database's isReady is
 * called instead.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.NetworkChecker;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.WallpaperDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.task.InitTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnTaskListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.content.listener.OnWallpaperClickListener;

public class HwMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by loadBannerAd and released in onDestroy; it stays null until loadBannerAd has run,
     * hence the null check there.
     */
    AdView adView;
    final int requestCode = 102;
    FragmentManager fragmentManager;
    Toolbar toolbar;
    WallpaperDatabase database;
    InitTask initTask;
    NetworkChecker networkHelper;

    /**
     * Builds a 50dp-high banner, attaches it to the ll_ad_main holder and starts loading; it needs
     * setContentView to have run first so the holder can be found.
     */
    private void loadBannerAd() {
        LinearLayout adHolder = findViewById(R.id.ll_ad_main);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adHolder.addView(adView);
        adView.loadAd();
    }

    /**
     * Fragment cases swap the frame and return at once; screen-launching cases only build an
     * intent and break, so the single startActivity at the end launches it. The rate case launches
     * its own intents and returns, and an unknown id returns having done nothing.
     */
    private void handleMenuItem(int itemId) {
        Intent intent;
        switch (itemId) {
            case R.id.nav_home:
                replaceFragment(new HomeFragment(), getResources().getString(R.string.home), fragmentManager);
                getSupportActionBar().setTitle(getResources().getString(R.string.home));
                return;
            case R.id.nav_gif:
                intent = new Intent(this, GIFActivity.class);
                break;
            case R.id.nav_category:
                replaceFragment(new CategoryFragment(), getResources().getString(R.string.categories), fragmentManager);
                toolbar.setTitle(getResources().getString(R.string.categories));
                return;
            case R.id.nav_fav:
                intent = new Intent(this, FavouriteActivity.class);
                break;
            case R.id.nav_Latest:
                intent = new Intent(this, WallpaperActivity.class);
                // pos 0 makes WallpaperActivity open on its first tab.
                intent.putExtra("pos", 0);
                break;
            case R.id.nav_moreapp:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.moreAppsUrl));
                break;
            case R.id.nav_shareapp:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name, then a store web link built from this app's
                // package name.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName());
                break;
            case R.id.nav_rate:
                    String appPackageName = getPackageName();
                    Log.e("package:", appPackageName);
                    // The market: scheme opens the store app; when no activity handles it,
                    // startActivity throws ActivityNotFoundException and the web link is opened
                    // instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    return;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Callers pass the screen title as the fragment's tag.
     */
    public void replaceFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        // replace removes whatever fragment the frame holds and adds the new one under the tag, so
        // findFragmentByTag can find it later; commit only schedules the change, which the manager
        // carries out afterwards on the main thread rather than inside this call.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.frame_layout, fragment, tag);
        transaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // The drawer is closed before the item is handled; returning true marks the item as the
        // selected one in the drawer.
        handleMenuItem(menuItem.getItemId());
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The helper gets the menu and SearchWallActivity as the search target; returning true
        // lets the menu be shown.
        networkHelper.addSearch(this, menu, SearchWallActivity.class);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does the default back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hw_activity_main);

        // The database and helper must exist before the code below uses them; the helper's
        // callback passes its first argument on to handleMenuItem as a menu item id.
        database = new WallpaperDatabase(this);
        networkHelper = new NetworkChecker(this, new OnWallpaperClickListener() {
            @Override
            public void onClick(int position, String result) {
                HwMainActivity.this.handleMenuItem(position);
            }
        });
        networkHelper.applyRtlLayout(getWindow());
        networkHelper.setTranslucentStatusBar(getWindow());
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, so the later getSupportActionBar calls set its
        // title.
        setSupportActionBar(toolbar);
        fragmentManager = getSupportFragmentManager();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's menu icon; syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle actionBarToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarToggle);
        actionBarToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // fragmentManager is assigned just above because replaceFragment uses it; the home
        // fragment is the starting screen.
        replaceFragment(new HomeFragment(), getResources().getString(R.string.home), fragmentManager);
        getSupportActionBar().setTitle(getResources().getString(R.string.home));
        loadBannerAd();
        // InitTask runs only with a network. database.refresh waits for the task to end and
        // runs whatever Boolean it reports.
        if (AppConstants.isNetworkAvailable(this)) {
            initTask = new InitTask(this, new OnTaskListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd(Boolean success) {
                    database.refresh();
                    // An open categories screen shows the list that has arrived.
                    Fragment shown = fragmentManager.findFragmentById(R.id.frame_layout);
                    // A null view means the fragment's view isn't created yet or is already gone,
                    // so showCategories is skipped.
                    if (shown instanceof CategoryFragment && shown.getView() != null) ((CategoryFragment) shown).showCategories();
                }
            });
            initTask.execute();
            // Returning here keeps the offline call below from running as well.
            return;
        }
        database.isReady();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
