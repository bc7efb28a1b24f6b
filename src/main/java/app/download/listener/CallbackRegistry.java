package app.download.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.manager.DispatcherApi;
import app.log.DownloadTask;
import app.log.Message2;
import app.log.ServiceLocator;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class CallbackRegistry implements ResultListener {
    public final LinkedHashSet<DownloadListener> listeners = new LinkedHashSet<>();
    public final LinkedHashSet<DownloadListener> pendingRemovals = new LinkedHashSet<>();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isDispatchBlocked())
                return;

            Message2 event = (Message2) msg.obj;
            synchronized (CallbackRegistry.this) {
            Iterator<DownloadListener> iterator = listeners.iterator();
            dispatching = true;
            while (iterator.hasNext()) {
                DownloadListener call = iterator.next();
                if (call != null && call.isPaused()) {
                    if (call.matches(event.task)) {
                        call.onProgressEvent(event);
                    }
                } else {
                    iterator.remove();
                }
            }
            dispatching = false;

            if (pendingRemovals.size() > 0) {
                listeners.removeAll(pendingRemovals);
                pendingRemovals.clear();
            }
            }
            event.recycle();
        }
    };

    public boolean dispatching = false;

    public void initialize(Context ctx) {

    }

    @Override
    public void notifyTask(DownloadTask support) {
        if (isDispatchBlocked()) {
            return;
        }

        Message message = Message.obtain();
        Message2 obtain = Message2.obtain();
        message.obj = obtain;

        obtain.task = support;
        obtain.value = support.getProgress();
        obtain.state = support.getState();

        handler.sendMessage(message);
    }

    @Override
    public synchronized void addListener(DownloadListener listener) {
        listener.setPaused(true);
        listeners.add(listener);
    }

    public final boolean isDispatchBlocked() {
        return ServiceLocator.get(DispatcherApi.class).isShutdown();
    }

    @Override
    public synchronized void removeListener(String key) {
        unregister(new DownloadListener(key));
    }

    public synchronized void unregister(DownloadListener listener) {
        listener.setPaused(false);
        if (!dispatching) {
            listeners.remove(listener);
        } else {
            pendingRemovals.add(listener);
        }
    }
}
