/*
 * Runs one download request on a worker thread: run marks the task running, tells the scheduler it
 * was added, hands itself to an InterceptorChain that does the transfer, then tells the scheduler
 * it was removed. Range workers register in subTasks and report bytes through updateProgress,
 * which updates the task and the speed meter and notifies the listener when the whole percent
 * changes. The task object is the lock for the subtask list, the release flag and progress
 * updates. cancel, stop and release stop the range workers, and release also resets the request to
 * one thread and deletes the temporary directory.
 */
package app.download.task;

import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.InterceptorChain;
import app.log.ServiceLocator;
import app.log.SpeedCalculator;
import app.log.TaskBase;
import app.download.callback.TaskCallback;
import app.download.listener.ResultListener;
import download.store.DownloadDbManager;
import download.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadCall implements DownloadRunnable {
    public final DownloadRequest item;
    public final DownloadTask task;
    public final ResultListener notifier;
    public final TaskCallback scheduler;
    public final DownloadDbManager taskPool;
    /**
     * Range workers of the current round; guarded by the task's monitor, cancelled by cancel and
     * release, and emptied when run ends.
     */
    public final List<DownloadRunnable> subTasks = new ArrayList<>();

    public boolean cancelled;
    public boolean done;
    public boolean released;
    public SpeedCalculator progress;
    /**
     * Last percent sent to the listener, so progress notifications go out at most once per whole
     * percent.
     */
    public int lastPercent = 0;
    /**
     * Thread inside run, kept so cancel can interrupt it; null before and after run.
     */
    public Thread worker;

    public DownloadCall(DownloadRequest item, TaskCallback scheduler) {
        this.item = item;
        this.task = item.getTask();
        // Links the task back to this call; stop unlinks it again.
        this.task.setDownloadCall(this);
        this.cancelled = false;
        this.released = false;
        this.taskPool = DownloadDbManager.getInstance();
        this.task.setResumable(true);
        this.progress = new SpeedCalculator(task);

        this.notifier = ServiceLocator.get(ResultListener.class);
        this.scheduler = scheduler;
        // A new call starts with zero progress, fail code 0 and WAIT state, and the listener sees
        // that reset at once.
        this.task.setProgress(0L);
        this.task.fail(0);
        this.task.setState(TaskBase.Status2.WAIT);
        notifyListener(task);
    }

    public void addSubTask(DownloadRunnable t) {
        synchronized (task) {
            subTasks.add(t);
        }
    }

    public void clearBlockTasks() {
        synchronized (task) {
            subTasks.clear();
        }
    }

    /**
     * True when release dropped this round's range tasks (a range came back whole): every round
     * registers at least one, so an empty list means the round must be run again with one thread.
     */
    public boolean isAborted() {
        synchronized (task) {
            return subTasks.isEmpty();
        }
    }

    public void markCancelled() {
        this.cancelled = true;
    }

    /**
     * The released flag lets the body run at most once, so later calls neither cancel, delete nor
     * save again.
     */
    public void release() {
        synchronized (task) {
            if (!released) {
                released = true;
                // Together with released this makes isFinishing true, the state in which
                // RangeDownloader accepts a plain 200 reply.
                this.item.setThreadCount(1);
                for (DownloadRunnable t : subTasks) {
                    t.cancel();
                }
                subTasks.clear();
                FileUtils.deleteRecursively(task.getTempDir());
                DownloadDbManager.getInstance().saveInfo(task);
            }
        }
    }

    @Override
    public void cancel() {
        // Copied to a local so the end of run, which sets worker to null, cannot clear it between
        // the check and the interrupt.
        Thread worker = this.worker;
        if (worker != null) worker.interrupt();
        synchronized (task) {
            for (DownloadRunnable t : subTasks) {
                t.cancel();
            }
        }
        markCancelled();

    }


    public final void startDownload() {
        InterceptorChain chain = new InterceptorChain(this);
        chain.proceed();
    }

    public DownloadTask getTask() {
        return task;
    }

    public DownloadRequest getItem() {
        return item;
    }

    public boolean isFinishing() {
        synchronized (task) {
            return released && item.getThreadCount() == 1;
        }
    }

    public boolean getDone() {
        return done;
    }

    public void notifyListener(DownloadTask task) {
        if (notifier != null) notifier.notifyTask(task);
    }

    public boolean updateProgress(int bytes) {
        synchronized (task) {
            // Once cancelled, no bytes are counted, and false tells the range worker to stop
            // reading.
            if (cancelled) return false;
            task.addProgress(bytes);
            progress.addBytes(bytes);

            // Example: 512 of 2048 bytes gives 0.25 and percent 25; a notification goes out only
            // if that differs from lastPercent, and a reading of 100 never notifies here.
            float d = 1.0f * task.getProgress() / task.getTotalLength();
            int percent = (int) (d * 100.0f);
            if (percent != lastPercent && percent != 100) {
                lastPercent = percent;
                notifyListener(task);
            }
            return true;
        }
    }

    /**
     * A failure code is not recorded while the task is pausing.
     */
    public void setResultCode(int code) {
        if (task.getState() != TaskBase.Status2.PAUSING) {
            task.fail(code);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void stop() {
        synchronized (task) {
            // Skipped once cancelled, so an already cancelled call keeps the task's state and
            // link.
            if (!cancelled) {
                task.setState(TaskBase.Status2.STOPPED);
                task.setDownloadCall(null);
                cancel();
            }
        }
    }

    public void returnToPool(DownloadTask task) {
        synchronized (task) {
            // Saves the task's info only while the download is not done.
            if (!done) taskPool.saveInfo(task);
        }
    }

    @Override
    public void run() {
        worker = Thread.currentThread();
        if (!cancelled) {
            task.setState(TaskBase.Status2.RUNNING);
        }
        // Called even for a call that is already cancelled; onTaskRemoved follows after the
        // transfer returns.
        scheduler.onTaskAdded(this);
        if (!isCancelled()) {
            long startTime = System.currentTimeMillis();
            startDownload();
            long endTime = System.currentTimeMillis();
        }

        worker = null;
        scheduler.onTaskRemoved(this);
        synchronized (task) {
            subTasks.clear();
        }
        // updateProgress dereferences progress, so it must not run after this point.
        progress = null;
    }
}
