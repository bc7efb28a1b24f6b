package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import app.callbacks.StartStopCallback;

/**
 * Watches the phone state while a note screen is open: the listener's onStarted runs when a call
 * starts ringing or is picked up, onFinished when the line goes idle again. The note screens use
 * both to save and close before the user leaves for the call.
 */
public class BackHelper {
    public final Context context;
    public StartStopCallback listener;
    public boolean registered = false;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                return;
            }
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                    || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                listener.onStarted();
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                listener.onFinished();
            }
        }
    };

    public BackHelper(Context context) {
        this.context = context;
    }

    public void setListener(StartStopCallback listener) {
        this.listener = listener;
    }

    /**
     * Registering twice keeps a single registration.
     */
    public void register() {
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
