/*
 * Stand-in for the image cropper's crop screen (com.product.cropper), because the image cropper
 * library is not served here. Own code. It loads the requested image into a CropImageView, crops
 * the whole image into a JPEG under the app's cache folder and answers the caller: RESULT_OK with
 * the cropped file's Uri, or CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
 *
 * When the request names no image (CropImage.activity(null)), choosing one is the host's part (a
 * camera or gallery app): the stand-in takes the file named by the system property
 * "cropper.file", which is how a test or the start command names the picture the user chose.
 */
package com.product.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class CropImageActivity extends Activity {

    static final String HOST_FILE_PROPERTY = "cropper.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            String hostFile = System.getProperty(HOST_FILE_PROPERTY);
            if (hostFile != null && new File(hostFile).isFile()) {
                source = Uri.fromFile(new File(hostFile));
            }
        }
        if (source == null) {
            finishWith(null, new IllegalStateException("No image was chosen to crop"));
            return;
        }
        final Uri output = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        CropImageView view = new CropImageView(this);
        view.setOptions((CropImageView.CropImageOptions) getIntent().getSerializableExtra(CropImage.EXTRA_OPTIONS));
        setContentView(view);
        view.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView v, Uri uri, Exception error) {
                if (error != null) {
                    finishWith(null, error);
                } else {
                    v.saveCroppedImageAsync(output, Bitmap.CompressFormat.JPEG, 90);
                }
            }
        });
        view.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView v, CropImageView.CropResult result) {
                finishWith(result.getUri(), result.getError());
            }
        });
        view.setImageUriAsync(source);
    }

    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.EXTRA_RESULT_URI, uri);
        data.putExtra(CropImage.EXTRA_RESULT_ERROR, error);
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
