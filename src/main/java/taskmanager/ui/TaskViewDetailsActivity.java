/*
 * Shows one task in a tabbed screen and keeps its members and followups in step with remote
 * collections. onCreate reads the extras, starts the observers and then builds the views. Each
 * emission of the task row rebuilds the pager and refreshes the member list, and the member list
 * in turn sets which menu items are visible. Member pickers and the forward screen report back
 * through onActivityResult, which either adds To or Cc members or closes the screen. The two
 * remote listeners are claimed once through shared fields and are released in onDestroy.
 */
package taskmanager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.screens.BaseActivity;

import app.chat.fragments.ChatRoomFragment;

import common.db.tables.HierarchyEmployeT;
import common.services.UCService;
import common.ui.ForwardActivity;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.meeting.EditTaskFragment;
import app.meeting.EditTaskNoteFragment;
import app.meeting.MeetingEditFragment;
import app.meeting.TaskInfoFragment;
import app.meeting.TaskLogFragment;
import app.meeting.TaskLogFragment2;
import app.meeting.TaskLogFragment3;

import app.ticketing.TicketViewModel;

import ticketing.roomdb.tables.FrequentHierarchyT;

/**
 * All screen state lives in public fields. The lifecycle callbacks, the LiveData observers and the
 * inner pager adapter all share these fields, so the order in which they are filled matters more
 * than where they are declared.
 */
public class TaskViewDetailsActivity extends BaseActivity {

    /**
     * Comes from the "isGrp" extra and is 0 when that extra is missing. Only the value 1 makes
     * observeTaskUpdates sync members by parentId; every other value syncs them by refId.
     */
    public int isGroup;
    /**
     * Re-read from preferences in every onStart. The forward menu item refuses to forward when the
     * shown task's id matches this value.
     */
    public String startTaskId;
    public UserSession session;
    /**
     * Comes from the "tId" extra. Every query, member record, followup and fragment below is keyed
     * on it, so readExtras must run before any of them.
     */
    public String taskId;
    /**
     * Replaced on every emission of observeTask. Most methods dereference it without a null check
     * and rely on observeTask having delivered a row first; an early call throws and is swallowed
     * by the caller's catch.
     */
    public TaskListT task;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TaskViewModel taskViewModel;
    public TicketViewModel frequentViewModel;
    /**
     * A new adapter is built for each task emission, so the pages always reflect the latest task
     * row.
     */
    public TaskPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    /**
     * Display text taken from the picker result. It is embedded verbatim in the followup remark
     * that addToMembers or addCcMembers writes.
     */
    public String memberNames;
    /**
     * One registration shared by syncMembers and syncMembersByParent. Whichever method runs first
     * claims it, and later calls do nothing until onDestroy removes it and sets it back to null.
     */
    public ListenerRegistration memberListener = null;
    /**
     * Claimed by the first syncFollowups call, so bounds from later timestamp emissions are
     * ignored while this is non-null.
     */
    public ListenerRegistration followupListener = null;
    public MemberViewModel memberViewModel;
    /**
     * Filled by loadMemberIds with the ids of To rows (type "1") and Cc rows (type "2").
     * createFragments also appends to it when it builds the chat user list. This class never
     * clears it, so ids accumulate across emissions.
     */
    public final List<String> memberIds = new ArrayList<>();

    /**
     * Cleared and refilled on each refreshMembers emission. Its size decides whether the forward
     * item can be shown.
     */
    public final List<MemberListT> toMembers = new ArrayList<>();
    /**
     * Cleared at the start of each refreshMembers emission, so it holds only the current Cc ids.
     */
    public final List<String> ccMemberIds = new ArrayList<>();
    /**
     * Gains the id of every To row on each refreshMembers emission; it is not cleared there.
     */
    public final List<String> toMemberIds = new ArrayList<>();
    /**
     * Ids chosen on a member picker. initViews starts it as an empty list, and onActivityResult
     * replaces it with the split result. addToMembers and addCcMembers also remove already-present
     * ids from it in place.
     */
    public List<String> selectedMemberIds;
    /**
     * Gains every member id seen by refreshMembers, To and Cc alike.
     */
    public List<String> allMemberIds;
    public FollowupViewModel taskTimeViewModel;
    /**
     * Comes from the "bType" extra (0 when missing) and is passed only to
     * TaskLogFragment3.configure.
     */
    public int type = 0;

    /**
     * These three stay null until onCreateOptionsMenu runs. If updateMenuVisibility runs earlier,
     * the exception is caught and the menu keeps its inflated state.
     */
    public MenuItem forwardItem;
    public MenuItem deleteItem;
    public MenuItem editItem;


    /**
     * The To-member row whose toId equals the signed-in user. refreshMembers only ever assigns it,
     * never resets it, and updateMenuVisibility branches on it.
     */
    public MemberListT currentMember;

    /**
     * Adds the picked users as Cc members (memberType "2"). It drops ids the task already has,
     * then batch-writes one member document per remaining id and records those ids as frequent
     * contacts. After that it writes a followup entry and a notification, appends the ids to the
     * task's users and closes the screen. Any exception ends the method with a toast, possibly after
     * some writes have already gone out.
     */
    public final void addCcMembers() {
        try {
            // Stays null only if initViews never ran. After initViews it is at least an empty
            // list.
            if (selectedMemberIds == null) {
                return;
            }
            // tmpIds is the same list object as selectedMemberIds, so removals below also shrink
            // the field. tmpMembers is the task's own users list, which is changed in place and
            // then set back on the task.
            List<String> tmpMembers = task.getUsers();
            List<String> tmpIds = selectedMemberIds;
            boolean isDuplicate;
            // Prunes ids that are already users. For example, with users [a,b] and picked [b,c],
            // one toast is shown for b and tmpIds becomes [c].
            for (String str : tmpMembers) {
                isDuplicate = false;
                if (tmpIds.contains(str)) {
                    isDuplicate = true;
                    AppUtils.showCenterToast(getApplicationContext(), "Already member existed...");
                }
                if (isDuplicate) {
                    // Removes by value. Iteration is over tmpMembers, so changing tmpIds inside
                    // this loop is allowed.
                    tmpIds.remove("" + str);
                }
            }
            List<FrequentHierarchyT> list = new ArrayList<>();
            // This checks the same list that was just pruned. If every picked id was already a
            // member, the size is 0, nothing is written and the screen stays open.
            if (selectedMemberIds.size() != 0) {
                HashMap<String, HierarchyEmployeT> map = null;
                // The employee map is loaded only when ids remain. Otherwise it stays null, but
                // then the loop below never runs.
                if (tmpIds.size() > 0) {
                    ContentDataStore db = ContentDataStore.getInstance(getApplicationContext());
                    map = db.getEmployeeMapByIds(tmpIds);
                }
                FirestoreConstants fc = FirestoreConstants.getInstance();
                // All member documents go into one batch and are sent together by the single
                // commit below.
                WriteBatch writer = fc.getRootCollection();


                for (int index = 0; index < tmpIds.size(); index++) {
                    // If an id is missing from the employee store, row is null. The exception then
                    // aborts the method before commit, so no member, followup or notification is
                    // written.
                    HierarchyEmployeT row = map.get(tmpIds.get(index));
                    MemberListT member = new MemberListT();
                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                    member.setRefId(taskId);
                    member.setMemberType("2"); // 2--cc
                    member.setToId(row.getEmpId());
                    member.setToName(row.getEmpName());
                    member.setDesignation(row.getDesignation());
                    member.setUserId(session.getUserId());
                    member.setOwnerId(session.getOwnerId());
                    member.setStatus("1");
                    member.setMemberStatus("1");
                    member.setLastUpdateTime(System.currentTimeMillis());

                    // Each member gets its own fresh document reference from the member
                    // collection.
                    DocumentReference repo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);

                    member.setMemberId(repo.getId());
                    member.setFbMemberRefId(repo.getId());

                    writer.set(repo, member);
                    writer.set(repo, member);
                    // The "" + prefix turns a null employee field into the text "null" rather than
                    // storing a null.
                    FrequentHierarchyT hierarchy = new FrequentHierarchyT();
                    hierarchy.setEmpId("" + row.getEmpId());
                    hierarchy.setEmpName("" + row.getEmpName());
                    hierarchy.setDesignation("" + row.getDesignation());
                    hierarchy.setContactNumber("" + row.getContactNumber());
                    list.add(hierarchy);
                }
                if (tmpIds.size() > 0) {
                    writer.commit();
                }
                if (list.size() > 0) {
                    frequentViewModel.saveFrequentHierarchies(list);
                }
                // The followup is written directly with set, outside the batch, so it is sent
                // whether or not the batch commit succeeds.
                FirestoreConstants firestoreConstants = FirestoreConstants.getInstance();
                DocumentReference repo = firestoreConstants.getCollection(FirestoreConstants.followupList);

                FollowupListT row = new FollowupListT();
                row.setRefId(taskId);
                row.setAppType(StatusCodes.TASK_APP_TYPE);
                // The remark produces text such as 'A' added 'B,C'as Cc Member. There is no space
                // before "as", and a null memberNames prints as null.
                row.setRemarks("'" + session.getDisplayName() + "' added '" + memberNames + "'as Cc Member");
                // Type "25" is shared with addToMembers, so both kinds of addition appear as the
                // same followup type.
                row.setFollowupType("25");
                row.setStageId("");
                row.setStartDate(System.currentTimeMillis());
                row.setUserId(session.getUserId());
                row.setOwnerId(session.getOwnerId());
                row.setModifiedBy("" + session.getUserId());
                row.setModifiedName("" + session.getDisplayName());
                DateHelper dateHelper = DateHelper.getInstance(getApplicationContext());
                // A formatted text time is stored beside the numeric startDate and lastUpdateTime.
                row.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                row.setLastUpdateTime(System.currentTimeMillis());

                row.setFollowupId(repo.getId());
                row.setFbFollowUpRefId(repo.getId());
                repo.set(row);


                // Every id still in tmpIds was removed earlier if it was a user, so in practice
                // each one is appended. For example, users [a,b] plus [c] become [a,b,c] and the
                // count becomes 3.
                for (String str : tmpIds) {
                    if (tmpMembers.contains(str)) {
                        tmpMembers.remove("" + str);
                    } else {
                        tmpMembers.add(str);
                    }
                }
                task.setUsers(tmpMembers);
                // count is kept equal to the size of users after the merge.
                task.setCount(tmpMembers.size());
                task.setModifiedBy(session.getUserId());
                task.setModifiedName(session.getDisplayName());
                taskViewModel.updateTask(task);

                // Only the newly added ids receive the notification, not the existing users.
                if (tmpIds.size() > 0) {
                    DocumentReference notificationRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT ct = new NotificationsT();
                    ct.setAppType("" + StatusCodes.TASK_APP_TYPE);
                    ct.setRefId(task.getTaskId());
                    ct.setTitle("Task - Add Member");
                    ct.setDesc("'" + session.getDisplayName() + "' added in this task as Cc-Member.");
                    ct.setUsers(tmpIds);
                    ct.setLastUpdateTime(System.currentTimeMillis());
                    ct.setNotifyId(notificationRepo.getId());
                    notificationRepo.set(ct);
                }
                // Closes the screen only after a non-empty addition. The task's observers are
                // removed with the activity.
                finish();
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to add members...");
        }
    }

    /**
     * Same flow as addCcMembers, but the members are written as To members (memberType "1") and
     * the followup and notification texts say To Member. Each member document is placed in the
     * batch once. Its preconditions are the same: selectedMemberIds is pruned in place, and a null
     * employee row aborts everything before commit.
     */
    public final void addToMembers() {
        try {
            if (selectedMemberIds == null) {
                return;
            }
            List<String> tmpMembers = task.getUsers();
            List<String> tmpIds = selectedMemberIds;
            boolean isDuplicate;
            // Pruning works exactly as in addCcMembers. For example, users [a,b] and picked [a]
            // leave tmpIds empty, so nothing further happens.
            for (String str : tmpMembers) {
                isDuplicate = false;
                if (tmpIds.contains(str)) {
                    isDuplicate = true;
                    AppUtils.showCenterToast(getApplicationContext(), "Already member existed...");
                }
                if (isDuplicate) {
                    tmpIds.remove("" + str);
                }
            }
            List<FrequentHierarchyT> list = new ArrayList<>();
            if (selectedMemberIds.size() != 0) {
                HashMap<String, HierarchyEmployeT> map = null;
                if (tmpIds.size() > 0) {
                    ContentDataStore db = ContentDataStore.getInstance(getApplicationContext());
                    map = db.getEmployeeMapByIds(tmpIds);
                }
                FirestoreConstants fc = FirestoreConstants.getInstance();
                WriteBatch batchWriter = fc.getRootCollection();
                // Builds one member document and one frequent-contact entry per remaining id. Both
                // rely on the map having a row for each id.
                for (int index = 0; index < tmpIds.size(); index++) {
                    HierarchyEmployeT row = map.get(tmpIds.get(index));
                    MemberListT member = new MemberListT();
                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                    member.setRefId(taskId);
                    member.setMemberType("1");
                    member.setToId(row.getEmpId());
                    member.setToName(row.getEmpName());
                    member.setDesignation(row.getDesignation());
                    member.setUserId(session.getUserId());
                    member.setOwnerId(session.getOwnerId());
                    member.setStatus("1");
                    member.setMemberStatus("1");
                    member.setLastUpdateTime(System.currentTimeMillis());

                    DocumentReference memberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);

                    member.setMemberId(memberRepo.getId());
                    member.setFbMemberRefId(memberRepo.getId());

                    batchWriter.set(memberRepo, member);
                    FrequentHierarchyT hierarchy = new FrequentHierarchyT();
                    hierarchy.setEmpId("" + row.getEmpId());
                    hierarchy.setEmpName("" + row.getEmpName());
                    hierarchy.setDesignation("" + row.getDesignation());
                    hierarchy.setContactNumber("" + row.getContactNumber());
                    list.add(hierarchy);
                }
                if (tmpIds.size() > 0) {
                    // Every member document is sent in this one commit.
                    batchWriter.commit();
                }
                if (list.size() > 0) {
                    frequentViewModel.saveFrequentHierarchies(list);
                }
                DocumentReference followupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT row = new FollowupListT();
                row.setRefId(taskId);
                row.setAppType(StatusCodes.TASK_APP_TYPE);
                // The remark produces text such as 'A' added 'B'as To Member, using the picker's
                // display names.
                row.setRemarks("'" + session.getDisplayName() + "' added '" + memberNames + "'as To Member");
                row.setFollowupType("25");
                row.setStageId("");
                row.setStartDate(System.currentTimeMillis());
                row.setUserId(session.getUserId());
                row.setOwnerId(session.getOwnerId());
                row.setModifiedBy("" + session.getUserId());
                row.setModifiedName("" + session.getDisplayName());
                DateHelper dateHelper = DateHelper.getInstance(getApplicationContext());
                row.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                row.setLastUpdateTime(System.currentTimeMillis());

                row.setFollowupId(followupRepo.getId());
                row.setFbFollowUpRefId(followupRepo.getId());
                followupRepo.set(row);

                // Appends the new ids to the task's users before the task is updated through the
                // view model.
                for (String str : tmpIds) {
                    if (tmpMembers.contains(str)) {
                        tmpMembers.remove("" + str);
                    } else {
                        tmpMembers.add(str);
                    }
                }
                task.setUsers(tmpMembers);
                task.setCount(tmpMembers.size());
                task.setModifiedBy(session.getUserId());
                task.setModifiedName(session.getDisplayName());
                taskViewModel.updateTask(task);


                // The To-member notification is addressed only to the newly added ids.
                if (tmpIds.size() > 0) {
                    DocumentReference notificationRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT ct = new NotificationsT();
                    ct.setAppType("" + StatusCodes.TASK_APP_TYPE);
                    ct.setRefId(task.getTaskId());
                    ct.setTitle("Task - Add Member");
                    ct.setDesc("'" + session.getDisplayName() + "' added in this task as To-Member.");
                    ct.setUsers(tmpIds);
                    ct.setLastUpdateTime(System.currentTimeMillis());
                    ct.setNotifyId(notificationRepo.getId());
                    notificationRepo.set(ct);
                }
                finish();
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to add members...");
        }
    }

    /**
     * Stamps each task in the list with the current user as modifier and passes it to insertTask
     * one row at a time. An empty list returns at once. confirmDelete calls it after the main task
     * row and the notification have been written.
     */
    public final void markTasksDeleted(List<TaskListT> taskList) {
        try {
            if (taskList.size() == 0) {
                return;
            }
            TaskListT row;
            for (int i = 0; i < taskList.size(); i++) {
                row = taskList.get(i);

                row.setModifiedBy(session.getUserId());
                row.setModifiedName(session.getDisplayName());

                taskViewModel.insertTask(row);
            }
        } catch (Exception e) {}
    }

    /**
     * Starts the remote sync. It watches the newest locally stored timestamp for followups and for
     * members, and turns each emission into the lower bound for a remote listener. When isGroup is
     * 1, members are synced by parentId; otherwise they are synced by refId. Followups are always
     * synced by refId. Registration exceptions are swallowed.
     */
    public final void observeTaskUpdates() {
        try {
            if (AppUtils.isValidString("" + isGroup) && isGroup == 1) {

                taskTimeViewModel.observeFollowupDateByOwner(taskId, StatusCodes.TASK_APP_TYPE)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date date) {
                                // A null date means nothing is stored locally yet, so Date(0) is
                                // used as the bound and the full history is requested. Otherwise
                                // the bound is the newest stored time, which the greater-than
                                // query excludes.
                                Date lastUpdateTime = null;
                                if (date == null) {
                                    lastUpdateTime = new Date(0);
                                } else {
                                    lastUpdateTime = date;
                                }

                                // Only the first emission actually registers a listener. Later,
                                // newer bounds are ignored because followupListener is already
                                // set.
                                syncFollowups(lastUpdateTime);
                            }
                        });

                memberViewModel.observeMemberDateByKey(taskId, StatusCodes.TASK_APP_TYPE)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date date) {
                                Date lastUpdateTime = null;
                                if (date == null) {
                                    lastUpdateTime = new Date(0);
                                } else {
                                    lastUpdateTime = date;
                                }

                                // Group screens sync by parentId. syncMembersByParent shares
                                // memberListener with syncMembers, so only one member listener
                                // ever exists.
                                syncMembersByParent(lastUpdateTime);
                            }
                        });
            } else {
                // Non-group screens use the refId-keyed member timestamp and listener. The same
                // zero fallback applies.
                memberViewModel.observeMemberDate(taskId, StatusCodes.TASK_APP_TYPE)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date date) {
                                Date lastUpdateTime = null;
                                if (date == null) {
                                    lastUpdateTime = new Date(0);
                                } else {
                                    lastUpdateTime = date;
                                }
                                syncMembers(lastUpdateTime);
                            }
                        });

                taskTimeViewModel.observeFollowupDateByOwner(taskId, StatusCodes.TASK_APP_TYPE)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date date) {
                                Date lastUpdateTime = null;
                                if (date == null) {
                                    lastUpdateTime = new Date(0);
                                } else {
                                    lastUpdateTime = date;
                                }

                                syncFollowups(lastUpdateTime);
                            }
                        });
            }
        } catch (Exception e) {}
    }

    /**
     * Registers at most one snapshot listener on the followup collection. The query chain uses
     * ownerId, appType, refId and serverLatestTime with lastUpdateTime, plus 500L. Each event
     * feeds the local followup store through taskTimeViewModel.
     */
    public final void syncFollowups(final Date lastUpdateTime) {
        try {
            if (followupListener == null) {
                FirestoreConstants fc = FirestoreConstants.getInstance();
                followupListener = fc.getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("appType", StatusCodes.TASK_APP_TYPE).whereEqualTo("refId", taskId).whereGreaterThan("serverLatestTime", lastUpdateTime).limit(500L).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots,
                @Nullable FirebaseFirestoreException e) {
                    // On an error the event is ignored. The registration is kept, so later events
                    // are still handled.
                    if (e != null) {
                        return;
                    }
                    List<FollowupListT> list = new ArrayList<>();
                    for (DocumentChange documentChange : snapshots.getDocumentChanges()) {
                        switch (documentChange.getType()) {
                            // Added documents are collected with the document id as followupId and
                            // saved in one call after the loop. A document that fails to map is
                            // skipped alone.
                            case ADDED:
                                try {
                                    FollowupListT table = documentChange.getDocument().toObject(FollowupListT.class);
                                    table.setFollowupId("" + documentChange.getDocument().getId());
                                    list.add(table);
                                } catch (Exception er) {}
                                break;
                            // A modified document is mapped the same way and passed to
                            // removeFollowup on its own; it is not added to the saved list.
                            case MODIFIED:
                                try {
                                    FollowupListT table = documentChange.getDocument().toObject(FollowupListT.class);
                                    table.setFollowupId("" + documentChange.getDocument().getId());

                                    taskTimeViewModel.removeFollowup(table);
                                } catch (Exception er) {}
                                break;
                            case REMOVED:
                                try {
                                    documentChange.getDocument().getId();
                                } catch (Exception er) {}
                                break;
                        }
                    }
                    // saveFollowups is called only when at least one document was added in this
                    // event.
                    if (list.size() > 0) {
                        taskTimeViewModel.saveFollowups(list);
                    }
                }
            });
            }
        } catch (Exception e) {}
    }

    /**
     * Registers the refId-keyed member listener, unless a member listener already exists from
     * either sync method. Added documents are saved in one batch through the view model, and
     * modified documents go to deleteMember one by one.
     */
    public final void syncMembers(final Date lastUpdateTime) {
        try {
            if (memberListener == null) {
                FirestoreConstants fc = FirestoreConstants.getInstance();
                memberListener = fc.getDocument(FirestoreConstants.memberList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("appType", StatusCodes.TASK_APP_TYPE).whereEqualTo("refId", taskId).whereGreaterThan("serverLatestTime", lastUpdateTime).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots,
                @Nullable FirebaseFirestoreException e) {
                    /**
                     * Listen for any error while fetching snapshots
                     */
                     if (e != null) {
                        return;
                    }
                    List<MemberListT> list = new ArrayList<>();
                    /**
                     * Here we will iterate Document snapshots i.e. Document
                     * changes in Firestore collection
                     */
                    for (DocumentChange documentChange : snapshots.getDocumentChanges()) {
                        switch (documentChange.getType()) {
                            case ADDED:
                                try {
                                    // The document id overrides any memberId stored in the
                                    // document body.
                                    MemberListT table = documentChange.getDocument().toObject(MemberListT.class);
                                    table.setMemberId("" + documentChange.getDocument().getId());
                                    list.add(table);
                                } catch (Exception er) {}
                                break;
                            case MODIFIED:
                                try {
                                    // The modified row is passed to deleteMember keyed by its
                                    // document id.
                                    MemberListT table = documentChange.getDocument().toObject(MemberListT.class);
                                    table.setMemberId("" + documentChange.getDocument().getId());
                                    memberViewModel.deleteMember(table);
                                } catch (Exception er) {}
                                break;
                            case REMOVED:
                                try {
                                    documentChange.getDocument().getId();
                                } catch (Exception er) {}
                                break;
                        }
                    }
                    /**
                     * Finally we have to feed all the changes to local
                     * database i.e Room Database
                     */
                    if (list.size() > 0) {
                        memberViewModel.saveMembers(list);
                    }
                }
            });
            }
        } catch (Exception e) {}
    }

    /**
     * Same as syncMembers, except that the query matches parentId instead of refId. Because it
     * uses the same memberListener field, a screen never runs both member listeners.
     */
    public final void syncMembersByParent(final Date lastUpdateTime) {
        try {
            if (memberListener == null) {
                FirestoreConstants fc = FirestoreConstants.getInstance();
                memberListener = fc.getDocument(FirestoreConstants.memberList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("appType", StatusCodes.TASK_APP_TYPE).whereEqualTo("parentId", taskId).whereGreaterThan("serverLatestTime", lastUpdateTime).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots,
                @Nullable FirebaseFirestoreException e) {
                    /**
                     * Listen for any error while fetching snapshots
                     */
                    if (e != null) {
                        return;
                    }
                    List<MemberListT> list = new ArrayList<>();
                    /**
                     * Here we will iterate Document snapshots i.e. Document
                     * changes in Firestore collection
                     */
                    for (DocumentChange documentChange : snapshots.getDocumentChanges()) {
                        switch (documentChange.getType()) {
                            case ADDED:
                                try {
                                    // Added member rows take the document id as memberId before
                                    // they are collected.
                                    MemberListT table = documentChange.getDocument().toObject(MemberListT.class);
                                    table.setMemberId("" + documentChange.getDocument().getId());
                                    list.add(table);
                                } catch (Exception er) {}
                                break;
                            case MODIFIED:
                                try {
                                    // Modified rows go to deleteMember individually rather than
                                    // being saved.
                                    MemberListT table = documentChange.getDocument().toObject(MemberListT.class);
                                    table.setMemberId("" + documentChange.getDocument().getId());
                                    memberViewModel.deleteMember(table);
                                } catch (Exception er) {}
                                break;
                            case REMOVED:
                                try {
                                    documentChange.getDocument().getId();
                                } catch (Exception er) {}
                                break;
                        }
                    }
                    /**
                     * Finally we have to feed all the changes to local
                     * database i.e Room Database
                     */
                    if (list.size() > 0) {
                        memberViewModel.saveMembers(list);
                    }
                }
            });
            }
        } catch (Exception e) {}
    }

    /**
     * Opens ForwardActivity with request code 1, passing the task id under "id" and the app type.
     * A RESULT_OK for code 1 closes this screen in onActivityResult.
     */
    public final void forwardTask() {
        try {
            Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("appType", StatusCodes.TASK);
            startActivityForResult(intent, 1);
        } catch (Exception exception) {

        }
    }

    /**
     * Appends the toId of each To ("1") and Cc ("2") row to memberIds on every emission; other
     * member types are ignored. createFragments reads this list to choose the chat users.
     */
    public final void loadMemberIds() {
        try {
            memberViewModel.observeMemberListByKey(taskId, StatusCodes.TASK_APP_TYPE)
                    .observe(this, new Observer<List<MemberListT>>() {
                        @Override
                        public void onChanged(@Nullable List<MemberListT> memberListT) {
                            // A null emission is ignored and the list keeps its previous contents.
                            if (memberListT == null) {
                                return;
                            }
                            try {
                                MemberListT row;
                                for (int index = 0; index < memberListT.size(); index++) {
                                    row = memberListT.get(index);
                                    // A row with a null memberType throws. The catch then stops
                                    // processing the rest of that emission.
                                    if (row.getMemberType().equalsIgnoreCase("1")) {
                                        memberIds.add(row.getToId());
                                    } else if (row.getMemberType().equalsIgnoreCase("2")) {
                                        memberIds.add(row.getToId());
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Creates the selection lists and wires the toolbar, pager and tabs. It runs after the
     * observers are registered in onCreate, but LiveData delivers only once the activity is
     * started, so these views exist before any observer touches them.
     */
    public void initViews() {
        try {
            selectedMemberIds = new ArrayList<>();
            allMemberIds = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            // A single space keeps the title blank until observeTask sets the task's title.
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            // Tab labels come from the adapter's getPageTitle, that is, from each fragment's
            // "title" argument.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception exception) {
        }
    }

    /**
     * Rebuilds the To and Cc member state from the member page and then recomputes the menu.
     * observeTask calls it on each task emission, and each call registers another observer.
     */
    public final void refreshMembers() {
        memberViewModel.observeMemberPage(taskId, StatusCodes.TASK_APP_TYPE)
                .observe(this, new Observer<List<MemberListT>>() {
                    @Override
                    public void onChanged(@Nullable List<MemberListT> memberListT) {
                        try {
                            toMembers.clear();
                            ccMemberIds.clear();
                            MemberListT row;
                            // A null list throws here and is swallowed, so the menu keeps its
                            // previous state.
                            for (int index = 0; index < memberListT.size(); index++) {
                                row = memberListT.get(index);
                                allMemberIds.add(row.getToId());
                                if (row.getMemberType().equalsIgnoreCase("1")) {
                                    toMembers.add(row);
                                    toMemberIds.add(row.getToId());
                                }
                                // Only a To row can become currentMember, so a user who is only Cc
                                // leaves it unchanged.
                                if (row.getMemberType().equalsIgnoreCase("1") && row.getToId().equalsIgnoreCase(session.getUserId())) {
                                    currentMember = row;
                                }
                                if (row.getMemberType().equalsIgnoreCase("2")) {
                                    ccMemberIds.add(row.getToId());
                                }
                            }
                            // Runs after the member lists are rebuilt, because the forward rule
                            // reads toMembers.size() and currentMember.
                            updateMenuVisibility();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Tracks the task row. A null row means the task no longer exists locally, so the screen
     * closes. Otherwise the title is updated, a new pager adapter is built from the fresh row and
     * the members are refreshed.
     */
    public final void observeTask() {
        try {
            taskViewModel.observeTask(taskId)
                    .observe(this, new Observer<TaskListT>() {
                        @Override
                        public void onChanged(@Nullable TaskListT taskListT) {
                            try {
                                task = null;
                                task = taskListT;
                                if (taskListT == null) {
                                    finish();
                                } else {
                                    if (AppUtils.isValidString(task.getTitle())) {
                                        toolbar.setTitle("" + task.getTitle());
                                    }
                                    // The adapter constructor calls createFragments, which reads
                                    // task. It must therefore run after task is assigned above.
                                    pagerAdapter = new TaskPagerAdapter();
                                    viewPager.setAdapter(pagerAdapter);
                                    refreshMembers();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
        } catch (Exception exception) {

        }
    }

    // Shows delete, edit and forward depending on the creator, the current member's completion and the task type
    public final void updateMenuVisibility() {
        // Edit is hidden in every branch. Forward shows only when toMembers has at most one row
        // and isGrpTask is 0. For example, take an open plain task (type 0) whose creator is also
        // an incomplete To member, with one To row and isGrpTask 0: delete and forward are shown.
        try {
            // A completed task lets its creator only delete.
            if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())
                    && task.getIsComp() == 1) {
                deleteItem.setVisible(true);
                editItem.setVisible(false);
                forwardItem.setVisible(false);
            } else if (task.getIsComp() != 1) {
                if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())
                        && currentMember != null
                        && currentMember.getToId().equalsIgnoreCase(session.getUserId())
                        && currentMember.getIsComp() != 1
                        && task.getTaskType() == 0) {
                    deleteItem.setVisible(true);
                    editItem.setVisible(false);
                    // With at most one To row, group type 2 hides forward and group type 0 shows
                    // it. Any larger member count hides it.
                    if (toMembers.size() <= 1
                            && task.getIsGrpTask() == 2) {
                        forwardItem.setVisible(false);
                    } else if (toMembers.size() <= 1
                            && task.getIsGrpTask() == 0
                    ) {
                        forwardItem.setVisible(true);
                    } else {
                        forwardItem.setVisible(false);
                    }
                } else if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())
                        && currentMember != null
                        && currentMember.getToId().equalsIgnoreCase(session.getUserId())
                        && currentMember.getIsComp() == 1
                        && task.getTaskType() == 0) {
                    deleteItem.setVisible(true);
                    editItem.setVisible(false);
                    forwardItem.setVisible(false);
                } else if (currentMember != null
                        && currentMember.getToId().equalsIgnoreCase(session.getUserId())
                        && currentMember.getIsComp() == 1) {
                    deleteItem.setVisible(false);
                    editItem.setVisible(false);
                    forwardItem.setVisible(false);
                } else if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                    deleteItem.setVisible(true);
                    editItem.setVisible(false);
                    forwardItem.setVisible(false);
                } else if (currentMember == null) {
                    deleteItem.setVisible(false);
                    editItem.setVisible(false);
                    forwardItem.setVisible(false);
                } else if (task.getTaskType() == 0) {
                    deleteItem.setVisible(false);
                    editItem.setVisible(false);

                    if (toMembers.size() <= 1
                            && task.getIsGrpTask() == 2) {
                        forwardItem.setVisible(false);
                    } else if (toMembers.size() <= 1
                            && task.getIsGrpTask() == 0
                    ) {
                        forwardItem.setVisible(true);
                    } else {
                        forwardItem.setVisible(false);
                    }
                } else {
                    deleteItem.setVisible(false);
                    editItem.setVisible(false);
                    forwardItem.setVisible(false);
                }
            } else {
                deleteItem.setVisible(false);
                editItem.setVisible(false);
                forwardItem.setVisible(false);
            }
        } catch (Exception e) {

        }
    }

    public void refresh() {
    }

    /**
     * Asks for confirmation before deleting. On Yes, it refuses while the task is null or equals
     * the started task id stored in preferences. Otherwise it writes the task through insertTask,
     * notifies all of the task's users, stamps the related tasks through markTasksDeleted and
     * closes the screen. No simply dismisses the dialog.
     */
    public void confirmDelete(final List<TaskListT> taskList) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Delete");
        alertDialogBuilder.setMessage("Do you want to proceed?");
        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    // The started task id is read fresh from preferences here, whereas the forward
                    // check uses the copy cached in onStart.
                    if (task == null || task.getTaskId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id"))) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please end the task...");
                    } else {
                        task.setModifiedBy(session.getUserId());
                        task.setModifiedName(session.getDisplayName());

                        taskViewModel.insertTask(task);

                        FirestoreConstants fc = FirestoreConstants.getInstance();
                        DocumentReference repo = fc.getCollection(FirestoreConstants.notificationsList);
                        NotificationsT ct = new NotificationsT();
                        ct.setAppType("" + StatusCodes.TASK_APP_TYPE);
                        ct.setRefId(task.getTaskId());
                        // Task type 1 is labelled a note in the notification. Every other type is
                        // labelled a task.
                        if (task.getTaskType() == 1) {
                            ct.setTitle("Delete Note");
                            ct.setDesc("Note deleted by '" + session.getDisplayName() + "'");
                        } else {
                            ct.setTitle("Delete Task");
                            ct.setDesc("Task deleted by '" + session.getDisplayName() + "'");
                        }
                        // Recipients are all current users of the task.
                        ct.setUsers(task.getUsers());
                        ct.setLastUpdateTime(System.currentTimeMillis());

                        ct.setNotifyId(repo.getId());

                        repo.set(ct);
                        AppUtils.showCenterToast(getApplicationContext(), "Deleted successfully.");

                        // Runs after the main task write and the notification, then the screen
                        // closes.
                        markTasksDeleted(taskList);
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the forward screen, code 2 the To-member picker and code 3 the Cc-member
        // picker. Any other code, or a result that is not RESULT_OK, only reaches the superclass.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                finish();
            } catch (Exception e) {

            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String members = bundle.getString("members");
                    memberNames = bundle.getString("memberNames");
                    if (AppUtils.isValidString(members)) {
                        // "members" is a comma-separated id list; for example, "e1,e2" becomes
                        // [e1,e2]. When it is empty or invalid, selectedMemberIds keeps its
                        // previous list.
                        String[] mids = members.split(",");
                        // The split result is copied into an ArrayList because Arrays.asList is
                        // fixed-size, and addToMembers removes duplicates from this list in place.
                        selectedMemberIds = new ArrayList<String>(Arrays.asList(mids));
                    }
                    // Runs even when no valid ids arrived. With an empty list it writes nothing
                    // and leaves the screen open.
                    addToMembers();
                }
            } catch (Exception e) {

            }
        } else {
            try {
                if (resultCode == RESULT_OK && requestCode == 3) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String members = bundle.getString("members");
                        memberNames = bundle.getString("memberNames");
                        if (AppUtils.isValidString(members)) {
                            String[] mids = members.split(",");
                            selectedMemberIds = new ArrayList<String>(Arrays.asList(mids));
                        }
                        // Same handling as code 2, except that the picked ids become Cc members.
                        addCcMembers();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Always forwarded to the superclass, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The view models and session must exist before readExtras sets
        // taskId, and taskId must be set before the local tasks are cleared by key and the
        // observers start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        frequentViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        taskTimeViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        session = UserSession.getInstance(this);
        readExtras();
        // Runs before observeTask registers, so the first task emission reflects this call.
        taskViewModel.deleteTasksByKey(taskId);
        observeTaskUpdates();
        loadMemberIds();
        initViews();
        observeTask();
        // Started on every creation of this screen.
        UCService.start(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The three item references are kept so updateMenuVisibility can change them later.
        getMenuInflater().inflate(R.menu.menu_task_ticket_details_info, menu);
        forwardItem = menu.findItem(R.id.menu_forward);
        deleteItem = menu.findItem(R.id.menu_delete);
        editItem = menu.findItem(R.id.menu_edit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Both remote listeners are removed and set back to null, so a new instance starts with
        // fresh registrations.
        super.onDestroy();
        if (memberListener != null) {
            memberListener.remove();
            memberListener = null;
        }
        if (followupListener != null) {
            followupListener.remove();
            followupListener = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_delete:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Only the first emission of the related task list opens a confirmation
                    // dialog; the observer is then removed.
                    final LiveData<List<TaskListT>> relatedTasks = taskViewModel.observeTaskListsByCode(task.getTaskId());
                    relatedTasks
                            .observe(this, new Observer<List<TaskListT>>() {
                                @Override
                                public void onChanged(List<TaskListT> taskListTS) {
                                    relatedTasks.removeObserver(this);
                                    confirmDelete(taskListTS);
                                }
                            });
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                }
                break;

            case R.id.menu_refresh:
                refresh();
                break;

            case R.id.menu_forward:
                try {
                    // startTaskId can be null. equalsIgnoreCase(null) returns false, so in that
                    // case the task is forwarded.
                    if (task.getTaskId().equalsIgnoreCase(startTaskId)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please complete the task and forward it...");
                    } else {
                        forwardTask();
                    }
                } catch (Exception e) {

                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "task_read_view" preference is set to 1 here and to 0 in onStart. It is therefore 0
        // only between start and resume, and it stays 1 after pause.
        Preferences.getInstance(getApplicationContext()).putInt("task_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Caches the started task id once per start for the forward check.
        startTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
        Preferences.getInstance(getApplicationContext()).putInt("task_read_view", 0);
    }

    /**
     * Missing extras leave taskId null and set isGroup and type to 0. A null bundle leaves all
     * three at their field defaults.
     */
    public final void readExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                taskId = bundle.getString("tId");
                bundle.getString("parentId");
                isGroup = bundle.getInt("isGrp");
                type = bundle.getInt("bType");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds all pages eagerly in its constructor from the current task. It is constructed only
     * inside observeTask, after task has been set.
     */
    public class TaskPagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<Fragment> fragments;

        public TaskPagerAdapter() {
            super(TaskViewDetailsActivity.this.getSupportFragmentManager());
            fragments = createFragments();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page must carry a "title" argument, or this throws.
            return fragments.get(position).getArguments().getString("title");
        }

        /**
         * Chooses the pages. The first page depends on isGrpTask: 1 gives Members, 3 gives
         * Recurrence, and anything else gives Activity-Log. Chat always comes second, then at most
         * one edit page, then Members for types 0, 2, 3 and 4, and Info always last. For example,
         * an open plain task (isGrpTask 0, status "1") owned by the viewer gives Activity-Log,
         * Chat, Edit Task, Members, Info.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> list = new ArrayList<>();


            if (task.getIsGrpTask() == 1) {
                TaskLogFragment3 fragment = new TaskLogFragment3();
                fragment.configure(type, taskId, task);
                Bundle membersArgs = new Bundle();
                membersArgs.putString("title", "Members");
                fragment.setArguments(membersArgs);
                list.add(fragment);

                ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
                String msg;
                // The chat label is the first 20 characters of the note. A null note throws, and
                // the exception is swallowed by observeTask's catch, so no new adapter is set.
                if (task.getNote().length() > 20) {
                    msg = task.getNote().substring(0, 20);
                } else {
                    msg = task.getNote();
                }
                int appType = StatusCodes.TASK_APP_TYPE;
                String refId = taskId;
                String ownerId = task.getCreatedBy();
                List<String> users = task.getUsers();
                // Inside this branch isGrpTask is 1, so the signed-in user is appended to
                // memberIds and that list becomes the chat's user list.
                if (task.getIsGrpTask() == 1 && memberIds != null) {
                    if (!memberIds.contains(session.getUserId())) {
                        memberIds.add(session.getUserId());
                    }
                    refId = taskId;
                    users = memberIds;
                } else if (task.getIsGrpTask() == 2 && memberIds != null) {
                    memberIds.add(task.getCreatedBy());
                    memberIds.add(session.getUserId());
                    refId = task.getParentId();
                    users = memberIds;
                }
                ownerId = task
                        .getCreatedBy();
                // The chat gets the tab layout and pager along with the room details.
                chatRoomFragment.setChatInfo(msg, appType, refId, ownerId, tabLayout, viewPager, users, 1);
                Bundle chatArgs = new Bundle();
                chatArgs.putString("title", "Chat");
                chatRoomFragment.setArguments(chatArgs);
                list.add(chatRoomFragment);

            } else if (task.getIsGrpTask() == 3) {
                TaskLogFragment2 fragment = new TaskLogFragment2();
                fragment.setTaskId(taskId, task);
                Bundle recurrenceArgs = new Bundle();
                recurrenceArgs.putString("title", "Recurrence");
                fragment.setArguments(recurrenceArgs);
                list.add(fragment);

                ChatRoomFragment chatRoomFragment = new ChatRoomFragment();

                String msg;
                if (task.getNote().length() > 20) {
                    msg = task.getNote().substring(0, 20);
                } else {
                    msg = task.getNote();
                }
                int appType = StatusCodes.TASK_APP_TYPE;
                String refId = taskId;
                String ownerId = task.getCreatedBy();
                List<String> users = task.getUsers();
                // isGrpTask is 3 in this branch, so neither condition holds. The chat uses taskId
                // and the task's own users.
                if (task.getIsGrpTask() == 1 && memberIds != null) {
                    memberIds.add(session.getUserId());
                    refId = taskId;
                    users = memberIds;
                } else if (task.getIsGrpTask() == 2 && memberIds != null) {
                    memberIds.add(task.getCreatedBy());
                    memberIds.add(session.getUserId());
                    refId = task.getParentId();
                    users = memberIds;
                }
                ownerId = task
                        .getCreatedBy();
                chatRoomFragment.setChatInfo(msg, appType, refId, ownerId, tabLayout, viewPager, users, 1);

                Bundle chatArgs = new Bundle();
                chatArgs.putString("title", "Chat");
                chatRoomFragment.setArguments(chatArgs);
                list.add(chatRoomFragment);

            } else {
                TaskLogFragment fragment = new TaskLogFragment();
                fragment.setTaskArgs(taskId, task);
                Bundle activityLogArgs = new Bundle();
                activityLogArgs.putString("title", "Activity-Log");
                fragment.setArguments(activityLogArgs);
                list.add(fragment);

                ChatRoomFragment chatRoomFragment = new ChatRoomFragment();


                String msg;
                if (task.getNote().length() > 20) {
                    msg = task.getNote().substring(0, 20);
                } else {
                    msg = task.getNote();
                }
                int appType = StatusCodes.TASK_APP_TYPE;
                String refId = taskId;
                String ownerId = task.getCreatedBy();
                List<String> users = task.getUsers();
                // Here isGrpTask is neither 1 nor 3. Type 2 adds the creator and the user to
                // memberIds and keys the chat on the parent id; types 0 and 4 keep taskId and the
                // task's users.
                if (task.getIsGrpTask() == 1 && memberIds != null) {
                    memberIds.add(session.getUserId());
                    refId = taskId;
                    users = memberIds;
                } else if (task.getIsGrpTask() == 2 && memberIds != null) {
                    if (!memberIds.contains(task.getCreatedBy())) {
                        memberIds.add(task.getCreatedBy());
                    }
                    if (!memberIds.contains(session.getUserId())) {
                        memberIds.add(session.getUserId());
                    }
                    refId = task.getParentId();
                    users = memberIds;
                }
                ownerId = task
                        .getCreatedBy();
                chatRoomFragment.setChatInfo(msg, appType, refId, ownerId, tabLayout, viewPager, users, 1);

                Bundle chatArgs = new Bundle();
                chatArgs.putString("title", "Chat");
                chatRoomFragment.setArguments(chatArgs);
                list.add(chatRoomFragment);
            }

            // At most one edit page is added, in this order: an open active note for anyone, then
            // an open active meeting for its creator, then an open active plain task for its
            // creator, excluding group type 4. A null status throws.
            if ((task.getTaskType() == 1 && task.getIsComp() != 1) && task.getStatus().equals("1")) {
                EditTaskNoteFragment editFragment = new EditTaskNoteFragment();
                editFragment.bindTask(taskId, task);
                Bundle args = new Bundle();
                args.putString("title", "Edit Note");
                editFragment.setArguments(args);
                list.add(editFragment);
            } else if ((task.getTaskType() == 2 && task.getCreatedBy().equals(session.getUserId()))
                    && task.getIsComp() != 1 && task.getStatus().equals("1")) {
                MeetingEditFragment editFragment = new MeetingEditFragment();
                editFragment.bindMeeting(taskId, task);
                Bundle args = new Bundle();
                args.putString("title", "Edit Meeting");
                editFragment.setArguments(args);
                list.add(editFragment);
            } else if ((task.getTaskType() == 0 && task.getCreatedBy().equals(session.getUserId()))
                    && task.getIsComp() != 1
                    && task.getStatus().equals("1")
                    && task.getIsGrpTask() != 4) {
                EditTaskFragment fragment = new EditTaskFragment();
                fragment.setTaskInfo(taskId, task);
                Bundle editTaskArgs = new Bundle();
                editTaskArgs.putString("title", "Edit Task");
                fragment.setArguments(editTaskArgs);
                list.add(fragment);
            }

            // Types 0, 2, 3 and 4 get Members here. Type 1 already has Members as its first page.
            if (task.getIsGrpTask() == 2 || task.getIsGrpTask() == 0
                    || task.getIsGrpTask() == 3
                    || task.getIsGrpTask() == 4) {

                TaskLogFragment3 fragment = new TaskLogFragment3();
                fragment.configure(type, taskId, task);
                Bundle membersArgs = new Bundle();
                membersArgs.putString("title", "Members");
                fragment.setArguments(membersArgs);
                list.add(fragment);
            }

            TaskInfoFragment frag = new TaskInfoFragment();
            Bundle args = new Bundle();
            args.putString("title", "Info");
            // Info receives the task id only through its arguments.
            args.putString("tId", "" + taskId);
            frag.setArguments(args);
            list.add(frag);
            return list;
        }
    }
}
