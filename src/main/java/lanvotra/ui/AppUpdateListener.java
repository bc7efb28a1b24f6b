/*
 * Shows a non-cancelable update dialog with the version name and the update notes, one note per
 * line. Its Update button passes the download URL and a fixed APK target path in the app directory
 * to PermissionDialogListener.
 */
package lanvotra.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

import app.callbacks.FileListener;
import app.util.StorageDirs;

public class AppUpdateListener implements FileListener
{
    public final NewDashboardNavigationActivity1 activity;

    public AppUpdateListener(NewDashboardNavigationActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFileEvent(String versionName, long fileSize, String downloadPath, String updateNotes)
    {
        StorageDirs storageDirs = new StorageDirs(activity.getApplicationContext());
        final String apkPath = storageDirs.appDir + File.separator + "app_update.apk";

        try
        {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

            // Each comma in the notes becomes a line break. For example, version 2.1 with notes
            // "Bug fixes,Faster sync" shows "Release Notes - 2.1", a blank line, then "Bug fixes"
            // and "Faster sync" on separate lines.
            String msg = "Release Notes - " + versionName + "\n\n" + updateNotes.replaceAll(",",
                    "\n");
            builder.setMessage(msg);

            builder.setTitle("App Update!");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new PermissionDialogListener(this, downloadPath, apkPath));

            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
