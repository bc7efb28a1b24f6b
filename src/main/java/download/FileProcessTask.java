package download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.util.AppUtils;
import app.util.DialogHelper;

/**
 * Sends a picked file (e.g. a bulk list) to the server's file upload URL for processing behind a
 * progress dialog, and hands the server's reply to the listener.
 */
public class FileProcessTask extends AsyncTask<String, Integer, ApiResponse> {
    public final Activity activity;
    public final String filePath;
    public final StatusListener listener;
    public ProgressDialog progressDialog;

    public FileProcessTask(Activity activity, String filePath, StatusListener listener) {
        this.activity = activity;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
    }

    @Override
    public ApiResponse doInBackground(String... params) {
        ApiResponse response;
        try {
            if (!AppUtils.isNetworkConnected(activity)) {
                response = new ApiResponse();
                response.setStatus("0");
                response.setMessage("No internet connection");
                return response;
            }
            response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().fileUploadUrl,
                    new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);
        } catch (Exception e) {
            response = new ApiResponse();
            response.setStatus("0");
            response.setMessage("" + e.getMessage());
        }
        return response;
    }

    @Override
    public void onPostExecute(ApiResponse response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onStatusChanged(response, 0);
        }
    }
}
