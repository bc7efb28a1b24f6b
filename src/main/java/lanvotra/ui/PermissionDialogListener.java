/*
 * Handles the Update button of the update dialog. On click it asks, through Dexter, for read and
 * write external storage permissions on the owning activity, and hands the result to
 * PermissionsListener along with the stored download URL and APK path.
 */
package lanvotra.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.karumi.dexter.Dexter;

public class PermissionDialogListener implements DialogInterface.OnClickListener
{
    public final AppUpdateListener appUpdateListener;
    public final String url;
    public final String apkPath;
    public PermissionDialogListener(AppUpdateListener appUpdateListener, String url, String apkPath)
    {
        this.appUpdateListener = appUpdateListener;
        this.url = url;
        this.apkPath = apkPath;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Dexter.withActivity(appUpdateListener.activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionsListener(this)).check();
    }
}
