package app.install.ui;

import android.content.Context;

import com.product.download.installapk.RequestInstallPermissionActivity;

/**
 * Entry point for APK installation requests.
 *
 * <p>Example:
 * <pre>
 * ApkInstallLauncher.newBuilder(context)
 *     .setFilePath(path)
 *     .install();
 * </pre>
 */
public class ApkInstallLauncher {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        public final Context context;
        public String filePath;
        public String mimeType;
        public boolean showDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public void install() {
            RequestInstallPermissionActivity.start(context, filePath, mimeType, showDialog);
        }
    }
}
