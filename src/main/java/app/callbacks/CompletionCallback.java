package app.callbacks;

/**
 * Told when a step (such as loading the next page of a list) is due or done.
 */
public interface CompletionCallback {
    void onComplete();
}
