/*
 * Splits the task's total length into one byte range per configured thread, starts a
 * RangeDownloader for each on TaskExecutor, and blocks until every one counts down the shared
 * latch. The sum of what each block's initFile returns becomes the task's starting progress. The
 * step reports success only when the wait ends normally, the call is not aborted and the task's
 * error code is not 2001.
 */
package download.task;

import app.log.DownloadBlock;
import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.InterceptorChain;
import app.log.TaskExecutor;
import app.download.task.RangeDownloader;
import app.download.task.DownloadCall;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class ChunkDownloader implements TaskStep {

    @Override
    public boolean execute2(InterceptorChain chain) {
        DownloadCall downloader = chain.getTask();
        DownloadTask task = downloader.getTask();
        DownloadRequest request = downloader.getItem();

        long progress = 0;
        boolean download = false;
        String url = task.getUrl();
        long totalLength = task.getTotalLength(); //文件总大小
        int threadCount = request.getThreadCount(); //线程数

        File tempDir = task.getTempDir();//缓存目录，用于存放下载的分块文件

        CountDownLatch countDownLatch = new CountDownLatch(threadCount); //CountDownLatch使一个线程等待其他线程各自执行完毕后再执行
        // Blocks are created and registered while holding the task's lock, the same lock
        // TaskFinisher takes before it clears the block tasks.
        synchronized (task) {
            for (int i = 0; i < threadCount; i++) { //分异步多线程下载
                DownloadBlock block = new DownloadBlock();
                block.index = i;
                block.computeStart(totalLength, threadCount); //计算起始字节
                block.computeEnd(totalLength, threadCount);   //计算结束字节
                progress += block.initFile(tempDir);
                block.url = url;
                //创建下载分块工作线程
                RangeDownloader blockTask = new RangeDownloader(block, countDownLatch, chain);
                downloader.addSubTask(blockTask);
                //执行任务
                TaskExecutor.execute(blockTask); //发布任务
            }
        }
        task.setProgress(progress); //更新进度
        try {
            // If the thread is interrupted, download stays false.
            countDownLatch.await(); //使当前线程在锁存器（计数器/分块线程数）倒计数至零之前一直等待
            download = true;
        } catch (InterruptedException ignore) {
        }

        if (downloader.isAborted()) {
            download = false;
        }
        if (task.getErrorCode() == 2001) {
            download = false;
        }
        return download;
    }

}
