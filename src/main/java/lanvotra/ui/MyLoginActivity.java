/*
 * Login screen built on LoginActivity. It adds a ServerSyncHandler to the submit path, and on each
 * resume it asks for any of six runtime permissions not yet granted, runs an ActivityObserver
 * sequence and performs a root check.
 */
package lanvotra.ui;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.screens.LoginActivity;

import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.ActivityObserver;

public class MyLoginActivity extends LoginActivity {

    /**
     * hasAllPermissions checks each of these six; all six must be granted.
     */
    public static final String[] permissions =  {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS
    };

    public ActivityObserver helper;

    @Override
    public void onSubmitClicked() {
        super.onSubmitClicked();

        // The base handling runs first, then login runs with a new ServerSyncHandler.
        ServerSyncHandler syncHandler = new ServerSyncHandler();
        login(syncHandler);
    }

    public final boolean hasAllPermissions() {
        int granted = 0;
        for(String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted++;
            }
        }
        // For example, five of six granted gives 5 != 6, so onResume requests the permissions
        // again.
        return granted == permissions.length;
    }

    public final void requestAllPermissions(String[] permissions) {
        // Request code 101 is the value onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, permissions,101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // The loop only stops at the first denial and changes no state, so a denied permission
            // is requested again on the next resume.
            for(int result : grantResults) {
                if(result == PackageManager.PERMISSION_DENIED) break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hasAllPermissions())
            requestAllPermissions(permissions);

        // The observer's pause, create and destroy hooks are called back to back on this activity
        // before the root check. Any exception is swallowed so onResume completes.
        try {
            helper = new ActivityObserver();
            helper.onPause(this);
            helper.onCreate(this);
            helper.onDestroy(this);
            AppUtils.enforceRootCheck(this);
        } catch (Exception e) {
        }
    }
}
