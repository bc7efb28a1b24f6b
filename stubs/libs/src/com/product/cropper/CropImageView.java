/*
 * Stand-in for the image cropper's CropImageView (com.product.cropper), because the image cropper
 * library is not served here. Own code, only the members the app and the cropper's worker tasks
 * copied into app.crop call: the view loads an image off the main thread (app.crop.LoadImageTask)
 * and crops it (app.crop.ImageCropTask); the crop window always covers the whole image, since no
 * one drags a window on this host. The view shows the loaded image.
 */
package com.product.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.Serializable;

import app.crop.ImageCropTask;
import app.crop.LoadImageTask;

public class CropImageView extends FrameLayout {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** Settings of one crop request, carried from CropImage.ActivityBuilder to the crop task. */
    public static class CropImageOptions implements Serializable {
        public Guidelines guidelines = Guidelines.ON_TOUCH;
    }

    /** Outcome of a crop: the saved image's Uri, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    private final ImageView imageView;
    private CropImageOptions options = new CropImageOptions();
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener setImageListener;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setOptions(CropImageOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.setImageListener = listener;
    }

    void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.cropListener = listener;
    }

    void setImageUriAsync(Uri uri) {
        new LoadImageTask(this, uri).execute();
    }

    /** Crops the whole loaded (already upright) image and saves it at saveUri. */
    void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            if (cropListener != null) {
                cropListener.onCropImageComplete(this, new CropResult(null, new IllegalStateException("No image loaded")));
            }
            return;
        }
        float[] wholeImage = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        new ImageCropTask(this, bitmap, wholeImage, 0, false, 1, 1, 0, 0, false, false,
                options, saveUri, format, quality).execute();
    }

    /** Called by LoadImageTask on the main thread. */
    public void onImageLoaded(LoadImageTask.LoadResult result) {
        if (result.error == null) {
            bitmap = result.bitmap;
            imageView.setImageBitmap(bitmap);
        }
        if (setImageListener != null) {
            setImageListener.onSetImageUriComplete(this, result.uri, result.error);
        }
    }

    /** Called by ImageCropTask on the main thread. */
    public void onCropResult(ImageCropTask.CropResult result) {
        if (cropListener != null) {
            cropListener.onCropImageComplete(this, new CropResult(result.uri, result.error));
        }
    }
}
