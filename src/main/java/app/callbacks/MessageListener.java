package app.callbacks;

/**
 * Receives a single string result (a file path, a json reply or a message).
 */
public interface MessageListener {
    void onMessage(String message);
}
