package com.product.download.installapk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded package to the system installer. From Android 8 the app first needs the
 * "install unknown apps" permission: when it is missing, the settings screen is opened (after an
 * explaining dialog when showDialog is set) and the install goes on only if it was granted.
 */
public class RequestInstallPermissionActivity extends Activity {
    public static final int REQUEST_INSTALL_PERMISSION = 1;

    public String filePath;
    public String mimeType;

    public static void start(Context context, String filePath, String mimeType, boolean showDialog) {
        Intent intent = new Intent(context, RequestInstallPermissionActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("mimeType", mimeType);
        intent.putExtra("showDialog", showDialog);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        // No type given means an Android package.
        mimeType = getIntent().getStringExtra("mimeType");
        if (mimeType == null) mimeType = "application/vnd.android.package-archive";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
            install();
        } else if (getIntent().getBooleanExtra("showDialog", false)) {
            new AlertDialog.Builder(this)
                    .setMessage("Allow installing apps from this source to continue.")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermission();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            requestPermission();
        }
    }

    public void requestPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_INSTALL_PERMISSION) return;
        if (getPackageManager().canRequestPackageInstalls()) {
            install();
        } else {
            finish();
        }
    }

    /**
     * From Android 7 the file goes out through the app's FileProvider (authority package name +
     * ".Spearon"), before that as a file URI.
     */
    public void install() {
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".Spearon", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
