package app.download.listener;

import android.text.TextUtils;

import app.log.Downloader;
import app.log.Message2;
import app.log.TaskBase;

/**
 * 类描述：下载任务监听器
 */
public class DownloadListener {

    public boolean paused;
    public final String tag;
    public TaskBase currentTask;

    public DownloadListener() {
        tag = null;
    }

    public DownloadListener(String tag) {
        this.tag = tag;
    }

    public final void onProgressEvent(Message2 event) {
        TaskBase task = event.task;
        long progress = event.value;
        TaskBase.Status2 state = event.state;
        currentTask = task;

        long totalLength = task.getTotalLength();
        int p = (totalLength == 0 ? 0 : (int) (progress * 1.0f / totalLength * 100));
        onProgress(p);
        if (p == 100) {
            onSuccess();
        } else if (state == TaskBase.Status2.FAILED) {
            onFailed();
        }
    }

    public void onFailed() {

    }


    public final void register() {
        if(!paused)
            Downloader.addListener(this);
    }

    public boolean matches(TaskBase support) {
        if (!TextUtils.isEmpty(tag))
            return tag.contains(support.getUrl());
        return true;
    }

    public void onProgress(int progress) {

    }

    public final TaskBase getTask() {
        return currentTask;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object dl) {
        if (DownloadListener.class.isAssignableFrom(dl.getClass())) {
            String mTag = ((DownloadListener) dl).getTag();
            if (!TextUtils.isEmpty(mTag)) {
                return mTag.equals(this.getTag());
            }
        }
        return super.equals(dl);
    }

    /**
     * 下载成功
     */
    public void onSuccess() {

    }


    public final boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    @Override
    public int hashCode() {
        return (!TextUtils.isEmpty(tag) ? tag.hashCode() : super.hashCode());
    }
}
