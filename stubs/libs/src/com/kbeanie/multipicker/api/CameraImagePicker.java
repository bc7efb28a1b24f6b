/*
 * Stand-in for com.kbeanie.multipicker.api.CameraImagePicker, because the kbeanie multipicker
 * library is not served here. Own code, only the members the app calls; how the picked file is
 * found is told in HostPicker's header. pickImage() asks the camera host for a photo and returns
 * the path it should be written to; ensureMaxSize scales a larger photo down into a JPEG copy.
 * Metadata, thumbnail, cache-location and debug settings are kept but change nothing here: the app
 * reads no metadata or thumbnails, and the output path is always under the app's files folder.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

public class CameraImagePicker extends HostPicker {

    static final int REQUEST_CODE = 4222;

    private ImagePickerCallback callback;
    private String outputPath;
    private int maxWidth;
    private int maxHeight;
    boolean generateMetadata;
    boolean generateThumbnails;
    int cacheLocation;
    boolean debuggable;

    public CameraImagePicker(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void setDebugglable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void shouldGenerateMetadata(boolean generate) {
        this.generateMetadata = generate;
    }

    public void shouldGenerateThumbnails(boolean generate) {
        this.generateThumbnails = generate;
    }

    public void ensureMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    /** Starts the camera host and returns the path the photo is expected at. */
    public String pickImage() {
        outputPath = newOutputPath("Pictures", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startHost(intent);
        return outputPath;
    }

    /** For a picker rebuilt after the screen was recreated: the path pickImage returned. */
    public void reinitialize(String outputPath) {
        this.outputPath = outputPath;
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, outputPath);
        if (path != null && callback != null) {
            callback.onImagesChosen(Collections.singletonList(new ChosenImage(scaledDown(path))));
        }
    }

    /** The photo itself when it fits in maxWidth x maxHeight (or no limit is set), else a scaled copy. */
    private String scaledDown(String path) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0
                || (bounds.outWidth <= maxWidth && bounds.outHeight <= maxHeight)) {
            return path;
        }
        float scale = Math.min((float) maxWidth / bounds.outWidth, (float) maxHeight / bounds.outHeight);
        Bitmap full = BitmapFactory.decodeFile(path);
        if (full == null) {
            return path;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(full,
                Math.max(1, Math.round(bounds.outWidth * scale)), Math.max(1, Math.round(bounds.outHeight * scale)), true);
        File target = new File(context().getCacheDir(), "scaled_" + new File(path).getName());
        try (OutputStream out = new FileOutputStream(target)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}
