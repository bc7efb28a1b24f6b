/*
 * Lets the signed-in user hand a lead, customer, recruitment, employee, ticket or task record over
 * to another employee picked from a hierarchy list. onCreate reads the record type and id from the
 * intent extras. It starts lifecycle-bound observers that fill the lead, ticket, task and
 * memberList fields as data arrives, and it mounts the hierarchy fragment whose picks reach
 * selectEmployee through onItemChanged. When the save menu item is tapped, onOptionsItemSelected
 * picks one forward method by appType. Each forward method writes a forward followup, rewrites the
 * record's user list and owner, queues a delete-data entry for the current user and saves a
 * notification for the assignee. The forward methods read the record fields directly, so the
 * observers must have delivered before save is tapped.
 */
package common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.copy.DataRepository;
import app.callbacks.ItemChangeListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import app.hierarchy.ui.HierarchyListFragment;
import download.util.Logger;
import app.lead.LeadViewModel;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import ticketing.repository.DeleteRepository;
import app.ticketing.TicketViewModel;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.DeleteDataT;
import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;

/**
 * The activity is its own ItemChangeListener, so the hierarchy list reports employee picks back
 * through onItemChanged, and the state below is shared by every forward path.
 */
public class ForwardActivity extends AppCompatActivity implements ItemChangeListener {

    /**
     * Record-type code that decides both which record loadReferenceData observes and which forward
     * method the save item runs. If an extras bundle exists but has no "appType" key,
     * Bundle.getInt returns 0 and overwrites this default.
     */
    public int appType = StatusCodes.LEAD;
    public static int requestCode = 121;
    public Toolbar toolbar;
    public TextView txtAssign;
    /**
     * Id of the record being forwarded, taken from the "id" extra. It is the key for
     * loadReferenceData and the refId written on the new member and followup rows in the ticket
     * and task paths.
     */
    public String referenceId;
    /**
     * Set only by selectEmployee. The save handler refuses to forward anything while this is not a
     * valid string, so it acts as the gate for every forward path.
     */
    public String selectedEmpId;
    public LeadViewModel leadViewModel;
    /**
     * Used for customer records: loadReferenceData loads customer-with-owner records through it,
     * and both customer forward paths upload through it.
     */
    public app.lead.viewmodel.LeadViewModel leadListViewModel;
    /**
     * Used to load recruitment records and to sync the modified record in both the recruitment and
     * employee forward paths.
     */
    public leads.viewmodel.LeadViewModel leadDetailViewModel;
    /**
     * Used only to load employee records by id in loadReferenceData.
     */
    public app.lead.viewmodel2.LeadViewModel leadStatusViewModel;
    public FollowupViewModel followupViewModel;
    public TicketViewModel ticketViewModel;
    public TaskViewModel taskViewModel;
    public MemberViewModel memberViewModel;
    /**
     * Shared by the lead, customer, customer-with-owner, recruitment and employee paths. It stays
     * null until the matching observer in loadReferenceData delivers, and every later emission
     * replaces it.
     */
    public LeadListT lead;
    /**
     * Filled by the ticket observer. forwardTicket reads and modifies it in place before saving.
     */
    public TicketListT ticket;
    /**
     * Filled by the task observer. forwardTask reads and modifies it in place before saving.
     */
    public TaskListT task;
    /**
     * Queues the per-user delete-data entries that every forward path writes for the current user
     * after reassigning a record.
     */
    public DeleteRepository deleteDataRepo;
    public UserSession userSession;
    public FragmentManager fragmentManager;
    public HierarchyListFragment hierarchyFragment;
    /**
     * Working list for the duplicate-assignee check. It is created empty in onCreate and is never
     * cleared, so ids added by one save tap remain for later taps and for every lead in a batch.
     */
    public List<String> selectedList;
    /**
     * The full hierarchy entry last picked. The forward methods read its id, name, designation and
     * contact number.
     */
    public HierarchyEmployeT selectedEmployee;
    /**
     * Written from the background thread in loadDefaultStage and read by forwardTicket as the new
     * member's status. It stays null if the lookup failed or has not finished, and "" + null then
     * yields the text "null".
     */
    public String defaultStageId;

    /**
     * Member rows of memberType "1" for the current record, appended by the observer in
     * loadReferenceData. The field is final, so each emission adds to the same list instead of
     * replacing it. forwardTask and forwardTicket scan it for the current user's row.
     */
    public final List<MemberListT> memberList = new ArrayList<>();

    /**
     * Ids for the batch lead path. readIntentExtras replaces the empty list from onCreate with the
     * "leadIds" extra, which is null when that key is absent. This is why the save handler checks
     * for null before batching.
     */
    public ArrayList<String> leadIds;

    /**
     * Finishes the activity after the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback from the hierarchy list. position is used as an event selector, not a list index: 2
     * means an employee was picked, and object must then be a HierarchyEmployeT or the cast throws
     * ClassCastException. Value 1 and any other value do nothing.
     */
    @Override
    public void onItemChanged(Object object, int position) {
        switch (position) {
            case 1:

                break;

            case 2:
                HierarchyEmployeT employeT = (HierarchyEmployeT) object;
                selectEmployee(employeT);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Order matters here. The view models must exist before readIntentExtras, because
     * loadReferenceData observes through them. initViews runs last, so the hierarchy fragment
     * attaches after the record observers are registered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout supplies the toolbar, txt_assign and the fragment2 container that initViews
        // looks up.
        setContentView(R.layout.activity_lead_forward);

        // selectedList and leadIds start empty, so they are non-null even when the activity is
        // started without extras.
        selectedList = new ArrayList<>();
        leadIds = new ArrayList<>();
        // Session supplying the current user's id, owner id and display name, which are stamped on
        // every record the forward methods write.
        userSession = UserSession.getInstance(getApplicationContext());
        deleteDataRepo = new DeleteRepository(getApplicationContext());

        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        leadListViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        leadDetailViewModel = ViewModelProviders.of(this).get(leads.viewmodel.LeadViewModel.class);
        leadStatusViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel2.LeadViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);

        // Starts a background lookup and returns at once. Nothing waits for it, so defaultStageId
        // may still be null if save is tapped quickly.
        loadDefaultStage();

        readIntentExtras();
        initViews();
    }

    /**
     * Looks up the master row matching the "tstage"/default filter on a new thread and stores its
     * masterId in defaultStageId. If the first query returns null it queries once more; a second
     * null makes getMasterId throw, and that exception is swallowed, leaving defaultStageId null.
     */
    public final void loadDefaultStage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The argument is passed as a raw where-clause fragment, so the quoting inside
                    // the string must stay as written.
                    MastersT stagesT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and mDefault ='Y'");
                    if (stagesT == null) {
                        stagesT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and mDefault ='Y'");
                        defaultStageId = stagesT.getMasterId();
                    } else {
                        defaultStageId = stagesT.getMasterId();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Copies the launch extras into appType, referenceId and leadIds, then starts loading the
     * referenced record. Without extras the defaults from the field initialisers and onCreate
     * remain, and any exception is silently dropped.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Bundle.getInt yields 0 for a missing key, so a bundle that carries only leadIds
                // leaves appType at 0.
                appType = bundle.getInt("appType");
                referenceId = bundle.getString("id");
                bundle.getString("fid");
                bundle.getString("stageId");
                // Replaces the empty list from onCreate. A missing key makes this null, which
                // onOptionsItemSelected guards against before batching.
                leadIds = bundle.getStringArrayList("leadIds");
                Logger.logMessage("appType = " + appType + "  referenceId = " + referenceId);
                // Only a valid id starts observation. Without one, lead, ticket, task and
                // memberList are never filled, and only the batch path in the save handler can do
                // anything.
                if (AppUtils.isValidString(referenceId)) {
                    loadReferenceData(referenceId, appType);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets up the toolbar as action bar with an up arrow, remembers the assignee label and adds a
     * new HierarchyListFragment into the fragment2 container. Any exception is swallowed, so a
     * missing view leaves txtAssign or toolbar null for later code.
     */
    public final void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Forward");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Label that selectEmployee fills with the chosen employee's name.
            txtAssign = findViewById(R.id.txt_assign);
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hierarchyFragment = HierarchyListFragment.newInstance();
            // commit schedules the add asynchronously. The arguments set below are attached to the
            // same fragment instance before the transaction executes.
            transaction.add(R.id.fragment2, hierarchyFragment);
            transaction.commit();
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            hierarchyFragment.setArguments(args);
            fragmentList.add(hierarchyFragment);
        } catch (Exception e) {
        }
    }

    /**
     * Accepts a pick from the hierarchy list only if its employee id is a valid string. It then
     * records the entity and its id and shows the name in txtAssign. Invalid picks leave the
     * previous selection untouched.
     */
    public final void selectEmployee(final HierarchyEmployeT entity) {
        try {
            if (!AppUtils.isValidString(entity.getEmpId())) return;
            selectedEmployee = entity;
            txtAssign.setText("" + entity.getEmpName());
            selectedEmpId = entity.getEmpId();
            Logger.logMessage("EmpId == " + selectedEmpId);
        } catch (Exception e) {
        }
    }

    /**
     * Reassigns the loaded task to selectedEmployee. It deactivates the current user's member row,
     * adds a member row and a type "18" followup, remembers the employee as frequent, and rewrites
     * the task's users and owner. It then queues a delete-data entry for the current user and
     * notifies the assignee. Any exception, for example a null task or selectedEmployee, aborts
     * silently, and writes already made stay made.
     */
    public final void forwardTask() {
        try {
            final Intent intent = new Intent();
            String message = "Task assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<FrequentHierarchyT> frequentHierarchyList = new ArrayList<>();
            // toUsersList is the task's user list as returned by getUsers. The duplicate check and
            // the later edits both work on it.
            List<String> toUsersList = task.getUsers();
            // Duplicate check: the chosen id is appended, then removed if the task already lists
            // it. Example: users ["5","9"] and pick "9" gives ["9"] then [], so nothing is
            // written. Pick "7" gives ["7"], and the forward proceeds.
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            // An empty list here means the chosen employee was already a user of the task, so the
            // whole forward is skipped after the warning toast.
            if (selectedList.size() > 0) {

                // Deactivate the current user's membership before adding the new assignee
                for (int i = 0; i < memberList.size(); i++) {
                    MemberListT memberListT = memberList.get(i);
                    // The match ignores case, and a member row with a null toId would throw and
                    // abort the forward.
                    if (memberListT.getToId().equalsIgnoreCase(userSession.getUserId())) {
                        memberListT.setMemberStatus("0");
                        memberListT.setServerLatestTime(null);
                        memberListT.setLastUpdateTime(System.currentTimeMillis());
                        memberViewModel.saveMember(memberListT);
                    }
                }

                // This collection handle both generates ids and saves the new member row for the
                // assignee.
                DocumentReference memberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                MemberListT memberListT = new MemberListT();

                memberListT.setAppType(StatusCodes.TASK);
                memberListT.setRefId(referenceId);
                memberListT.setMemberType("1");
                memberListT.setToId(selectedEmployee.getEmpId());
                memberListT.setToName(selectedEmployee.getEmpName());
                memberListT.setDesignation(selectedEmployee.getDesignation());
                memberListT.setUserId(userSession.getUserId());
                memberListT.setOwnerId(userSession.getOwnerId());
                memberListT.setStatus("1");
                memberListT.setMemberStatus("1");
                memberListT.setLastUpdateTime(System.currentTimeMillis());
                // memberId and fbMemberRefId both take getId() of the new member document, so the
                // two ids are the same.
                memberListT.setMemberId(memberRepo.getId());
                memberListT.setFbMemberRefId(memberRepo.getId());
                memberRepo.set(memberListT);

                // Logs the hand-over on the task as a type "18" followup with an empty stage and
                // the "Task assign from ... to ..." remark.
                final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followupT = new FollowupListT();
                followupT.setRefId(referenceId);
                followupT.setAppType(StatusCodes.TASK);
                followupT.setRemarks(message);
                followupT.setFollowupType("18");
                followupT.setStageId("");
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setModifiedBy("" + userSession.getUserId());
                followupT.setModifiedName("" + userSession.getDisplayName());
                // The modified date is stored as text formatted with DateHelper.dateTimePattern,
                // alongside the numeric start and update times.
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                // Records the assignee as a frequent hierarchy entry. Each field is prefixed with
                // "" so a null value is stored as the text "null".
                FrequentHierarchyT frequentHierarchyT = new FrequentHierarchyT();
                frequentHierarchyT.setEmpId("" + selectedEmployee.getEmpId());
                frequentHierarchyT.setEmpName("" + selectedEmployee.getEmpName());
                frequentHierarchyT.setDesignation("" + selectedEmployee.getDesignation());
                frequentHierarchyT.setContactNumber("" + selectedEmployee.getContactNumber());
                frequentHierarchyList.add(frequentHierarchyT);

                // The list always holds exactly the one entry built above at this point.
                if (frequentHierarchyList.size() > 0)
                    ticketViewModel.saveFrequentHierarchies(frequentHierarchyList);


                // List.remove(Object) drops only the first occurrence of the current user.
                // Example: users ["3","5"], current user "5", pick "7" and creator "3" give
                // ["3","7"] and count 2. With creator "1" the result is ["3","7","1"] and count 3.
                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                if (!toUsersList.contains(task.getCreatedBy())) {
                    toUsersList.add(task.getCreatedBy());
                }
                // The employee id must parse as an int. A non-numeric id throws
                // NumberFormatException into the outer catch after the member and followup rows
                // were already saved.
                task.setOwnerUserId(Integer.parseInt(selectedEmployee.getEmpId()));
                task.setUsers(toUsersList);
                task.setCount(toUsersList.size());
                task.setModifiedBy(userSession.getUserId());
                task.setModifiedName(userSession.getDisplayName());
                taskViewModel.updateTask(task);


                // The delete-data entry names only the current user, with act type 1, for the task
                // document.
                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(task.getTaskId());
                deleteDataT.setAppType(StatusCodes.TASK);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                // Only the new assignee is put on the notification's user list.
                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.TASK);
                notificationsT.setRefId(task.getTaskId());
                notificationsT.setTitle("Task - Forward");
                notificationsT.setDesc("'" + userSession.getDisplayName() + "' was task forwarded to you.");
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // The toast is shown first. The result handling is then posted to the UI thread,
                // where runOnUiThread runs it at once if already on that thread.
                AppUtils.showCenterToast(getApplicationContext(), "Task Forwarded successfully...");
                Runnable uiUpdate = new Runnable() {
                    @Override
                    public void run() {
                        // Without a caller waiting for a result, the onForwardComplete hook runs
                        // and the activity stays open. When started for a result, RESULT_OK with
                        // an empty intent is returned and the activity finishes.
                        if (getCallingActivity() == null)
                            onForwardComplete(intent);
                        else {
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                };
                runOnUiThread(uiUpdate);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reassigns the loaded employee record, held in lead. It follows the same steps as
     * forwardLead, but tags everything with StatusCodes.EMPLOYEE and syncs through
     * leadDetailViewModel. It also sets the owner, and closes the filtered followups before
     * finishing.
     */
    public final void forwardEmployee() {
        try {
            final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            String message = "Employee assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<String> toUsersList = lead.getUsers();
            // Same duplicate check as the other paths: the chosen id is dropped from selectedList
            // if the record's users already contain it, and an empty list skips the forward.
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            if (selectedList.size() > 0) {
                // Removes the current user's id from selectedList, so it cannot count as a pending
                // selection on a later tap.
                selectedList.remove(userSession.getUserId());

                FollowupListT followupT = new FollowupListT();
                followupT.setRefId("" + lead.getLeadId());
                followupT.setAppType(StatusCodes.EMPLOYEE);
                followupT.setRemarks(message);
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                // Unlike the ticket and task paths, this followup uses
                // StatusCodes.FORWARD_FOLLOWUP_TYPE, copies the record's stage id and is marked
                // complete with "1".
                followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                followupT.setStageId("" + lead.getLeadStageId());
                followupT.setIsComp("1");
                followupT.setModifiedBy(userSession.getUserId());
                followupT.setModifiedName(userSession.getDisplayName());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                // The current user is replaced by the assignee in the record's users. The assignee
                // also becomes owner and createdBy, while modifiedBy stays the current user.
                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                lead.setUsers(toUsersList);
                lead.setOwnerUserId(selectedEmployee.getEmpId());
                lead.setCreatedBy(selectedEmployee.getEmpId());
                lead.setCreatedName(selectedEmployee.getEmpName());
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                // serverLatestTime is cleared and lastUpdateTime refreshed on the record before it
                // is synced.
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadDetailViewModel.syncLead(lead);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(lead.getLeadId());
                deleteDataT.setAppType(StatusCodes.EMPLOYEE);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.EMPLOYEE);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Employee - Forward");
                notificationsT.setDesc(message);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // Observes this record's followups filtered by "16", "19" and the employee app
                // type. Every row delivered is set to status 0 and passed to deleteFollowup.
                final LiveData<List<FollowupListT>> data = followupViewModel.
                        observeFollowupListByFilter(
                                lead.getLeadId(), "16", "19", StatusCodes.EMPLOYEE);
                // The observer is bound to this activity's lifecycle, so after the finish() below
                // it only receives values until the activity is destroyed.
                data.observe(this, new Observer<List<FollowupListT>>() {
                    // A single field reused for each row of the loop, not a separate copy per row.
                    FollowupListT followupListT;

                    @Override
                    public void onChanged(@Nullable final List<FollowupListT> followupListTS) {

                        if (followupListTS.size() >= 0) {
                            int count = followupListTS.size();
                            for (int i = 0; i < count; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.deleteFollowup(followupListT);
                            }
                        }
                    }
                });
                AppUtils.showCenterToast(getApplicationContext(), "Employee Forwarded successfully...");
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as forwardEmployee, but every followup, delete entry, notification and
     * filtered-followup query is tagged StatusCodes.RECRUITMENT, and the toast and title text
     * differ.
     */
    public final void forwardRecruitment() {
        try {
            final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            String message = "Recruitment assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<String> toUsersList = lead.getUsers();
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            if (selectedList.size() > 0) {
                // Removes the current user's id from selectedList, so it cannot count as a pending
                // selection on a later tap.
                selectedList.remove(userSession.getUserId());

                FollowupListT followupT = new FollowupListT();
                followupT.setRefId("" + lead.getLeadId());
                followupT.setAppType(StatusCodes.RECRUITMENT);
                followupT.setRemarks(message);
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                followupT.setStageId("" + lead.getLeadStageId());
                followupT.setIsComp("1");
                followupT.setModifiedBy(userSession.getUserId());
                followupT.setModifiedName(userSession.getDisplayName());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                lead.setUsers(toUsersList);
                lead.setOwnerUserId(selectedEmployee.getEmpId());
                lead.setCreatedBy(selectedEmployee.getEmpId());
                lead.setCreatedName(selectedEmployee.getEmpName());
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setServerLatestTime(null);
                // Synced through leadDetailViewModel, the same path forwardEmployee uses.
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadDetailViewModel.syncLead(lead);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(lead.getLeadId());
                deleteDataT.setAppType(StatusCodes.RECRUITMENT);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.RECRUITMENT);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("RECRUITMENT - Forward");
                notificationsT.setDesc(message);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // Closes this record's recruitment followups matching "16" and "19" by setting
                // status 0 and calling deleteFollowup on each row delivered.
                final LiveData<List<FollowupListT>> data = followupViewModel.
                        observeFollowupListByFilter(
                                lead.getLeadId(), "16", "19", StatusCodes.RECRUITMENT);
                data.observe(this, new Observer<List<FollowupListT>>() {
                    FollowupListT followupListT;

                    @Override
                    public void onChanged(@Nullable final List<FollowupListT> followupListTS) {

                        if (followupListTS.size() >= 0) {
                            int count = followupListTS.size();
                            for (int i = 0; i < count; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.deleteFollowup(followupListT);
                            }
                        }
                    }
                });
                AppUtils.showCenterToast(getApplicationContext(), "RECRUITMENT Forwarded successfully...");
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reassigns the loaded ticket. It follows the forwardTask steps, with two differences: the new
     * member's status is taken from defaultStageId, and the ticket gets fresh sync timestamps and
     * is passed to removeTicket and then updateTicket. Any exception aborts silently after
     * whatever writes already ran.
     */
    public final void forwardTicket() {
        try {
            final Intent intent = new Intent();
            String message = "Ticket assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<String> toUsersList = ticket.getUsers();
            selectedList.add(selectedEmployee.getEmpId());
            String msg1 = "1.selectedList = " + selectedList;
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }
            String msg2 = "2.selectedList = " + selectedList;
            if (selectedList == null) return;

            if (selectedList.size() > 0) {

                // Deactivate the current user's membership before adding the new assignee
                for (int i = 0; i < memberList.size(); i++) {
                    MemberListT memberListT = memberList.get(i);
                    if (memberListT.getToId().equalsIgnoreCase(userSession.getUserId())) {
                        memberListT.setMemberStatus("0");
                        memberListT.setServerLatestTime(null);
                        memberListT.setLastUpdateTime(System.currentTimeMillis());
                        memberViewModel.saveMember(memberListT);
                    }
                }

                DocumentReference memberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                MemberListT memberListT = new MemberListT();

                memberListT.setAppType(StatusCodes.TICKET);
                memberListT.setRefId(referenceId);
                memberListT.setMemberType("1");
                memberListT.setToId(selectedEmployee.getEmpId());
                memberListT.setToName(selectedEmployee.getEmpName());
                memberListT.setDesignation(selectedEmployee.getDesignation());
                memberListT.setUserId(userSession.getUserId());
                memberListT.setOwnerId(userSession.getOwnerId());
                // Uses the default stage loaded in the background. If that lookup has not finished
                // or failed, the status stored is the text "null".
                memberListT.setStatus("" + defaultStageId);
                memberListT.setMemberStatus("1");
                memberListT.setLastUpdateTime(System.currentTimeMillis());
                memberListT.setMemberId(memberRepo.getId());
                memberListT.setFbMemberRefId(memberRepo.getId());
                memberRepo.set(memberListT);

                final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followupT = new FollowupListT();
                followupT.setRefId(referenceId);
                followupT.setAppType(StatusCodes.TICKET);
                followupT.setRemarks(message);
                followupT.setFollowupType("18");
                followupT.setStageId("");
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setModifiedBy("" + userSession.getUserId());
                followupT.setModifiedName("" + userSession.getDisplayName());
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                List<FrequentHierarchyT> frequentHierarchyList = new ArrayList<>();
                FrequentHierarchyT frequentHierarchyT = new FrequentHierarchyT();
                frequentHierarchyT.setEmpId("" + selectedEmployee.getEmpId());
                frequentHierarchyT.setEmpName("" + selectedEmployee.getEmpName());
                frequentHierarchyT.setDesignation("" + selectedEmployee.getDesignation());
                frequentHierarchyT.setContactNumber("" + selectedEmployee.getContactNumber());
                frequentHierarchyList.add(frequentHierarchyT);

                if (frequentHierarchyList.size() > 0)
                    ticketViewModel.saveFrequentHierarchies(frequentHierarchyList);

                // Same user-list rewrite as the task path: the current user's first occurrence is
                // removed, the assignee is added and the creator is added back if absent. The
                // count then matches the new list size.
                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                if (!toUsersList.contains(ticket.getCreatedBy())) {
                    toUsersList.add(ticket.getCreatedBy());
                }
                // The ticket owner is stored as an int, so the employee id must be numeric or the
                // outer catch ends the forward here.
                ticket.setOwnerUserId(Integer.parseInt(selectedEmployee.getEmpId()));
                ticket.setUsers(toUsersList);
                ticket.setCount(toUsersList.size());
                ticket.setModifiedBy(userSession.getUserId());
                ticket.setModifiedName(userSession.getDisplayName());
                ticket.setLastUpdateTime(System.currentTimeMillis());
                ticket.setServerLatestTime(null);
                // Both calls receive the same modified ticket object, removeTicket first and
                // updateTicket second.
                ticketViewModel.removeTicket(ticket);
                ticketViewModel.updateTicket(ticket);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteData = new DeleteDataT();
                deleteData.setOwnerId(userSession.getOwnerId());
                // The delete entry is keyed by the ticket's own id, not referenceId, though both
                // normally identify the same ticket.
                deleteData.setDocId(ticket.getTicketId());
                deleteData.setAppType(StatusCodes.TICKET);
                deleteData.setActType(1);
                deleteData.setUsers(users);
                deleteData.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteData);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.TICKET);
                notificationsT.setRefId(ticket.getTicketId());
                notificationsT.setTitle("Ticket - Forward");
                notificationsT.setDesc("'" + userSession.getDisplayName() + "' was ticket forwarded to you.");
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                AppUtils.showCenterToast(getApplicationContext(), "Ticket Forwarded successfully...");
                final Intent finalIntent = intent;
                Runnable uiUpdate = new Runnable() {
                    @Override
                    public void run() {
                        // Same result handling as forwardTask: the onForwardComplete hook runs
                        // when no caller waits for a result, otherwise RESULT_OK is set and the
                        // activity finishes.
                        if (getCallingActivity() == null)
                            onForwardComplete(finalIntent);
                        else {
                            setResult(RESULT_OK, finalIntent);
                            finish();
                        }
                    }
                };
                runOnUiThread(uiUpdate);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Reassigns the loaded lead to selectedEmployee. It logs a forward followup, moves the lead's
     * users, owner and createdBy to the assignee and saves via updateLeadStatus. It then queues a
     * delete entry for the current user, notifies the assignee, closes followups filtered by "16"
     * and "19", and finishes.
     */
    public final void forwardLead() {
        try {
            final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            String message = "Lead assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            // Reads the lead delivered by the lead observer. A null lead throws here, and the
            // outer catch ends the method before anything is written.
            List<String> toUsersList = lead.getUsers();
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            if (selectedList.size() > 0) {
                // Removes the current user's id from selectedList, so it cannot count as a pending
                // selection on a later tap.
                selectedList.remove(userSession.getUserId());

                FollowupListT followupT = new FollowupListT();
                followupT.setRefId("" + lead.getLeadId());
                followupT.setAppType(StatusCodes.LEAD);
                followupT.setRemarks(message);
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                followupT.setStageId("" + lead.getLeadStageId());
                followupT.setIsComp("1");
                followupT.setModifiedBy(userSession.getUserId());
                followupT.setModifiedName(userSession.getDisplayName());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                lead.setUsers(toUsersList);
                lead.setCreatedBy(selectedEmployee.getEmpId());
                lead.setCreatedName(selectedEmployee.getEmpName());
                lead.setOwnerUserId(selectedEmployee.getEmpId());
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                // Saved through leadViewModel.updateLeadStatus, the same call the batch path uses.
                leadViewModel.updateLeadStatus(lead);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(lead.getLeadId());
                deleteDataT.setAppType(StatusCodes.LEAD);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.LEAD);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Lead - Forward");
                notificationsT.setDesc(message);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // Closes this lead's followups matching "16" and "19" for the lead app type. Each
                // delivered row gets status 0, a cleared serverLatestTime and a new update time,
                // then goes to deleteFollowup.
                final LiveData<List<FollowupListT>> data = followupViewModel.
                        observeFollowupListByFilter(
                                lead.getLeadId(), "16", "19", StatusCodes.LEAD);
                data.observe(this, new Observer<List<FollowupListT>>() {
                    FollowupListT followupListT;

                    @Override
                    public void onChanged(@Nullable final List<FollowupListT> followupListTS) {

                        if (followupListTS.size() >= 0) {
                            int count = followupListTS.size();
                            for (int i = 0; i < count; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.deleteFollowup(followupListT);
                            }
                        }
                    }
                });
                AppUtils.showCenterToast(getApplicationContext(), "Lead Forwarded successfully...");
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards a customer record held in lead through leadListViewModel.uploadLead. The steps
     * match forwardLead except that ownerUserId is left unchanged; only users and createdBy move
     * to the assignee.
     */
    public final void forwardCustomer() {
        try {
            final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            String message = "Customer assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<String> toUsersList = lead.getUsers();
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            if (selectedList.size() > 0) {
                // Removes the current user's id from selectedList, so it cannot count as a pending
                // selection on a later tap.
                selectedList.remove(userSession.getUserId());

                FollowupListT followupT = new FollowupListT();
                followupT.setRefId("" + lead.getLeadId());
                followupT.setAppType(StatusCodes.CUSTOMER);
                followupT.setRemarks(message);
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                followupT.setStageId("" + lead.getLeadStageId());
                followupT.setIsComp("1");
                followupT.setModifiedBy(userSession.getUserId());
                followupT.setModifiedName(userSession.getDisplayName());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                // No setOwnerUserId call here, unlike forwardCustomerWithOwner, so the record
                // keeps its previous owner.
                lead.setUsers(toUsersList);
                lead.setCreatedBy(selectedEmployee.getEmpId());
                lead.setCreatedName(selectedEmployee.getEmpName());
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadListViewModel.uploadLead(lead);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(lead.getLeadId());
                deleteDataT.setAppType(StatusCodes.CUSTOMER);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.CUSTOMER);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Customer - Forward");
                notificationsT.setDesc(message);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // Closes the customer followups matching "16" and "19" by setting status 0 and
                // calling deleteFollowup on each row delivered.
                final LiveData<List<FollowupListT>> data = followupViewModel.
                        observeFollowupListByFilter(
                                lead.getLeadId(), "16", "19", StatusCodes.CUSTOMER);
                data.observe(this, new Observer<List<FollowupListT>>() {
                    FollowupListT followupListT;

                    @Override
                    public void onChanged(@Nullable final List<FollowupListT> followupListTS) {

                        if (followupListTS.size() >= 0) {
                            int count = followupListTS.size();
                            for (int i = 0; i < count; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.deleteFollowup(followupListT);
                            }
                        }
                    }
                });
                AppUtils.showCenterToast(getApplicationContext(), "Customer Forwarded successfully...");
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as forwardCustomer, but tagged StatusCodes.CUSTOMER_WITH_OWNER throughout, and it also
     * sets the record's ownerUserId to the assignee.
     */
    public final void forwardCustomerWithOwner() {
        try {
            final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            String message = "Customer assign from " + userSession.getDisplayName() +
                    " to " + selectedEmployee.getEmpName();
            List<String> toUsersList = lead.getUsers();
            selectedList.add(selectedEmployee.getEmpId());
            for (String toId : toUsersList) {
                if (selectedList.contains(toId)) {
                    selectedList.remove("" + toId);
                    AppUtils.showCenterToast(getApplicationContext(), "Member already existed...");
                }
            }

            if (selectedList == null) return;

            if (selectedList.size() > 0) {
                // Removes the current user's id from selectedList, so it cannot count as a pending
                // selection on a later tap.
                selectedList.remove(userSession.getUserId());

                FollowupListT followupT = new FollowupListT();
                followupT.setRefId("" + lead.getLeadId());
                followupT.setAppType(StatusCodes.CUSTOMER_WITH_OWNER);
                followupT.setRemarks(message);
                followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                followupT.setStageId("" + lead.getLeadStageId());
                followupT.setIsComp("1");
                followupT.setModifiedBy(userSession.getUserId());
                followupT.setModifiedName(userSession.getDisplayName());
                followupT.setUserId(userSession.getUserId());
                followupT.setOwnerId(userSession.getOwnerId());
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followRepo.getId());
                followupT.setFbFollowUpRefId(followRepo.getId());
                followRepo.set(followupT);

                toUsersList.remove(userSession.getUserId());
                toUsersList.add(selectedEmployee.getEmpId());
                lead.setUsers(toUsersList);
                // Owner, users and createdBy all move to the assignee before uploadLead.
                lead.setOwnerUserId(selectedEmployee.getEmpId());
                lead.setCreatedBy(selectedEmployee.getEmpId());
                lead.setCreatedName(selectedEmployee.getEmpName());
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadListViewModel.uploadLead(lead);

                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                DeleteDataT deleteDataT = new DeleteDataT();
                deleteDataT.setOwnerId(userSession.getOwnerId());
                deleteDataT.setDocId(lead.getLeadId());
                deleteDataT.setAppType(StatusCodes.CUSTOMER_WITH_OWNER);
                deleteDataT.setActType(1);
                deleteDataT.setUsers(users);
                deleteDataT.setServerLatestTime(null);
                deleteDataRepo.deleteData(deleteDataT);

                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(selectedEmployee.getEmpId());
                DocumentReference receiverHelper = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationCollection);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.CUSTOMER_WITH_OWNER);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Customer - Forward");
                notificationsT.setDesc(message);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(receiverHelper.getId());
                receiverHelper.set(notificationsT);

                // Closes the customer-with-owner followups matching "16" and "19" by setting
                // status 0 and calling deleteFollowup on each row delivered.
                final LiveData<List<FollowupListT>> data = followupViewModel.
                        observeFollowupListByFilter(
                                lead.getLeadId(), "16", "19", StatusCodes.CUSTOMER_WITH_OWNER);
                data.observe(this, new Observer<List<FollowupListT>>() {
                    FollowupListT followupListT;

                    @Override
                    public void onChanged(@Nullable final List<FollowupListT> followupListTS) {

                        if (followupListTS.size() >= 0) {
                            int count = followupListTS.size();
                            for (int i = 0; i < count; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.deleteFollowup(followupListT);
                            }
                        }
                    }
                });
                AppUtils.showCenterToast(getApplicationContext(), "Customer Forwarded successfully...");
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards every id in leadIds after a 500 ms delay posted on a Handler for the calling
     * thread's looper. Each id gets its own lead observer, and each emission runs the lead forward
     * steps on the delivered lead. Unlike forwardLead, it writes no notification and does not
     * finish the activity.
     */
    public final void forwardLeadsBatch() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs outside the try block, so an exception thrown here is not caught
                    // by the catch below.
                    if (leadIds.size() > 0) {

                        for (int i = 0; i < leadIds.size(); i++) {
                            String leadId = leadIds.get(i);
                            LiveData<LeadListT> data = leadViewModel.observeLeadByKey(leadId);
                            // Each observer stays registered for the activity's lifetime, so every
                            // later emission for that lead runs this forward block again.
                            data.observe(ForwardActivity.this, new Observer<LeadListT>() {
                                @Override
                                public void onChanged(LeadListT leadListT) {
                                    final DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                    String message = "Lead assign from " + userSession.getDisplayName() + " to " + selectedEmployee.getEmpName();
                                    List<String> toUsersList = leadListT.getUsers();
                                    // selectedList is shared by all leads in the batch. Ids added
                                    // or removed while handling one lead carry over to the next
                                    // one.
                                    selectedList.add(selectedEmployee.getEmpId());
                                    for (String toId : toUsersList) {
                                        if (selectedList.contains(toId)) {
                                            selectedList.remove("" + toId);
                                        }
                                    }

                                    // Only a lead whose users did not already contain the chosen
                                    // employee is forwarded. The others get the "not transferred"
                                    // toast below.
                                    if (selectedList.size() > 0) {
                                        selectedList.remove(userSession.getUserId());

                                        FollowupListT followupT = new FollowupListT();
                                        followupT.setRefId("" + leadListT.getLeadId());
                                        followupT.setAppType(StatusCodes.LEAD);
                                        followupT.setRemarks(message);
                                        // The batch followup sets no modified date text, unlike
                                        // forwardLead. The followup and the updated lead are
                                        // logged as JSON before saving.
                                        followupT.setFollowupType("" + StatusCodes.FORWARD_FOLLOWUP_TYPE);
                                        followupT.setStageId("" + leadListT.getLeadStageId());
                                        followupT.setIsComp("1");
                                        followupT.setModifiedBy(userSession.getUserId());
                                        followupT.setModifiedName(userSession.getDisplayName());
                                        followupT.setUserId(userSession.getUserId());
                                        followupT.setOwnerId(userSession.getOwnerId());
                                        followupT.setStartDate(System.currentTimeMillis());
                                        followupT.setLastUpdateTime(System.currentTimeMillis());
                                        followupT.setFollowupId(followRepo.getId());
                                        followupT.setFbFollowUpRefId(followRepo.getId());
                                        Logger.logMessage("transferLead followupT == " + new Gson().toJson(followupT));
                                        followRepo.set(followupT);

                                        // The same user-list rewrite as forwardLead: the current
                                        // user's first occurrence is replaced by the assignee, who
                                        // also becomes createdBy and owner.
                                        toUsersList.remove(userSession.getUserId());
                                        toUsersList.add(selectedEmployee.getEmpId());
                                        leadListT.setUsers(toUsersList);
                                        leadListT.setCreatedBy(selectedEmployee.getEmpId());
                                        leadListT.setCreatedName(selectedEmployee.getEmpName());
                                        leadListT.setOwnerUserId(selectedEmployee.getEmpId());
                                        leadListT.setModifiedBy(userSession.getUserId());
                                        leadListT.setModifiedName(userSession.getDisplayName());
                                        leadListT.setServerLatestTime(null);
                                        leadListT.setLastUpdateTime(System.currentTimeMillis());
                                        Logger.logMessage("transferLead leadListT == " + new Gson().toJson(leadListT));
                                        leadViewModel.updateLeadStatus(leadListT);

                                        List<String> users = new ArrayList<>();
                                        users.add(userSession.getUserId());
                                        DeleteDataT deleteDataT = new DeleteDataT();
                                        deleteDataT.setOwnerId(userSession.getOwnerId());
                                        deleteDataT.setDocId(leadListT.getLeadId());
                                        deleteDataT.setAppType(StatusCodes.LEAD);
                                        deleteDataT.setActType(1);
                                        deleteDataT.setUsers(users);
                                        deleteDataT.setServerLatestTime(null);
                                        deleteDataRepo.deleteData(deleteDataT);
                                    } else {
                                        // Reached when the chosen employee was already among this
                                        // lead's users, so the lead is left unchanged.
                                        AppUtils.showCenterToast(getApplicationContext(), "This Lead '" + leadListT.getName() + "'not transferred...");
                                    }
                                }
                            });
                        }
                    }
                }
            }, 500);

        } catch (Exception e) {
        }
    }

    /**
     * Hook run on the UI thread by forwardTask and forwardTicket when no caller waits for a
     * result. It is empty here and public, so a subclass can override it to react to a finished
     * forward.
     */
    public void onForwardComplete(Intent intent) {
    }

    /**
     * The up arrow finishes the activity. The save item requires a network connection and then a
     * selected employee, and it runs the forward method matching appType. It falls back to the
     * batch lead path only when an employee is selected, appType matches none of the listed codes
     * and leadIds is non-empty.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                try {
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                    } else {
                        // Without a valid selectedEmpId only the "Select member" toast appears, so
                        // the batch path below is also unreachable until an employee is picked.
                        if (!AppUtils.isValidString(selectedEmpId)) {
                            AppUtils.showCenterToast(getApplicationContext(), "Select member");
                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.LEAD) {
                            forwardLead();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.CUSTOMER_WITH_OWNER) {
                            forwardCustomerWithOwner();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.RECRUITMENT) {
                            forwardRecruitment();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.EMPLOYEE) {
                            forwardEmployee();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.TICKET) {
                            forwardTicket();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.TASK) {
                            forwardTask();

                        } else if (AppUtils.isValidString(selectedEmpId) && appType == StatusCodes.CUSTOMER) {
                            forwardCustomer();

                        } else {
                            // Example: launched with only a leadIds extra, appType is read as 0.
                            // After picking an employee, save reaches this branch if 0 matches
                            // none of the codes above.
                            if (leadIds != null && leadIds.size() > 0) {
                                forwardLeadsBatch();
                            }
                        }
                    }

                } catch (Exception e) {
                }
                break;
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Starts observing the record named by referenceId through the view model that matches
     * appType, and stores each emission in ticket, task or lead. The member observer below is
     * registered for every appType, including values with no record branch.
     */
    public final void loadReferenceData(String referenceId, int appType) {

        // Raw LiveData type, because each branch assigns a LiveData of a different element type.
        LiveData liveData;

        if (appType == StatusCodes.TICKET) {
            liveData = ticketViewModel.getTicketLiveByTrip(referenceId);
            // Every emission replaces ticket, so forwardTicket works on the latest delivered copy.
            liveData.observe(this, new Observer<TicketListT>() {
                @Override
                public void onChanged(TicketListT ticketListT) {
                    ticket = ticketListT;
                    Logger.logMessage("ticketListT == " + new Gson().toJson(ticket));
                }
            });
        } else if (appType == StatusCodes.TASK) {
            // Every emission replaces task, which forwardTask then edits in place.
            liveData = taskViewModel.observeTask(referenceId);
            liveData.observe(this, new Observer<TaskListT>() {
                @Override
                public void onChanged(TaskListT taskListT) {
                    task = taskListT;
                    Logger.logMessage("taskListT == " + new Gson().toJson(task));

                }
            });
        } else if (appType == StatusCodes.LEAD) {
            // Lead records are read through leadViewModel, the same view model forwardLead saves
            // through.
            liveData = leadViewModel.observeLeadByKey(referenceId);
            liveData.observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {

                    lead = leadListT;
                    Logger.logMessage("leadListT == " + new Gson().toJson(lead));
                }
            });
        } else if (appType == StatusCodes.CUSTOMER_WITH_OWNER) {
            // Customer-with-owner records are loaded through leadListViewModel.getLeadById.
            liveData = leadListViewModel.getLeadById(referenceId);
            liveData.observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    lead = leadListT;
                }
            });
        } else if (appType == StatusCodes.RECRUITMENT) {
            // Recruitment records are loaded through leadDetailViewModel.getLeadById.
            liveData = leadDetailViewModel.getLeadById(referenceId);
            liveData.observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    lead = leadListT;
                }
            });
        } else if (appType == StatusCodes.EMPLOYEE) {
            // Employee records are loaded through leadStatusViewModel.findByLeadId and stored in
            // the shared lead field.
            liveData = leadStatusViewModel.findByLeadId(referenceId);
            liveData.observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    lead = leadListT;
                }
            });
        }

        // Keeps only rows whose memberType is "1" and appends them to memberList. Nothing clears
        // the list, so a second emission with the same rows appends them again. A null list or
        // null memberType throws and is swallowed here.
        memberViewModel.observeMemberPage(referenceId, appType).observe(this, new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> memberListTList) {
                try {
                    for (int i = 0; i < memberListTList.size(); i++) {
                        MemberListT memberListT = memberListTList.get(i);
                        if (memberListT.getMemberType().equalsIgnoreCase("1")) {
                            memberList.add(memberListT);
                        }
                    }
                    Logger.logMessage("toUsersList == " + new Gson().toJson(memberList));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Empty override of the window pointer-capture callback.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Inflates the menu providing the menu_save item that onOptionsItemSelected uses to start a
     * forward.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

}
