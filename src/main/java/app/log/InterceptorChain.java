/*
 * Runs the steps of one download call in order: response check, directory preparation, chunk
 * download and file finalization, followed by a finishing step in every case. A step that returns
 * false restarts the whole sequence from the first step while retries remain, sleeping the
 * request's buffer-size value in milliseconds between passes, and cancellation ends the loop at
 * once.
 */
package app.log;

import android.os.SystemClock;

import app.download.task.DownloadCall;
import download.task.ChunkDownloader;
import download.task.DirectoryPreparer;
import download.task.FileFinalizer;
import download.task.ResponseChecker;
import download.task.TaskFinisher;
import download.task.TaskStep;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain {
    public final List<TaskStep> interceptors;
    public final DownloadCall task;
    public int index;
    public int maxRetries;
    public final int retryDelay;
    public int retryAttempts;

    public InterceptorChain(final DownloadCall downloadCall) {
        final List<TaskStep> steps = new ArrayList<>();
        steps.add(new ResponseChecker());
        steps.add(new DirectoryPreparer());
        steps.add(new ChunkDownloader());
        steps.add(new FileFinalizer());

        this.task = downloadCall;
        this.interceptors = steps;
        this.index = 0;
        this.retryAttempts = 0;

        final DownloadRequest req = downloadCall.getItem();
        this.maxRetries = req.getRetryCount();
        this.retryDelay = req.getBufferSize();
    }

    public DownloadCall getTask() {
        return task;
    }

    public void addRetry() {
        // Raising maxRetries allows one more pass than the request asked for, and the call's
        // release runs each time.
        maxRetries++;
        task.release();
    }

    public boolean canRetry() {
        // A retry needs the call to be finishing or the task error code to be 2001, and fewer
        // attempts so far than maxRetries.
        return (task.isFinishing() || task.getTask().getErrorCode() == 2001) && maxRetries > retryAttempts;
    }

    public void proceed() {
        final int stepCount = interceptors.size();
        while (index != stepCount) {
            boolean success = interceptors.get(index).execute2(this);
            if (task.isCancelled()) break;

            if (success) {
                index++;
            } else {
                if (!canRetry()) {
                    break;
                }
                retryAttempts++;
                // Example: with retryCount 2, a failing third step restarts at step 0 twice, and
                // the third failure breaks the loop; the result code is cleared before each new
                // pass.
                index = 0;
                task.setResultCode(0);
                if (retryDelay > 0) {
                    SystemClock.sleep(retryDelay);
                }
            }
        }
        // Runs after success, cancellation or exhausted retries alike.
        new TaskFinisher().execute2(this);
    }
}
