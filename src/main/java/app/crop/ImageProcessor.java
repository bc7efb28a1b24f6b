package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import com.product.cropper.CropImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap work behind LoadImageTask and ImageCropTask: sampled decoding, EXIF rotation, cropping a
 * region given by corner points (x0, y0, x1, y1, ...), scaling down to a requested size and saving.
 */
public final class ImageProcessor {

    private ImageProcessor() {
    }

    public static final class DecodedImage {
        public final Bitmap bitmap;
        public final int sampleSize;

        DecodedImage(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    public static final class OrientedImage {
        public final Bitmap bitmap;
        public final int rotation;

        OrientedImage(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }
    }

    /** Decodes uri with the largest power-of-two sample size that keeps it at least reqWidth x reqHeight. */
    public static DecodedImage decodeSampled(Context context, Uri uri, int reqWidth, int reqHeight) throws FileNotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(context, uri, bounds);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + uri);
        }
        return new DecodedImage(bitmap, sampleSize);
    }

    /** Turns the bitmap upright as the image's EXIF orientation says; rotation is 0, 90, 180 or 270. */
    public static OrientedImage applyExifRotation(Bitmap bitmap, Context context, Uri uri) {
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270;
                }
            }
        } catch (Exception e) {
            degrees = 0;
        }
        if (degrees == 0 || bitmap == null) {
            return new OrientedImage(bitmap, 0);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return new OrientedImage(rotated, degrees);
    }

    /**
     * Crops the image at uri. cropPoints are in the coordinates of the full orgWidth x orgHeight
     * image; the image is decoded sampled down towards reqWidth x reqHeight first when those are set.
     */
    public static DecodedImage cropFromUri(Context context, Uri uri, float[] cropPoints, int degreesRotated,
                                           int orgWidth, int orgHeight, boolean fixAspectRatio,
                                           int aspectRatioX, int aspectRatioY, int reqWidth, int reqHeight,
                                           boolean flipHorizontally, boolean flipVertically) throws FileNotFoundException {
        DecodedImage decoded = decodeSampled(context, uri, reqWidth, reqHeight);
        float scale = orgWidth > 0 ? (float) decoded.bitmap.getWidth() / orgWidth : 1f / decoded.sampleSize;
        float[] points = new float[cropPoints.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = cropPoints[i] * scale;
        }
        DecodedImage cropped = cropFromBitmap(decoded.bitmap, points, degreesRotated, fixAspectRatio,
                aspectRatioX, aspectRatioY, flipHorizontally, flipVertically);
        if (cropped.bitmap != decoded.bitmap) {
            decoded.bitmap.recycle();
        }
        return new DecodedImage(cropped.bitmap, decoded.sampleSize);
    }

    /** Cuts the points' bounding box out of bitmap, then rotates and flips it. */
    public static DecodedImage cropFromBitmap(Bitmap bitmap, float[] cropPoints, int degreesRotated,
                                              boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
                                              boolean flipHorizontally, boolean flipVertically) {
        Rect rect = bounds(cropPoints, bitmap.getWidth(), bitmap.getHeight());
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            int width = rect.width();
            int height = rect.height();
            if (width * aspectRatioY > height * aspectRatioX) {
                int newWidth = height * aspectRatioX / aspectRatioY;
                rect.left += (width - newWidth) / 2;
                rect.right = rect.left + newWidth;
            } else {
                int newHeight = width * aspectRatioY / aspectRatioX;
                rect.top += (height - newHeight) / 2;
                rect.bottom = rect.top + newHeight;
            }
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top,
                Math.max(1, rect.width()), Math.max(1, rect.height()), matrix, true);
        return new DecodedImage(cropped, 1);
    }

    /** Scales bitmap down to fit in reqWidth x reqHeight, keeping its shape; unchanged when no size is set. */
    public static Bitmap applyTransforms(Bitmap bitmap, int reqWidth, int reqHeight, CropImageView.CropImageOptions options) {
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0
                || (bitmap.getWidth() <= reqWidth && bitmap.getHeight() <= reqHeight)) {
            return bitmap;
        }
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format, int quality) throws Exception {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new FileNotFoundException("Cannot write " + uri);
            }
            bitmap.compress(format, quality, out);
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    private static Rect bounds(float[] points, int maxWidth, int maxHeight) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        return new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(maxWidth, Math.round(right)), Math.min(maxHeight, Math.round(bottom)));
    }
}
