package app.util;

/**
 * Fixed numbers shared across the app.
 */
public class AppConstants {
    /**
     * Job id of the location tracking job; scheduling again with it replaces the pending job.
     */
    public static final int LOCATION_JOB_ID = 1001;
}
