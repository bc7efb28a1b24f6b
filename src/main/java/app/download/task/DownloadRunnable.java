/*
 * A Runnable that can also be told to cancel its work.
 */
package app.download.task;

public interface DownloadRunnable extends Runnable {
    public void cancel();
}
