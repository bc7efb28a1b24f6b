package core.screen.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Records the screen into an MP4 file in the app's external movies folder. The caller asks the
 * user for capture consent (MediaProjectionManager.createScreenCaptureIntent) and passes the
 * result to handleActivityResult, which starts the recording; stopRecording ends it.
 */
public class ScreenRecorder {
    public static final int ERROR_START = 1;
    public static final int ERROR_STOP = 2;

    private final Context context;
    private final ScreenRecorderListener listener;
    private boolean audioEnabled = true;
    private int width = 1280;
    private int height = 720;
    private String outputPath;
    private boolean recording;
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;

    public ScreenRecorder(Context context, ScreenRecorderListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isRecording() {
        return recording;
    }

    /** The file of the current or last recording, or null before the first one. */
    public String getOutputPath() {
        return outputPath;
    }

    /** Starts recording with the consent the user gave in the capture dialog. */
    public void handleActivityResult(Intent data, int resultCode, Activity activity) {
        try {
            MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(resultCode, data);
            if (projection == null) {
                listener.onError(ERROR_START, "Screen capture was not allowed");
                return;
            }
            File dir = context.getExternalFilesDir("Movies");
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir.mkdirs();
            outputPath = new File(dir, "screen_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();

            recorder = new MediaRecorder();
            if (audioEnabled) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(outputPath);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audioEnabled) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            recorder.setVideoFrameRate(30);
            recorder.prepare();

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            display = projection.createVirtualDisplay("ScreenRecorder", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            recording = true;
            listener.onScreenRecordingStarted();
        } catch (Exception e) {
            release();
            listener.onError(ERROR_START, "" + e.getMessage());
        }
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (Exception e) {
            listener.onError(ERROR_STOP, "" + e.getMessage());
        }
        release();
        listener.onRecordingStopped();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
