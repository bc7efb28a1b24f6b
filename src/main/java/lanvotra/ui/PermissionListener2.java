/*
 * Receives the result of the storage permission request made by UpdateDialogClickListener. If
 * every permission was granted and the network is up, it starts a FileDownloadTask that saves the
 * update to apkPath and reports to the activity's apkInstallListener. It reaches the activity
 * through the dialog listener's callback, so that chain of references must stay non-null. Every
 * other outcome ends with a centred toast.
 */
package lanvotra.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import download.FileDownloadTask;
import app.util.AppUtils;

public class PermissionListener2 implements MultiplePermissionsListener {
    public final UpdateDialogClickListener dialogListener;

    public PermissionListener2(UpdateDialogClickListener dialogListener){
        this.dialogListener = dialogListener;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission is enough to skip the download.
        if (report.areAllPermissionsGranted()) {
            try {
                if (AppUtils.isNetworkConnected(dialogListener.callback.activity.getApplicationContext())) {
                    // The empty string passed to execute is the task's only argument; the URL and
                    // path travel through the constructor.
                    new FileDownloadTask(dialogListener.callback.activity, dialogListener.downloadUrl,
                            dialogListener.apkPath,
                            dialogListener.callback.activity.apkInstallListener).execute("");
                } else {
                    AppUtils.showCenterToast(dialogListener.callback.activity.getApplicationContext(),
                            "No internet connection");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while checking the network or starting the task is shown as a
                // download failure rather than crashing.
                AppUtils.showCenterToast(dialogListener.callback.activity.getApplicationContext(),
                        "Unable to download update.");
            }
        } else {
            AppUtils.showCenterToast(dialogListener.callback.activity.getApplicationContext(),
                    "Disabled Storage Permission.");
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once instead of showing a rationale first.
        token.continuePermissionRequest();
    }
}
