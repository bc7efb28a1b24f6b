/*
 * Decodes an image Uri off the main thread at a size tied to the screen, passes it through
 * ImageProcessor.applyExifRotation and hands the result to the CropImageView that started the
 * task. The bitmap, sample size and rotation travel together in a LoadResult, and a failure comes
 * back as a LoadResult holding the exception.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.product.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class LoadImageTask extends AsyncTask<Void, Void, LoadImageTask.LoadResult> {

    public final Context context;
    public final WeakReference<CropImageView> viewRef;
    public final Uri uri;
    public final int reqWidth;
    public final int reqHeight;

    public LoadImageTask(CropImageView view, Uri uri) {
        this.uri = uri;
        this.viewRef = new WeakReference<>(view);
        context = view.getContext();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Divides the screen size by density when it is above 1: a 1080x1920 screen at density 2
        // requests 540x960, while density 1 or less keeps the full pixel size.
        double scale = dm.density > 1 ? 1 / dm.density : 1;
        reqWidth = (int) (dm.widthPixels * scale);
        reqHeight = (int) (dm.heightPixels * scale);
    }

    @Override
    public LoadResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {
                ImageProcessor.DecodedImage decoded =
                        ImageProcessor.decodeSampled(context, uri, reqWidth, reqHeight);

                // Cancellation is checked again after the slow decode, so a cancelled task skips
                // the rotation step and returns null.
                if (!isCancelled()) {
                    ImageProcessor.OrientedImage oriented =
                            ImageProcessor.applyExifRotation(decoded.bitmap, context, uri);
                    return new LoadResult(uri, oriented.bitmap, decoded.sampleSize, oriented.rotation);
                }
            }
            return null;
        } catch (Exception e) {
            // Error results keep the Uri and have sample size and rotation 0.
            return new LoadResult(uri, e);
        }
    }

    public Uri getUri() { return uri; }

    @Override
    public void onPostExecute(LoadResult result) {
        if (result != null) {
            boolean completeCalled = false;
            // If the view is gone or the task was cancelled, the decoded bitmap has no owner and
            // is recycled.
            if (!isCancelled()) {
                CropImageView view = viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.onImageLoaded(result);
                }
            }
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /** Simple class to hold the result of Bitmap loading. */
    public static final class LoadResult {
        public final Uri uri;
        public final Bitmap bitmap;
        public final int sampleSize;
        public final int rotation;
        public final Exception error;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.error = null;
        }

        public LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = error;
        }
    }
}
