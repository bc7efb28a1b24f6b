/*
 * AsyncTask that uploads a campaign's JSON and file to the campaigns URL, then stores each
 * campaign echoed back by the server in the local content store. onPreExecute shows a progress
 * dialog, and doInBackground uploads, parses and saves off the main thread. onPostExecute then
 * dismisses the dialog and passes the ApiResponse to the listener given to setListener. The
 * campaignJson field is rewritten while parsing, so every server element is merged into the same
 * base JSON. If the response array fails to parse, the error is swallowed and the response is
 * returned as the server gave it.
 */
package app.conference.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;

import com.norrorex.on.R;

import common.db.tables.ConferenceCampaignT;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.network.ApiResponse;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.MediaTypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignSyncTask extends AsyncTask<String, Integer, ApiResponse> {
    public final Activity activity;
    public final String filesBase;
    /**
     * Stays null unless setListener is called before the task finishes, in which case no one is
     * told the result.
     */
    public StatusListener myListener;
    public String campaignJson;

    public ProgressDialog progressDialog = null;

    public CampaignSyncTask(Activity activity, String campaignJson, String filesBase, int callbackId) {
        this.activity = activity;
        this.filesBase = filesBase;
        this.campaignJson = campaignJson;
    }
    @Override
    public ApiResponse doInBackground(String... strings) {
        // Check network connectivity
        if (!AppUtils.isNetworkConnected(activity)) {
            // Status "0" plus a message is the failure shape the listener receives; in this case
            // no upload is attempted.
            ApiResponse mResponse = new ApiResponse();
            mResponse.setStatus("0");
            mResponse.setMessage("No Internet connection.");
            return mResponse;
        }

        // Upload campaign JSON and file to server
        ApiResponse mResponse = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().campaignsUrl, campaignJson, filesBase, true, new ServerSyncHandler(), 0);

        // A null response skips parsing and reaches onPostExecute as null, so the listener must
        // handle null.
        if (mResponse != null && mResponse.isSuccess()) {
            try {
                // Setup JSON converter
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // Lenient parsing lets the converter accept loosely formed JSON in campaignJson;
                // serializeNulls only matters for output.
                builder.setLenient();
                Gson converter = builder.create();

                // Parse server response
                JSONArray arr = new JSONArray(mResponse.getData());
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);

                    // Extract key fields
                    String campaignId = object.getString("campaignId");
                    String servCampId = object.getString("servCampId");
                    String audioUrl = object.getString("filesBody");

                    try {
                        // Clear pollData before converting to the model
                        JSONObject jo = new JSONObject(campaignJson);
                        jo.put("pollData", "");
                        campaignJson = jo.toString();
                    } catch (Exception ignored) {
                    }

                    // Convert JSON to ConferenceCampaignT model
                    ConferenceCampaignT m = converter.fromJson(campaignJson, ConferenceCampaignT.class);

                    // Set server-assigned IDs and other metadata
                    m.setCampaignId(campaignId);
                    m.setServCampId(servCampId);
                    // The local file path stays unless the server returned a usable filesBody,
                    // which replaces it below.
                    m.setFilesBody(filesBase);

                    // For sType "N" the scheduled date is the timestamp
                    if (m.getsType().equalsIgnoreCase("N")) {
                        m.setsDT(m.getTimeStamp());
                    }

                    // Assign profile picture naming convention
                    m.setpPic(m.getOwnerId() + "_" + m.getUserId() + ".png");
                    m.setIsSyn(1);
                    try {
                        // Service type 18 carries session credentials
                        int type = m.getServType();
                        // For type 18, a missing token, apiKey or sessionId throws JSONException.
                        // The catch below treats that as non-fatal: the element is skipped without
                        // saving, and the response stays successful.
                        if (type == 18) {
                            String token = object.getString("token");
                            String apiKey = object.getString("apiKey");
                            m.setSessionId(object.getString("sessionId") + "");
                            m.setToken(token);
                            m.setApiKey(apiKey);
                        }
                        {
                            // Set full file URL path based on base URL from server config
                            if (AppUtils.isValidString(audioUrl)) {
                                // The server's relative path is appended directly to fileBaseUrl,
                                // with no separator added.
                                m.setFilesBody(AppConfig.getInstance().fileBaseUrl + audioUrl);
                            }
                        }
                        /* ---------------- Media type detection ---------------- */

                        if (AppUtils.isValidString(m.getFilesBody())) {

                            // Extensions are checked for images first and then video. Example: a
                            // path with an image extension gets 1, a video extension gets 3, and
                            // anything else gets 4.
                            Integer mediaType = MediaTypes.hasExtension(m.getFilesBody(),MediaTypes.IMAGE_EXTENSIONS)
                                    ? Integer.valueOf(1) :
                                    MediaTypes.hasExtension(m.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS)
                                            ? Integer.valueOf(3) :
                                            Integer.valueOf(4); // default fallback
                            m.setFileType(mediaType);
                        }
                        // Save the record to local content database
                        ContentDataStore dataStore = ContentDataStore.getInstance(activity);
                        Uri activeCampaignUri = ContentUris2.conferenceCampaignsUri;

                        // Check if campaign already exists in DB
                        int count = dataStore.saveEntity(activeCampaignUri, m, false, "campaignId =" + DatabaseUtils.sqlEscapeString(String.valueOf(m.getCampaignId())));

                        // If not exists, insert a new entity
                        if (count <= 0) {
                            ContentDataStore.getInstance(activity).saveEntity(activeCampaignUri, m, true, null);
                        }

                    } catch (Exception e) {
                        // Missing session keys skip this element only; other failures fail the response.
                        if (!(e instanceof JSONException)) {
                            mResponse.setStatus("0");
                            mResponse.setMessage("Failed to save campaign.");
                        }
                    }

                }

            } catch (Exception e) {

            }
        }

        return mResponse;
    }
    @Override
    public void onPostExecute(ApiResponse mResponse) {

        // The dialog is missing when showing it failed in onPreExecute
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The second argument is always 0 for this task.
        if (myListener != null) {
            myListener.onStatusChanged(mResponse, 0);
        }

    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
    public void setListener(StatusListener listener) {
        this.myListener = listener;
    }

    @Override
    public void onPreExecute() {
        try {
            // Runs on the UI thread before doInBackground. The custom layout replaces the dialog's
            // content, and if showing fails, progressDialog stays null.
            progressDialog = ProgressDialog.show(activity, "", "Connecting to server...", true);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } catch (Exception ignored) {
        }
    }
}
