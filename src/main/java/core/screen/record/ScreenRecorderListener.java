package core.screen.record;

/**
 * Events of a ScreenRecorder, delivered on the thread that started or stopped the recording.
 */
public interface ScreenRecorderListener {
    void onScreenRecordingStarted();

    void onRecordingStopped();

    void onError(int errorCode, String errorMessage);
}
