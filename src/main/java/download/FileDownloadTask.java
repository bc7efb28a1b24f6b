/*
 * Downloads a URL into a file path given by the caller on a background thread, shows a progress
 * dialog, and then passes the path to an optional MessageListener. doInBackground returns null on
 * success or an error text, which onPostExecute shows as a toast instead of calling the listener.
 * onProgressUpdate turns the dialog into a percentage bar once the content length is known. Each
 * dialog call is wrapped in try/catch, so a failure there is only printed and does not stop the
 * task.
 */
package download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.callbacks.MessageListener;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {
    public final Activity activity;
    public final MessageListener listener;
    public ProgressDialog progressDialog;
    public String url = null;
    /**
     * This is the caller's destination path; it is written in full on each run and returned
     * unchanged to the listener.
     */
    public String filePath = null;

    public FileDownloadTask(Activity activity, String url, String path, MessageListener listener) {
        this.activity = activity;
        this.filePath = path;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public String doInBackground(String... arg0) {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();
            // download the file
            File f = new File(filePath);
            // A missing file is created first; an existing one is truncated when the
            // FileOutputStream opens it.
            if (!f.exists()) {
                f.createNewFile();
            }

            input = connection.getInputStream();
            output = new FileOutputStream(f.getAbsolutePath());
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop when the task is cancelled
                if (isCancelled()) {
                    input.close();
                    // A cancelled task goes to onCancelled instead of onPostExecute, so the
                    // listener is never told about the partial file.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // The exception text becomes the result, so onPostExecute shows it as a toast.
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Downloading");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPostExecute(String result) {
        try {
            progressDialog.dismiss();
            // After an HTTP error or an exception the error text is shown and the listener gets no
            // path, as the file is missing or incomplete.
            if (result != null) {
                AppUtils.showCenterToast(activity, result);
                return;
            }
            // The listener is optional; when present it receives the same filePath given to the
            // constructor.
            if (listener != null) {
                listener.onMessage(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        try {
            // The first update switches the dialog from indeterminate to a 0–100 scale; if the
            // length is unknown, no update arrives.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
