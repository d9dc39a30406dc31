/*
 * Lets the user pick a picture from the assets folder girls and a delay, then schedules a
 * broadcast to MyBroadcastReceiver through AlarmManager and sends the user to the home screen.
 * onCreate lists the asset paths before building the adapter, so the activity and GirlAdapter
 * index the same list. A list tap moves the highlight and calls showPreview, which also stores the
 * bitmap and index in SharedState. The circular seek bar writes its value plus 2 into the seconds
 * label, and the call button parses that label to get the delay.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PrivewActivity extends AppCompatActivity implements View.OnClickListener {
    AdView adView;
    private HorizontalListView horizontalList;
    private GirlAdapter adapter;
    private ArrayList<String> assetPaths;
    private CircleImageView previewImage;
    private TextView videoCallButton;
    private CircularSeekBar seekBar;
    private TextView secondsText;
    private int selectedIndex = 0;

    private void loadAdView() {
        View nativeAdLayout = findViewById(R.id.adView);
        adView = new AdView(this, AppConstants.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) nativeAdLayout).addView(adView);
        adView.loadAd();
    }

    /**
     * If the asset cannot be opened, the error is only logged and SharedState keeps its earlier
     * values.
     */
    private void showPreview(int index) {
        try (InputStream in = getAssets().open(assetPaths.get(index))) {
            SharedState.selectedImage = BitmapFactory.decodeStream(in);
            previewImage.setImageBitmap(SharedState.selectedImage);
            SharedState.selectedIndex = index;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadImagePaths(String folder) {
        assetPaths = new ArrayList<>();
        assetPaths.clear();
        try {
            // AssetManager.list returns bare file names, so each gets the folder prefix, e.g.
            // a.jpg becomes girls/a.jpg; an empty or unreadable folder leaves the list empty.
            String[] imageFiles = getResources().getAssets().list(folder);
            if (imageFiles != null) {
                for (String file:imageFiles) {
                    assetPaths.add(folder + "/" + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoCall:
                // The label holds seek bar progress plus 2, so progress 8 shows 10 and sets the
                // alarm 10 times 1000 = 10000 ms from now.
                int delaySeconds = Integer.parseInt(secondsText.getText().toString());
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent intent = new Intent(this, MyBroadcastReceiver.class);
                // A fixed request code with the same intent yields the same PendingIntent, so a
                // new alarm replaces one set earlier rather than adding a second.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                        234324243, intent, 0);
                // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                        + (delaySeconds * 1000), pendingIntent);
                Toast.makeText(this, "Call set in " + delaySeconds + " seconds", Toast.LENGTH_LONG).show();
                // Opens the home screen after scheduling, so the app moves to the background.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privew);
        loadAdView();
        loadImagePaths("girls");
        previewImage = findViewById(R.id.userPic);
        seekBar = (CircularSeekBar) findViewById(R.id.seekBar1);
        secondsText = (TextView) findViewById(R.id.sec);
        videoCallButton = (TextView) findViewById(R.id.videoCall);
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        videoCallButton.startAnimation(blink);
        videoCallButton.setOnClickListener(this);
        horizontalList = (HorizontalListView) findViewById(R.id.Hl_Santa);
        adapter = new GirlAdapter(assetPaths, this);
        horizontalList.setAdapter(adapter);
        horizontalList.setOnItemClickListener(new ItemClickListener());
        showPreview(selectedIndex);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            adapter.setSelectedPosition(position);
            // Without notifyDataSetChanged the adapter would not redraw and the old highlight
            // would stay.
            adapter.notifyDataSetChanged();
            showPreview(position);
        }
    }

    class SeekBarListener implements CircularSeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
            // Adding 2 shifts the shown range, so progress 0 shows 2 seconds.
            secondsText.setText(String.valueOf(progress + 2));
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
