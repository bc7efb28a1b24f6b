/*
 * Runs postJson on an AsyncTask worker thread and hands the result back on the UI thread. One of
 * the execute methods stores the activity, URL or URL list, input, callback, listener and request
 * code in fields, then starts the task. onPreExecute may show a progress dialog, and
 * doInBackground reads those fields to make the calls and forward data to the ApiTask.
 * onPostExecute closes the dialog and reports to the StatusListener. An AsyncTask can run only
 * once, so each request needs a fresh object, such as one from newInstance.
 */
package app.config;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.norrorex.on.R;

import app.callbacks.StatusListener;
import app.request.ApiTask;
import app.util.AppUtils;
import download.util.Logger;
import app.network.ApiResponse;

public class ServerRequestTask extends AsyncTask<String, Integer, ApiResponse> {
    public ProgressDialog progressDialog = null;
    public Activity activity;
    public String url;
    public String input;
    public boolean showDialog = true;
    public String[] urls = null;
    public boolean notifyCallback = false;
    public ApiTask callback = null;
    public StatusListener listener;
    public int requestCode;
    /**
     * Points at the object most recently made by newInstance; each call replaces it.
     */
    public static ServerRequestTask instance;

    public ServerRequestTask() {

    }

    public static ServerRequestTask newInstance() {
        instance = new ServerRequestTask();
        return instance;
    }

    @Override
    public ApiResponse doInBackground(String... urls) {

        ApiResponse connResult = null;

        try {
            if (AppUtils.isNetworkConnected(activity)) {
                // The varargs parameter shadows this field, and only this.urls, set by
                // executeForUrls, chooses multi-URL mode.
                if (this.urls == null) {
                    connResult = ApiClient.getInstance(activity).postJson(url, input);

                    if (connResult.isSuccess() && notifyCallback && callback != null) {
                        // The ApiTask callback runs here on the worker thread, only for successful
                        // results and only when notifyCallback is set.
                        callback.send(activity, url, input, connResult.getData(), requestCode);
                    }
                } else {
                    // Posts the same input to each URL in order. Only the last result reaches the
                    // listener, and an empty array leaves connResult null.
                    for (int i = 0; i < this.urls.length; i++) {
                        connResult = ApiClient.getInstance(activity).postJson(this.urls[i], input);

                        if (connResult.isSuccess() && notifyCallback && callback != null) {
                            callback.send(activity, this.urls[i], input, connResult.getData(), requestCode);
                        }
                    }
                }
            } else {
                connResult = new ApiResponse();
                connResult.setStatus("0");
                connResult.setMessage("No Internet connection.");
            }
        } catch (Exception e) {
            Logger.logException(e);
            connResult = new ApiResponse();
            connResult.setStatus("0");
            connResult.setMessage("" + e.getMessage());

        }


        return connResult;
    }

    @Override
    public void onPostExecute(ApiResponse result) {
        try {
            // Dismiss errors, such as those from a closed activity, are ignored so the listener is
            // still notified.
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            if (listener != null)
                listener.onStatusChanged(result, requestCode);
        } catch (Exception e) {
        }
    }

    public void executeWithDialog(Activity act, String baseurl, String parmas, boolean callback, StatusListener listener, ApiTask api, int requestedCode) {
        this.activity = act;
        this.url = baseurl;
        this.input = parmas;
        notifyCallback = callback;
        this.listener = listener;
        this.requestCode = requestedCode;
        this.callback = api;
        showDialog = true;
        execute("");
    }

    public void executeSilently(Activity act, String baseurl, String parmas, boolean callback, StatusListener listener, ApiTask api, int requestedCode) {
        this.activity = act;
        this.url = baseurl;
        this.input = parmas;
        notifyCallback = callback;
        this.listener = listener;
        this.requestCode = requestedCode;
        this.callback = api;
        showDialog = false;
        execute("");
    }

    public void executeForUrls(Activity act, String[] baseurl, String parmas, boolean callback, StatusListener listener, ApiTask api, int requestedCode) {
        this.activity = act;
        this.urls = baseurl;
        this.input = parmas;
        notifyCallback = callback;
        this.listener = listener;
        this.requestCode = requestedCode;
        this.callback = api;
        showDialog = false;
        execute("");
    }
    @Override
    public void onPreExecute() {
        try {
            if (showDialog) {
                // The dialog is indeterminate; its content is swapped for a custom layout, and any
                // failure here is ignored so the request still runs.
                progressDialog = ProgressDialog.show(activity, "", "Call requesting to server...", true);
                progressDialog.setContentView(R.layout.custom_progress_dialog);

                ProgressBar progress = (ProgressBar) progressDialog.findViewById(R.id.marker_progress);
                progress.setProgress(50);
            }

        } catch (Exception e) {
        }


    }
}
