package app.callbacks;

/**
 * Told about an available file (an app update): its version, size, download location and notes.
 */
public interface FileListener {
    void onFileEvent(String versionName, long fileSize, String downloadPath, String notes);
}
