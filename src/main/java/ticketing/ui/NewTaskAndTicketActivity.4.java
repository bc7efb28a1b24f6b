/*
 * Builds and saves a new ticket from the form once a short delay has passed. It checks the member
 * and title fields, then works out the member set, with the signed-in user always in it. It writes
 * a follow-up entry, a batch of member records, the ticket itself and a notification to the other
 * users, in that order. After that it closes the screen. All per-user values come from the
 * UserSession instance, and every record shares the same ticketCollections reference.
 */
package ticketing.ui;

import android.os.Handler;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import common.db.tables.HierarchyEmployeT;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.groupinfo.d_2;
import com.google.firebase.firestore.DocumentReference;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import ticketing.roomdb.tables.TicketListT;
import com.google.firebase.firestore.WriteBatch;

/**
 * Holds form state in public fields and implements several callback interfaces; saveTicket reads
 * its inputs through static accessors that take this activity.
 */
public class NewTaskAndTicketActivity extends d_2 implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    public String appTypeValue;

    public TextView dateLabel;

    public TextView timeLabel;

    public RadioGroup moderatorGroup;

    public ArrayList<String> memberNames;

    public EditText dateEdit;

    public EditText timeEdit;

    public TextView attachmentLabel;

    public String selectedStage;

    public List<String> assignedUsers;

    public String meetingTime;

    public String draftRemarks;

    public List<String> assignees;

    public HashMap<String, String> employeeIdMap;

    public String editTaskId;

    public HashMap<String, String> categoryMap;

    public String constraint = "";

    public int appType = 0;

    public String meetingMemberIds = "";

    /**
     * Does all its work inside a Runnable posted 500 ms later on a Handler bound to the calling
     * thread's looper, so the form fields are read when run() executes, not when saveTicket is
     * called.
     */
    public final void saveTicket() {
        try {
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    UserSession userSession = UserSession.getInstance(getApplicationContext());
                    final DocumentReference ticketCollections = FirestoreConstants.getInstance().getCollection(FirestoreConstants.ticketList);
                    final DocumentReference taskCollections = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                    String title = getTitleField(NewTaskAndTicketActivity.this).getText().toString();
                    String remarks = getMemberField(NewTaskAndTicketActivity.this).getText().toString();
                    String taskStatus = getTatField(NewTaskAndTicketActivity.this).getText().toString();
                    // The member field is checked before the title, so a form with both empty
                    // shows only the member prompt.
                    if (!AppUtils.isValidString(remarks)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");

                    } else if (AppUtils.isValidString(title)) {
                        // Fresh users list, member names list and ticket are installed on every
                        // valid save, so nothing carries over from an earlier attempt.
                        setUsersList(NewTaskAndTicketActivity.this, new ArrayList<String>());
                        setMemberNames(NewTaskAndTicketActivity.this, new ArrayList<String>());
                        setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(userSession.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(userSession.getDisplayName());
                        getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.SOURCE + "");
                        getTicket(NewTaskAndTicketActivity.this).setStageId(getStageId(NewTaskAndTicketActivity.this));
                        getTicket(NewTaskAndTicketActivity.this).setIsTicketOrTask(3);
                        getTicket(NewTaskAndTicketActivity.this).setOwnerId(userSession.getOwnerId());
                        getTicket(NewTaskAndTicketActivity.this).setProjectId(userSession.getProjectId());
                        // An index of 0 leaves the ticket's app type unset instead of writing 0.
                        if (getSelectedIndex(NewTaskAndTicketActivity.this) != 0) {
                            getTicket(NewTaskAndTicketActivity.this).setAppType(getSelectedIndex(NewTaskAndTicketActivity.this));
                        }
                        if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                            // The owner user id must be a numeric string here because it goes
                            // through Integer.parseInt.
                            getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                        }
                        if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                        }
                        // Category and subcategory ids come from the views' tags, not their text,
                        // and are written only when a tag is present.
                        if (getCategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setCategoryId("" + getCategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        if (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setSubcategoryId("" + getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        getTicket(NewTaskAndTicketActivity.this).setRemarks("" + title);
                        getTicket(NewTaskAndTicketActivity.this).setStatus("1");
                        List<String> memberList = new ArrayList<>();
                        List<String> usersList = new ArrayList<>();
                        // An empty but non-null explicit member list gets the creator added into
                        // that list itself unless the creator is excluded. The creator then counts
                        // as an explicit member and later gets member type "1".
                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0 && !isCreatorExcluded(NewTaskAndTicketActivity.this)) {
                            getMemberList(NewTaskAndTicketActivity.this).add(userSession.getUserId());
                        }
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            memberList.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }
                        // the creator is always a member
                        if (!memberList.contains(userSession.getUserId())) {
                            memberList.add(userSession.getUserId());
                        }
                        // Merges members into the users list while skipping duplicates. Example:
                        // explicit members [A, C] with creator C give memberList [A, C], and the
                        // users list ends up [A, C] with no second C.
                        for (int i = 0; i < memberList.size(); i++) {
                            if (!getUsersList(NewTaskAndTicketActivity.this).contains(memberList.get(i))) {
                                getUsersList(NewTaskAndTicketActivity.this).add(memberList.get(i));
                            }
                        }

                        // The follow-up record is written before any member, ticket or
                        // notification record, and it takes its ref id from ticketCollections.
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(ticketCollections.getId());
                        followupListT.setRemarks(title);
                        followupListT.setFollowupType("23");
                        followupListT.setAppType(StatusCodes.APP_TYPE);
                        followupListT.setUserId(userSession.getUserId());
                        followupListT.setOwnerId(userSession.getOwnerId());
                        followupListT.setModifiedBy(userSession.getUserId());
                        followupListT.setModifiedName(userSession.getDisplayName());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());
                        followupListT.setFollowupId(taskCollections.getId());
                        followupListT.setFbFollowUpRefId(taskCollections.getId());
                        taskCollections.set(followupListT);

                        HashMap<String, HierarchyEmployeT> appUsersMap = null;
                        // memberList always holds at least the creator by this point, so this
                        // branch always runs and appUsersMap is assigned before the loop reads it.
                        if (memberList.size() > 0) {
                            ContentDataStore mDataStore = ContentDataStore.getInstance(getApplicationContext());
                            appUsersMap = mDataStore.getEmployeeMapByIds(memberList);
                        }

                        List<MemberListT> memberDetailsList = new ArrayList<>();
                        WriteBatch mBatchWriter = FirestoreConstants.getInstance().getRootCollection();
                        for (int i = 0; i < memberList.size(); i++) {
                            String toId = memberList.get(i);
                            // Ids already in the existing-members list get no new member record,
                            // though they stay in memberList and the users list.
                            if (!getExistingMembers(NewTaskAndTicketActivity.this).contains(toId)) {
                                HierarchyEmployeT appUser = appUsersMap.get(toId);
                                MemberListT memberDetails = new MemberListT();
                                memberDetails.setAppType(StatusCodes.APP_TYPE);
                                memberDetails.setToId(appUser.getEmpId());
                                memberDetails.setToName(appUser.getEmpName());
                                memberDetails.setDesignation(appUser.getDesignation());
                                memberDetails.setUserId(userSession.getUserId());
                                memberDetails.setOwnerId(userSession.getOwnerId());
                                memberDetails.setMemberStatus("1");
                                memberDetails.setStatus("" + getStageId(NewTaskAndTicketActivity.this));
                                memberDetails.setRefId(ticketCollections.getId());
                                // Only ids from the explicit member list get member type "1". A
                                // creator who was added only because they were missing keeps the
                                // default type.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(toId)) {
                                    memberDetails.setMemberType("1");
                                }
                                memberDetails.setLastUpdateTime(System.currentTimeMillis());
                                // The member-list collection is fetched again on each pass, and
                                // memberId and fbMemberRefId are each filled from a separate call
                                // on it.
                                DocumentReference mMemberListRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                                memberDetails.setMemberId(mMemberListRepository.getId());
                                memberDetails.setFbMemberRefId(mMemberListRepository.getId());
                                // Member records are collected on one shared writer and sent
                                // together after the loop, not written one by one.
                                mBatchWriter.set(mMemberListRepository, memberDetails);
                                memberDetailsList.add(memberDetails);
                            }
                        }
                        // When every member already existed, nothing was added, so the writer is
                        // never called.
                        if (memberDetailsList.size() > 0) {
                            mBatchWriter.commit();
                        }
                        getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        // The count is taken while the creator is still in the users list.
                        // Example: members [A] plus creator C gives a count of 2.
                        getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                        getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                        ArrayList<String> cmpUserList = new ArrayList<>();
                        // The cmp users list always starts empty for a new ticket.
                        getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUserList);
                        getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketCollections.getId());
                        // The success toast is shown before the ticket is handed to q, and nothing
                        // here waits on the write's outcome.
                        AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                        ticketCollections.set(getTicket(NewTaskAndTicketActivity.this));
                        // The creator is removed only after the ticket has been given the users
                        // list and count, so the notification below targets everyone else.
                        // Example: users [A, C] with creator C notifies only [A].
                        getUsersList(NewTaskAndTicketActivity.this).remove(userSession.getUserId());
                        DocumentReference mNotificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType(StatusCodes.APP_TYPE + "");
                        notificationsT.setRefId(ticketCollections.getId());
                        // The title is built from the creator's display name, and the body is the
                        // text entered in the title field.
                        notificationsT.setTitle("New Project from '" + userSession.getDisplayName() + "'");
                        notificationsT.setDesc(title);
                        notificationsT.setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(mNotificationRepository.getId());
                        mNotificationRepository.set(notificationsT);
                        // Finishes the activity only on the success path; both validation failures
                        // leave the form open for correction.
                        finish();
                    } else {
                        // Reached only when the member field has a value but the title field does
                        // not.
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                    }
                }

            }, 500);
        } catch (Exception e) {
            ;
        }
    }

}
