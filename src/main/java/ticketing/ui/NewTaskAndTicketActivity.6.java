/*
 * Builds a ticket from the user's form input and writes it, along with a followup entry, member
 * records and a notification, to repository collections. The single method waits half a second,
 * then checks the requester, category, subcategory, issue, member and description inputs in a
 * fixed order, and stops at the first one that is missing. If there is no current ticket, it
 * creates one with creation metadata. Otherwise it updates the existing one. Either way it merges
 * the assignee and CC ids into member records through a batch writer and stores them as frequent
 * contacts. It then sends a notification to every member except the current user and closes the
 * activity.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.followup.BatchWriter;
import com.google.firebase.firestore.DocumentReference;
import app.groupinfo.BaseRefreshActivity;
import app.sync.UploadInfo;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import common.db.tables.HierarchyEmployeT;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity holding the ticket form's view references and selection state. Form values are read
 * through static-style getters that take the activity as their argument, not directly from the
 * fields declared here.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity  implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    // ── UI fields ─────────────────────────────────────────────────────────────
    public LinearLayout subCategoryContainer;
    public RadioGroup assigneeGroup;
    public RadioGroup audioTypeGroup;
    public RadioGroup statusGroup;
    public RadioGroup reminderGroup;
    public EditText memberEdit;
    public EditText attachmentEdit;
    public EditText titleEdit;
    public TextView dateLabel;
    public TextView timeLabel;
    public TextView nameLabel;
    public TextView numberLabel;
    public TextView attachmentNameLabel;
    public TextView ownerLabel;
    public TextView dueDateView;

    // ── Data ──────────────────────────────────────────────────────────────────
    public String refId;
    public String meetingDate;
    public String meetingTime;
    public String meetingMembersDisplay;
    public String draftRemarks;
    public ArrayList<String> selectedIds;
    public List<String> assignedUsers;
    public List<String> displayValues;
    public HashMap<String, String> valueMap;
    public HashMap<String, String> labelMap;
    /**
     * Null means no employee has been picked yet.
     */
    public HierarchyEmployeT selectedEmployee = null;

    // ── Selection state ───────────────────────────────────────────────────────
    public String selectedIssue = "";
    public String selectedAudioPath = "";

    /**
     * Validates and saves the form. The work runs on a Handler created on the calling thread's
     * Looper, 500 ms after the call, so success and error toasts appear only after that delay. The
     * uploadInfo argument may be null. When it is present, its type, name, url and path are copied
     * onto both the followup and the ticket. Name maps to the remote file, url to the file name,
     * and path to the local file.
     */
    public void saveTicket(final UploadInfo uploadInfo) {
        try {
            // The 500 passed at the end of this call is the delay in milliseconds before run
            // executes.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Both repositories are looked up on every run. The ticket collection
                            // is used both to generate ids and to save new tickets. The followup
                            // collection stores the history entry.
                            DocumentReference ticketRepo1 = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.ticketList );
                            DocumentReference followupRepo1 = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.followupList );
                            // All four texts are read before validation, so the same values are
                            // checked and then saved.
                            String remarks = getRemarksField(NewTaskAndTicketActivity.this).getText().toString();
                            String memberTextView1 = getMemberTextView(NewTaskAndTicketActivity.this).getText().toString();
                            String alternateName = getNameField(NewTaskAndTicketActivity.this).getText().toString();
                            String alternateNumber = getNumberField(NewTaskAndTicketActivity.this).getText().toString();
                            // For "External" requesters, alternate name + number are required.
                            RadioButton internalBtn = getRequesterTypeGroup(NewTaskAndTicketActivity.this).findViewById(getRequesterTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());
                            // Any other requester type skips these checks, and the name and number
                            // are saved later exactly as typed, even when empty.
                            if (internalBtn.getText().toString().equalsIgnoreCase("External")) {
                                if (!AppUtils.isValidString(alternateName)) {
                                    AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                                    return;
                                }
                                if (!AppUtils.isValidString(alternateNumber)) {
                                    AppUtils.showCenterToast(getApplicationContext(), "Please enter number");
                                    return;
                                }
                            }
                            // A null tag means nothing was chosen, because a selection stores its
                            // id in the tag. Checks run in order and only the first failure
                            // produces a toast. Nothing is saved and the activity stays open.
                            if ((getCategoryField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select '" + (getCategoryLabel(NewTaskAndTicketActivity.this).getText().toString()) + "'");
                            } else if (getCategoryValues(NewTaskAndTicketActivity.this).size() > 0 && (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select '" + (getSubcategoryRow(NewTaskAndTicketActivity.this).getText().toString()) + "'");
                            } else if (getSubcategoryValues(NewTaskAndTicketActivity.this).size() > 0 && (getIssueField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select Sub-CategoryIssue");
                            } else if (!AppUtils.isValidString(memberTextView1)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select member");
                            } else if (!AppUtils.isValidString(remarks)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please enter description");
                            } else {
                                UserSession session = UserSession.getInstance(getApplicationContext());
                                // The ticket type and priority are read from their checked radio
                                // buttons. Their visible text becomes the stored value.
                                RadioButton ticketTypeButton = getTicketTypeGroup(NewTaskAndTicketActivity.this).findViewById(getTicketTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());
                                RadioButton priorityButton = getPriorityGroup(NewTaskAndTicketActivity.this).findViewById(getPriorityGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());

                                // A null ticket means a new ticket is being created. A non-null
                                // ticket means an existing one is being updated.
                                TicketListT currentTicket = getTicket(NewTaskAndTicketActivity.this);
                                HashMap<String, HierarchyEmployeT> memberMap = null;
                                // Resets the user list to empty, so the member loop further down
                                // treats every chosen id as new.
                                if (currentTicket == null) {
                                    setUsers(NewTaskAndTicketActivity.this, new ArrayList<>());
                                    setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                                    getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.SOURCE_DEFAULT + "");
                                    // An app type of 0 leaves the new ticket's own default in
                                    // place.
                                    if (getAppTypeValue(NewTaskAndTicketActivity.this) != 0) {
                                        getTicket(NewTaskAndTicketActivity.this).setAppType(getAppTypeValue(NewTaskAndTicketActivity.this));
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    // Both checks write the same parent-ticket field. When both
                                    // values are valid, the issue key is written second and wins.
                                    if (AppUtils.isValidString(getParentTicketId(NewTaskAndTicketActivity.this))) {
                                        getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getParentTicketId(NewTaskAndTicketActivity.this));
                                    }
                                    if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                                        getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                                    }
                                    // Records the creation as the ticket's first followup. Its
                                    // refId is a newly generated id from the ticket collection.
                                    FollowupListT followupList = new FollowupListT();
                                    followupList.setRefId(ticketRepo1.generateId());
                                    followupList.setRemarks(remarks);
                                    // The creation path tags its followup with type "23". The
                                    // update path below uses "10".
                                    followupList.setFollowupType("23");
                                    followupList.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    // The mapping is not one to one by name: the upload's url goes
                                    // to the file name and its name goes to the remote file.
                                    if (uploadInfo != null) {
                                        followupList.setFileType(uploadInfo.getType());
                                        followupList.setRemoteFile(uploadInfo.getName());
                                        followupList.setFileName(uploadInfo.getUrl());
                                        followupList.setLocalFile(uploadInfo.getPath());
                                    }
                                    followupList.setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    // MDate holds a formatted date string, while lastUpdateTime
                                    // holds epoch milliseconds. A null server time marks the
                                    // record as not yet confirmed by the server.
                                    followupList.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    followupList.setServerLatestTime(null);
                                    // The followup id and the reference id are generated by
                                    // separate calls, so they are two different values.
                                    followupList.setFollowupId(followupRepo1.generateId());
                                    followupList.setFbFollowUpRefId(followupRepo1.generateId());
                                    followupRepo1.save(followupList);
                                    // The turnaround time is set only when a ticket is created.
                                    // Edits keep whatever value the ticket already holds.
                                    getTicket(NewTaskAndTicketActivity.this).setTat(getTatValue(NewTaskAndTicketActivity.this));
                                } else {
                                    // When an alternate-source ticket is edited, the current user
                                    // becomes its recorded creator.
                                    if (isEditMode(NewTaskAndTicketActivity.this) && getSource(NewTaskAndTicketActivity.this).equalsIgnoreCase(StatusCodes.SOURCE_ALTERNATE + "")) {
                                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setModifiedBy(session.getUserId());
                                    getTicket(NewTaskAndTicketActivity.this).setModifiedName(session.getDisplayName());
                                    // Clearing the server time on the edited ticket treats the
                                    // change as pending.
                                    getTicket(NewTaskAndTicketActivity.this).setServerLatestTime(null);
                                    FollowupListT followupList = new FollowupListT();
                                    // Edits attach the followup to the existing ticket's id. New
                                    // tickets use a freshly generated id instead.
                                    followupList.setRefId(getTicket(NewTaskAndTicketActivity.this).getTicketId());
                                    followupList.setRemarks(remarks);
                                    followupList.setFollowupType("10");
                                    followupList.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    followupList.setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    if (uploadInfo != null) {
                                        followupList.setFileType(uploadInfo.getType());
                                        followupList.setRemoteFile(uploadInfo.getName());
                                        followupList.setFileName(uploadInfo.getUrl());
                                        followupList.setLocalFile(uploadInfo.getPath());
                                    }
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    followupList.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    followupList.setServerLatestTime(null);
                                    followupList.setFollowupId(followupRepo1.generateId());
                                    followupList.setFbFollowUpRefId(followupRepo1.generateId());
                                    followupRepo1.save(followupList);
                                }
                                // These fields are set for both new and edited tickets. The
                                // category tag must be non-null here, which the first validation
                                // check guarantees.
                                getTicket(NewTaskAndTicketActivity.this).setOwnerId(session.getOwnerId());
                                getTicket(NewTaskAndTicketActivity.this).setProjectId(session.getProjectId());
                                getTicket(NewTaskAndTicketActivity.this).setCategoryId(getCategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                // The owner user id is stored as an int, so the string must be a
                                // plain decimal integer for parseInt to succeed.
                                if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                                }
                                // The alternate name and number are stored for every requester
                                // type, not only for External.
                                getTicket(NewTaskAndTicketActivity.this).setName(alternateName);
                                getTicket(NewTaskAndTicketActivity.this).setNumber(alternateNumber);
                                // These conditions match the validation checks, so the tag read
                                // here is always non-null when the condition holds.
                                if (getCategoryValues(NewTaskAndTicketActivity.this).size() > 0) {
                                    getTicket(NewTaskAndTicketActivity.this).setSubcategoryId(getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                }
                                if (getSubcategoryValues(NewTaskAndTicketActivity.this).size() > 0) {
                                    getTicket(NewTaskAndTicketActivity.this).setSubcategoryIssueId(getIssueField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                }
                                getTicket(NewTaskAndTicketActivity.this).setTicketType(ticketTypeButton.getText().toString() + "");
                                getTicket(NewTaskAndTicketActivity.this).setPriority(priorityButton.getText().toString() + "");
                                getTicket(NewTaskAndTicketActivity.this).setRemarks(remarks + "");
                                // Every save, new or edited, sets the status to "1".
                                getTicket(NewTaskAndTicketActivity.this).setStatus("1");
                                if (uploadInfo != null) {
                                    getTicket(NewTaskAndTicketActivity.this).setFileType(uploadInfo.getType());
                                    getTicket(NewTaskAndTicketActivity.this).setRemoteFile(uploadInfo.getName());
                                    getTicket(NewTaskAndTicketActivity.this).setFileName(uploadInfo.getUrl());
                                    getTicket(NewTaskAndTicketActivity.this).setLocalFile(uploadInfo.getPath());
                                }
                                // memberIds collects assignees and then CC members.
                                // frequentMemberList gathers one entry per member record written,
                                // to be stored as frequent contacts.
                                ArrayList<String> memberIds = new ArrayList<>();
                                ArrayList<String> newMemberIds = new ArrayList<>();
                                List<FrequentHierarchyT> frequentMemberList = new ArrayList<FrequentHierarchyT>();
                                // A new ticket with no assignees gets the current user as its only
                                // assignee. This changes the activity's own member list, not just
                                // a copy. Edits never auto-assign.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0 && !isEditMode(NewTaskAndTicketActivity.this)) {
                                    getMemberList(NewTaskAndTicketActivity.this).add(session.getUserId());
                                }
                                // Assignees are added first, then CC members. An id in both lists
                                // appears twice. For example, assignees [A] and CC [A, B] give [A,
                                // A, B], which produces two member records for A.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                                    memberIds.addAll(getMemberList(NewTaskAndTicketActivity.this));
                                }
                                if (getCcMemberList(NewTaskAndTicketActivity.this) != null) {
                                    memberIds.addAll(getCcMemberList(NewTaskAndTicketActivity.this));
                                }
                                // Edits of tickets whose source is not the default write a member
                                // record for every id, with no filtering against existing users.
                                // The ticket's user list is then replaced with memberIds.
                                if (isEditMode(NewTaskAndTicketActivity.this) && !getSource(NewTaskAndTicketActivity.this).equalsIgnoreCase(StatusCodes.SOURCE_DEFAULT + "")) {
                                    // The employee map is fetched only when there are ids. With an
                                    // empty list the loop below does not run, so the null map is
                                    // never read.
                                    if (memberIds.size() > 0) {
                                        memberMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
                                    }
                                    List<MemberListT> memberListT = new ArrayList<>();
                                    // All member records go into one batch, which is committed
                                    // only if at least one record was added.
                                    BatchWriter batch = FirestoreConstants.getInstance(). getRootCollection();
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        String userId1 = memberIds.get(i);
                                        HierarchyEmployeT employee = memberMap.get(userId1);
                                        MemberListT memberModel = new MemberListT();
                                        memberModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                                        memberModel.setToId(employee.getEmpId());
                                        memberModel.setToName(employee.getEmpName());
                                        memberModel.setDesignation(employee.getDesignation());
                                        memberModel.setUserId(session.getUserId());
                                        memberModel.setOwnerId(session.getOwnerId());
                                        memberModel.setMemberStatus("1");
                                        memberModel.setStatus(getLblStage(NewTaskAndTicketActivity.this) + "");
                                        // This branch runs only in edit mode, so refId here is
                                        // always the existing ticket id.
                                        memberModel.setRefId(isEditMode(NewTaskAndTicketActivity.this) ? getTicket(NewTaskAndTicketActivity.this).getTicketId() : ticketRepo1.generateId());
                                        // An id in both lists first gets type "1" and is then
                                        // overwritten with "2", so CC wins. For example, A in
                                        // assignees and CC ends up as type "2".
                                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(userId1)) {
                                            memberModel.setMemberType("1");
                                        }
                                        if (getCcMemberList(NewTaskAndTicketActivity.this) != null && getCcMemberList(NewTaskAndTicketActivity.this).contains(userId1)) {
                                            memberModel.setMemberType("2");
                                        }
                                        memberModel.setLastUpdateTime(System.currentTimeMillis());
                                        // Each record gets two separately generated ids from the
                                        // member collection: one for the member and one for its
                                        // reference.
                                        DocumentReference memRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.memberList );
                                        memberModel.setMemberId(memRepo.generateId());
                                        memberModel.setFbMemberRefId(memRepo.generateId());
                                        batch.add(memRepo, memberModel);
                                        memberListT.add(memberModel);
                                        newMemberIds.add(userId1);
                                        FrequentHierarchyT frequentMemberModel = new FrequentHierarchyT();
                                        frequentMemberModel.setEmpId(employee.getEmpId() + "");
                                        frequentMemberModel.setEmpName(employee.getEmpName() + "");
                                        frequentMemberModel.setDesignation(employee.getDesignation() + "");
                                        frequentMemberModel.setContactNumber(employee.getContactNumber() + "");
                                        frequentMemberList.add(frequentMemberModel);
                                    }
                                    if (memberListT.size() > 0) {
                                        batch.commit();
                                    }
                                    if (frequentMemberList.size() > 0) {
                                        // Every employee written in this pass is handed to the
                                        // presenter to be kept as a frequent contact.
                                        getPresenter(NewTaskAndTicketActivity.this).saveFrequentHierarchy(frequentMemberList);
                                    }
                                    // The current user is always included in the ticket's user
                                    // list, and the count is computed after that.
                                    if (!memberIds.contains(session.getUserId())) {
                                        memberIds.add(session.getUserId());
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setUsers(memberIds);
                                    getTicket(NewTaskAndTicketActivity.this).setCount(memberIds.size());
                                } else {
                                    if (memberIds.size() > 0) {
                                        memberMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
                                    }
                                    List<MemberListT> memberListT = new ArrayList<>();
                                    BatchWriter batch = FirestoreConstants.getInstance(). getRootCollection();
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        String userId1 = memberIds.get(i);
                                        if (!getUsers(NewTaskAndTicketActivity.this).contains(userId1)) {
                                            HierarchyEmployeT employee = memberMap.get(userId1);
                                            MemberListT memberModel = new MemberListT();
                                            memberModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                                            memberModel.setToId(employee.getEmpId());
                                            memberModel.setToName(employee.getEmpName());
                                            memberModel.setDesignation(employee.getDesignation());
                                            memberModel.setUserId(session.getUserId());
                                            memberModel.setOwnerId(session.getOwnerId());
                                            memberModel.setMemberStatus("1");
                                            memberModel.setStatus(getLblStage(NewTaskAndTicketActivity.this) + "");
                                            // In create mode, refId is a newly generated id from
                                            // the ticket collection. In edit mode it is the
                                            // ticket's id.
                                            memberModel.setRefId(isEditMode(NewTaskAndTicketActivity.this) ? getTicket(NewTaskAndTicketActivity.this).getTicketId() : ticketRepo1.generateId());
                                            // As in the branch above, CC membership overrides
                                            // assignee membership when an id is in both lists.
                                            if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(userId1)) {
                                                memberModel.setMemberType("1");
                                            }
                                            if (getCcMemberList(NewTaskAndTicketActivity.this) != null && getCcMemberList(NewTaskAndTicketActivity.this).contains(userId1)) {
                                                memberModel.setMemberType("2");
                                            }
                                            memberModel.setLastUpdateTime(System.currentTimeMillis());
                                            DocumentReference memRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.memberList );
                                            memberModel.setMemberId(memRepo.generateId());
                                            memberModel.setFbMemberRefId(memRepo.generateId());
                                            batch.add(memRepo, memberModel);
                                            memberListT.add(memberModel);
                                            newMemberIds.add(userId1);
                                            FrequentHierarchyT frequentMemberModel = new FrequentHierarchyT();
                                            frequentMemberModel.setEmpId(employee.getEmpId() + "");
                                            frequentMemberModel.setEmpName(employee.getEmpName() + "");
                                            frequentMemberModel.setDesignation(employee.getDesignation() + "");
                                            frequentMemberModel.setContactNumber(employee.getContactNumber() + "");
                                            frequentMemberList.add(frequentMemberModel);
                                        }
                                    }
                                    if (memberListT.size() > 0) {
                                        batch.commit();
                                    }
                                    if (frequentMemberList.size() > 0) {
                                        getPresenter(NewTaskAndTicketActivity.this).saveFrequentHierarchy(frequentMemberList);
                                    }
                                    // Adding the current user before the merge guarantees they end
                                    // up in the ticket's users.
                                    if (!memberIds.contains(session.getUserId())) {
                                        memberIds.add(session.getUserId());
                                    }
                                    // Merges memberIds into the existing user list, skipping
                                    // duplicates and keeping the existing order. For example, [A,
                                    // B] merged with [B, C, self] gives [A, B, C, self].
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        if (!getUsers(NewTaskAndTicketActivity.this).contains(memberIds.get(i))) {
                                            getUsers(NewTaskAndTicketActivity.this).add(memberIds.get(i));
                                        }
                                    }
                                    // The count is the size of the merged list. For the example
                                    // above it is 4.
                                    getTicket(NewTaskAndTicketActivity.this).setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    getTicket(NewTaskAndTicketActivity.this).setCount(getUsers(NewTaskAndTicketActivity.this).size());
                                }
                                // The update time is set after all member handling, so it is the
                                // final timestamp.
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                if (isEditMode(NewTaskAndTicketActivity.this)) {
                                    // Edit mode
                                    AppUtils.showCenterToast(getApplicationContext(), "Updated successfully.");
                                    // In edit mode the ticket is handed to the presenter for
                                    // refresh instead of being saved to the ticket collection
                                    // here.
                                    getPresenter(NewTaskAndTicketActivity.this).refreshTicket(getTicket(NewTaskAndTicketActivity.this));
                                    getPresenter(NewTaskAndTicketActivity.this).refreshDetails(getTicket(NewTaskAndTicketActivity.this));
                                    // Removing the current user makes the notification go to
                                    // everyone except the editor.
                                    getUsers(NewTaskAndTicketActivity.this).remove(session.getUserId());
                                    DocumentReference notificationRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.notificationsList );
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                                    // The edit notification refers to the existing ticket's id.
                                    notificationsT.setRefId(getTicket(NewTaskAndTicketActivity.this).getTicketId());
                                    notificationsT.setTitle("Edit Ticket by '" + session.getDisplayName() + "'");
                                    notificationsT.setDesc(remarks);
                                    notificationsT.setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(notificationRepo.generateId());
                                    notificationRepo.save(notificationsT);
                                } else {
                                    // Save mode
                                    ArrayList<String> cmpUsers = new ArrayList<>();
                                    getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUsers);
                                    // The ticket id is generated just before the save, so the
                                    // stored ticket carries it.
                                    getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo1.generateId());
                                    AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                                    ticketRepo1.save(getTicket(NewTaskAndTicketActivity.this));
                                    // The creator is removed from the user list so they do not
                                    // notify themselves.
                                    getUsers(NewTaskAndTicketActivity.this).remove(session.getUserId());
                                    DocumentReference notificationRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.notificationsList );
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                                    // The notification's refId comes from a new generateId call on
                                    // the ticket collection.
                                    notificationsT.setRefId(ticketRepo1.generateId());
                                    notificationsT.setTitle("New Ticket from '" + session.getDisplayName() + "'");
                                    notificationsT.setDesc(remarks);
                                    notificationsT.setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(notificationRepo.generateId());
                                    notificationRepo.save(notificationsT);
                                }
                                // The activity closes only after a successful save. Every
                                // validation failure returns earlier and leaves the form open for
                                // correction.
                                finish();
                            }
                        }
                    }, 500);
        } catch (Exception e) {
        }
    }

}
