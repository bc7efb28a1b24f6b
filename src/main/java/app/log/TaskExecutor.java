/*
 * Runs download runnables on one shared cached thread pool, which creates threads on demand and
 * reuses idle ones instead of queuing behind a fixed count.
 */
package app.log;

import app.download.task.DownloadRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(final DownloadRunnable runnable) {
        executor.execute(runnable);
    }
}
