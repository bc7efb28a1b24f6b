/*
 * Uploads a campaign in the background and copies the server's reply into the local content store.
 * doInBackground first clears temporary data and checks connectivity. It may shrink the image
 * through compressImage, which relies on calculateInSampleSize, then uploads either the file list
 * or the single imagePath together with campaignJson. On success, each element of the returned
 * JSON array becomes a campaign row, and poll campaigns also get quiz question and option rows.
 * onPreExecute shows a progress dialog; onPostExecute dismisses it and hands the response to the
 * listener given through setListener.
 */
package app.campaign;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.norrorex.on.R;

import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;

import app.network.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.ServerSyncHandler;
import app.util.MediaTypes;
import app.util.StorageDirs;
import app.util.AppUtils;
import app.util.TempFileStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class CampaignFetchTask extends AsyncTask<String, Integer, ApiResponse> {

    /**
     * Serves as the context for the network check, storage paths, API client, data store and
     * progress dialog.
     */
    public final Activity activity;
    public ProgressDialog progressDialog = null;
    public StatusListener listener;
    /**
     * Both are rewritten during doInBackground, and the rewritten values are what gets stored:
     * imagePath becomes the compressed copy's path, and campaignJson gets an emptied pollData
     * entry.
     */
    public String campaignJson, imagePath;
    /**
     * When this list is non-empty, the whole list is uploaded and imagePath plays no part in the
     * upload.
     */
    public ArrayList<String> filePaths;
    /**
     * Only the value 2 makes doInBackground compress imagePath before uploading.
     */
    public final int type;

    /**
     * Single-file constructor: filePaths stays null, so doInBackground takes the single-file
     * upload branch.
     */
    public CampaignFetchTask(Activity activity, String campaignJson, String imagePath, int type) {

        this.activity = activity;
        this.imagePath = imagePath;
        this.campaignJson = campaignJson;
        this.type = type;
    }

    /**
     * Multi-file constructor: imagePath stays null, so stored campaigns get a null filesBody
     * unless the servType 4 with cType 1 branch rebuilds it from the server reply.
     */
    public CampaignFetchTask(Activity activity, String campaignJson, ArrayList<String> filePaths, int type) {

        this.activity = activity;
        this.filePaths = filePaths;
        this.campaignJson = campaignJson;
        this.type = type;
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the divisor
     * until the sampled pixel count is at most twice the requested area. Example: a 3000x4000
     * source with request 612x816 gives ratios 5 and 5; 12,000,000/25 is 480,000, under the
     * 998,784 cap, so 5 is returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Covers ratios that round down too far, e.g. 1.4 rounding to 1, by growing the divisor
        // until the decoded size stays near the target.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Fits filePath inside 612x816 while keeping its aspect ratio, applies the EXIF rotation and
     * writes a quality-80 JPEG to destinationPath.
     */
    public String compressImage(String filePath, String destinationPath) {
        Bitmap scaledBitmap = null;

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode: no pixels are loaded; only outWidth and outHeight are filled.
            options.inJustDecodeBounds = true;

            Bitmap bm = BitmapFactory.decodeFile(filePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            float widthReq = 612.0f;
            float heightReq = 816.0f;

            // If the header cannot be read, actualHeight is zero and this ratio is infinite or
            // NaN. The later failure is then caught by the outer catch.
            float imgRatio = (float) actualWidth / actualHeight;

            // Only images larger than the box are shrunk. 0.75 equals 612/816, so a taller image
            // is fitted by height and a wider one by width. Example: 4000 wide by 2000 high has
            // ratio 2 and becomes 612x306.
            if (actualHeight > heightReq || actualWidth > widthReq) {

                if (imgRatio < 0.75f) {
                    actualWidth = (int) ((heightReq / actualHeight) * actualWidth);
                    actualHeight = (int) heightReq;
                } else if (imgRatio > 0.75f) {
                    actualHeight = (int) ((widthReq / actualWidth) * actualHeight);
                    actualWidth = (int) widthReq;
                } else {
                    actualHeight = (int) heightReq;
                    actualWidth = (int) widthReq;
                }

            }

            // The original bounds still sit in options, so the decode is only roughly reduced and
            // the canvas below does the exact scaling to the target size.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

            options.inJustDecodeBounds = false;

            options.inDither = false;

            options.inPurgeable = true;

            options.inInputShareable = true;

            // A 16 KB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];

            try {
                // If memory runs out here, bm stays null from the bounds-only decode, drawBitmap
                // then throws, and the outer catch returns filePath.
                bm = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
            }

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
            }

            // After the real decode, outWidth and outHeight hold the sampled size, so these ratios
            // map the decoded bitmap exactly onto the target.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is drawn centred on the target, and the matrix, scaled about that same
            // centre, stretches it to fill the canvas.
            canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            try {
                ExifInterface exif = new ExifInterface(filePath);

                // EXIF orientations 6, 3 and 8 mean rotations of 90, 180 and 270 degrees. Any
                // other value, including the default 0 for a missing tag, leaves the matrix as
                // identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // Width and height swap for 90 and 270 degrees. An IOException while reading EXIF
                // skips rotation but keeps the scaled image.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
            }

            try {

                FileOutputStream out = new FileOutputStream(destinationPath);
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentapiVersion >= 19) {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } else {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                out.close();

            } catch (IOException ignored) {
                return filePath;
            }

        } catch (Exception error) {
            return filePath;
        }

        // If compression failed, the original path is returned instead, so the caller uploads
        // the uncompressed file.
        return destinationPath;
    }

    /**
     * Does not read params. Returns the client's response, a local status "0" response when
     * offline, or whatever null the client gives back; rows are written before the return.
     */
    @Override
    public ApiResponse doInBackground(String... params) {

        // Runs on every call, including offline ones.
        new TempFileStore(activity).clearAllData();

        if (!AppUtils.isNetworkConnected(activity)) {

            ApiResponse response = new ApiResponse();
            response.setStatus("0");
            response.setMessage("No Internet connection.");

            return response;

        }

        // When compression fails, imagePath keeps the original path.
        if ((2 == type) && AppUtils.isValidString(imagePath) && MediaTypes.hasExtension(imagePath, MediaTypes.IMAGE_EXTENSIONS)) {

            String localImagePath = imagePath;
            String compressedImagePath = newImagePath();

            imagePath = compressImage(localImagePath, compressedImagePath);

        }

        ApiResponse response;

        if ((filePaths != null) && (filePaths.size() > 0)) {

            response = ApiClient.getInstance(activity).uploadAudioFiles(AppConfig.getInstance().campaignUrl, campaignJson, filePaths, true, new ServerSyncHandler(), 0);

        } else {

            response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().campaignUrl, campaignJson, imagePath, true, new ServerSyncHandler(), 0);

        }

        // Rows are written only for a successful response; a failed or null response is passed on
        // unchanged.
        if (response != null && response.isSuccess()) {

            try {

                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                builder.setPrettyPrinting();
                Gson gson = builder.create();

                // A parse error at this point skips every row, because the outer catch ends the
                // loop.
                JSONArray tasksJsonArray = new JSONArray(response.getData());

                for (int i = 0; i < tasksJsonArray.length(); i++) {

                    JSONObject jsonObject = tasksJsonArray.getJSONObject(i);
                    String campaignId = jsonObject.getString("campaignId");
                    String servCampId = jsonObject.getString("servCampId");
                    String fileBody = jsonObject.getString("filesBody");

                    try {
                        // pollData is emptied so Gson does not map the question array into the
                        // campaign object; the server's poll data is read from jsonObject below
                        // instead.
                        JSONObject attachObj = new JSONObject(campaignJson);
                        attachObj.put("pollData", "");
                        this.campaignJson = attachObj.toString();
                    } catch (Exception e) {
                    }

                    CommunicationCampaignT obj = gson.fromJson(this.campaignJson, CommunicationCampaignT.class);

                    obj.setCampaignId(campaignId);
                    obj.setServCampId(servCampId);
                    // Stores the local image path, not the server copy, unless the servType 4
                    // branch below replaces it.
                    obj.setFilesBody(imagePath);
                    // Named ownerId_userId.png, e.g. 12_34.png.
                    obj.setpPic(obj.getOwnerId() + "_" + obj.getUserId() + ".png");
                    obj.setIsSyn(1);

                    try {

                        // Type 5 is a poll. Each question is keyed by questionId and campaignId,
                        // and each option by optionId, questionId and campaignId. The update form
                        // is tried first and the insert runs only when it reports no rows.
                        // postMssg ends as the last question's text.
                        if (obj.getServType() == 5) {

                            JSONArray pollData = jsonObject.getJSONArray("pollData");

                            for (int i1 = 0; i1 < pollData.length(); i1++) {

                                JSONObject pollsObj = pollData.getJSONObject(i1);

                                CommunicationQuizT quiz = new CommunicationQuizT();

                                quiz.setQuestionId("" + pollsObj.getString("questionId"));
                                quiz.setAnswerId("" + pollsObj.getString("answerId"));
                                quiz.setCampaignId("" + obj.getCampaignId());
                                quiz.setOwnerId("" + obj.getOwnerId());
                                quiz.setUserId("" + obj.getUserId());
                                quiz.setQuestionText("" + pollsObj.getString("questionText"));

                                obj.setPostMssg("" + quiz.getQuestionText());

                                int updatedQuestions = ContentDataStore.getInstance(activity).saveEntity(ContentUris2.quizUri, quiz, false, "questionId =" + sqlValue(quiz.getQuestionId()) + " and campaignId =" + sqlValue(quiz.getCampaignId()));

                                if (updatedQuestions <= 0) {
                                    ContentDataStore.getInstance(activity).saveEntity(ContentUris2.quizUri, quiz, true, null);
                                }

                                JSONArray optionsArray = pollsObj.getJSONArray("optionsArray");

                                for (int j = 0; j < optionsArray.length(); j++) {

                                    JSONObject optionObj = optionsArray.getJSONObject(j);

                                    CommunicationQuizStatsT statsT = gson.fromJson(optionObj.toString(), CommunicationQuizStatsT.class);

                                    statsT.setCampaignId(obj.getCampaignId());
                                    statsT.setQuestionId(quiz.getQuestionId());

                                    int updatedOptions = ContentDataStore.getInstance(activity).saveEntity(ContentUris2.quizStatsUri, statsT, false, "optionId =" + sqlValue(statsT.getOptionId()) + " and questionId =" + sqlValue(statsT.getQuestionId()) + " and campaignId =" + sqlValue(statsT.getCampaignId()));

                                    if (updatedOptions <= 0) {
                                        ContentDataStore.getInstance(activity).saveEntity(ContentUris2.quizStatsUri, statsT, true, null);
                                    }
                                }
                            }

                        }

                    } catch (Exception e) {
                        // a campaign whose poll data could not be stored is not saved
                        continue;
                    }

                    try {

                        // Turns the server's comma list into full URLs: "a.mp3,b.mp3" becomes
                        // fileBaseUrl+"a.mp3," followed by fileBaseUrl+"b.mp3".
                        if ((obj.getServType() == 4) && (obj.getcType() == 1)) {

                            String filesUrls;

                            if (fileBody.contains(",")) {

                                String[] filesArray = fileBody.split(",");

                                filesUrls = AppConfig.getInstance().fileBaseUrl + filesArray[0];

                                for (int i1 = 1; i1 < filesArray.length; i1++) {

                                    filesUrls = filesUrls + "," + AppConfig.getInstance().fileBaseUrl + filesArray[i1];

                                }

                            } else {
                                filesUrls = AppConfig.getInstance().fileBaseUrl + fileBody;
                            }

                            obj.setFilesBody(filesUrls + "");

                        } else {
                            obj.setFilesBody(imagePath);

                        }

                        // fileType is 1 for an image, 3 for a video and 4 for anything else; it
                        // stays unset when filesBody is null or empty.
                        if (AppUtils.isValidString(obj.getFilesBody())) {

                            if (MediaTypes.hasExtension(obj.getFilesBody(), MediaTypes.IMAGE_EXTENSIONS)) {
                                obj.setFileType(1);
                            } else {

                                if (MediaTypes.hasExtension(obj.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS)) {
                                    obj.setFileType(3);
                                } else {
                                    obj.setFileType(4);
                                }
                            }
                        }

                        // Inserted with no update attempt; an exception here is ignored and the
                        // loop goes on to the next element.
                        ContentDataStore.getInstance(activity).saveEntity(ContentUris2.communicationCampaignsUri, obj, true, null);

                    } catch (Exception exception) {
                    }
                }

            } catch (Exception ignored) {
            }
        }

        return response;
    }

    /**
     * Runs on the main thread after doInBackground and passes the possibly null response with code
     * 0; with no listener the result is dropped.
     */
    @Override
    public void onPostExecute(ApiResponse result) {

        // The dialog is null if showing it failed in onPreExecute.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (listener != null) {

            listener.onStatusChanged(result, 0);

        }
    }

    @Override
    public void onPreExecute() {

        // Errors while showing the dialog are ignored so the upload still runs.
        try {

            progressDialog = ProgressDialog.show(activity, "", "Connecting to server...", true);

            progressDialog.setContentView(R.layout.custom_progress_dialog);

        } catch (Exception ignored) {


        }

    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * The listener is read only in onPostExecute, so it has to be set before the task finishes.
     */
    public void setListener(StatusListener handler) {

        this.listener = handler;
    }

    /**
     * The name comes from the current millisecond time, so two calls in the same millisecond give
     * the same path.
     */
    public String newImagePath() {
        return new StorageDirs(activity).imagesDir + "/IMG_" + System.currentTimeMillis() + ".png";
    }

    /**
     * Quotes a value for a where clause: single quotes around it and inner quotes doubled, e.g.
     * it's becomes 'it''s'. A null value becomes the text 'null'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
