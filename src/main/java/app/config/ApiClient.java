/*
 * Sends encrypted requests to the server with OkHttp and turns the replies into ApiResponse
 * objects. Each request method builds its own OkHttpClient and encrypts the input with the AES key
 * from AppConfig. It posts the input either as a JSON body or as a multipart form with a "body"
 * part and optional file parts. It then decrypts the reply and, except in saveDataFile, reads its
 * Status, Mssg and Content fields. Calls use execute(), so they block the calling thread and
 * belong on a worker thread, as ServerRequestTask does with postJson. Most failures come back as
 * status "0" with a message rather than as an exception.
 */
package app.config;

import android.content.Context;


import common.db.tables.ImsImagesT;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.request.ApiTask;
import app.util.AppUtils;
import app.util.StorageDirs;
import download.util.Logger;
import app.network.ApiResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Shared instance, created lazily by getInstance and kept for the life of the process.
     */
    public static ApiClient instance;
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }
    /**
     * Only the first call's context is stored; later calls return the existing object and ignore
     * their argument, so that context is the one handed to callbacks and StorageDirs.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }
    /**
     * Posts encrypted JSON and, when the decrypted reply is a valid string, passes the data to
     * callback.send before returning. The callback is required on that path: a null callback
     * throws inside the try and turns the result into status "0".
     */
    public ApiResponse postJsonWithCallback(String urlString, String inputJson, ApiTask callback, int requestCode) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // A new client with 180-second connect and read timeouts is built on every call, so no
        // connection settings carry over between requests.
        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        RequestBody body = RequestBody.create(MEDIA_TYPE, AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson));
        Logger.logMessage(urlString+"\nEncryptinput - "+AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson));
        Request.Builder builder = new Request.Builder();
        builder.url(urlString);
        builder.post(body);
        Request okHttpRequest = builder.build();

        ApiResponse stmtRes = new ApiResponse();

        try {
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            // The body is decrypted before the HTTP status is checked. An error page that fails to
            // decrypt therefore lands in the catch block instead of the HTTP CODE branch.
            String responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, response.body().string());
            Logger.logMessage(urlString+"\nOUTPUT - "+responseData);
            if (response.isSuccessful()) {
                if(AppUtils.isValidString(responseData)){
                    JSONObject responseBody = new JSONObject(responseData);
                    stmtRes.setData(responseData);
                    // getString throws when Status or Mssg is absent, and the outer catch then
                    // reports status "0" with the JSON error text.
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));
                    try {
                        // Data starts as the whole decrypted reply and is replaced only when
                        // Content parses as a JSON array. For example, "Content":[{"id":1}] gives
                        // data [{"id":1}], while an object or plain-text Content leaves the full
                        // reply as data.
                        JSONArray array = new JSONArray(responseBody.getString("Content"));
                        stmtRes.setData(array.toString());
                    } catch (Exception e) {

                    }
                    //send callback message to interested entity for further processing
                    callback.send(context, urlString, inputJson, stmtRes.getData(), requestCode);
                }else{
                    stmtRes.setStatus("0");
                    stmtRes.setMessage("Invalid data format.");
                }

            } else {
                stmtRes.setStatus("0");
                // Code and reason phrase are joined with no separator, e.g. a 500 with message
                // "Internal Server Error" gives "HTTP CODE =500Internal Server Error".
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        } catch (Exception e) {
            // Covers network errors, decryption and JSON failures, and exceptions thrown by the
            // callback, so a caller cannot tell these apart except by the message.
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());
        }


        return stmtRes;
    }
    /**
     * Same encryption and transport as postJsonWithCallback, without a callback. It checks the
     * HTTP status and the raw body before decrypting, and it handles Content by its JSON type.
     */
    public ApiResponse postJson(String urlString, String inputJson) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        Logger.logMessage("url 1 - " + urlString + "\n" + " input - "+ inputJson);

        String encryptedInString = AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson);
        Logger.logMessage("url 2 - "  + urlString + "\n" + "Encrypt input - " + encryptedInString);

        RequestBody body = RequestBody.create(MEDIA_TYPE,  encryptedInString);

        Request.Builder builder = new Request.Builder();
        builder.url(urlString);
        builder.post(body);
        Request okHttpRequest = builder.build();

        ApiResponse stmtRes = new ApiResponse();

        try {
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            // The raw body is kept encrypted here; decryption happens only after the success and
            // validity checks below.
            String responseData = response.body().string();

            if (response.isSuccessful()) {
                if (AppUtils.isValidString(responseData) ) {

                    Logger.logMessage("1.OUTPUT - " + responseData);

                    String decryptedResponseString = AppUtils.decryptAes(AppConfig.getInstance().aesKey, responseData);

                    Logger.logMessage("2.OUTPUT - " + decryptedResponseString);

                    JSONObject responseBody = new JSONObject(decryptedResponseString);
                    stmtRes.setData(decryptedResponseString);
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));

                    try {
                        // get returns the parsed JSON value, so Content sent as a nested object or
                        // array is re-serialized. Content sent as a string, even one holding array
                        // text, falls to the else branch.
                        Object contentObj = responseBody.get("Content");
                        String content = "";

                        if(contentObj instanceof JSONObject) {
                            JSONObject object = new JSONObject(responseBody.getString("Content"));
                            content = object.toString();
                        }
                        else if(contentObj instanceof JSONArray){
                            JSONArray array = new JSONArray(responseBody.getString("Content"));
                            content = array.toString();
                        } else {
                            // Returns early with data holding the full decrypted reply and with
                            // Status and Mssg already set. This is the same outcome as when
                            // Content is missing and get throws into the catch below.
                            return stmtRes;
                        }

                        stmtRes.setData(content);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }



                } else {
                    // An invalid raw body gives status "0" with an empty message, unlike
                    // postJsonWithCallback, which sets a text.
                    stmtRes.setStatus("0");
                    stmtRes.setMessage("");
                }
            } else {
                stmtRes.setStatus("0");
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        } catch (Exception e) {
            Logger.logException(e);
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());

        }


        return stmtRes;
    }
    /**
     * Downloads one of three reference datasets and writes the decrypted reply to a fixed file in
     * the cache directory. It returns nothing, and any exception is caught and dropped, so callers
     * must check the file itself to learn whether the save happened.
     */
    public void saveDataFile(String url, String inputJson) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Uses 600-second timeouts, longer than the 180 seconds of the other calls, for these
        // possibly large downloads.
        OkHttpClient defaultHttpClient = new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .build();

        RequestBody body = RequestBody.create(MEDIA_TYPE, AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson));
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        Request okHttpRequest = builder.build();

        try {
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            String responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, response.body().string());
            StorageDirs dirs = new StorageDirs(context);

            if (response.isSuccessful()) {

                // Stays null only briefly; any URL that matches none of the three configured ones
                // returns before anything is written.
                File file = null;

                // the target file depends on which configured endpoint was called
                if (url.equalsIgnoreCase(AppConfig.getInstance().directoryUrl)) {
                    file = new File(dirs.cacheDir, "directory.json");
                } else if (url.equalsIgnoreCase(AppConfig.getInstance().hierarchyUrl)) {
                    file = new File(dirs.cacheDir, "hierarchy.json");
                } else if (url.equalsIgnoreCase(AppConfig.getInstance().relationshipUrl)) {
                    file = new File(dirs.cacheDir, "relationship.json");
                } else
                    return;

                // Writes the decrypted text, replacing the file written by the previous call for
                // the same URL; unsuccessful responses skip this step and leave the old file in
                // place.
                AppUtils.writeTextToFile(file.getAbsolutePath(), responseData);


            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the encrypted JSON as a multipart "body" part plus, when audioFileName names an
     * existing regular file, the file as "uploaded_file". A blank name or a missing file sends the
     * body alone. The callback runs only when notifyCallback is true and must then be non-null.
     */
    public ApiResponse uploadAudioFile(String url, String inputJson, String audioFileName, boolean notifyCallback, ApiTask callback, int requestCode) {
        MultipartBody request;
        File file = null;

        if (AppUtils.isValidString(audioFileName))
            file = new File(audioFileName);


        String encryptedJson = AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson);

        Logger.logMessage(url + "\ninpuJson == " + AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson));


        // isFile is false for directories and for paths that do not exist, so both cases fall back
        // to a body-only form.
        if (file != null && file.isFile()) {
            RequestBody bodyFactory = RequestBody.create(MediaType.parse("audio/mp3"), file);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            builder.addFormDataPart("uploaded_file", "" + file.getName(), bodyFactory);
            request = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            request = builder.build();

        }

        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(request);

        Request okHttpRequest = requestBuilder.build();


        ApiResponse stmtRes = null;

        try {
            stmtRes = new ApiResponse();
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            String responseData = response.body().string();

            Logger.logMessage("1.responseData == " + responseData);

            responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, responseData);
            Logger.logMessage("2.responseData == " + responseData);
            if (response.isSuccessful()) {

                if (AppUtils.isValidString(responseData)) {
                    JSONObject responseBody = new JSONObject(responseData);
                    stmtRes.setData(responseData);
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));

                    try {
                        JSONArray array = new JSONArray(responseBody.getString("Content"));
                        stmtRes.setData(array.toString());
                    } catch (Exception e) {

                    }

                    if (notifyCallback)
                        callback.send(context, url, inputJson, stmtRes.getData(), requestCode);
                } else {
                    // A reply that fails isValidString sets status "0" but leaves the message
                    // unset, unlike postJsonWithCallback.
                    stmtRes.setStatus("0");
                }

            } else {
                stmtRes.setStatus("0");
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        } catch (Exception e) {
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());
        }

        return stmtRes;
    }

    /**
     * Like uploadAudioFile but with any number of files. A null or empty list sends only the body
     * part.
     */
    public ApiResponse uploadAudioFiles(String url, String inputJson, ArrayList<String> files, boolean notifyCallback, ApiTask callback, int requestCode) {
        MultipartBody request;


        String encryptedJson = AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson);


        if (files != null && files.size() > 0) {


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            for (int i = 0; i < files.size(); i++) {

                File file = new File(files.get(i));

                // Paths that are not existing regular files are skipped, so the request can carry
                // fewer file parts than the list has entries.
                if (file.isFile()) {
                    RequestBody bodyFactory = RequestBody.create(MediaType.parse("audio/mp3"), file);
                    // Each part is named after the file's own name, so two paths ending in the
                    // same name produce two parts with the same name.
                    builder.addFormDataPart(file.getName(), "" + file.getName(), bodyFactory);
                }
            }

            request = builder.build();

        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            request = builder.build();

        }

        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(request);

        Request okHttpRequest = requestBuilder.build();


        ApiResponse stmtRes = null;

        try {
            stmtRes = new ApiResponse();
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            String responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, response.body().string());

            if (response.isSuccessful()) {
                if (AppUtils.isValidString(responseData) ) {
                    JSONObject responseBody = new JSONObject(responseData);
                    stmtRes.setData(responseData);
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));
                    try {
                        JSONArray array = new JSONArray(responseBody.getString("Content"));
                        stmtRes.setData(array.toString());
                    } catch (Exception e) {

                    }

                    if (notifyCallback)
                        callback.send(context, url, inputJson, stmtRes.getData(), requestCode);
                } else {
                    stmtRes.setStatus("0");
                }
            } else {
                stmtRes.setStatus("0");
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        }catch (Exception e) {
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());
        }

        return stmtRes;
    }

    /**
     * Uploads image records, using each record's stage id to name its part. files must not be
     * null: size() is called before the try block, so a null list throws to the caller.
     */
    public ApiResponse uploadImageAssets(String url, String inputJson, ArrayList<ImsImagesT> files, boolean notifyCallback, ApiTask callback, int requestCode) {
        MultipartBody request;


        String encryptedJson = AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson);


        if (files.size() > 0) {


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            Logger.logMessage(String.format("IMS_ASSET_ACTIVITY - Encrypy inputJson %s", encryptedJson));

            for (int i = 0; i < files.size(); i++) {

                ImsImagesT data = files.get(i);
                File file = new File(data.getLocalPath());


                if (file.isFile()) {
                    RequestBody bodyFactory = RequestBody.create(MediaType.parse("audio/mp3"), file);
                    // A record with stage id 7 becomes part "stage_7"; records sharing a stage id
                    // produce parts with the same name.
                    builder.addFormDataPart("stage_" + data.getStageId(), "" + file.getName(), bodyFactory);
                }
            }

            request = builder.build();

        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            request = builder.build();
        }

        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(request);

        Request okHttpRequest = requestBuilder.build();


        ApiResponse stmtRes = null;

        try {
            stmtRes = new ApiResponse();
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            String responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, response.body().string());

            Logger.logMessage(String.format("IMS_ASSET_ACTIVITY - Decrypt responseData%s", responseData));

            if (response.isSuccessful()) {
                if (AppUtils.isValidString(responseData)) {
                    JSONObject responseBody = new JSONObject(responseData);

                    stmtRes.setData(responseData);
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));
                    try {
                        JSONArray array = new JSONArray(responseBody.getString("Content"));
                        stmtRes.setData(array.toString());
                    } catch (Exception e) {

                    }

                    if (notifyCallback)
                        callback.send(context, url, inputJson, stmtRes.getData(), requestCode);
                } else {
                    stmtRes.setStatus("0");
                }
            } else {
                stmtRes.setStatus("0");
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        } catch (Exception e) {
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());
        }

        return stmtRes;
    }

    /**
     * Same flow as uploadAudioFile, except the file part is named "fileBody" and the request JSON
     * is not logged.
     */
    public ApiResponse uploadVoiceFile(String url, String inputJson, String audioFileName, boolean notifyCallback, ApiTask callback, int requestCode) {
        MultipartBody request;
        File file = null;

        if (AppUtils.isValidString(audioFileName))
            file = new File(audioFileName);

        String encryptedJson = AppUtils.encryptAes(AppConfig.getInstance().aesKey, inputJson);

        if (file != null && file.isFile()) {
            RequestBody bodyFactory = RequestBody.create(MediaType.parse("audio/mp3"), file);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            builder.addFormDataPart("fileBody", "" + file.getName(), bodyFactory);
            request = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("body", encryptedJson);
            request = builder.build();

        }

        OkHttpClient defaultHttpClient = new OkHttpClient.Builder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(request);

        Request okHttpRequest = requestBuilder.build();


        ApiResponse stmtRes = null;

        try {
            stmtRes = new ApiResponse();
            Response response = defaultHttpClient.newCall(okHttpRequest).execute();
            String responseData = response.body().string();

            Logger.logMessage("1. uploadVoiceFilesToCloud responseData = " + responseData);

            responseData = AppUtils.decryptAes(AppConfig.getInstance().aesKey, responseData);
            Logger.logMessage("2. uploadVoiceFilesToCloud responseData = " + responseData);

            if (response.isSuccessful()) {

                if (AppUtils.isValidString(responseData)) {
                    JSONObject responseBody = new JSONObject(responseData);
                    stmtRes.setData(responseData);
                    stmtRes.setStatus(responseBody.getString("Status"));
                    stmtRes.setMessage(responseBody.getString("Mssg"));

                    try {
                        JSONArray array = new JSONArray(responseBody.getString("Content"));
                        stmtRes.setData(array.toString());
                    } catch (Exception e) {

                    }

                    if (notifyCallback)
                        callback.send(context, url, inputJson, stmtRes.getData(), requestCode);
                } else {
                    stmtRes.setStatus("0");
                }

            } else {
                stmtRes.setStatus("0");
                stmtRes.setMessage("HTTP CODE =" + response.code() + response.message());
            }
        } catch (Exception e) {
            stmtRes.setStatus("0");
            stmtRes.setMessage("" + e.getMessage());
        }


        return stmtRes;
    }


}
