/*
 * Holds the key strings shared across the app as public static fields, so every reader and writer
 * of a value uses the same text. The fields are not final, so any code can reassign one at
 * runtime, and every later use then gets the new text. Because values are found by these exact
 * strings, changing one here leaves anything saved under the old text unreachable through this
 * field.
 */
package app.util;

/**
 * Key names used across the app
 */
public class PrefKeys {
    /**
     * The key texts mix lower and upper case, and Java string equality is case-sensitive, so each
     * key must be used exactly as written.
     */
    public static String hierarchyDownloadedKey = "hierarchy_downloaded";
    public static String vcSummaryMarkKey = "vc_summary_mark";
    public static String vcDeleteMarkKey = "vc_delete_mark";
    public static String muteIdKey = "mute_id";
    public static String senderNameKey = "sender_name";
    public static String filterTsSidKey = "filter_ts_sid";
    public static String filterTsCidKey = "filter_ts_cid";
    public static String filterLeadCidKey = "filter_l_cid";
    public static String filterLeadIdKey = "filter_lead_id";
    public static String reportLeadStageIdKey = "REPORT_LEAD_STAGE_ID";
    public static String reportLeadDateWiseKey = "REPORT_LEAD_DATE_WISE";
    public static String filterCustomerSupportCidKey = "filter_CS_cid";
    public static String filterCustomerSupportIdKey = "filter_CS_id";
    public static String filterRecoveryCidKey = "filter_rec_cid";
    public static String filterRecoveryIdKey = "filter_rec_id";
    public static String filterNewCollTypeKey = "FILTER_NEW_COLL_TYPE";
    public static String filterEmployeeCidKey = "filter_emp_cid";
    public static String filterEmployeeIdKey = "filter_emp_id";
    public static String ticketSidKey = "tktsid";
    public static String ticketActIdKey = "ticketactId";
    public static String leadSidKey = "lead_s_id";
    public static String leadActIdKey = "lead_act_id";
    public static String appMigrationIdKey = "app_migration_id";
    public static String dateFcmKey = "date_fcm";
    public static String chatIdKey = "CHAT_ID";
    public static String conferenceIdKey = "conference_id";
    public static String vConferenceIdKey = "v_conference_id";
    public static String confTypeKey = "conf_type";
    public static String userLicenceRegKey = "user_licence_reg";
    public static String filterCustomersKey = "FILTER_CUSTOMERS";
    public static String partnerCountKey = "PARTNER_COUNT";
    public static String leadCountKey = "LEAD_COUNT";
    public static String customerCountKey = "CUSTOMER_COUNT";
    public static String salesEmpCountKey = "SALES_EMP_COUNT";
    public static String videoListenKey = "VIDEO_LISTEN";
    /**
     * The values of these five keys start with "TOADY_" while the field names say today; the
     * value, not the field name, is the key, so changing it changes which entry is read.
     */
    public static String todayCalendarCountKey = "TOADY_CALENDAR_COUNT";
    public static String todayLeadCountKey = "TOADY_LEAD_COUNT";
    public static String todayCustomerCountKey = "TOADY_CUSTOMER_COUNT";
    public static String todayFlrecCountKey = "TOADY_FLREC_COUNT";
    public static String todayFreelancerCountKey = "TOADY_FREELANCER_COUNT";
    public static String leadDashboardCountKey = "LEAD_DASHBOARD_COUNT";
    public static String customerDashboardCountKey = "CUSTOMER_DASHBOARD_COUNT";
    public static String collectionDashboardCountKey = "COLLECTION_DASHBOARD_COUNT";
    public static String collInvoiceDashboardCountKey = "COLL_INVOICE_DASHBOARD_COUNT";
    public static String vendorInvoiceDashboardCountKey = "VENDOR_INVOICE_DASHBOARD_COUNT";
    public static String vendorDashboardCountKey = "VENDOR_DASHBOARD_COUNT";
    public static String partnerMgmtDashboardCountKey = "PARTNER_MGMT_DASHBOARD_COUNT";
    public static String faceRegIdKey = "face_reg_id";
    // Sign-in and logout (backend part).
    public static String sessionDataKey = "session_data";
    public static String fcmTokenKey = "fcm_token";
    // Names the code reads under a second spelling (bases part); each shares the key of the
    // entry it stands for, so writer and reader meet.
    public static String filterStageIdsKey = "filter_emp_id";
    public static String TICKET_SEARCH_SID_KEY = "filter_ts_sid";
    public static String TICKET_SEARCH_CID_KEY = "filter_ts_cid";
    public static String FILTER_NEW_COLL_TYPE = "FILTER_NEW_COLL_TYPE";
    public static String INVOICE_COUNT = "COLL_INVOICE_DASHBOARD_COUNT";
    public static String EXPENSE_INVOICE_COUNT = "VENDOR_INVOICE_DASHBOARD_COUNT";
    public static String CONFERENCE_ID = "conference_id";
    public static String CONFERENCE_TYPE = "conf_type";
    public static String RUNNING_CONFERENCE_ID = "running_conference_id";
    public static String ROOM_ID = "conference_id";
    public static String RECORDING_STATUS = "recording_status";
}
