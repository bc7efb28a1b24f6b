package app.download2;

import android.content.Context;

import app.callbacks.StatusListener;
import app.network.ApiResponse;
import app.util.StorageDirs;

/**
 * app.download.FileDownloadTask saving into the app's Downloads folder, for callers that want the
 * saved file's path through a DownloadListener instead of opening it here.
 */
public class FileDownloadTask extends app.download.FileDownloadTask {

    public interface DownloadListener {
        void onDownloaded(String filePath);
    }

    /** Passes the saved file's path on to the DownloadListener when the base task reports it. */
    public static class Relay implements StatusListener {
        public DownloadListener listener;
        public FileDownloadTask task;

        @Override
        public void onStatusChanged(ApiResponse response, int requestCode) {
            if (listener != null) {
                listener.onDownloaded(task.downloadedPath);
            }
        }
    }

    public final Relay relay;

    public FileDownloadTask(Context context, String url) {
        this(context, url, new Relay());
    }

    private FileDownloadTask(Context context, String url, Relay relay) {
        super(context, url, new StorageDirs(context).downloadsDir, false, relay);
        this.relay = relay;
        relay.task = this;
    }

    public void setListener(DownloadListener listener) {
        relay.listener = listener;
    }
}
