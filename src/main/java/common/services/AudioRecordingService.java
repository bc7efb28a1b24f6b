package common.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.io.File;

import download.util.Logger;

/**
 * Foreground service that records a meeting with the microphone, started from a lead's activity
 * log ("Start Record") and stopped from there ("Stop Record"). While it runs isRecording is true;
 * recordedFilePath names the file being written (an .mp3 under the app's external Music folder,
 * or its files folder when none), and is still readable after the service stops so the log can
 * store it as the lead's audio followup.
 */
public class AudioRecordingService extends Service {
    public static final String CHANNEL_ID = "meeting_record";
    public static final int NOTIFICATION_ID = 12;

    public static volatile boolean isRecording = false;
    public static volatile String recordedFilePath = "";

    public MediaRecorder recorder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Meeting record", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle("Recording meeting")
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        if (!isRecording) {
            startRecording();
        }
        return START_NOT_STICKY;
    }

    public final void startRecording() {
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "meeting_" + System.currentTimeMillis() + ".mp3");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordedFilePath = file.getAbsolutePath();
            isRecording = true;
        } catch (Exception e) {
            Logger.logException(e);
            releaseRecorder();
            stopSelf();
        }
    }

    public final void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            recorder = null;
        }
        isRecording = false;
    }

    @Override
    public void onDestroy() {
        releaseRecorder();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
