package lanvotra.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;

import download.util.Logger;

/**
 * Rings for a notification that carries a URL.
 */
public class NotificationUrlOpenActivity extends AppCompatActivity {

    public String url;
    public MediaPlayer ringtonePlayer;
    public ImageView answerButton, endButton;
    public PowerManager.WakeLock wakeLock;

    public final void cleanUp() {

    }

    public void initViews() {
        try {
            answerButton = (ImageView) findViewById(R.id.img_answer);
            endButton = (ImageView) findViewById(R.id.img_end);
            setClickListeners();
        } catch (Exception e) {

        }
    }

    public final void setClickListeners() {
        try {
            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ringtonePlayer != null) {
                            ringtonePlayer.stop();
                        }
                        cleanUp();
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
            endButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ringtonePlayer != null) {
                            ringtonePlayer.stop();
                        }
                        cleanUp();
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public final void readUrlFromIntent() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                url = extras.getString("url");
                Logger.logMessage("1.NotificationUrlOpenActivity" + url);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
            }
            cleanUp();
        } catch (Exception e) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_inbound_conference, null);
        view.setKeepScreenOn(true);
        setContentView(view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "MyApp::MyWakelockTag");
        wakeLock.acquire(1000L);
        readUrlFromIntent();
        initViews();
    }

    @Override
    public void onDestroy() {
        // The timed wake lock may already have run out
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                if (ringtonePlayer != null) {
                    ringtonePlayer.stop();
                }
                cleanUp();
                finish();
            } catch (Exception e) {

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ringtonePlayer.start();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ringtonePlayer = MediaPlayer.create(this, R.raw.iphone_call_ringtone);
        ringtonePlayer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            // onStart creates a new player, so this one is released here.
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }
}
