package com.product.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.manager.DispatcherApi;
import app.log.ServiceLocator;
import app.log.TaskExecutor;

/**
 * Keeps the download pump running: while started, a loop thread takes each queued call from the
 * dispatcher (waiting for a free slot) and runs it on the task executor.
 */
public class DownloadService extends Service {
    public Thread loop;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (loop == null) {
            final DispatcherApi dispatcher = ServiceLocator.get(DispatcherApi.class);
            loop = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!dispatcher.isShutdown()) {
                            TaskExecutor.execute(dispatcher.takeTask());
                        }
                    } catch (InterruptedException ignore) {
                    }
                }
            });
            loop.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loop != null) loop.interrupt();
        ServiceLocator.get(DispatcherApi.class).onServiceStopped();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
