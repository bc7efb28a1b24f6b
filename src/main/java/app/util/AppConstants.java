package app.util;

/**
 * Fixed numbers shared across the app.
 */
public class AppConstants {
    /**
     * Job id of the location tracking job; scheduling again with it replaces the pending job.
     */
    public static final int LOCATION_JOB_ID = 1001;

    /**
     * Member and label records of tickets are kept under the ticket app type.
     */
    public static final int TICKET_MEMBERS = StatusCodes.APP_TYPE_TICKET;
    public static final int labelData = StatusCodes.APP_TYPE_TICKET;
    public static final int APP_TYPE = StatusCodes.APP_TYPE;
}
