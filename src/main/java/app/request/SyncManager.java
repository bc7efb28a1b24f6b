/*
 * Uploads records that were saved locally while pending, then marks them sent or deletes them once
 * the server reports success. Each sync method reads its pending rows from ContentDataStore and
 * posts each row. Forms go through postMultipart, which AES-encrypts the JSON body, attaches the
 * listed files and decrypts the reply; the other records go through ApiClient. A confirmed asset
 * upload also calls refreshCampaignFiles, which posts a user-type request whose reply is handled
 * by ServerSyncHandler. Exceptions are caught and dropped, so a row that did not go up stays in
 * its table and is retried on the next call.
 */
package app.request;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;

import attendance.roomdb.tables.GPSGeoDayLogT;

import common.db.tables.FormSaveDataT;
import common.db.tables.IMSAssetActivityT;
import common.db.tables.ImsImagesT;

import download.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.ApiResponse;

import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.CommunicationSyncDataT;
import app.util.AppUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncManager {
    /**
     * Used to get the ContentDataStore and ApiClient instances on every call.
     */
    public final Context context;

    public SyncManager(Context context) {
        this.context = context;
    }

    /**
     * Each form has its own try block, so a form that fails to parse or upload keeps isSyn 0 and
     * the loop moves on to the next one.
     */
    public void syncForms() {
        try {
            ArrayList<Object> listRequest =
                    ContentDataStore.getInstance(context).queryObjects(ContentUris2.formSaveDataUri, "isSyn ='0'", new FormSaveDataT());
            for (int i = 0; i < listRequest.size(); i++) {
                try {
                FormSaveDataT form = (FormSaveDataT) listRequest.get(i);
                String[] paths = null;
                // The save path holds comma-separated file paths, so "a.jpg,b.jpg" gives two
                // paths; if it is not valid, paths stays null and only the body part is sent.
                if (AppUtils.isValidString(form.getSavePath())) {
                    paths = form.getSavePath().split(",");
                }

                // The stored data must be JSON object text; provider and location are added to it
                // before postMultipart encrypts it.
                JSONObject inputJSON = new JSONObject(form.getData());
                inputJSON.put("provider", form.getProvider());
                inputJSON.put("lat", form.getLat());
                inputJSON.put("lang", form.getLang());

                String url = AppConfig.getInstance().formSaveUrl;
                String param = inputJSON + "";
                // This becomes the form-data name of every attached file; for example appId 5 and
                // _id 12 give "-512".
                String filePathKey = "-" + form.getAppId() + "" + form.get_id();


                ApiResponse mApiResponse = postMultipart(url, param, paths, filePathKey);
                // Setting isSyn to 1 and saving the row under its _id keeps the next "isSyn ='0'"
                // query from sending it again.
                if (mApiResponse != null && mApiResponse.isSuccess()) {
                    form.setIsSyn(1);
                    ContentDataStore.getInstance(context).saveEntity(ContentUris2.formSaveDataUri, form, false, "_id ='" + form.get_id() + "' ");
                }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rows are sent newest first (activityDate DESC). There is no try block per row, so an
     * exception from one row, such as an image entry lacking stageId or localPath, ends the loop,
     * and the remaining rows wait for the next call.
     */
    public void syncAssets() {
        try {
            ArrayList<Object> listRequest =
                    ContentDataStore.getInstance(context).querySortedObjects(ContentUris2.imsAssetActivityUri, "isSync ='0'", new IMSAssetActivityT(), "activityDate DESC");
            // serializeNulls keeps null fields in the JSON as explicit nulls instead of leaving
            // them out.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            for (int i = 0; i < listRequest.size(); i++) {
                IMSAssetActivityT assetActivity = (IMSAssetActivityT) listRequest.get(i);
                String inputJSON = gson.toJson(assetActivity);
                // All backslashes are removed so that escaped quotes such as \" become plain
                // quotes before the text is parsed as a JSON array.
                String imgList = assetActivity.getImgList().replaceAll("\\\\", "");
                ArrayList<ImsImagesT> imsImagesTS = new ArrayList<ImsImagesT>();
                JSONArray imgListArray = new JSONArray(imgList);
                for (int j = 0; j < imgListArray.length(); j++) {
                    JSONObject obj = imgListArray.getJSONObject(j);
                    ImsImagesT imsImagesT = new ImsImagesT();
                    imsImagesT.setStageId(obj.getString("stageId"));
                    imsImagesT.setLocalPath(obj.getString("localPath"));
                    imsImagesTS.add(imsImagesT);
                }

                Logger.logMessage("IMS_ASSET_ACTIVITY - imsImagesTS " + new Gson().toJson(imsImagesTS));

                String url = AppConfig.getInstance().imageAssetsUrl;
                ApiResponse apiResponse = ApiClient.getInstance(context).uploadImageAssets(url, inputJSON, imsImagesTS, false, null, 0);
                if (apiResponse.isSuccess()) {
                    try {
                        // The parsed array is thrown away; it only checks that the reply data is a
                        // JSON array. If the reply is not an array, the exception skips the delete
                        // and the refresh, and the row stays queued.
                        new JSONArray(apiResponse.getData());
                        ContentDataStore.getInstance(context).deleteRows(ContentUris2.imsAssetActivityUri, "_id ='" + assetActivity.get_id() + "'");
                        refreshCampaignFiles();
                    } catch (Exception ignored) {

                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * This reads every row in the GPS day-log table (null selection), sends each as pretty JSON
     * with an empty file path, and deletes each row the server accepts.
     */
    public void syncGpsLogs() {
        try {
            ArrayList<Object> listRequest = ContentDataStore.getInstance(context).queryObjects(ContentUris2.geoFenceUri, null, new GPSGeoDayLogT());
            for (int i = 0; i < listRequest.size(); i++) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                gsonBuilder.setPrettyPrinting();
                Gson gson = gsonBuilder.create();
                GPSGeoDayLogT dayLog = (GPSGeoDayLogT) listRequest.get(i);
                Logger.logMessage("INPUT" + gson.toJson(dayLog));
                String url = AppConfig.getInstance().gpsLogUrl;
                ApiResponse apiResponse = ApiClient.getInstance(context).uploadAudioFile(url, gson.toJson(dayLog), "", false, null, 0);
                Logger.logMessage("RES" + new Gson().toJson(apiResponse));
                if (apiResponse != null && apiResponse.isSuccess()) {
                    Logger.logMessage("DELETE" + dayLog.get_id());
                    ContentDataStore.getInstance(context).deleteRows(ContentUris2.geoFenceUri, "_id ='" + dayLog.get_id() + "'");
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends each queued request (sync_data rows: a URL and its JSON body, e.g. poll answers) and
     * deletes the row after a successful response.
     */
    public void syncQueuedData() {
        try {
            ArrayList<Object> queued = ContentDataStore.getInstance(context).queryObjects(ContentUris2.syncDataUri, null, new CommunicationSyncDataT());
            for (Object o : queued) {
                CommunicationSyncDataT item = (CommunicationSyncDataT) o;
                // Both the endpoint and the body come from the row itself, so queued rows can
                // target different URLs.
                ApiResponse apiResponse = ApiClient.getInstance(context).postJson(item.getUrl(), item.getData());
                if (apiResponse != null && apiResponse.isSuccess()) {
                    ContentDataStore.getInstance(context).deleteRows(ContentUris2.syncDataUri, "_id ='" + item.get_id() + "'");
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The request runs with ServerSyncHandler as its callback, so the reply is handled there and
     * not here.
     */
    public void refreshCampaignFiles() {
        try {
            RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(context);
            ApiClient.getInstance(context).postJsonWithCallback(AppConfig.getInstance().userTypeUrl, jsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
        } catch (Exception ignored) {

        }
    }


    /**
     * Returns status "0" on an HTTP error, an empty decrypted reply or any exception. Otherwise it
     * returns the server's Status and Mssg, with data set to the Content array when there is one.
     */
    public ApiResponse postMultipart(String url, String param, String[] path, String pathKey) {
        MultipartBody formBody = null;
        ApiResponse callResponse = null;
        // The JSON is encrypted before the body is built, so the "body" part carries ciphertext in
        // both branches.
        param = AppUtils.encryptAes(AppConfig.getInstance().aesKey, param);
        if (path != null && path.length > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", param);

            for (int i = 0; i < path.length; i++) {
                File sourceFile = new File(path[i]);

                // Check if file exists and is not a directory
                if (!sourceFile.isFile()) {
                    continue;
                }
                String mimeType = URLConnection.guessContentTypeFromName(sourceFile.getName());
                // The MIME type is guessed from the file name, so "photo.jpg" is sent as
                // image/jpeg; a name it cannot map falls back to application/octet-stream.
                builder.addFormDataPart(pathKey + "", sourceFile.getName(), RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"), sourceFile));
            }
            formBody = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", param);
            formBody = builder.build();
        }

        // A new client with 180-second connect and read timeouts is built for every call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(url).post(formBody).build();

        try {
            callResponse = new ApiResponse();
            Response response = client.newCall(request).execute();
            // The body is read and decrypted before the status check, so an error reply also goes
            // through decryptAes.
            String res = response.body().string();

            res = AppUtils.decryptAes(AppConfig.getInstance().aesKey, res);


            if (!response.isSuccessful()) {
                callResponse.setStatus("0");
                callResponse.setMessage("HTTP CODE =" + response.code() + "" + response.message());
                return callResponse;
            }


            if (!AppUtils.isValidString(res)) {
                callResponse.setStatus("0");
                return callResponse;
            }

            // The reply must be a JSON object with "Status" and "Mssg" keys; if either is missing,
            // getString throws and the catch below returns status "0" with the exception message.
            JSONObject jsonObject = new JSONObject(res);

            callResponse.setData(res);
            callResponse.setStatus(jsonObject.getString("Status"));
            callResponse.setMessage(jsonObject.getString("Mssg"));

            try {
                // If "Content" holds JSON array text, it replaces the data; otherwise the data
                // stays the whole decrypted reply.
                JSONArray array = new JSONArray(jsonObject.getString("Content"));
                callResponse.setData(array.toString());

            } catch (Exception ignored) {

            }

        } catch (Exception uee) {
            callResponse.setStatus("0");
            callResponse.setMessage("" + uee.getMessage());
        }

        return callResponse;
    }

}
