/*
 * Handles a file event that reports an update by showing a non-cancellable dialog of the release
 * notes. The dialog's Update button hands the download URL and a fixed target path to
 * UpdateDialogClickListener.
 */
package lanvotra.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

import app.callbacks.FileListener;
import app.util.StorageDirs;

public class UpdateCallback implements FileListener {

    public final NewDashboardNavigationActivity1 activity;

    public UpdateCallback(NewDashboardNavigationActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onFileEvent(String serverVersion, long fileSize, String downloadUrl, String releaseNotes) {
        StorageDirs storageDirs = new StorageDirs(activity.getApplicationContext());
        // The update is always saved as app_update.apk in the app directory from StorageDirs.
        String apkPath = storageDirs.appDir + File.separator + "app_update.apk";
        try {
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(activity);
            // Commas in the release notes become line breaks, so "a,b" shows as two lines. A null
            // releaseNotes throws, the exception is caught below, and no dialog appears.
            alert.setMessage("Release Notes - " + serverVersion + "\n\n" + releaseNotes.replaceAll(",", "\n"));
            alert.setTitle("App Update!");
            alert.setCancelable(false);
            alert.setPositiveButton("Update", new UpdateDialogClickListener(UpdateCallback.this,
                    downloadUrl, apkPath));
            alert.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
