/*
 * Stand-in for the image cropper's CropImage entry point (com.product.cropper), because the image
 * cropper library is not served here. Own code, only the members the app calls: activity(uri)
 * builds a request that start(activity) sends to CropImageActivity under request code 203; the
 * activity answers RESULT_OK with the cropped file, or 204 with the error, and
 * getActivityResult reads that answer back. How the image to crop is chosen when the request
 * names none is told in CropImageActivity's header.
 */
package com.product.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "com.product.cropper.SOURCE";
    static final String EXTRA_OPTIONS = "com.product.cropper.OPTIONS";
    static final String EXTRA_RESULT_URI = "com.product.cropper.RESULT_URI";
    static final String EXTRA_RESULT_ERROR = "com.product.cropper.RESULT_ERROR";

    private CropImage() {
    }

    /** A crop request for the image at source; null leaves the choice of image to the host. */
    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The answer CropImageActivity put in data, or null when there is none. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR);
        return new CropImageView.CropResult(uri, error);
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private final CropImageView.CropImageOptions options = new CropImageView.CropImageOptions();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_OPTIONS, options);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
