package app.download.manager;

import android.content.Context;
import android.content.Intent;

import com.product.download.service.DownloadService;

import app.download.callback.TaskCallback;
import download.store.DownloadDbManager;
import app.download.task.DownloadCall;
import app.log.DownloadConfig;
import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.Message2;
import app.log.TaskBase;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * 下载调度器，负责调度开启新任务
 */
public class DownloadDispatcher implements DispatcherApi, TaskCallback {

    public boolean serviceStarted = false;
    public int maxConcurrent = 3;
    public Context appContext;
    public LinkedBlockingQueue<DownloadCall> pendingQueue;
    public LinkedBlockingQueue<DownloadCall> activeQueue;
    public boolean shutdownFlag = true;
    public Semaphore slots;
    public final ConcurrentHashMap<String, DownloadCall> runningTasks = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, DownloadTask> tasksById;

    @Override
    public void updateConfig(DownloadConfig config) {
        maxConcurrent = config.getThreadCount();
    }

    @Override
    public void onTaskAdded(DownloadCall support) {
        activeQueue.add(support);
    }

    @Override
    public synchronized void addTask(DownloadRequest request) {
        DownloadTask task = obtainTask(request.getUrl(), request.getFilePath(), request.getFileName());
        if (tasksById != null)
            tasksById.put(request.getUrl(), task);
        request.setTask(task);

        DownloadCall support = runningTasks.get(request.getUrl());
        if (support != null)
            return;

        task.setState(TaskBase.Status2.STOPPED);
        startTask(request);
    }

    @Override
    public void onTaskRemoved(DownloadCall support) {
        TaskBase task = support.getTask();
        activeQueue.remove(support);

        runningTasks.remove(task.getUrl());
        slots.release();
    }

    @Override
    public DownloadCall takeTask() throws InterruptedException {
        DownloadCall take = pendingQueue.take();
        if (slots != null)
            slots.acquire();
        return take;
    }

    @Override
    public void onServiceStopped() {
        this.serviceStarted = false;
    }

    public final DownloadTask obtainTask(String url, String filePath, String fileName) {
        DownloadTask task = null;
        if (tasksById != null)
            task = tasksById.get(url);

        if (task == null)
            task = DownloadDbManager.getInstance().findInfo(url);

        if (task != null)
            return task;

        DownloadTask newTask = new DownloadTask(url, filePath, fileName);
        newTask.lastUpdate = System.currentTimeMillis();
        DownloadDbManager.getInstance().saveInfo(newTask);
        return newTask;
    }

    public void init(Context ctx) {
        this.appContext = ctx;
        this.serviceStarted = false;
        pendingQueue = new LinkedBlockingQueue<>();
        activeQueue = new LinkedBlockingQueue<>();
    }

    public void cancelTask(TaskBase task) {
        DownloadCall support = ((DownloadTask)task).getDownloadCall();
        if(support != null) {
            support.cancel();
        }
        DownloadDbManager.getInstance().close();
    }

    @Override
    public boolean isShutdown() {
        return shutdownFlag;
    }

    public final void startTask(DownloadRequest request) {
        shutdownFlag = false;
        if (slots == null)
            slots = new Semaphore(maxConcurrent);

        DownloadCall support = new DownloadCall(request, this);


        runningTasks.put(request.getUrl(), support);

        pendingQueue.offer(support);

        if (!serviceStarted) {
            Intent intent = new Intent(appContext, DownloadService.class);
            appContext.startService(intent);
            serviceStarted = true;
        }
    }

    @Override
    public synchronized void shutdown() {
        shutdownFlag = true;
        Intent intent = new Intent(appContext, DownloadService.class);
        appContext.stopService(intent);

        List<DownloadTask> tasks = DownloadDbManager.getInstance().listAll();
        for (DownloadTask task : tasks) {
            cancelTask(task);
        }
        Message2.clearPool();
    }
}
