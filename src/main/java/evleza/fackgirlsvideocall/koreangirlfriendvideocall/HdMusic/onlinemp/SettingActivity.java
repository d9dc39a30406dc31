/*
 * Settings screen whose notification switch reads its starting state from NotificationSettings and
 * writes each change back at once. onCreate first applies the RTL layout and translucent status
 * bar through PlayerHelper, then reads the saved flag, and only after that wires the toolbar, the
 * switch and the more-apps link. The toolbar's up arrow is handled in onOptionsItemSelected.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdMusic.onlinemp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.NotificationSettings;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

/**
 * Settings screen with a notification switch backed by NotificationSettings and a link that opens
 * AppConstants.moreAppsUrl.
 */
public class SettingActivity extends AppCompatActivity {
    NotificationSettings consentManager;
    Switch consentSwitch, notificationSwitch;
    LinearLayout consentLayout;
    PlayerHelper windowHelper;
    Toolbar toolbar;
    TextView moreAppText;
    /**
     * Overwritten in onCreate with the saved setting; the default only matters before that read.
     */
    Boolean consentAccepted = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        consentManager = new NotificationSettings(this);
        windowHelper = new PlayerHelper(this);
        // Applied to the window before any views are bound.
        windowHelper.applyRtlLayout(getWindow());
        windowHelper.setTranslucentStatusBar(getWindow());
        consentAccepted=consentManager.isNotificationEnabled();

        toolbar = (Toolbar)findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.action_settings));
        setSupportActionBar(toolbar);
        // Shows the up arrow, which arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        consentLayout = (LinearLayout) findViewById(R.id.ll_consent);
        notificationSwitch = (Switch) findViewById(R.id.switch_noti);

        consentSwitch = (Switch) findViewById(R.id.switch_consent);

        moreAppText = (TextView) findViewById(R.id.textView_moreapp);

        // The saved state is set before the listener is attached, so this initial setChecked does
        // not write the value back.
        notificationSwitch.setChecked(consentAccepted ? true : false);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle saves at once; there is no separate save step.
                consentManager.setNotificationEnabled(isChecked);
            }
        });



        moreAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the URL to whichever app handles ACTION_VIEW for it; if none is installed,
                // startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri. parse(AppConstants.moreAppsUrl)));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow does the same as the Back key and consumes the event.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
