/*
 * Registers the signed-in user's face. A front-camera preview fills a TextureView, and tapping the
 * txt_check_in_out view saves a still image into the cache directory and passes its path to
 * FaceRequestTask for enrolment. The JSON reply arrives at responseListener, which deletes the
 * image and records "1" or "0" under PrefKeys.faceRegIdKey. On success it also opens
 * FaceRecogCheckInOutActivity and closes this screen. The camera starts only once both camera and
 * storage permissions are granted, either from onCreate after the preview is laid out or from the
 * permission callback.
 */
package pelvaza.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.MessageListener;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import com.norrorex.on.R;

import app.face.FaceRequestTask;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceRecogTrainingActivity extends AppCompatActivity {
    public TextureView viewFinder;
    /**
     * Set on every tap to the file about to be written, and cleared by responseListener after it
     * deletes that file.
     */
    private File capturedFaceFile;
    /**
     * hasPermissions requires every entry in this array, so adding a permission here also makes
     * the camera wait for it.
     */
    public final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Toolbar toolbar;
    public UserSession sessionHelper;

    /***
     * if user has required permissions, return true otherwise return false
     */
    public final boolean hasPermissions() {
        // Returns false at the first permission that is not granted. With an empty array the loop
        // never runs and the result is true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);

            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void startCamera() {
        // Unbinds earlier use cases first, so that calling startCamera again does not leave an
        // older preview and capture bound to the lifecycle.
        CameraX.unbindAll();
        // Taken from the view's current size, so the view must be laid out first. For example, a
        // 1080 by 1920 view gives a 9:16 capture ratio and a 1080x1920 preview target.
        final Rational aspectRatio = new Rational(viewFinder.getWidth(), viewFinder.getHeight());
        final Size screen = new Size(viewFinder.getWidth(), viewFinder.getHeight());
        final PreviewConfig pConfig = new PreviewConfig.Builder().setTargetResolution(screen).setLensFacing(CameraX.LensFacing.FRONT).build();
        final Preview preview = new Preview(pConfig);
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output) {
                // Re-adding the view at index 0 puts it first in its parent's child order, so it
                // is drawn beneath its siblings.
                final ViewGroup parent = (ViewGroup) viewFinder.getParent();
                parent.removeView(viewFinder);
                parent.addView(viewFinder, 0);
                viewFinder.setSurfaceTexture(output.getSurfaceTexture());
                // The transform is redone for every new output so the preview follows the current
                // display rotation.
                updatePreviewTransform();
            }
        });

        // The capture rotation is read once, here, so turning the device after startCamera does
        // not change it.
        final ImageCaptureConfig imageCaptureConfig = new ImageCaptureConfig.Builder().setTargetAspectRatio(aspectRatio).setLensFacing(CameraX.LensFacing.FRONT).setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY).setTargetRotation(getWindowManager().getDefaultDisplay().getRotation()).build();
        final ImageCapture imgCap = new ImageCapture(imageCaptureConfig);

        findViewById(R.id.txt_check_in_out).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Each tap writes a new PNG named by the current time in milliseconds, so taps
                    // in different milliseconds never share a file name.
                    File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                    capturedFaceFile = file;
                    imgCap.takePicture(file, new ImageCapture.OnImageSavedListener() {
                        @Override
                        public void onError(@NonNull ImageCapture.UseCaseError useCaseError, @NonNull String message, @Nullable Throwable cause) {
                            String msg = "Pic capture failed : " + message;
                            // A failed capture removes the file and shows the error text in a long
                            // toast.
                            file.delete();
                            Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onImageSaved(@NonNull File file) {
                            try {
                                String msg = "Pic captured at " + file.getAbsolutePath();
                                // The owner id names the gallery and the user id names the
                                // enrolled face. FaceRequestTask reports its result back through
                                // responseListener.
                                FaceRequestTask ds=new FaceRequestTask(FaceRecogTrainingActivity.this,responseListener);
                                ds.setGalleryName(getSessionHelper(FaceRecogTrainingActivity.this).getOwnerId());
                                ds.enrollFace(getSessionHelper(FaceRecogTrainingActivity.this).getUserId(),file.getAbsolutePath());

                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }
        });
        CameraX.bindToLifecycle(this, preview, imgCap);
    }

    public MessageListener responseListener = new MessageListener() {
        @Override
        public void onMessage(String response) {
            // The image is removed as soon as any reply arrives, before parsing, so it is gone
            // whether enrolment succeeded or not.
            if (capturedFaceFile != null) {
                capturedFaceFile.delete();
                capturedFaceFile = null;
            }
            try {
                JSONObject  jsonObj = new JSONObject(response);
                // The raw text is checked for the word Errors. If it is present, the flag is reset
                // to "0" and only the first error's Message is shown.
                if(response.contains("Errors"))
                {
                    Preferences.getInstance(getApplicationContext()).putString(PrefKeys.faceRegIdKey, "0");
                    JSONArray  jsonObj1 = jsonObj.getJSONArray("Errors");
                    String msg = jsonObj1.getJSONObject(0).getString("Message");
                    AppUtils.showCenterToast(getApplicationContext(), ""+msg);
                }
                else {
                    // Reading face_id throws if the key is absent, which skips every success step
                    // below. As a result, the flag is set to "1" only for a reply that carries a
                    // face_id.
                    String errcode=jsonObj.getString("face_id");

                    AppUtils.showCenterToast(getApplicationContext(), "Registered");
                    Preferences.getInstance(getApplicationContext()).putString(PrefKeys.faceRegIdKey, "1");
                    Intent intent = new Intent(getApplicationContext(), FaceRecogCheckInOutActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Closing this screen keeps the back button from returning to registration.
                    finish();
                }
            }
            catch (Exception e)
            {

            }

        }
    };

    /**
     * Rotates the preview about its centre to undo the display's rotation. The switch maps the
     * Surface.ROTATION_* constants (0 to 3) to degrees, for example ROTATION_90 (1) becomes 90.
     */
    public final void updatePreviewTransform() {
        final Matrix matrix = new Matrix();
        // Uses the measured size, so before the first measure pass the centre is 0,0 and the
        // rotation turns about the top-left corner.
        final float centerX = viewFinder.getMeasuredWidth() / 2f;
        final float centerY = viewFinder.getMeasuredHeight() / 2f;
        final int rotationDgr;
        // The display's rotation code (Surface.ROTATION_0 to ROTATION_270) picks the degrees.
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch(rotation) {
            case Surface.ROTATION_0:
                rotationDgr = 0;
                break;
            case Surface.ROTATION_90:
                rotationDgr = 90;
                break;
            case Surface.ROTATION_180:
                rotationDgr = 180;
                break;
            case Surface.ROTATION_270:
                rotationDgr = 270;
                break;
            default:
                // An unrecognised rotation code leaves the existing transform untouched.
                return;
        }
        matrix.postRotate(-rotationDgr, centerX, centerY);
        viewFinder.setTransform(matrix);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recog_training);

        viewFinder = (TextureView)findViewById(R.id.view_finder);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Registration For Face Recognisation");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionHelper = UserSession.getInstance(getApplicationContext());
        TextView  txtCheckInOut = findViewById(R.id.txt_check_in_out);
        if (hasPermissions()) {
            // Started once the preview is laid out, so its width and height are known.
            viewFinder.post(new Runnable() {
                @Override
                public void run() {
                    startCamera();
                }
            });
        } else {
            // Request code 101 must match the value checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 101);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored. The outcome comes from calling hasPermissions again,
        // not from grantResults.
        if(requestCode == 101 ){
            if (hasPermissions()) {
                //permissions granted, start the camera
                startCamera();
            } else {
                // If any permission is still missing, the screen tells the user and closes.
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }




    /**
     * These static accessors return the given activity's own fields or call its method; the
     * capture callback reads the session through getSessionHelper.
     */
    public static TextureView getViewFinder(FaceRecogTrainingActivity faceRecogTrainingActivity) {
        return  faceRecogTrainingActivity.viewFinder;
    }

    public static void refreshPreviewTransform(FaceRecogTrainingActivity faceRecogTrainingActivity) {
        faceRecogTrainingActivity.updatePreviewTransform();
    }

    public static UserSession getSessionHelper(FaceRecogTrainingActivity faceRecogTrainingActivity) {
        return faceRecogTrainingActivity.sessionHelper;
    }
}
