package app.download.callback;

import app.download.task.DownloadCall;

public interface TaskCallback {
    void onTaskRemoved(DownloadCall call);

    void onTaskAdded(DownloadCall call);
}
