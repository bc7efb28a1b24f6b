package common.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.request.SyncManager;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Runs the SyncManager passes once per start on the worker thread. The static running flag keeps
 * start from queuing another run while one is in progress.
 */
public class UCService extends IntentService {

    public Context appContext;

    /**
     * Static, so it is shared by all callers in the process. It is set in start and onHandleIntent and
     * cleared only in onDestroy.
     */
    public static volatile boolean running = false;

    public static void start(Context context) {
        // The check and the flag being set happen together, so only one call starts the service
        // until it is torn down.
        synchronized (UCService.class) {
            if (!running) {
                running = true;
                context.startService(new Intent(context, UCService.class));
            }
        }
    }


    public UCService() {
        super("UCService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here, and not at the end of onHandleIntent, so start stays blocked until the
        // service is fully torn down.
        running = false;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            running = true;
            appContext = getApplicationContext();
            try {
                // Waits 3 seconds before syncing. An interrupt during the wait is swallowed and
                // the sync goes ahead.
                Thread.sleep(3000);
            } catch (Exception e) {
            }
            // Syncs only when there is a session with a user id and the network is connected.
            // Otherwise the run ends without doing anything.
            if (UserSession.getInstance(appContext) != null && UserSession.getInstance(appContext).getUserId() != null && AppUtils.isNetworkConnected(appContext)) {
                SyncManager manager = new SyncManager(appContext);
                // Runs in sequence: assets, forms, GPS logs, then queued requests. A step that throws is
                // logged and the steps after it still run.
                try { manager.syncAssets(); } catch (Exception e) { Log.e("UCService", "Asset sync failed", e); }
                try { manager.syncForms(); } catch (Exception e) { Log.e("UCService", "Form sync failed", e); }
                try { manager.syncGpsLogs(); } catch (Exception e) { Log.e("UCService", "GPS log sync failed", e); }
                try { manager.syncQueuedData(); } catch (Exception e) { Log.e("UCService", "Queued data sync failed", e); }
            }
        } catch (Exception e) {
            Log.e("UCService", "Sync failed", e);
        }
    }
}
