/*
 * Turns a timestamp, in either seconds or milliseconds, into a short label of how long ago it was,
 * such as "Now", "5 mins", "3 hours", "yesterday" or "4 days". The label is chosen by comparing
 * the elapsed time against fixed millisecond thresholds.
 */
package app.util;

public class TimeAgoFormatter {

    public static String formatTimeAgo(long timestampMilliseconds) {
        String timeAgo = "now";
        try {
            // Convert seconds to milliseconds if necessary
            if (timestampMilliseconds < 1000000000000L) {
                // Any value below 1,000,000,000,000 is taken as seconds, so 1,000,000,000 becomes
                // 1,000,000,000,000 ms.
                timestampMilliseconds *= 1000;
            }

            long currentTime = System.currentTimeMillis();

            // Timestamps in the future and values of zero or less both give "Now".
            if (timestampMilliseconds > currentTime || timestampMilliseconds <= 0) {
                return "Now";  // Future timestamp or invalid
            }

            // Worked examples of the branches below. 150,000 ms gives 150,000 / 60,000 = 2, so "2
            // mins". Anything from 50 up to 90 minutes reads "1 hour". Hours are rounded to the
            // nearest hour by adding half an hour: 5,400,000 ms gives (5,400,000 + 1,800,000) /
            // 3,600,000 = 2, so "2 hours". Days are truncated: 260,000,000 ms gives 3, so "3
            // days".
            long duration = currentTime - timestampMilliseconds;

            if (duration < 60000) { // Less than 1 minute
                timeAgo = "Now";
            } else if (duration < 120000) { // Less than 2 minutes
                timeAgo = "1 min";
            } else if (duration < 3000000) { // Less than 50 minutes
                timeAgo = (duration / 60000) + " mins";
            } else if (duration < 5400000) { // Less than 90 minutes
                timeAgo = "1 hour";
            } else if (duration < 86400000) { // Less than 1 day
                timeAgo = ((duration + 1800000) / 3600000) + " hours";
            } else if (duration < 172800000) { // Less than 2 days
                timeAgo = "yesterday";
            } else {
                timeAgo = (duration / 86400000) + " days";
            }
            if (timeAgo == null || timeAgo.contains("null")) {
                return "Now";
            }
            if (timeAgo.contains("Null")) {
                return "Now";
            }
        } catch (Exception e) {
        }
        // The lowercase "now" set at the start is returned only if an exception occurs before any
        // label is assigned.
        return timeAgo;
    }
}
