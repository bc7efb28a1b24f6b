/*
 * Keeps one lazily created Logger instance and an enabled switch that gates the static logging
 * methods; logException prints the stack trace while logging is on.
 */
package download.util;

import android.content.Context;

public class Logger {

    public static Logger instance;
    public static boolean enabled = true;

    public Logger(Context context) {

    }

    public static Logger getInstance(Context context) {
        // Created on the first call only, so a context passed on a later call is ignored.
        if (instance == null) {
            instance = new Logger(context);
        }
        return instance;
    }

    public static void logException(final Exception exception) {
        if (enabled) exception.printStackTrace();
    }

    public static void logMessage(final String message) {
        if (enabled) {
            final String content = "" + message;
        }
    }
}
