/*
 * Full-screen host for reminders: a reminder worker starts it with the reminder's "id" and
 * "type" extras, and it shows the alarm fragment, which rings until the user dismisses it, turns
 * the screen off or unlocks the phone. lockHelper reports those screen changes to the fragment.
 */
package common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;

import app.callbacks.StartStopCallback;
import app.ui.pickers.AlarmFragment;

public class GenericActivity extends AppCompatActivity {
    public LockHelper lockHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        lockHelper = new LockHelper(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new AlarmFragment()).commit();
        }
    }

    @Override
    public void onDestroy() {
        lockHelper.stop();
        super.onDestroy();
    }

    /**
     * Reports the screen going off as onStarted and the user unlocking the phone as onFinished.
     */
    public static class LockHelper {
        public final Context context;
        public StartStopCallback callback;
        public boolean started = false;

        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (callback == null) {
                    return;
                }
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    callback.onStarted();
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    callback.onFinished();
                }
            }
        };

        public LockHelper(Context context) {
            this.context = context;
        }

        public void setCallback(StartStopCallback callback) {
            this.callback = callback;
        }

        public void start() {
            if (!started) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                context.registerReceiver(receiver, filter);
                started = true;
            }
        }

        public void stop() {
            if (started) {
                context.unregisterReceiver(receiver);
                started = false;
            }
        }
    }
}
