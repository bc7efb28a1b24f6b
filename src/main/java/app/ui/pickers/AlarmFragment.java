/*
 * Shows a full-screen attendance reminder that wakes the screen, appears over the lock screen, and
 * plays the default alarm tone in a loop on the alarm stream while vibrating. onCreateView takes
 * the host GenericActivity, acquires the wake lock, stops AlarmRingingService and moves the
 * handler onto a background HandlerThread. onViewCreated and onActivityCreated then wire the views
 * and buttons. onResume starts sound and vibration and onPause stops them. The alarmActive flag is
 * the shared switch: startAlarm does nothing once it is false, and stopSound must run before it is
 * cleared.
 */
package app.ui.pickers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import common.services.AlarmRingingService;
import common.ui.GenericActivity;

import pelvaza.ui.FaceRecogCheckInOutActivity;

import app.callbacks.StartStopCallback;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;
import download.util.Logger;

public class AlarmFragment extends Fragment {
    /**
     * Built in bindAlertContent only when the session has a valid display name; otherwise it stays
     * empty and the title keeps its layout text.
     */
    public String message = "";
    public TextView subText, titleText;
    public LinearLayout rescheduleLayout;
    /**
     * Host activity cast in onCreateView; the methods that stop services, read extras or finish
     * the screen all go through it, so they must run after onCreateView.
     */
    public GenericActivity activity;

    public MediaPlayer mediaPlayer;
    public PowerManager.WakeLock wakeLock;
    public Vibrator vibrator;
    /**
     * Current player level used by fadeInRunnable, rising from 0 toward 1.
     */
    public float volume = 0;
    /**
     * Starts true so the first onResume plays the alarm. Once false, startAlarm returns at once
     * and stopSound does nothing, so a later resume cannot restart the alarm.
     */
    public boolean alarmActive = true;
    /**
     * Created on the thread that builds the fragment, then replaced in onCreateView by a handler
     * on the alarm_service thread; both runnables post through this field, so they use whichever
     * handler is current.
     */
    public Handler handler = new Handler();
    private HandlerThread alarmThread;
    /**
     * Vibrates for 1000 ms and reposts itself every 3000 ms, giving one second on and two seconds
     * off; it repeats until stopSound clears the handler's queue.
     */
    public final Runnable vibrateRunnable = new Runnable() {
        @Override
        public void run() {
            vibrator.vibrate(1000);
            handler.postDelayed(vibrateRunnable, 3000);
        }
    };
    /**
     * Raises the volume by 0.01 every 600 ms and stops reposting at 1.0 or when the player is
     * gone; starting from 0 that is about 100 steps, roughly 60 seconds.
     */
    public final Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && volume < 1f) {
                volume = volume + 0.01f;
                mediaPlayer.setVolume(volume, volume);
                handler.postDelayed(fadeInRunnable, 600);
            }
        }
    };
    public Button completedButton, loginButton;

    public AlarmFragment() {
        // Required empty public constructor
    }


    /**
     * Silences the alarm, marks it inactive and closes the host. stopSound comes first because it
     * returns early once alarmActive is false, so reversing the two would leave the player and
     * vibration running.
     */
    public final void dismissAlarm() {
        stopSound();
        alarmActive = false;
        activity.finish();
        activity.onBackPressed();

    }

    /**
     * Stops AlarmRingingService when the reminder screen is built; from then on sound and
     * vibration come from this fragment.
     */
    public final void stopAlarmService() {
        Intent ringintent = new Intent(activity, AlarmRingingService.class);
        activity.stopService(ringintent);
    }

    /**
     * Gives the host's lockHelper a callback that dismisses the alarm on both onStarted and
     * onFinished, then starts the helper; any failure is logged and the alarm keeps ringing.
     */
    public final void bindLockCallbacks() {
        try {
            activity.lockHelper.setCallback(new StartStopCallback() {
                @Override
                public void onStarted() {
                    dismissAlarm();
                }

                @Override
                public void onFinished() {
                    dismissAlarm();
                }
            });
            activity.lockHelper.start();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Runs from onActivityCreated, after onViewCreated has found the views. The completed button
     * silences the alarm, with stopSound before the flag as in dismissAlarm, and finishes the
     * host. The login button opens FaceRecogCheckInOutActivity and finishes the host, which leaves
     * stopping the sound to onPause and onDestroy.
     */
    public final void bindAlertContent() {

        UserSession userSession = UserSession.getInstance(getContext());
        subText.setText("Attendance Alert");
        if (AppUtils.isValidString(userSession.getDisplayName())) {
            message = "HI " + userSession.getDisplayName() + " You forgot to Login Please give the Attendance... ";
            titleText.setText("" + message);
        }
        completedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stopSound();
                alarmActive = false;
                try {
                    // getActivity() returns null once the fragment is detached; the resulting
                    // failure is swallowed.
                    getActivity().finish();
                } catch (Exception e) {

                }
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getActivity().startActivity(new Intent(getActivity(), FaceRecogCheckInOutActivity.class));
                    activity.finish();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

    }

    /**
     * Called from each onResume. Vibration starts before the player is prepared, so it runs even
     * if the tone cannot be loaded. On any failure the player is stopped if it is playing,
     * released and nulled, so stopSound will not touch it later.
     */
    public final void startAlarm() {
        if (!alarmActive) return;
        mediaPlayer = new MediaPlayer();
        try {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            handler.post(vibrateRunnable);
            String alarmTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                if (alarmTone.startsWith("content://media/external/")) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        alarmTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
                    }
                }
            }
            mediaPlayer.setDataSource(activity, Uri.parse(alarmTone));
            // prepare() is synchronous, so start() runs only once the source is ready; the tone
            // loops at full volume on the alarm stream.
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.logException(e);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void readExtras() {
        try {

            // Reads the "id" extra only when the host intent carries extras; errors are logged.
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                String id = bundle.getString("id");

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The player is released whenever one exists, and callbacks are removed only while the
     * alarm is active. A second call after dismissal does nothing.
     */
    public final void stopSound() {
        try {
            if (!alarmActive) return;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Passing null clears every pending post on the handler, which ends both the vibration
            // loop and the fade-in.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Obtains the DateHelper instance for the host before the alert content is bound.
        DateHelper.getInstance(activity);
        bindAlertContent();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // The host must be a GenericActivity. Any failure in this first block is swallowed,
            // leaving later fields unset.
            activity = (GenericActivity) getActivity();
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            // A bright-screen lock that also turns the screen on when acquired and keeps it lit
            // briefly after release; onDestroy releases it.
            int levelAndFlags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE;
            wakeLock = pm.newWakeLock(levelAndFlags, "AlarmActivity");
            wakeLock.acquire();

            // Lets the host window appear above the lock screen.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {

        }
        try {
            view = inflater.inflate(R.layout.activity_reminder, container, false);
            // A dedicated looper thread takes over the handler, so the vibration loop is posted
            // off the main thread; onDestroyView quits the thread.
            HandlerThread thread = new HandlerThread("alarm_service");
            thread.start();
            alarmThread = thread;
            handler = new Handler(thread.getLooper());
            stopAlarmService();
            readExtras();
            bindLockCallbacks();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (alarmThread != null) {
            alarmThread.quit();
            alarmThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the lock acquired in onCreateView before the final silence.
        wakeLock.release();
        stopSound();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground silences the alarm. Because alarmActive stays true, the next
        // onResume starts it again.
        stopSound();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAlarm();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            titleText = view.findViewById(R.id.txt_title);
            subText = view.findViewById(R.id.txt_sub);
            rescheduleLayout = view.findViewById(R.id.lay_resh);
            // The reschedule row is hidden, and loginButton reuses its btn_resch button with new
            // text.
            rescheduleLayout.setVisibility(View.INVISIBLE);
            EditText date = view.findViewById(R.id.edt_appointment_date);
            LinearLayout lay = view.findViewById(R.id.lay);
            completedButton = view.findViewById(R.id.btn_completed);
            loginButton = view.findViewById(R.id.btn_resch);
            loginButton.setText("Go to Login");
            // Tapping the layout silences the alarm without closing the screen; stopSound runs
            // before the flag is cleared, as in dismissAlarm.
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopSound();
                    alarmActive = false;
                }
            });

        } catch (Exception e) {

        }
    }

}
