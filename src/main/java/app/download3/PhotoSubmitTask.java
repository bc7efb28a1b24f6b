package app.download3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.util.AppUtils;

import privovio.roomdb.tables.FileInfo;

/**
 * Sends a new broadcast to the campaign service: the broadcast JSON together with its attached
 * file when there is one. The reply goes to the listener with request code 0.
 */
public class PhotoSubmitTask extends AsyncTask<String, Integer, ApiResponse> {
    public final Activity activity;
    public final String requestJson;
    public final FileInfo fileInfo;
    public StatusListener listener;
    public ProgressDialog progressDialog;

    public PhotoSubmitTask(Activity activity, String requestJson, FileInfo fileInfo) {
        this.activity = activity;
        this.requestJson = requestJson;
        this.fileInfo = fileInfo;
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public ApiResponse doInBackground(String... params) {
        ApiClient client = ApiClient.getInstance(activity);
        String url = AppConfig.getInstance().campaignUrl;
        if (fileInfo != null && AppUtils.isValidString(fileInfo.getLocalPath())) {
            return client.uploadAudioFile(url, requestJson, fileInfo.getLocalPath(), false, null, 0);
        }
        return client.postJson(url, requestJson);
    }

    @Override
    public void onPostExecute(ApiResponse response) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onStatusChanged(response, 0);
        }
    }
}
