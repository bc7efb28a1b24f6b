/*
 * Runs when the update dialog's positive button is pressed. It asks for read and write storage
 * permission through Dexter and passes itself to PermissionListener2, which reads the URL and path
 * stored here.
 */
package lanvotra.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.karumi.dexter.Dexter;

public class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final UpdateCallback callback;
    public final String downloadUrl;
    public final String apkPath;

    public UpdateDialogClickListener(UpdateCallback callback, String downloadUrl, String apkPath) {
        this.callback = callback;
        this.downloadUrl = downloadUrl;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so the request starts for whatever button this listener
        // is attached to.
        Dexter.withActivity(callback.activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener2(UpdateDialogClickListener.this))
                .check();
    }
}
