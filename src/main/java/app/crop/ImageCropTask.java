/*
 * Crops an image off the main thread and hands the outcome to a CropImageView. Each constructor
 * picks the source: a content Uri cropped through ImageProcessor.cropFromUri, or an in-memory
 * Bitmap cropped through cropFromBitmap. doInBackground then runs applyTransforms for the
 * requested output size and options. It either returns the bitmap or saves it to saveUri and
 * returns that Uri, and any exception becomes an error CropResult. onPostExecute delivers the
 * result to the view if it still exists and otherwise recycles the bitmap.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.product.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class ImageCropTask extends AsyncTask<Void, Void, ImageCropTask.CropResult> {

    public final Context context;
    /**
     * Weak, so a running task does not keep a closed view and its activity alive.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Bitmap bitmap;

    public final Uri sourceUri;
    public final float[] cropPoints;
    public final int rotation;
    public final int sampleWidth;
    public final int sampleHeight;
    public final boolean fixAspect;
    public final int aspectX;
    public final int aspectY;
    public final int outWidth;
    public final int outHeight;
    public final boolean flipHorizontal;
    public final boolean flipVertical;
    public final CropImageView.CropImageOptions options;
    public final Uri saveUri;
    public final Bitmap.CompressFormat saveFormat;
    public final int saveQuality;

    public ImageCropTask(
            CropImageView view,
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.CropImageOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {
        // Bitmap mode: sourceUri stays null and both sample sizes are 0, so doInBackground takes
        // the cropFromBitmap branch.
        viewRef = new WeakReference<>(view);
        this.context = view.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.sourceUri = null;
        this.rotation = degreesRotated;
        this.fixAspect = fixAspectRatio;
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.outWidth = reqWidth;
        this.outHeight = reqHeight;
        this.flipHorizontal = flipHorizontally;
        this.flipVertical = flipVertically;
        this.options = options;
        this.saveUri = saveUri;
        this.saveFormat = saveCompressFormat;
        this.saveQuality = saveCompressQuality;
        this.sampleWidth = 0;
        this.sampleHeight = 0;
    }

    public ImageCropTask(
            CropImageView view,
            Uri sourceUri,
            float[] cropPoints,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.CropImageOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {
        // Uri mode: bitmap stays null, and orgWidth and orgHeight are passed on to cropFromUri.
        viewRef = new WeakReference<>(view);
        this.context = view.getContext();
        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        this.rotation = degreesRotated;
        this.fixAspect = fixAspectRatio;
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.sampleWidth = orgWidth;
        this.sampleHeight = orgHeight;
        this.outWidth = reqWidth;
        this.outHeight = reqHeight;
        this.flipHorizontal = flipHorizontally;
        this.flipVertical = flipVertically;
        this.options = options;
        this.saveUri = saveUri;
        this.saveFormat = saveCompressFormat;
        this.saveQuality = saveCompressQuality;
        this.bitmap = null;
    }

    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // A task cancelled before it starts returns null, which onPostExecute ignores.
            if (!isCancelled()) {
                ImageProcessor.DecodedImage decoded;
                if (sourceUri != null) {
                    decoded = ImageProcessor.cropFromUri(
                            context, sourceUri, cropPoints, rotation,
                            sampleWidth, sampleHeight,
                            fixAspect, aspectX, aspectY,
                            outWidth, outHeight, flipHorizontal, flipVertical);
                } else if (bitmap != null) {
                    decoded = ImageProcessor.cropFromBitmap(
                            bitmap, cropPoints, rotation,
                            fixAspect, aspectX, aspectY,
                            flipHorizontal, flipVertical);
                } else {
                    // With neither source present the result is empty, with sample size 1 and no
                    // error.
                    return new CropResult((Bitmap) null, 1);
                }

                Bitmap result = decoded.bitmap;
                result = ImageProcessor.applyTransforms(result, outWidth, outHeight, options);
                // The sample size comes from decoding, so it reflects the input scale whatever
                // applyTransforms did to the bitmap.
                int sampleSize = decoded.sampleSize;

                if (saveUri == null) {
                    return new CropResult(result, sampleSize);
                }

                // Once saved, the bitmap is recycled here and only the Uri is returned, so in save
                // mode the caller never receives pixels.
                ImageProcessor.saveBitmap(context, result, saveUri, saveFormat, saveQuality);
                if (result != null) {
                    result.recycle();
                }
                return new CropResult(saveUri, sampleSize);
            }
            return null;
        } catch (Exception e) {
            // The error result carries no bitmap or Uri and has a sample size of 1.
            return new CropResult(e, saveUri != null);
        }
    }

    @Override
    public void onPostExecute(CropResult result) {
        // Stays false when the task was cancelled or the view has been collected; in that case
        // nothing else owns the bitmap, so it is recycled to free its memory.
        boolean completeCalled = false;
        if (result != null) {
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.onCropResult(result);
                }
            }
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * Each constructor sets at most one of bitmap, uri or error (a bitmap result may still hold
     * null), and error results always use a sample size of 1.
     */
    public static final class CropResult {
        public final Bitmap bitmap;
        public final Uri uri;
        public final Exception error;
        public final int sampleSize;

        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Exception error, boolean hasSavedBitmapToReuse) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }
}
