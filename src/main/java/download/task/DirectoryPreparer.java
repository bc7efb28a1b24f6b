/*
 * Prepares the chunk directory before downloading. It discards existing chunk files when the
 * stored length or the chunk count no longer matches, then resets the task's resume state and
 * progress.
 */
package download.task;

import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.InterceptorChain;
import app.download.task.DownloadCall;
import download.store.DownloadDbManager;
import download.util.FileUtils;

import java.io.File;

public class DirectoryPreparer implements TaskStep {

    @Override
    public boolean execute2(InterceptorChain chain) {
        DownloadCall downloader = chain.getTask();
        DownloadTask task = downloader.getTask();
        DownloadRequest request = downloader.getItem();

        long totalLength = task.getTotalLength();
        File tempDir = task.getTempDir();
        // queryDownloaded also overwrites the task's length with the stored one, so the server
        // length is captured first and restored below. A missing row returns 0, so any existing
        // chunks are discarded.
        long downloaded = DownloadDbManager.getInstance().queryDownloaded(task); //先尝试从本地数据库拿
        if (totalLength != downloaded) {  //不是同一个资源
            FileUtils.deleteRecursively(tempDir);
        }
        //resume
        task.setResumeState(0);
        task.setProgress(0);
        task.setTotalLength(totalLength);
        downloader.returnToPool(task);

        String[] list = tempDir.list();
        // null means the directory is missing. For example, 3 chunk files with 4 threads clear the
        // directory.
        if (list != null && list.length != request.getThreadCount()) {  //资源是同一个，线程数不是同一个
            FileUtils.deleteRecursively(tempDir);  //就得清空从头开始下载
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return true;
    }

}
