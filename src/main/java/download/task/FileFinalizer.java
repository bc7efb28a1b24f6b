/*
 * Merges the chunk files into the target file when progress equals a nonzero total length, then
 * removes the chunk directory and sets the task FINISHED. The task is set FAILED when the length
 * check or the merge fails. The step always returns true, so the chain goes on.
 */
package download.task;

import app.log.DownloadTask;
import app.log.InterceptorChain;
import app.log.TaskBase;
import app.download.task.DownloadCall;
import download.util.FileUtils;

import java.io.File;

/**
 * 文件终结者
 */
public class FileFinalizer implements TaskStep {

    @Override
    public boolean execute2(InterceptorChain chain) {
        DownloadCall downloader = chain.getTask();
        DownloadTask task = downloader.getTask();

        long totalLength = task.getTotalLength();
        File tempDir = task.getTempDir();

        File target = task.getTargetFile();
        // Any existing target is removed before merging, so a failed length check leaves no target
        // at all.
        if (target.exists()) {
            target.delete(); //移除旧的目标文件
        }
        long progress = task.getProgress();

        System.currentTimeMillis();
        TaskBase.Status2 state;
        if (totalLength != 0 && progress == totalLength) {   //下载完成
            File[] files = tempDir.listFiles();
            boolean merged = true;
            // With no chunk files, merged stays true, so the task is marked finished without
            // writing a target.
            if (files != null && files.length > 0) {
                merged = FileUtils.mergeFiles(files, target);   //合并目标文件
                FileUtils.deleteRecursively(tempDir);  //删除临时分块文件
            }
            //resume
            task.setResumeState(1);
            task.setProgress(progress);
            downloader.returnToPool(task);

            // A merge that failed leaves no target, so the task fails.
            state = merged ? TaskBase.Status2.FINISHED : TaskBase.Status2.FAILED;
        } else {
            state = TaskBase.Status2.FAILED;
        }
        task.setState(state);
        return true;
    }

}
