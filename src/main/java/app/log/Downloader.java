/*
 * Static entry points for clients. newRequest starts a DownloadRequest builder and shutdown2 stops
 * the dispatcher. addListener and cancel forward to the ResultListener, with each service looked
 * up in ServiceLocator, and cancel passes the URL to removeListener.
 */
package app.log;

import app.download.listener.DownloadListener;
import app.download.listener.ResultListener;
import app.download.manager.DispatcherApi;

public class Downloader {
    public static DownloadRequest.Builder newRequest(String url, String filePath) {
        return DownloadRequest.builder(url, filePath);
    }

    public static void shutdown2() {
        final DispatcherApi dispatcher = ServiceLocator.get(DispatcherApi.class);
        dispatcher.shutdown();
    }

    public static void addListener(DownloadListener listener) {
        final ResultListener resultListener = ServiceLocator.get(ResultListener.class);
        resultListener.addListener(listener);
    }

    public static void cancel(String url) {
        final ResultListener resultListener = ServiceLocator.get(ResultListener.class);
        resultListener.removeListener(url);
    }


}
