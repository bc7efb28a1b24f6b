package taskmanager.roomdb.converters;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

/**
 * Names of the Firestore collections the app reads and writes, and the entry points to them.
 * Each name is also used as the preference key of that collection's sync counter. Several
 * screens name the same collection under another constant; those are kept as aliases of one
 * value so that every screen reads and writes the same documents.
 */
public class FirestoreConstants {

    public static final String followupList = "followupList";
    public static final String taskList = "taskList";
    public static final String ticketList = "ticketList";
    public static final String memberList = "memberList";
    public static final String notificationsList = "notificationsList";
    public static final String leadsList = "leadsList";
    public static final String partnerList = "partnerList";
    public static final String taskLabelList = "taskLabelList";
    public static final String activityReportList = "activityReportList";
    public static final String chatMessageList = "chatMessageList";
    public static final String chatGroupsList = "chatGroupsList";
    public static final String chatInviteList = "chatInviteList";
    public static final String contactGroupMgmtList = "contactGroupMgmtList";
    public static final String deviceTokensList = "deviceTokensList";
    public static final String suppTeamLiveList = "suppTeamLiveList";
    public static final String suppTeamTrackingList = "suppTeamTrackingList";
    public static final String eventList = "eventList";
    public static final String eventMemberList = "eventMemberList";
    public static final String eventPollList = "eventPollList";
    public static final String speakersList = "speakersList";
    public static final String forumQuestionsList = "forumQuestionsList";
    public static final String forumCommentsList = "forumCommentsList";
    public static final String krLabelFileList = "krLabelFileList";
    public static final String newInvoiceList = "newInvoiceList";
    public static final String newPaymentList = "newPaymentList";
    public static final String callManagementList = "callManagementList";
    public static final String broadcastList = "broadcastList";
    public static final String videoConferenceList = "videoConferenceList";
    public static final String appsSelfUpdaterList = "appsSelfUpdaterList";
    public static final String liveUpdateActionsList = "liveUpdateActionsList";
    public static final String deleteDataList = "deleteDataList";
    public static final String attendancePunchList = "attendancePunchList";
    public static final String leaveRequestList = "leaveRequestList";
    public static final String eltaBexList = "eltaBexList";
    public static final String salesforceCampaignList = "salesforceCampaignList";
    public static final String feedbackList = "feedbackList";
    public static final String broadcastDeliveryList = "broadcastDeliveryList";

    // The same collections under the other names the screens use.
    public static final String FOLLOWUPS = followupList;
    public static final String FOLLOWUP_LIST = followupList;
    public static final String FOLLOWUP_LIST_PATH = followupList;
    public static final String FOLLOWUP_COLLECTION = followupList;
    public static final String COLLECTION_FOLLOWUPS = followupList;
    public static final String followupCollection = followupList;
    public static final String TASKS = taskList;
    public static final String TICKETS = ticketList;
    public static final String MEMBERS = memberList;
    public static final String MEMBER_LIST = memberList;
    public static final String COLLECTION_MEMBERS = memberList;
    public static final String NOTIFICATIONS = notificationsList;
    public static final String notificationCollection = notificationsList;
    public static final String notificationList = notificationsList;
    public static final String LEADS = leadsList;
    public static final String LEAD_COLLECTION = leadsList;
    public static final String PARTNERS = partnerList;
    public static final String TASK_LABELS = taskLabelList;
    public static final String ACTIVITY_REPORT = activityReportList;
    public static final String CHATS = chatMessageList;
    public static final String COLLECTION_CHATS = chatMessageList;
    public static final String chatList = chatMessageList;
    public static final String chatGroupList = chatGroupsList;
    public static final String CHAT_INVITES = chatInviteList;
    public static final String EVENTS = eventList;
    public static final String EVENTS_COLLECTION = eventList;
    public static final String EVENT_CAMPAIGNS = salesforceCampaignList;
    public static final String CAMPAIGNS_COLLECTION = salesforceCampaignList;
    public static final String FORUM_QUESTIONS = forumQuestionsList;
    public static final String FORUM_COMMENTS = forumCommentsList;
    public static final String LABEL_FILES = krLabelFileList;
    public static final String INVOICES = newInvoiceList;
    public static final String INVOICES_COLLECTION = newInvoiceList;
    public static final String DIALER_COLLECTION = callManagementList;
    public static final String BROADCASTS = broadcastList;
    public static final String MEETING = videoConferenceList;
    public static final String VIDEO_CONFERENCES = videoConferenceList;
    public static final String conferenceList = videoConferenceList;
    public static final String ATTENDANCE = attendancePunchList;
    public static final String ASSET_GPS = eltaBexList;

    // Support chat categories, kept as text because category ids are compared as strings.
    public static final String supportTechnicalCode = "1";
    public static final String supportFinanceCode = "2";
    public static final String supportProcessCode = "3";

    private static FirestoreConstants instance;

    public static synchronized FirestoreConstants getInstance() {
        if (instance == null) {
            instance = new FirestoreConstants();
        }
        return instance;
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    /** The collection of the given name, to query or to add to. */
    public CollectionReference getDocument(String name) {
        return getFirestore().collection(name);
    }

    public CollectionReference collection(String name) {
        return getDocument(name);
    }

    /** A new document, with a fresh id, in the collection of the given name. */
    public DocumentReference getCollection(String name) {
        return getDocument(name).document();
    }

    public DocumentReference newDocument(String name) {
        return getCollection(name);
    }

    /** A batch whose writes are applied together on commit. */
    public WriteBatch getRootCollection() {
        return getFirestore().batch();
    }

    public WriteBatch newBatch() {
        return getRootCollection();
    }

    public WriteBatch batch() {
        return getRootCollection();
    }

    /** The team title for a support category; any code other than finance or technical is process. */
    public String getSupportTeamName(String categoryId) {
        if (supportFinanceCode.equalsIgnoreCase(categoryId)) {
            return "Finances Support";
        }
        if (supportTechnicalCode.equalsIgnoreCase(categoryId)) {
            return "Technical Support";
        }
        return "Process Support";
    }
}
