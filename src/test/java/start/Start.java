package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Entry point of the start command: runs {@link PhoneSession} once and exits with its outcome. */
public class Start {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("actions", args[0]);
        Result r = new JUnitCore().run(PhoneSession.class);
        for (Failure f : r.getFailures()) System.out.println("! " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
