/*
 * Acts on the storage permission result for an app update. When every requested permission is
 * granted and the network is connected, it starts FileDownloadTask with the URL and APK path held
 * by PermissionDialogListener, and uses the activity's apkInstallListener as the callback that
 * receives the downloaded path. Otherwise it shows a toast saying why nothing was downloaded.
 */
package lanvotra.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.util.AppUtils;
import download.FileDownloadTask;

public class PermissionsListener implements MultiplePermissionsListener
{
    public final PermissionDialogListener permissionDialogListener;

    public PermissionsListener(PermissionDialogListener permissionDialogListener)
    {
        this.permissionDialogListener = permissionDialogListener;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {
        // Both storage permissions must be granted; a single denial leads to the toast at the end.
        if (report.areAllPermissionsGranted())
        {
            try
            {
                if (AppUtils.isNetworkConnected(permissionDialogListener.appUpdateListener.activity.getApplicationContext()))
                {
                    new FileDownloadTask(permissionDialogListener.appUpdateListener.activity,
                            permissionDialogListener.url,
                            permissionDialogListener.apkPath,
                            permissionDialogListener.appUpdateListener.activity.apkInstallListener).execute("");
                }
                else
                {
                    AppUtils.showCenterToast(permissionDialogListener.appUpdateListener.activity.getApplicationContext(),
                            "No internet connection");
                }
            }
            catch (Exception ex)
            {
                // Any exception from the network check or from starting the download ends up here,
                // so the user sees a generic failure toast and the app does not crash.
                ex.printStackTrace();
                AppUtils.showCenterToast(permissionDialogListener.appUpdateListener.activity.getApplicationContext(),
                        "Unable to download update.");
            }
        }
        else
        {
            AppUtils.showCenterToast(permissionDialogListener.appUpdateListener.activity.getApplicationContext(),
                    "Disabled Storage Permission.");
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues straight to the system permission prompt without showing a rationale first.
        token.continuePermissionRequest();
    }
}
