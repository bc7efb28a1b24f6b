/*
 * Describes one download: its URL, destination path and options for thread count, resuming,
 * retries and a buffer-size value. Builder fills one request through the static apply methods, and
 * start hands it to the DispatcherApi from ServiceLocator. storage and task start out null and are
 * set through their setters.
 */
package app.log;

import app.download.listener.DownloadListener;
import app.download.manager.DispatcherApi;
import app.provider.StorageUtils;

public class DownloadRequest {
    public final String url;
    public final String filePath;
    public StorageUtils.Storage storage;
    public DownloadTask task;

    public String fileName;
    /**
     * Defaults are 3 threads, no resuming, no retries and a buffer size of 200.
     */
    public int threadCount = 3;
    public boolean resumable = false;
    public int retryCount = 0;
    /**
     * InterceptorChain reads this value as the sleep in milliseconds between retry passes.
     */
    public int bufferSize = 200;

    public DownloadRequest(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;

    }

    public static class Builder {
        /**
         * Each Builder wraps exactly one request, created in its constructor; the chained methods
         * change that request in place and return this.
         */
        public final DownloadRequest request;

        public Builder(String url, String filePath) {
            request = new DownloadRequest(url, filePath);
        }

        public Builder threadCount(int threadCount){
            applyThreadCount(request,threadCount);
            return this;
        }

        /**
         * Negative values are replaced: a count of -1 becomes 0 retries and a bufferSize of -5
         * becomes the default 200, while zero is kept, so a bufferSize of 0 means InterceptorChain
         * does not wait between retries.
         */
        public Builder setLimits(int count, int bufferSize) {
            count = count < 0 ? 0 : count;
            applyRetryCount(request, count);
            bufferSize = bufferSize < 0 ? 200 : bufferSize;
            applyBufferSize(request, bufferSize);
            return this;
        }

        public Builder resumable(boolean resumable){
            applyResumable(request,resumable);
            return this;
        }


        /**
         * The listener registers itself at once through its own register call and is not stored in
         * the request.
         */
        public Builder listener(DownloadListener listener) {
            listener.register();
            return this;
        }

        //仅仅提交任务, 具体操作让DispatcherApi去执行
        public void start() {
            // The dispatcher has to be registered in ServiceLocator beforehand, since get returns
            // null for an unregistered class.
            final DispatcherApi dispatcher = ServiceLocator.get(DispatcherApi.class);
            dispatcher.addTask(this.request);
        }
    }


    /**
     * Each apply method assigns the field and returns the assigned value, because an assignment is
     * an expression in Java.
     */
    public static int applyThreadCount(DownloadRequest downloadRequest, int threadCount) {
        return downloadRequest.threadCount = threadCount;
    }



    public static boolean applyResumable(DownloadRequest downloadRequest, boolean resumable) {
        return downloadRequest.resumable = resumable;
    }


    public static int applyRetryCount(DownloadRequest downloadRequest, int retryCount) {
        return downloadRequest.retryCount = retryCount;
    }

    public static int applyBufferSize(DownloadRequest downloadRequest, int bufferSize) {
        return downloadRequest.bufferSize = bufferSize;
    }


    public int getRetryCount() {
        return this.retryCount;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public static Builder builder(final String url, final String filePath) {
        return new Builder(url, filePath);
    }

    public String getUrl() {
        return this.url;
    }

    public String getFilePath() {
        return this.filePath;
    }


    public String getFileName() {
        // Gives an empty string instead of null; nothing in this class assigns fileName.
        return this.fileName == null ? "" : this.fileName;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isResumable() {
        return resumable;
    }

    public StorageUtils.Storage getStorage() {
        return storage;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setStorage(StorageUtils.Storage storage) {
        this.storage = storage;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }
}
