package start;

/** Starts the backend stand-in (stubs/backend) in this JVM once, when it is on the class path. */
public final class TestBackend {
    private static boolean started;

    private TestBackend() {
    }

    public static synchronized void startIfPresent() {
        if (started) return;
        started = true;
        try {
            Class.forName("backend.Backend").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("(no backend stand-in on the class path)");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }
}
