/*
 * Downloads one campaign file over HTTP on a background thread while a progress dialog is shown,
 * then records where the file was saved and opens it. doInBackground writes the file into the
 * StorageDirs directory chosen for its name and returns null on success or an error text.
 * onProgressUpdate switches the dialog to a percentage once the length is known. onPostExecute
 * either shows the error or saves a row linking the campaign, the local path and the URL, then
 * opens the file. onPreExecute creates the dialog that the other callbacks use.
 */
package download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import common.db.tables.CommunicationCampaignFilesPathsT;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.StorageDirs;

public class CampaignFileDownloadTask extends AsyncTask<String, Integer, String> {
    public final Context context;
    public ProgressDialog progressDialog;
    public String campaignId = null;
    public String url = null;
    /**
     * This is set in doInBackground and read in onPostExecute to record the saved file and open
     * it.
     */
    public String localPath = null;
    /**
     * Only the value 3 is tested; it changes the failure toast to the recording-availability
     * message.
     */
    public int mode = 2;

    public CampaignFileDownloadTask(Context context, String campaignId, String url, int mode) {
        this.context = context;
        this.campaignId = campaignId;
        this.url = url;
        this.mode = mode;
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
            File f = new File(new File(this.url).getName());
            StorageDirs storageDirs = new StorageDirs(context);
            // The file name is the last path segment of the URL, so ".../docs/report.pdf" becomes
            // "report.pdf", and getDirectoryForType picks the folder from that name.
            String path = storageDirs.getDirectoryForType(f.getName()) + File.separator + f.getName();
            f = new File(path);
            // createNewFile leaves an existing file in place; the FileOutputStream below then
            // truncates it, so a second download overwrites the first.
            f.createNewFile();
            localPath = f.getAbsolutePath();

            input = connection.getInputStream();
            output = new FileOutputStream(f.getAbsolutePath());
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop when the task is cancelled
                if (isCancelled()) {
                    input.close();
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
                    // partial file is neither recorded nor opened.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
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
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("File downloading");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    @Override
    public void onPostExecute(String result) {
        progressDialog.dismiss();
        // A non-null result is the HTTP error or exception text from doInBackground.
        if (result != null) {
            if (mode == 3) {
                AppUtils.showCenterToast(context, "Recording will be available after the conference is over");
            } else {
                AppUtils.showCenterToast(context, "Download error: " + result);
            }
        } else {
            CommunicationCampaignFilesPathsT savedDataT = new CommunicationCampaignFilesPathsT();
            savedDataT.setCampaignId(campaignId);
            savedDataT.setFileLocal(localPath);
            savedDataT.setFileServer(url);
            // This link row ties the campaign id to both the local copy and the server URL.
            ContentDataStore.getInstance(context).saveEntity(ContentUris2.campaignFileLinkUri, savedDataT, true, null);
            AppUtils.showCenterToast(context, "File downloaded");
            new FileOpener(context).openFile(localPath);
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The first update switches the dialog from spinning to a 0–100 bar; if the server sent no
        // length, no updates arrive and it stays indeterminate.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);

    }

}
