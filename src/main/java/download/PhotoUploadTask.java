package download;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.StorageDirs;

import app.network.ApiResponse;

/**
 * Resizes a photo into a new app-dir file, then uploads it with campaignId; the result goes to
 * callback with code 4.
 */
public class PhotoUploadTask extends AsyncTask<String, Integer, ApiResponse> {
    public final String campaignId;
    public final AppCompatActivity activity;
    public final StatusListener callback;
    public final String endpoint;
    public ProgressDialog progressDialog = null;
    public StorageDirs storage = null;
    public String imagePath;

    public PhotoUploadTask(AppCompatActivity activity, String endpoint, String campaignId, String imagePath, StatusListener callback) {
        this.activity = activity;
        this.campaignId = campaignId;
        this.imagePath = imagePath;
        this.endpoint = endpoint;
        this.callback = callback;
        storage = new StorageDirs(activity);
    }

    /**
     * Picks a decode sample size so the decoded bitmap holds at most twice reqWidth × reqHeight
     * pixels. Example: 4000×3000 against 612×816 gives round ratios 5 and 5, so 5; 12,000,000 / 25
     * = 480,000 is under the 998,784 cap, so 5 stays.
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math
                    .round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into memory. So we need to
        // surge the sample size until the image fits into a set
        // number of pixels.
        final float totalPixels = width * height;
        // Upper bound on the decoded pixel count: twice the requested area.
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;

    }

    public String resizeAndSave(String inputPath, String outPath) {
        try {

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            Bitmap bm = BitmapFactory.decodeFile(inputPath, bounds);
            // Target box is 612 wide by 816 high, a 0.75 aspect ratio; images already inside it
            // keep their size.
            float reqHeight = 816.00f;

            float reqWidth = 612.00f;
            int orgHeight = bounds.outHeight;
            int orgWidth = bounds.outWidth;
            int destHeight = 0;
            int destWidth = 0;
            float aspRatio = (float) orgWidth / orgHeight;
            if (orgHeight > reqHeight || orgWidth > reqWidth) {
                // Narrower than 3:4 fits to height, e.g. 1000×2000 becomes 408×816; wider fits to
                // width, e.g. 3000×2000 becomes 612×408.
                if (aspRatio < 0.75f) {
                    destHeight = (int) reqHeight;
                    destWidth = (int) (reqHeight / orgHeight * orgWidth);
                } else if (aspRatio > 0.75f) {
                    destHeight = (int) (reqWidth / orgWidth * orgHeight);
                    destWidth = (int) reqWidth;
                } else {
                    destHeight = (int) reqHeight;
                    destWidth = (int) reqWidth;
                }
            }

            else {
                destHeight = orgHeight;
                destWidth = orgWidth;
            }

            // Decode a scaled version which is at least the desired dimensions
            int sampleSize = calculateInSampleSize(bounds, destWidth,
                    destHeight);
            bounds.inSampleSize = sampleSize;
            bounds.inJustDecodeBounds = false;
            bounds.inDither = false; // Disable Dithering mode
            bounds.inPurgeable = true; // Tell to gc that whether it needs free
            // memory, the Bitmap can be cleared
            bounds.inInputShareable = true; // Which kind of reference will be
            // used to recover the Bitmap data
            // after being clear, when it will
            // be used in the future
            bounds.inTempStorage = new byte[16 * 1024];
            try {
                bm = BitmapFactory.decodeFile(inputPath, bounds);
            } catch (OutOfMemoryError exception) {
                return null;
            }
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(destWidth, destHeight,
                        Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
            }

            // Scales the sampled bitmap into the destination bitmap around its centre, so drawing
            // it centred fills the target size.
            float ratioX = destWidth / (float) bounds.outWidth;
            float ratioY = destHeight / (float) bounds.outHeight;
            float middleX = destWidth / 2.0f;
            float middleY = destHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();

            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bm, middleX - bm.getWidth() / 2,
                    middleY - bm.getHeight() / 2, new Paint(
                            Paint.FILTER_BITMAP_FLAG));
            try {
                ExifInterface exif = new ExifInterface(inputPath);

                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                Matrix matrix = new Matrix();
                // EXIF orientations 6, 3 and 8 are rotated by 90, 180 and 270 degrees; any other
                // value leaves the image unrotated.
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                        matrix, true); // rotating bitmap
            } catch (IOException e) {

            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(outPath);
                int SDK_INT = Build.VERSION.SDK_INT;
                // The data is written as JPEG even though createImageFile names the file .png.
                if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                    return null;
                }

            } catch (FileNotFoundException e) {
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        // Returns null when decoding, scaling or writing fails.
        return outPath;
    }


    /**
     * Resizes the image into a new file and uploads it on a worker thread.
     */
    @Override
    public ApiResponse doInBackground(String... args) {
        ApiResponse response = null;
        try {
            if (AppUtils.isNetworkConnected(activity)) {
                String path = imagePath;
                // Replaces imagePath with the resized copy, so the original file is kept and only
                // the copy is uploaded. A photo that cannot be resized ends the task; with no
                // photo (ManageProfileActivity's profile save) only the profile fields go up.
                imagePath = createImageFile();
                if (AppUtils.isValidString(path) && resizeAndSave(path, imagePath) == null) {
                    return null;
                }
                response = ApiClient.getInstance(activity).uploadAudioFile(endpoint, campaignId, imagePath,
                        false, new ServerSyncHandler(), 0);
            } else {
                response = new ApiResponse();
                response.setStatus("0");
                response.setMessage("No Internet connection.");

            }
        } catch (Exception ignored) {

        }
        // Stays null if any exception occurs, so callback must handle a null result.
        return response;
    }

    public String createImageFile() {
        // The millisecond timestamp keeps names distinct unless two files are created in the same
        // millisecond.
        return storage.appDir + "/IMG_" + System.currentTimeMillis() + ".png";
    }

    @Override
    public void onPostExecute(ApiResponse result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // notify the caller of the result
        if (callback != null) {
            callback.onStatusChanged(result, 4);
        }
    }

    @Override
    public void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "Call requesting to server...", true);
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.marker_progress);
        progressBar.setProgress(50);

    }
}
