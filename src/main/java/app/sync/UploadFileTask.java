package app.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.MediaTypes;

/**
 * Uploads one file to the server's upload URL behind a progress dialog and tells the listener
 * the outcome: the file's details (its callers read the stored URL as the name and the file's
 * name as the url), whether it worked, and the URL or the server's message.
 */
public class UploadFileTask extends AsyncTask<String, Integer, ApiResponse> {

    public interface UploadListener {
        void onResult(UploadInfo uploadInfo, boolean success, String msg);
    }

    public final Activity activity;
    public final String filePath;
    public final UploadListener listener;
    public final UploadInfo uploadResult = new UploadInfo();
    public ProgressDialog progressDialog;

    public UploadFileTask(Activity activity, String filePath, UploadListener listener) {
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
        ApiResponse value = null;
        try {
            // Kind codes: 1 image, 3 video, 2 audio, 4 anything else, checked in that order.
            int type = 4;
            if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                type = 1;
            } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                type = 3;
            } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                type = 2;
            }
            uploadResult.setType(type);
            uploadResult.setUrl(new File(filePath).getName());
            uploadResult.setPath(filePath);

            if (!AppUtils.isNetworkConnected(activity)) {
                value = new ApiResponse();
                value.setStatus("0");
                value.setMessage("No internet connection");
                return value;
            }

            value = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                    new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);

            // The reply's data is a JSON array whose first object holds the stored file's "url".
            if (value.isSuccess()) {
                JSONArray array = new JSONArray(value.getData());
                JSONObject json = array.getJSONObject(0);
                String url = json.getString("url");
                value.setData(url);
                uploadResult.setName(url);
            }
        } catch (Exception e) {
            value = new ApiResponse();
            value.setStatus("0");
            value.setMessage("" + e.getMessage());
        }
        return value;
    }

    @Override
    public void onPostExecute(ApiResponse value) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            boolean success = value.isSuccess() && AppUtils.isValidString(uploadResult.getName());
            listener.onResult(uploadResult, success, success ? uploadResult.getName() : value.getMessage());
        }
    }
}
