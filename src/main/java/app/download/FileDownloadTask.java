/*
 * Downloads one URL over HTTP into the given directory, naming the file after the URL's last path
 * segment. A progress dialog shows throughout and turns determinate once the server reports a
 * length. doInBackground returns null on success or when cancelled, and an error string for a
 * non-200 status or a failed transfer. onPostExecute logs any non-null result and stops. Otherwise
 * it shows the saved path relative to external storage, reports the path to the listener with
 * status 2, and opens the file if asked.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import download.util.Logger;
import app.network.ApiResponse;

import app.callbacks.StatusListener;
import app.util.FileOpener;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {
    public final Context context;
    public String url = null;
    public final String directory;
    /**
     * Set just before writing starts. onPostExecute reads it for the message, the listener result
     * and the file opener.
     */
    public String downloadedPath = null;
    public ProgressDialog progressDialog;
    public final boolean openAfter;
    public final StatusListener listener;
    /**
     * Used only to shorten the shown path. For example, root "/storage/emulated/0/" and path
     * "/storage/emulated/0/Docs/a.pdf" display as "Docs/a.pdf".
     */
    public final String storageRoot;

    public FileDownloadTask(Context context, String url, String directory,
                            boolean openAfter, StatusListener listener) {
        this.context = context;
        this.url = url;
        this.directory = directory;
        this.openAfter = openAfter;
        this.listener = listener;
        this.storageRoot = Environment.getExternalStorageDirectory() + File.separator;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            int count;
            File file;
            try {
                // The saved name is the URL's last segment, so ".../files/report.pdf" becomes
                // report.pdf inside the directory. Any query string stays part of the name.
                String fileName = new File(url).getName();
                file = new File(directory + File.separator + fileName);
                file.exists();
            } catch (Exception e1) {
                Logger.logException(e1);
                return null;
            }

            InputStream input = null;
            OutputStream output = null;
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

                // createNewFile does nothing if the file already exists, and the stream opened
                // below truncates it, so an older copy is overwritten.
                file.createNewFile();
                downloadedPath = file.getAbsolutePath();
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(file.getAbsolutePath());

                byte[] data = new byte[4096];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // stop early when the task has been cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // A partial file is removed right away.
                file.delete();
                Logger.logException(e);
                return e.toString();
            } finally {
                // Runs on every exit, including the early returns, so the streams close and the
                // connection is released. Errors from close are ignored.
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
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("File downloading");
            // Stays indeterminate until the first progress update, which only comes when the
            // content length is known.
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling the dialog only dismisses it. Nothing here cancels the task in response.
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        progressDialog.setIndeterminate(false);
        // A maximum of 100 matches the percentage computed in doInBackground.
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    public void onPostExecute(String result) {

        try {
            progressDialog.dismiss();
            if (result != null) {
                Logger.logException(new IOException(result));
                return;
            }
            String d = downloadedPath.replace("" + storageRoot, "");
            AppUtils.showCenterToast(context, "File Located at '" + d + "'");
            if (listener != null) {
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.setFilePath(downloadedPath);
                // Status code 2, together with the file path in the response, is how a finished
                // download reaches the listener.
                listener.onStatusChanged(apiResponse, 2);
            }
            if (openAfter) {
                FileOpener fileOpener = new FileOpener(context);
                fileOpener.openFile(downloadedPath);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
