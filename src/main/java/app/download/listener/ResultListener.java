package app.download.listener;

import app.log.DownloadTask;

public interface ResultListener {
    void notifyTask(DownloadTask support);

    void addListener(DownloadListener listener);

    void removeListener(String tag);
}
