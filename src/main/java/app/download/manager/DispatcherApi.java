package app.download.manager;

import app.download.task.DownloadCall;
import app.log.DownloadConfig;
import app.log.DownloadRequest;

/**
 * 下载调度器API，负责调度开启新任务
 */
public interface DispatcherApi {

    void shutdown();

    boolean isShutdown();

    void addTask(DownloadRequest builder);

    DownloadCall takeTask() throws InterruptedException;

    void onServiceStopped();

   void updateConfig(DownloadConfig config);
}
