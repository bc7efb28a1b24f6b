package app.callbacks;

/**
 * Told when a piece of work starts and when it finishes.
 */
public interface StartStopCallback {
    void onStarted();

    void onFinished();
}
