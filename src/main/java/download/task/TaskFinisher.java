/*
 * Under the task's lock, clears the block tasks and then either discards everything when the call
 * reports done, or settles the final state and notifies the listener.
 */
package download.task;

import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.InterceptorChain;
import app.log.TaskBase;
import app.provider.StorageUtils;
import app.download.task.DownloadCall;
import download.store.DownloadDbManager;
import download.util.FileUtils;

public class TaskFinisher implements TaskStep {

    @Override
    public boolean execute2(InterceptorChain chain) {
        DownloadCall downloader = chain.getTask();
        DownloadTask task = downloader.getTask();
        DownloadRequest request = downloader.getItem();

        synchronized (task) {
            TaskBase.Status2 state = task.getState(); //看任务完成/失败/暂停了吗
            downloader.clearBlockTasks();  //清除所有分块任务
            // When getDone is true, the chunk files, the target file and the database rows are
            // removed and the task is set STOPPED, without notifying the listener.
            if (downloader.getDone()) {
                FileUtils.deleteRecursively(task.getTempDir());
                task.getTargetFile().delete();
                task.setState(TaskBase.Status2.STOPPED);
                DownloadDbManager.getInstance().remove(task.getUrl(), task.getFilePath());  //清空历史记录
            } else {
                if (state == TaskBase.Status2.PAUSING) { //正在暂停
                    task.setState(TaskBase.Status2.PAUSED); //更改状态
                }
                long progress = task.getProgress();
                long totalLength = task.getTotalLength();
                // Zero progress never counts as finished, for example when the total is also 0.
                // Saving the validators lets the next request for this url be conditional.
                if (progress != 0 && progress == totalLength) {  //当前进度=总大小，下载完成
                    task.setState(TaskBase.Status2.FINISHED); //更改状态
                    StorageUtils.Storage storage = request.getStorage(); //最新web资源
                    if (storage != null) {
                        DownloadDbManager.getInstance().saveCache(storage); //缓存web资源
                    }
                }
                downloader.notifyListener(task);
            }
            return true;
        }
    }

}
