/*
 * Shared part of the stand-in pickers of com.kbeanie.multipicker.api, because the kbeanie
 * multipicker library is not served here. Own code.
 *
 * Picking a file is the host's part (a gallery, a file manager or a camera app). A picker starts
 * the host with startActivityForResult under its request code; the screen hands the result to the
 * picker's submit(Intent), which hands the picked file to the callback. The file handed back is,
 * in this order:
 *   1. for the camera pickers, the output path that pickImage()/pickVideo() returned, if the host
 *      wrote a file there;
 *   2. the file the result Intent names (a file: or content: Uri in getData(); content is copied
 *      into the app's cache folder);
 *   3. the file named by the system property "multipicker.file", which is how a test or the
 *      start command names the file the user picks.
 * With none of these the callback gets onError.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

abstract class HostPicker {

    static final String HOST_FILE_PROPERTY = "multipicker.file";

    final Activity activity;
    final Fragment fragment;
    final int requestCode;

    HostPicker(Activity activity, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.requestCode = requestCode;
    }

    HostPicker(Fragment fragment, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    abstract PickerCallback callback();

    Context context() {
        return activity != null ? activity : fragment.getContext();
    }

    void startHost(Intent intent) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            PickerCallback callback = callback();
            if (callback != null) {
                callback.onError("No app to pick with: " + e.getMessage());
            }
        }
    }

    Intent contentIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /** A fresh path in the app's files folder for a camera host to write to. */
    String newOutputPath(String folder, String extension) {
        File dir = new File(context().getExternalFilesDir(null) != null
                ? context().getExternalFilesDir(null) : context().getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, folder.toLowerCase() + "_" + System.currentTimeMillis() + extension).getAbsolutePath();
    }

    /** The picked file's path by the order in the header, or null when the host handed back none. */
    String resolvePickedPath(Intent data, String cameraOutputPath) {
        if (cameraOutputPath != null) {
            File out = new File(cameraOutputPath);
            if (out.isFile() && out.length() > 0) {
                return out.getAbsolutePath();
            }
        }
        Uri uri = data != null ? data.getData() : null;
        if (uri != null) {
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                return uri.getPath();
            }
            if ("content".equals(uri.getScheme())) {
                String copied = copyToCache(uri);
                if (copied != null) {
                    return copied;
                }
            }
        }
        String hostFile = System.getProperty(HOST_FILE_PROPERTY);
        if (hostFile != null && new File(hostFile).isFile()) {
            return hostFile;
        }
        return null;
    }

    private String copyToCache(Uri uri) {
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked";
        File target = new File(context().getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Path of the picked file, or null after telling the callback that nothing was picked. */
    String pickedPathOrError(Intent data, String cameraOutputPath) {
        String path = resolvePickedPath(data, cameraOutputPath);
        if (path == null && callback() != null) {
            callback().onError("No file was picked");
        }
        return path;
    }
}
