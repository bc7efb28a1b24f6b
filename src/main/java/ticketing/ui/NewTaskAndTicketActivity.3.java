/*
 * Builds and saves a new meeting ticket from the activity's form. saveTicket waits half a second,
 * then checks the title, the member text and, for a one-off meeting, the meeting time. It then
 * fills a TicketListT, gathers the member ids and writes follow-up, member, ticket and
 * notification records through collections from FirestoreConstants. It also stores the ticket
 * locally through getConferenceRepository. When getCcIds has entries, it saves a parent ticket
 * plus one child per entry; otherwise it saves a single ticket. It ends by starting an audio or
 * video conference, or by finishing, depending on the checked radio button.
 */
package ticketing.ui;

import download.util.Logger;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import common.db.tables.HierarchyEmployeT;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.UserSession;
import app.groupinfo.d_2;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import ticketing.roomdb.tables.TicketListT;

/**
 * Form state is reached mostly through static accessors that take the activity as an argument,
 * such as getTicket, getMemberList and getPendingCount, rather than through the public fields
 * declared below, so changing a field may not change what saveTicket reads.
 */
public class NewTaskAndTicketActivity extends d_2 implements StatusListener,
        ImagePickerCallback,
        MessageListener,
        VideoPickerCallback,
        AudioPickerCallback,
        FilePickerCallback {

    public String parentTicketId;
    public TextView dateLabel;
    public o0.a.d_2 conferenceHelper;
    public TextView memberTextView;
    public RadioGroup audioTypeGroup;
    public RadioGroup moderatorGroup;
    public RadioButton audioConferenceButton;
    public ArrayList<String> selectedIds;
    public RadioButton videoConferenceRadio;
    public EditText attachmentEdit;
    public EditText titleField;
    public EditText remarkField;
    public String conferenceLink;
    public EditText tatField;
    public EditText stageField;
    public EditText issueField;
    public EditText priorityField;
    public EditText everyField;
    public ArrayList<Object> issueValues;
    public String stageKey;
    public EditText categoryField;
    public String priorityKey;
    public EditText subcategoryField;
    public SwitchCompat presentationSwitch;
    public TextView endTimeTextView;
    public TextView ownerTextView;
    public TextView priorityTextView;
    public String ownerKey;
    public List<String> assignedUsers;
    public String meetingTime;
    public List<String> addMemberList;
    public String categoryKey;
    public List<String> memberNameList;
    public HashMap<String, String> employeeIdMap;
    public String subCategoryKey;
    public HashMap<String, String> categoryMap;
    public String attachmentSize = "";
    public String taskStatus = "";
    /**
     * Starts at 0; saveTicket copies a selection index onto the ticket only when that index is
     * non-zero, so 0 leaves the ticket's own app type untouched.
     */
    public int appType = 0;
    public String selectedStage = "";

    /**
     * Returns at once and does all its work in a Runnable posted about 500 ms later, so callers
     * must not expect the ticket to exist when this method returns.
     */
    public final void saveTicket() {
        try {
            // The no-argument Handler binds to the looper of the calling thread, so the Runnable
            // runs on that thread; the try block covers only creating and posting it, not the work
            // done inside run.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user id, owner id and display name from this session are stamped as
                    // creator, modifier and owner on every record written below.
                    final UserSession session = UserSession.getInstance(getApplicationContext());
                    DocumentReference fbTicketRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.TICKETS);
                    DocumentReference fbFollowUpRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                    String title = getTitleField(NewTaskAndTicketActivity.this).getText().toString();
                    // The member check reads the text shown in getMemberTextView, not a list, so
                    // any non-blank text there passes the "Please select member" check.
                    String remarkPrints = getMemberTextView(NewTaskAndTicketActivity.this).getText().toString();
                    String tatStr = getTatField(NewTaskAndTicketActivity.this).getText().toString();
                    // The conference type is decided later by comparing this button's label
                    // case-insensitively with "Audio Conference" and "Video Conference"; anything
                    // else saves the meeting and simply finishes.
                    int selectedId = getTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) getTypeGroup(NewTaskAndTicketActivity.this).findViewById(selectedId);
                    // Each failed check shows a centred toast and leaves run without saving
                    // anything; checks run in order title, member text, then meeting time.
                    if (!AppUtils.isValidString(title)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                    } else if (!AppUtils.isValidString(remarkPrints)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");
                    } else {
                        // A pending count of 2 selects recurrence mode, where the ticket takes
                        // start and end dates, times, recurrence type and date lists instead of a
                        // single meeting time.
                        if (getPendingCount(NewTaskAndTicketActivity.this) != 2) {
                            if (!AppUtils.isValidString(tatStr)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please enter time");
                                return;
                            } else if (AppUtils.isValidString(tatStr) && DateHelper.getInstance(NewTaskAndTicketActivity.this.getApplicationContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", getMeetingDateTime(NewTaskAndTicketActivity.this))) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Meeting Date & Time");
                                return;
                            }
                        } else {
                            // In recurrence mode a typed meeting time is discarded: the stored
                            // value and the field are cleared and a toast explains it, but saving
                            // continues.
                            if (AppUtils.isValidString(tatStr)) {
                                setMeetingTimeValue(NewTaskAndTicketActivity.this, "");
                                getTatField(NewTaskAndTicketActivity.this).setText("");
                                AppUtils.showCenterToast(getApplicationContext(), "Meeting time not captured in " +
                                        "recurrence level.");
                            }
                        }

                        // Pending and extra members are appended to the member-name list, creating
                        // it first if it is null; nothing here removes duplicates, so repeated ids
                        // stay in the list.
                        if (getMemberNames(NewTaskAndTicketActivity.this) == null) {
                            setMemberNames(NewTaskAndTicketActivity.this, new ArrayList<>());
                        }
                        if (getPendingMembers(NewTaskAndTicketActivity.this) != null) {
                            getMemberNames(NewTaskAndTicketActivity.this).addAll(getPendingMembers(NewTaskAndTicketActivity.this));
                        }
                        if (getExtraMembers(NewTaskAndTicketActivity.this) != null) {
                            getMemberNames(NewTaskAndTicketActivity.this).addAll(getExtraMembers(NewTaskAndTicketActivity.this));
                        }
                        // Each stored employee found for those ids adds its employee id to the
                        // assignee list, so ids with no stored employee are dropped silently.
                        if (getMemberNames(NewTaskAndTicketActivity.this).size() > 0) {
                            List<HierarchyEmployeT> employeeList = ContentDataStore.getInstance(getApplicationContext())
                                    .getEmployeesByIds(getMemberNames(NewTaskAndTicketActivity.this));
                            for (int j = 0; j < employeeList.size(); j++) {
                                HierarchyEmployeT employee = employeeList.get(j);
                                getAssigneeIds(NewTaskAndTicketActivity.this).add(employee.getEmpId());
                            }
                        }
                        // Fresh user and selected-id lists and a fresh TicketListT are installed
                        // on every save, so nothing carries over from an earlier attempt in the
                        // same activity.
                        setUsersList(NewTaskAndTicketActivity.this, new ArrayList<>());
                        setSelectedIds(NewTaskAndTicketActivity.this, new ArrayList<>());
                        setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                        getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.TICKET_SOURCE + "");
                        getTicket(NewTaskAndTicketActivity.this).setStageId(getStageKey(NewTaskAndTicketActivity.this));
                        // Every ticket saved here is marked with 2 for ticket-or-task and takes
                        // the full meeting date-time as its tat, even in recurrence mode where
                        // that value was just cleared.
                        getTicket(NewTaskAndTicketActivity.this).setIsTicketOrTask(2);
                        getTicket(NewTaskAndTicketActivity.this).setTat(getMeetingDateTime(NewTaskAndTicketActivity.this));
                        getTicket(NewTaskAndTicketActivity.this).setOwnerId(session.getOwnerId());
                        getTicket(NewTaskAndTicketActivity.this).setProjectId(session.getProjectId());

                        if (getSelectedIndex(NewTaskAndTicketActivity.this) != 0) {
                            getTicket(NewTaskAndTicketActivity.this).setAppType(getSelectedIndex(NewTaskAndTicketActivity.this));
                        }

                        // The owner user id must parse as an int when it is present; a blank value
                        // leaves the ticket's owner user id unset at this point.
                        if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                        }
                        if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                        }
                        // Category and subcategory ids come from the tags on their fields, so a
                        // field whose tag was never set leaves the matching id empty on the
                        // ticket.
                        if (getCategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setCategoryId("" + getCategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }

                        if (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setSubcategoryId("" + getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        // The title entered in the form is saved as the ticket's remarks, and the
                        // status always starts at "1".
                        getTicket(NewTaskAndTicketActivity.this).setRemarks("" + title);
                        getTicket(NewTaskAndTicketActivity.this).setStatus("1");

                        // Conference type becomes 1 for audio and 2 for video, matched
                        // case-insensitively on the button label; any other label gives 0.
                        if (radioButton.getText().toString().equalsIgnoreCase("Audio Conference")) {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(1);
                        } else if (radioButton.getText().toString().equalsIgnoreCase("Video Conference")) {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(2);
                        } else {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(0);
                        }
                        // In recurrence mode the start date, end date, start and end times,
                        // recurrence type, every-type, every count, date list and week list are
                        // copied from their accessors.
                        if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                            getTicket(NewTaskAndTicketActivity.this).setStartDate(getStartDate(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEndDate(getPriorityKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketStartTime(getStartTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketEndTime(getEndTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setRecTypeId(getOwnerKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEveryTypeId(getMeetingRef(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEvery(getDayCount(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setDatesList(getRecipients(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setWeeksList(getMemberIds(NewTaskAndTicketActivity.this));

                        } else {
                            // The part before the first space becomes the start date; for a value
                            // shaped yyyy-MM-dd HH:mm:ss that is the yyyy-MM-dd part.
                            String[] dateTime = getMeetingDateTime(NewTaskAndTicketActivity.this).split(" ");
                            getTicket(NewTaskAndTicketActivity.this).setStartDate(dateTime[0]);
                            // Splitting on colons leaves the date and hour together in the first
                            // piece and the minutes in the second, so for yyyy-MM-dd HH:mm:ss the
                            // stored start time is yyyy-MM-dd HH:mm, date included.
                            String[] time = getMeetingDateTime(NewTaskAndTicketActivity.this).split(":");
                            getTicket(NewTaskAndTicketActivity.this).setTicketStartTime(time[0] + ":" + time[1]);
                        }
                        List<String> userIds = new ArrayList<>();
                        List<TicketListT> ticketList = new ArrayList<>();
                        // An empty but non-null member list gets the current user added, unless
                        // silent mode is on; a null list is left null.
                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0) {
                            if (!isSilentMode(NewTaskAndTicketActivity.this)) {
                                getMemberList(NewTaskAndTicketActivity.this).add(session.getUserId());
                            }
                        }
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            userIds.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }

                        // userIds always ends up holding the current user, so the later size
                        // checks before employee lookups always pass.
                        if (!userIds.contains(session.getUserId())) {
                            userIds.add(session.getUserId());
                        }
                        // The users list gets each id from userIds once, in order, skipping any id
                        // it already holds.
                        for (int j = 0; j < userIds.size(); j++) {
                            if (!getUsersList(NewTaskAndTicketActivity.this).contains(userIds.get(j))) {
                                getUsersList(NewTaskAndTicketActivity.this).add(userIds.get(j));
                            }
                        }

                        // A non-empty getCcIds list selects the grouped save: one parent ticket
                        // with group flag 3, then one child ticket with group flag 4 per entry,
                        // each child with its own follow-up and member records.
                        if (getCcIds(NewTaskAndTicketActivity.this) != null && getCcIds(NewTaskAndTicketActivity.this).size() != 0) {
                            DocumentReference fbFollowUpGroupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                            FollowupListT followUpModel = new FollowupListT();
                            // The parent follow-up is tied to the ticket through fbTicketRepo.getId(),
                            // the same call whose result later becomes the parent's ticket id,
                            // every child's parent id and the notification's ref id.
                            followUpModel.setRefId(fbTicketRepo.getId());
                            followUpModel.setRemarks("" + title);
                            followUpModel.setFollowupType("23");
                            followUpModel.setAppType(StatusCodes.APP_TYPE);
                            followUpModel.setStageId("");
                            followUpModel.setUserId(session.getUserId());
                            followUpModel.setOwnerId(session.getOwnerId());
                            followUpModel.setModifiedBy("" + session.getUserId());
                            followUpModel.setModifiedName("" + session.getDisplayName());
                            followUpModel.setLastUpdateTime(System.currentTimeMillis());
                            followUpModel.setServerLatestTime(null);

                            // The follow-up id and its reference id both come from the follow-up
                            // collection object obtained just above, which is separate from the
                            // fbFollowUpRepo used in the single-ticket branch.
                            followUpModel.setFollowupId(fbFollowUpGroupRepo.getId());
                            followUpModel.setFbFollowUpRefId(fbFollowUpGroupRepo.getId());
                            fbFollowUpGroupRepo.set(followUpModel);

                            // Employees are looked up once for all of userIds; each non-blocked id
                            // is read from this map below, so every such id is expected to have an
                            // entry.
                            HashMap<String, HierarchyEmployeT> employeeMap = null;
                            if (userIds.size() > 0) {
                                employeeMap = ContentDataStore.getInstance(getApplicationContext())
                                        .getEmployeeMapByIds(userIds);
                            }
                            List<MemberListT> memberTicketList = new ArrayList<>();
                            // Member records are collected through batch.b and passed on only by
                            // the single batch.a call after the loop, and only when at least one
                            // member was added.
                            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
                            for (int j = 0; j < userIds.size(); j++) {
                                String empId = userIds.get(j);
                                // Ids in getBlockedIds get no member record, but they stay in the
                                // users list, so they still count toward the ticket's user count
                                // and get the notification.
                                if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                    HierarchyEmployeT employee = employeeMap.get(empId);
                                    MemberListT ticketUser = new MemberListT();
                                    ticketUser.setAppType(StatusCodes.APP_TYPE);
                                    ticketUser.setToId(employee.getEmpId());
                                    ticketUser.setToName(employee.getEmpName());
                                    ticketUser.setDesignation(employee.getDesignation());
                                    ticketUser.setUserId(session.getUserId());
                                    ticketUser.setOwnerId(session.getOwnerId());
                                    ticketUser.setStatus("1");
                                    ticketUser.setMemberStatus("1");
                                    ticketUser.setRefId(fbTicketRepo.getId());
                                    // Member type is 1 for ids in the member list and 3 for anyone
                                    // else, such as a creator added only through userIds; a
                                    // moderator entry then overrides it to 2.
                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("1");
                                    } else {
                                        ticketUser.setMemberType("3");
                                    }
                                    if (getModeratorList(NewTaskAndTicketActivity.this) != null && getModeratorList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("2");
                                    }
                                    ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference fbMemberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                    ticketUser.setMemberId(fbMemberRepo.getId());
                                    ticketUser.setFbMemberRefId(fbMemberRepo.getId());
                                    batch.set(fbMemberRepo, ticketUser);
                                    memberTicketList.add(ticketUser);
                                    // This overwrites the ticket's owner user id once per member,
                                    // so after the loop it holds the id of the last non-blocked
                                    // user in userIds order, replacing any value set earlier from
                                    // getOwnerUserId.
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                }
                            }
                            // With every user blocked, nothing is added and batch.a is never
                            // called.
                            if(memberTicketList.size()>0) {
                                batch.commit();
                            }
                            // The parent is saved both locally through insertTicket and through
                            // fbTicketRepo.q, after its users, count, group flag 3 and ticket id
                            // are set.
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(3);
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepo.getId());
                            getConferenceRepository(NewTaskAndTicketActivity.this).insertTicket(getTicket(NewTaskAndTicketActivity.this));
                            fbTicketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // The meeting reference is set from the parent's id before the child
                            // loop; the recurrence video call later passes this value as
                            // everyTypeId.
                            setMeetingRef(NewTaskAndTicketActivity.this, fbTicketRepo.getId());
                            WriteBatch batchTicket = FirestoreConstants.getInstance().getRootCollection();

                            // One child ticket, follow-up and member set per recurrence date
                            for (int n = 0; n < getCcIds(NewTaskAndTicketActivity.this).size(); n++) {
                                // Each entry in getCcIds becomes the start date of one child
                                // ticket, so entries must be date strings in the form the ticket
                                // expects.
                                String ccIds = (String) getCcIds(NewTaskAndTicketActivity.this).get(n);

                                getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                                getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                                // The same ticket object from getTicket is updated on every pass:
                                // start date, group flag 4, parent id and a ticket id from a new
                                // tickets collection object replace the previous values before it
                                // goes to batchTicket.b and ticketList.
                                getTicket(NewTaskAndTicketActivity.this).setStartDate(ccIds);
                                getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(4);
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                getTicket(NewTaskAndTicketActivity.this).setParentId(fbTicketRepo.getId());
                                DocumentReference fbTicketRepoSuchana = FirestoreConstants.getInstance().getCollection(FirestoreConstants.TICKETS);
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepoSuchana.getId());
                                batchTicket.set(fbTicketRepoSuchana, getTicket(NewTaskAndTicketActivity.this));
                                ticketList.add(getTicket(NewTaskAndTicketActivity.this));

                                DocumentReference fbFollowUpRepo2 = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                                FollowupListT followUpModel2 = new FollowupListT();
                                followUpModel2.setRefId(fbTicketRepoSuchana.getId());
                                followUpModel2.setParentId(fbTicketRepo.getId());
                                followUpModel2.setRemarks("" + title);
                                followUpModel2.setFollowupType("23");
                                followUpModel2.setAppType(StatusCodes.APP_TYPE);
                                followUpModel2.setStageId("");
                                followUpModel2.setUserId(session.getUserId());
                                followUpModel2.setOwnerId(session.getOwnerId());
                                followUpModel2.setModifiedBy("" + session.getUserId());
                                followUpModel2.setModifiedName("" + session.getDisplayName());
                                followUpModel2.setLastUpdateTime(System.currentTimeMillis());
                                followUpModel2.setServerLatestTime(null);
                                followUpModel2.setFollowupId(fbFollowUpRepo2.getId());
                                followUpModel2.setFbFollowUpRefId(fbFollowUpRepo2.getId());

                                fbFollowUpRepo2.set(followUpModel2);

                                // The employee map is fetched again for every child with the same
                                // userIds, so each child gets the same members as the parent, with
                                // the same blocked-id filter and member types.
                                HashMap<String, HierarchyEmployeT> employeeMap2 = null;
                                if (userIds.size() > 0) {
                                    employeeMap2 = ContentDataStore.getInstance(getApplicationContext())
                                            .getEmployeeMapByIds(userIds);
                                }
                                List<MemberListT> memberTicketList2 = new ArrayList<>();
                                WriteBatch batch2 = FirestoreConstants.getInstance().getRootCollection();
                                for (int j = 0; j < userIds.size(); j++) {
                                    String empId = userIds.get(j);
                                    if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                        HierarchyEmployeT employee = employeeMap2.get(empId);
                                        MemberListT ticketUser = new MemberListT();
                                        ticketUser.setAppType(StatusCodes.APP_TYPE);
                                        ticketUser.setToId(employee.getEmpId());
                                        ticketUser.setToName(employee.getEmpName());
                                        ticketUser.setDesignation(employee.getDesignation());
                                        ticketUser.setUserId(session.getUserId());
                                        ticketUser.setOwnerId(session.getOwnerId());

                                        ticketUser.setStatus("1");
                                        ticketUser.setMemberStatus("1");
                                        ticketUser.setRefId(fbTicketRepoSuchana.getId());
                                        ticketUser.setParentId(fbTicketRepo.getId());
                                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                            ticketUser.setMemberType("1");
                                        } else {
                                            ticketUser.setMemberType("3");
                                        }
                                        if (getModeratorList(NewTaskAndTicketActivity.this) != null && getModeratorList(NewTaskAndTicketActivity.this).contains(empId)) {
                                            ticketUser.setMemberType("2");
                                        }

                                        ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                        DocumentReference fbMemberRepo2 = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                        ticketUser.setMemberId(fbMemberRepo2.getId());
                                        ticketUser.setFbMemberRefId(fbMemberRepo2.getId());
                                        batch2.set(fbMemberRepo2, ticketUser);
                                        memberTicketList2.add(ticketUser);
                                        // As in the parent loop, the shared ticket's owner user id
                                        // ends on the last non-blocked user; each child member
                                        // record also carries the parent id beside its own ref id.
                                        getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                    }
                                }
                                if(memberTicketList2.size()>0) {
                                    batch2.commit();
                                }
                            }
                            // ticketList gains one entry per getCcIds entry, and this branch
                            // requires at least one, so batchTicket.a always runs here.
                            if(ticketList.size()>0) {
                                batchTicket.commit();
                            }
                        } else {
                            // The single-ticket save uses fbFollowUpRepo, created at the start of
                            // run, and stores the title without the string concatenation used in
                            // the grouped branch.
                            FollowupListT followUpModel = new FollowupListT();
                            followUpModel.setRefId(fbTicketRepo.getId());
                            followUpModel.setRemarks(title);
                            followUpModel.setFollowupType("23");
                            followUpModel.setAppType(StatusCodes.APP_TYPE);
                            followUpModel.setUserId(session.getUserId());
                            followUpModel.setOwnerId(session.getOwnerId());
                            followUpModel.setModifiedBy(session.getUserId());
                            followUpModel.setModifiedName(session.getDisplayName());
                            followUpModel.setLastUpdateTime(System.currentTimeMillis());
                            followUpModel.setFollowupId(fbFollowUpRepo.getId());
                            followUpModel.setFbFollowUpRefId(fbFollowUpRepo.getId());
                            fbFollowUpRepo.set(followUpModel);
                            // The map is always fetched here because userIds holds at least the
                            // creator.
                            HashMap<String, HierarchyEmployeT> employeeMap = null;
                            if (userIds.size() > 0) {
                                employeeMap = ContentDataStore.getInstance(getApplicationContext())
                                        .getEmployeeMapByIds(userIds);
                            }
                            List<MemberListT> memberTicketList = new ArrayList<>();
                            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
                            for (int j = 0; j < userIds.size(); j++) {
                                String empId = userIds.get(j);
                                if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                    HierarchyEmployeT employee = employeeMap.get(empId);
                                    MemberListT ticketUser = new MemberListT();
                                    ticketUser.setAppType(StatusCodes.APP_TYPE);
                                    ticketUser.setToId(employee.getEmpId());
                                    ticketUser.setToName(employee.getEmpName());
                                    ticketUser.setDesignation(employee.getDesignation());
                                    ticketUser.setUserId(session.getUserId());
                                    ticketUser.setOwnerId(session.getOwnerId());
                                    ticketUser.setMemberStatus("1");
                                    // Unlike the grouped branch, member status is the ticket's
                                    // stage key, not "1".
                                    ticketUser.setStatus("" + getStageKey(NewTaskAndTicketActivity.this));

                                    ticketUser.setRefId(fbTicketRepo.getId());
                                    // Only ids in the member list get a member type ("1"); other
                                    // users, such as the creator when added only through userIds,
                                    // keep whatever default MemberListT has, and moderators get no
                                    // type of their own.
                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("1");
                                    }

                                    ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference fbMemberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                    ticketUser.setMemberId(fbMemberRepo.getId());
                                    ticketUser.setFbMemberRefId(fbMemberRepo.getId());

                                    batch.set(fbMemberRepo, ticketUser);
                                    memberTicketList.add(ticketUser);
                                    // Each member record is converted by Gson().toJson and passed to
                                    // i.l.d.m.a.c together with the "MemberListT = " prefix.
                                    Logger.logMessage("MemberListT = " + new Gson().toJson(ticketUser));
                                }
                            }
                            if(memberTicketList.size() > 0) {
                                batch.commit();
                            }
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            // The ticket gets an empty completed-users list before it is saved
                            // with its own id from fbTicketRepo.getId().
                            ArrayList<String> cmpUsersList = new ArrayList<>();
                            getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUsersList);
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepo.getId());
                            setMeetingRef(NewTaskAndTicketActivity.this, fbTicketRepo.getId());
                            getConferenceRepository(NewTaskAndTicketActivity.this).insertTicket(getTicket(NewTaskAndTicketActivity.this));
                            fbTicketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // This success toast appears only for the single-ticket save; the
                            // grouped branch shows none.
                            AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                        }

                        // The creator is removed from the users list only after the ticket was
                        // saved with it, so the notification below goes to everyone except the
                        // creator.
                        getUsersList(NewTaskAndTicketActivity.this).remove(session.getUserId());

                        DocumentReference fbNotificationRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.NOTIFICATIONS);
                        NotificationsT notificationsModel = new NotificationsT();
                        notificationsModel.setAppType(StatusCodes.APP_TYPE + "");
                        // The notification points at the same parent or single ticket through
                        // fbTicketRepo.getId(), with a title naming the creator and the form title as
                        // its description.
                        notificationsModel.setRefId(fbTicketRepo.getId());
                        notificationsModel.setTitle("New Meeting from '" + session.getDisplayName() + "'");
                        notificationsModel.setDesc(title);
                        notificationsModel.setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        notificationsModel.setLastUpdateTime(System.currentTimeMillis());
                        notificationsModel.setNotifyId(fbNotificationRepo.getId());
                        fbNotificationRepo.set(notificationsModel);
                        // memberList1 copies the member list and adds the creator if missing; only
                        // the video conference receives it, while the audio call is given just the
                        // member list's size.
                        List<String> memberList1 = new ArrayList<>();
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            memberList1.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }

                        if (!memberList1.contains(session.getUserId())) {
                            memberList1.add(session.getUserId());
                        }

                        // Recurrence mode is not handled for audio: the user gets a toast and the
                        // activity finishes, although the ticket, members and notification are
                        // already saved.
                        if (radioButton.getText().toString().equalsIgnoreCase("Audio Conference")) {
                            if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                                AppUtils.showCenterToast(getApplicationContext(), "Recurrence Audio conference feature not yet implemented...");
                                finish();
                            } else {
                                // The one-off audio call gets the title, meeting date-time, member
                                // count, getConferenceLink and getCampaignName.
                                startAudioConference(NewTaskAndTicketActivity.this, title, getMeetingDateTime(NewTaskAndTicketActivity.this), getMemberList(NewTaskAndTicketActivity.this).size(), getConferenceLink(NewTaskAndTicketActivity.this), getCampaignName(NewTaskAndTicketActivity.this));
                            }
                        } else if (radioButton.getText().toString().equalsIgnoreCase("Video Conference")) {
                            String meetingDateTime;
                            String ticketStartDate = "";
                            String startTime = "";
                            String endTime = "";
                            String endDate = "";
                            String recType = "";
                            String everyTypeId = "";
                            int count = 0;
                            List<String> dates = null;
                            List<String> weeks = null;
                            int type = 2;
                            // Recurrence mode passes type 1, a null meeting time and all
                            // recurrence fields; the one-off path keeps type 2, the meeting
                            // date-time, empty strings, a count of 0 and null date and week lists.
                            if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                                meetingDateTime = null;
                                ticketStartDate = getStartDate(NewTaskAndTicketActivity.this);
                                endDate = getPriorityKey(NewTaskAndTicketActivity.this);
                                startTime = getStartTime(NewTaskAndTicketActivity.this);
                                endTime = getEndTime(NewTaskAndTicketActivity.this);
                                recType = getOwnerKey(NewTaskAndTicketActivity.this);
                                everyTypeId = getMeetingRef(NewTaskAndTicketActivity.this);
                                count = getDayCount(NewTaskAndTicketActivity.this);
                                dates = getRecipients(NewTaskAndTicketActivity.this);
                                weeks = getMemberIds(NewTaskAndTicketActivity.this);
                                type = 1;
                            } else {
                                meetingDateTime = getMeetingDateTime(NewTaskAndTicketActivity.this);
                            }
                            // Video receives memberList1, which unlike the users list still
                            // includes the creator.
                            startVideoConference(NewTaskAndTicketActivity.this, title, memberList1, meetingDateTime, ticketStartDate, endDate, startTime, endTime,
                                    recType, everyTypeId, count, dates, weeks, getCampaignName(NewTaskAndTicketActivity.this), type);
                        } else {
                            // With neither conference label checked, the ticket is saved and the
                            // activity simply closes.
                            finish();
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }
}
