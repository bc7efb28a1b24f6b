package start;

/** Starts the backend stand-in (stubs/backend) in this JVM once, on the port of the app's server setting. */
public final class TestBackend {
    private static boolean started;

    private TestBackend() {
    }

    public static synchronized void startIfPresent() {
        if (started) return;
        started = true;
        try {
            backend.Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }
}
