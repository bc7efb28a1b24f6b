/*
 * Carries the download thread count to the dispatcher. init inserts into the storage provider URI
 * and returns a Builder, and apply builds the config and passes it to the DispatcherApi registered
 * in ServiceLocator, so that service has to be registered before apply is called.
 */
package app.log;

import android.content.Context;
import android.net.Uri;

import app.download.manager.DispatcherApi;
import app.provider.StorageUtils;

public class DownloadConfig {
    public final int threadCount;

    public DownloadConfig(final int threadCount) {
        this.threadCount = threadCount;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public static class Builder {
        /**
         * Three threads are used when setThreadCount is not called.
         */
        public int threadCount = 3;

        public Builder setThreadCount(final int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public void apply() {
            final DownloadConfig config = new DownloadConfig(this.threadCount);
            final DispatcherApi dispatcher = ServiceLocator.get(DispatcherApi.class);
            dispatcher.updateConfig(config);
        }
    }

    public static Builder init(final Context context) {
        // Initialize storage URI
        final Uri storageUri = StorageUtils.getProviderUri(context);
        // The insert passes no values, only the URI.
        context.getContentResolver().insert(storageUri, null);
        return new Builder();
    }
}
