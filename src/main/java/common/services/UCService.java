package common.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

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
     * Static, so it is shared by all callers in the process. It is set in onHandleIntent and
     * cleared only in onDestroy.
     */
    public static boolean running = false;

    public static void start(Context context) {
        // The check and the flag being set happen at different times. Two calls made before
        // onHandleIntent begins can therefore both start the service.
        if (!running) {
            context.startService(new Intent(context, UCService.class));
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
                // Runs in sequence: assets, forms, GPS logs, then queued requests. If one step throws, the
                // outer catch skips the steps after it.
                manager.syncAssets();
                manager.syncForms();
                manager.syncGpsLogs();
                manager.syncQueuedData();
            }
        } catch (Exception e) {
        }
    }
}
