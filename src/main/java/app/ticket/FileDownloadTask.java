/*
 * Downloads one ticket attachment over HTTP on a worker thread and reports progress in a dialog.
 * The callbacks share state through fields and rely on AsyncTask's call order. onPreExecute
 * creates the dialog that onProgressUpdate and onPostExecute later use. doInBackground builds its
 * URL from remoteFile, which the constructor copies from the ticket, and it sets localFile for
 * onPostExecute to save or delete.
 */
package app.ticket;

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
import app.util.StorageDirs;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Downloads the ticket's remote file into a storage directory chosen from its file name, records
 * the local path on the ticket and opens it. doInBackground returns null on success and an error
 * text otherwise; onPostExecute shows that text and removes any partly written file.
 */
public class FileDownloadTask extends AsyncTask<String, Integer, String> {
    public final FollowupRepository fileCache;
    public final Context context;
    public final FollowupListT ticket;
    /**
     * Read once in the constructor, so a later change to the ticket's remote file does not affect
     * a task already built.
     */
    public String remoteFile = null;
    /**
     * Stays null until a destination file has been created; onPostExecute relies on that null to
     * know there is nothing to delete.
     */
    public String localFile = null;
    /**
     * Assigned only in onPreExecute, so the progress and result callbacks assume onPreExecute has
     * already run.
     */
    public ProgressDialog progressDialog;

    public FileDownloadTask(Context context, final FollowupListT ticket) {
        this.context = context;
        this.ticket = ticket;
        fileCache = new FollowupRepository(context);
        remoteFile = ticket.getRemoteFile();
    }

    @Override
    public String doInBackground(String... sUrl) {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(remoteFile);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();
            // download the file
            StorageDirs storageDirs = new StorageDirs(context);
            // The URL string is treated as a path so that getName gives its last segment; a remote
            // path ending in /docs/report.pdf gives report.pdf, and that name selects the storage
            // directory.
            File file = new File(remoteFile);
            String fileName = file.getName();
            String directory = storageDirs.getDirectoryForType(fileName);
            File destFile = new File(directory + File.separator + fileName);
            // createNewFile does nothing for an existing file, and FileOutputStream then truncates
            // it, so an earlier download with the same name is overwritten.
            destFile.createNewFile();
            // Set before any byte is written so that a failure during the copy still leaves a path
            // the error branch can delete.
            localFile = destFile.getAbsolutePath();
            input = connection.getInputStream();
            output = new FileOutputStream(destFile.getAbsolutePath());
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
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
            // Any failure, including a malformed URL or a write error, becomes the text shown to
            // the user.
            return e.toString();
        } finally {
            // Errors while closing are swallowed so that they cannot replace the result already
            // chosen by the try block.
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
        // The dialog is dismissed before either branch runs, so it closes on both success and
        // error.
        progressDialog.dismiss();
        if (result == null) {
            // The path is stored on the ticket and persisted before the file is opened, so the
            // ticket keeps its local copy even if opening fails.
            ticket.setLocalFile(localFile);
            fileCache.updateFollowup(ticket);
            AppUtils.showCenterToast(context, "File downloaded");
            new FileOpener(context).openFile(localFile);
        } else {
            if (localFile != null)
                new File(localFile).delete();
            AppUtils.showCenterToast(context, result);
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The dialog starts indeterminate. The first update switches it to a 0 to 100 bar, which
        // never happens when the server sends no length.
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
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

}
