package app.download3;

import android.content.Context;

import app.util.StorageDirs;
import privovio.roomdb.tables.BroadcastT;

/**
 * app.download.FileDownloadTask for a broadcast's first attachment: saves it into the app's
 * Downloads folder and opens it.
 */
public class FileDownloadTask extends app.download.FileDownloadTask {

    public FileDownloadTask(Context context, BroadcastT broadcast) {
        super(context, broadcast.getFiles().get(0).getUrl(), new StorageDirs(context).downloadsDir, true, null);
    }
}
