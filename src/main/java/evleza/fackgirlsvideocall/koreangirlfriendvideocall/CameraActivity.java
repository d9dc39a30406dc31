/*
 * Fills the call screen from the intent extras and SharedState, then ties the front camera to the
 * preview surface's lifecycle. surfaceCreated opens the camera and starts its preview, and
 * surfaceDestroyed stops and releases it. The camera field is the only state these two callbacks
 * share. The end button only finishes the activity, and the surface going away then frees the
 * camera.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * The answered call: the caller's picture from SharedState, the "name" and "number" extras, the
 * front camera's preview as the user's own picture, and an end button that closes the call.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Null until a front camera opens and set back to null on release, so surfaceDestroyed can
     * tell whether there is anything to free.
     */
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ((ImageView) findViewById(R.id.caller_image)).setImageBitmap(SharedState.selectedImage);
        ((TextView) findViewById(R.id.caller_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.caller_number)).setText(getIntent().getStringExtra("number"));
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        findViewById(R.id.end_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This runs only once the preview surface exists, because the callback is added in onCreate.
     * setPreviewDisplay needs that ready holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera ids are scanned in order and the first front-facing one is used. On a device with
        // no front camera the loop ends with camera still null and nothing is previewed.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    // No camera permission, or the camera is in use: the call shows no preview.
                    e.printStackTrace();
                }
                // Returns after the first front camera whether or not opening it worked, so no
                // other camera is tried.
                return;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The check covers the cases where no front camera was found or Camera.open threw. If open
        // succeeded but a later step failed, camera is set and is still released here.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
