/*
 * Downloads a follow-up item's remote file over HTTP into a given directory while a progress
 * dialog shows percent done, then records the local path on the item and opens the file.
 * onPreExecute shows the dialog on the UI thread, and doInBackground streams the body in 4 KB
 * chunks and returns null on success or an error text. onPostExecute then either stores the path
 * through FollowupRepository or deletes the written file and shows the error. localPath is the
 * state the background step hands to the result step.
 */
package download2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.followup.repository.FollowupRepository;
import app.util.AppUtils;
import app.util.FileOpener;

import taskmanager.roomdb.tables.FollowupListT;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {
    public final Context context;
    public final String destinationDir;
    public final FollowupListT followupItem;
    public final FollowupRepository dbHelper;
    public ProgressDialog progressDialog;

    /**
     * Set from the item's remote file at construction and used both as the URL and to derive the
     * saved file name.
     */
    public String remoteUrl = null;
    public String localPath = null;

    public FileDownloadTask(Context context, FollowupListT followupItem, String destinationDir) {
        this.context = context;
        this.followupItem = followupItem;
        this.destinationDir = destinationDir;
        this.dbHelper = new FollowupRepository(context);

        this.remoteUrl = followupItem.getRemoteFile();
    }

    @Override
    public String doInBackground(String... params) {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(remoteUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returning the status text ends the download before any file is created, so
                // localPath stays null.
                return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
            }

            int fileLength = connection.getContentLength();
            // The file name is the URL's last path segment, so a URL ending in /docs/a.pdf saves
            // as a.pdf in destinationDir, and any query string stays in the name; an existing file
            // with that name is kept by createNewFile and then overwritten by the output stream.
            String name = new File(remoteUrl).getName();
            File toDir = new File(destinationDir + File.separator + name);

            // localPath is set before any bytes arrive, so a cancelled download can still leave a
            // partial file at that path.
            toDir.createNewFile();
            localPath = toDir.getAbsolutePath();

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(toDir.getAbsolutePath());

            byte[] data = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // A cancelled task gets onCancelled instead of onPostExecute, so this null is
                    // not treated as a success.
                    return null;
                }
                // The percentage is computed in long before dividing, which avoids int overflow on
                // large files; for example, 2,048 of 8,192 bytes reports 25.
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any exception, including the MalformedURLException from a null or invalid remoteUrl,
            // becomes the error text shown by onPostExecute.
            return e.toString();
        } finally {
            // Streams close before the connection disconnects, and a failing close is ignored so
            // that disconnect still runs.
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
    public void onPostExecute(String result) {
        // The dialog is dismissed for every result; a failure shows its error text and removes any
        // partly written file.
        progressDialog.dismiss();
        // Null means the read loop reached end of stream without an error or a cancel.
        if (result == null) {
            // Store only file path after downloading
            followupItem.setLocalFile(localPath);
            dbHelper.updateFollowup(followupItem);

            AppUtils.showCenterToast(context, "File downloaded");
            new FileOpener(context).openFile(localPath);
        } else {
            if (localPath != null)
                new File(localPath).delete();
            AppUtils.showCenterToast(context, result);
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Switches the dialog from indeterminate to a 0 to 100 bar on the first percentage; when
        // the server sends no length this is never called, so the dialog stays indeterminate.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("File downloading");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back dismisses the dialog, but no cancel listener is set here, so the download itself
        // keeps running.
        progressDialog.setCancelable(true);

        progressDialog.show();
    }
}
