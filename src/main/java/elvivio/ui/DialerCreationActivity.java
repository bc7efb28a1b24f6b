/*
 * Creates or edits a dialer record, meaning a named list of members with numbers, and for one
 * group type also a matching chat group. onCreate reads the intent extras, which start LiveData
 * observers on the dialer and its chat group when an id is passed, then binds the views and
 * listeners. Member choices arrive two ways: the ListsListener callback onListsLoaded fills
 * the id and number lists, and the selection screen's result fills preselectedIds, which
 * restoreChips turns into removable chips backed by selectedUsers. The save button picks one of
 * four save paths from dialerType. Each path writes to a remote collection, posts a notification
 * record for the other users and closes the screen.
 */
package elvivio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import dialer.db.viewmodel.DialerViewModel;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import common.db.tables.HierarchyEmployeT;

import app.chat.viewmodel.ChatGroupViewModel;

import app.groupinfo.BaseRefreshActivity;
import com.google.firebase.firestore.DocumentReference;

import app.data.ContentDataStore;
import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.StatusCodes;
import app.util.TempFileStore;
import app.util.ContactsHelper;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.UserSession;

import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;

import taskmanager.roomdb.tables.NotificationsT;

/**
 * All selection and edit state lives in public fields shared by the lifecycle callbacks, the click
 * listeners and the save methods, so any of them can see what the others last wrote.
 */
public class DialerCreationActivity extends BaseRefreshActivity implements StatusListener {
    public DialerViewModel dialerViewModel;
    public Toolbar toolbar;
    public ChipGroup chipGroup;
    /**
     * Holds the user ids shown as chips and, while a save runs, the current user as well. It is
     * handed to the new record and its notification as their users list, so what it holds at save
     * time decides who gets them. It is final, so chip removal and the save paths always work on
     * the same list.
     */
    public final List<String> selectedUsers = new ArrayList<>();
    /**
     * Member count kept as text, taken from the "size" extra or from the members screen result. An
     * empty value also turns off the toolbar click that opens the members screen.
     */
    public String membersSize = "";
    /**
     * Picks the save path in the save listener: 19 or 21 go to saveGroup, 23 to updatePlanner, 24
     * to updateGroup, and any other value to savePlanner. That includes 0 when no extras were
     * passed at all.
     */
    public int dialerType = 0;
    /**
     * Id of an existing dialer; when it is missing the screen is in create mode and no observers
     * are started.
     */
    public String dialerId;
    public EditText nameInput;
    public TextView saveView;
    public TextView inviteView;
    public UserSession session;
    public Context context;

    /**
     * These lists are set together by onListsLoaded and each stays null until that callback
     * has run.
     */
    public List<String> hierarchyIds, employeeIds, groupIds, mobileNumbers, individualNumbers, extraEmployeeIds;
    /**
     * Employee ids returned by the selection screen. Arrays.asList gives a fixed-size list, so it
     * can be read and replaced but not added to or removed from.
     */
    public List<String> preselectedIds = new ArrayList<>();
    public ChatGroupViewModel chatViewModel;
    /**
     * chatGroup and dialer hold the latest values pushed by the observers in observeDialer; both
     * stay null in create mode or until the data loads.
     */
    public ChatGroupT chatGroup;
    public FbDialerT dialer;
    public TextView hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even if the name field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialer_new_activity);
        try {
            // Order matters: the view models must exist before readIntentExtras, which starts
            // observers on them, and initViews must run before setListeners, which attaches to the
            // views it finds. LiveData delivers values only once the activity has started, so
            // fillFields sees views that are already bound. Any exception here is caught and
            // ignored, leaving the screen partly set up.
            context = DialerCreationActivity.this;
            session = UserSession.getInstance(getApplicationContext());
            chatViewModel = ViewModelProviders.of(this).get(ChatGroupViewModel.class);
            dialerViewModel = ViewModelProviders.of(this).get(DialerViewModel.class);
            readIntentExtras();
            initViews();
            setListeners();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request code 22 is the members screen opened by openMembers; request code 1 is the
            // selection screen opened by the invite button.
            if (resultCode == RESULT_OK && requestCode == 22) {
                applyMembersResult(data);
            } else if (resultCode == RESULT_CANCELED && requestCode == 22) {
                // A cancelled members screen clears the count, which also stops the toolbar click
                // from reopening that screen.
                membersSize = "";
                toolbar.setSubtitle("Tap to add members");
            } else if (resultCode == RESULT_OK && requestCode == 1) {
                // A result with no extras or an empty finalMembers string keeps the previous
                // preselectedIds, and restoreChips still runs over them.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String finalMembers = extras.getString("finalMembers");
                    if (AppUtils.isValidString(finalMembers)) {
                        // For example "e1,e2,e3" becomes three ids, and restoreChips adds three
                        // chips.
                        preselectedIds = Arrays.asList(finalMembers.split(","));
                    }
                }
                restoreChips();
            }
        } catch (Exception e) {
        }
        // The super call runs after the local handling and for every request code, so results
        // meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The result comes back with request code 22 and is handled by applyMembersResult. Only the
     * toolbar click calls this, and only when membersSize holds a valid value.
     */
    public void openMembers() {
        try {
            Intent intent = new Intent(getApplicationContext(), DialerMembersActivity.class);
            intent.putExtra("isNew", false);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", dialerType);
            startActivityForResult(intent, 22);
        } catch (Exception e) {

        }
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras the fields keep their defaults: a null id, an empty size and type 0.
        if (extras != null) {
            dialerId = extras.getString("dId");
            membersSize = extras.getString("size");
            dialerType = extras.getInt("type");
            extras.getString("mssg");
            extras.getString("file");
        }
        // Runs whether or not extras were present; observeDialer does nothing itself when there is
        // no dialer id.
        observeDialer();
        loadEmployeeData();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // This subtitle is temporary: scheduleSubtitleUpdate replaces it two seconds later.
        toolbar.setSubtitle("Tap to edit members");
        // A valid dialerId means edit mode, so the title follows from the extras read just before
        // this method.
        if (AppUtils.isValidString(dialerId)) {
            toolbar.setTitle("Edit Dialer");
        } else {
            toolbar.setTitle("New Dialer");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameInput = findViewById(R.id.edt_dialer);
        inviteView = findViewById(R.id.txt_invite);
        hintView = findViewById(R.id.txt1);
        chipGroup = findViewById(R.id.user_chip_grp);
        saveView = findViewById(R.id.txt_dialer_save);
        // Must run after toolbar is assigned, because the delayed runnable writes to it.
        scheduleSubtitleUpdate();
    }

    /**
     * Updates the toolbar subtitle with the member count after a short delay
     */
    public final void scheduleSubtitleUpdate() {
        // The no-argument Handler binds to the current thread's looper, which is the UI thread
        // here because onCreate runs on it. For example a size of "5" shows "5 members, Tap to
        // edit members"; with no valid count the subtitle is cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isValidString(membersSize)) {
                    toolbar.setSubtitle(membersSize + " members, Tap to edit members");
                } else {
                    toolbar.setSubtitle("");
                }
            }
        }, 2000);
    }

    public final void setListeners() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a member count the toolbar click does nothing.
                if (AppUtils.isValidString(membersSize)) {
                    openMembers();
                }
            }
        });
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // SelectionCache is reset before the selection screen opens; its result comes
                    // back with request code 1.
                    SelectionCache.reset();
                    Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {

                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every save path writes to a remote store, so when offline the save is refused
                // with a toast and nothing else changes.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // saveGroup receives the type so it can choose between building a new record
                    // for 19 and extending the loaded dialer for 21.
                    if (dialerType == 19 || dialerType == 21) {
                        saveGroup(dialerType);
                    } else if (dialerType == 23) {
                        updatePlanner();
                    } else if (dialerType == 24) {
                        updateGroup();
                    } else {
                        savePlanner();
                    }
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                }
            }
        });
    }

    public final void fillFields() {
        try {
            // Called by the dialer observer each time the record changes. It fills in the name and
            // hides the invite hint, the invite button and the chips, so in edit mode the name is
            // the only field shown for editing.
            if (dialer != null) {
                nameInput.setText(dialer.getDialerName());
                hintView.setVisibility(View.GONE);
                inviteView.setVisibility(View.GONE);
                chipGroup.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
    }

    public final void applyMembersResult(Intent data) {
        Bundle extras = data.getExtras();
        // A result without extras keeps the earlier count.
        if (extras != null) {
            membersSize = extras.getString("size");
        }
        // Integer.parseInt throws on a non-numeric size, and the exception is caught in
        // onActivityResult with the subtitle unchanged. For example "0" shows "Tap to add members"
        // and "12" shows "12 members, Tap to edit members".
        if (AppUtils.isValidString(membersSize) && Integer.parseInt(membersSize) > 0) {
            toolbar.setSubtitle(membersSize + " members, Tap to edit members");
        } else {
            toolbar.setSubtitle("Tap to add members");
        }
        loadEmployeeData();
    }

    public final void observeDialer() {

        try {
            // Only edit mode observes. Both observers are tied to this activity's lifecycle, so
            // they stop delivering once it is destroyed.
            if (AppUtils.isValidString(dialerId)) {
                dialerViewModel.getDialerById(dialerId).observe(this, new Observer<FbDialerT>() {
                    @Override
                    public void onChanged(FbDialerT dialerT) {
                        // Null emissions are skipped, so a missing row never clears a dialer that
                        // has already loaded.
                        if (dialerT == null) return;
                        dialer = dialerT;
                        fillFields();
                    }
                });

                // The chat group is looked up with the same id as the dialer and filtered by
                // CODE_43_w; updateGroup uses it only once it has arrived here.
                chatViewModel.getGroupByIdAndStatus(dialerId, StatusCodes.CODE_43_w).observe(this, new Observer<ChatGroupT>() {
                    @Override
                    public void onChanged(ChatGroupT chatGroupT) {
                        if (chatGroupT == null) return;
                        chatGroup = chatGroupT;
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public final void savePlanner() {
        // Any exception ends the save without a message and the screen stays open.
        try {
            String name = nameInput.getText().toString();
            // A blank name stops the save before anything is written.
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please create planning name.");
                return;
            }
            DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.callManagementList);
            FbDialerT fbDialer = new FbDialerT();
            fbDialer.setDialerName(name);
            fbDialer.setOwnerId(session.getOwnerId());
            fbDialer.setUserId(session.getUserId());
            fbDialer.setProjectId(session.getProjectId());
            // The current user is added so that they are in the saved users list. They are removed
            // again after the save, so the notification goes only to the other selected users.
            if (!selectedUsers.contains(session.getUserId())) {
                selectedUsers.add(session.getUserId());
            }
            // Planners are always saved with normalDialer "N" and without a member list.
            fbDialer.setNormalDialer("N");
            fbDialer.setTimeStamp(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            fbDialer.setUsers(selectedUsers);
            fbDialer.setCreatedBy(session.getUserId());
            fbDialer.setCreatedDate(System.currentTimeMillis());
            fbDialer.setLastUpdateTime(System.currentTimeMillis());
            fbDialer.setDialerId(collection.getId());
            collection.set(fbDialer);
            AppUtils.showCenterToast(getApplicationContext(), "Planner Created successfully.");
            selectedUsers.remove(session.getUserId());
            DocumentReference firebaseDb = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notificationT = new NotificationsT();
            notificationT.setAppType(StatusCodes.CODE_43_w + "");
            notificationT.setRefId(collection.getId());
            notificationT.setTitle("New Planner - " + name);
            notificationT.setDesc("Created by '" + session.getDisplayName() + "'");
            notificationT.setUsers(selectedUsers);
            notificationT.setLastUpdateTime(System.currentTimeMillis());
            notificationT.setNotifyId(firebaseDb.getId());
            firebaseDb.set(notificationT);
            // The screen closes only after both the planner and its notification have been
            // written.
            finish();
        } catch (Exception e) {

        }
    }

    public final void saveGroup(int creationType) {
        try {
            String name = nameInput.getText().toString();
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please create group name.");
                return;
            }
            // This stops only when every selection list is null, that is, when onListsLoaded
            // never ran.
            if (employeeIds == null &&
                    hierarchyIds == null &&
                    mobileNumbers == null &&
                    individualNumbers == null &&
                    extraEmployeeIds == null) {
                AppUtils.showCenterToast(getApplicationContext(), "Select atleast two members");
                return;
            }
            // The sum counts entries across all five lists, and a total above 300 stops the save.
            // For example 250 employee ids plus 60 numbers gives 310, so the save is aborted.
            int totalSize = employeeIds.size()
                    + hierarchyIds.size()
                    + mobileNumbers.size()
                    + individualNumbers.size()
                    + extraEmployeeIds.size();

            if (totalSize > 300) {
                AppUtils.showCenterToast(getApplicationContext(), "Select at most 300 members");
                return;
            }

            // Type 19 builds a new dialer record from the selection; type 21 appends the selection
            // to the dialer loaded by the observer.
            if (creationType == 19) {

                DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.callManagementList);
                FbDialerT fbDialer = new FbDialerT();
                fbDialer.setDialerName(name);
                fbDialer.setOwnerId(session.getOwnerId());
                fbDialer.setUserId(session.getUserId());
                fbDialer.setProjectId(session.getProjectId());
                // The current user joins the users list only for the save and is removed again
                // before the notification is built.
                if (!selectedUsers.contains(session.getUserId())) {
                    selectedUsers.add(session.getUserId());
                }

                /*to and hierarchy and dialer list create*/

                if (hierarchyIds == null) {
                    // Employee ids and extra employee ids are merged into hierarchyIds, which then
                    // becomes hierarchyTo. addAll changes the field's own list, the same object
                    // onListsLoaded received.
                    hierarchyIds = new ArrayList<>();
                }

                if (employeeIds != null) {
                    hierarchyIds.addAll(employeeIds);
                }

                if (extraEmployeeIds != null) {
                    hierarchyIds.addAll(extraEmployeeIds);
                }

                ArrayList<String> uniqueKeys = new ArrayList<>();
                List<FbDialerMembersT> dialerList = new ArrayList<>();
                // Each employee found for the merged ids becomes one member entry with status 1,
                // isDialed 0 and noteEntered 0. uniqueKeys collects their ids for TempFileStore.
                if (hierarchyIds.size() > 0) {
                    fbDialer.setHierarchyTo(hierarchyIds);
                    ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
                    List<HierarchyEmployeT> hierarchyEmployeTS = contentDataStore.getEmployeesByIds(hierarchyIds);
                    for (int i = 0; i < hierarchyEmployeTS.size(); i++) {
                        HierarchyEmployeT hierarchyEmployeT = hierarchyEmployeTS.get(i);
                        FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                        fbDialerMembersT.setdId(collection.getId());
                        fbDialerMembersT.setName(hierarchyEmployeT.getEmpName() + "");
                        fbDialerMembersT.setNumber(hierarchyEmployeT.getContactNumber() + "");
                        fbDialerMembersT.setUserId(hierarchyEmployeT.getEmpId());
                        fbDialerMembersT.setStatus(1);
                        fbDialerMembersT.setIsDialed(0);
                        fbDialerMembersT.setNoteEntered(0);
                        dialerList.add(fbDialerMembersT);
                        uniqueKeys.add(hierarchyEmployeT.getEmpId());
                    }
                }

                /* Group data fetch using group id and lift it as list in contact data*/

                if (groupIds.size() > 0) {
                    fbDialer.setGroupsTo(groupIds);
                    for (int i = 0; i < groupIds.size(); i++) {
                        // Each group's contact ids are fetched with a groupId filter string and
                        // expanded to employees in the same way. An employee reached through two
                        // sources gets two entries.
                        ArrayList<String> contactIds = ContentDataStore.getInstance(getApplicationContext()).getContactIds("groupId ='" + groupIds.get(i) + "'");
                        ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
                        List<HierarchyEmployeT> hierarchyEmployeTS = contentDataStore.getEmployeesByIds(contactIds);
                        for (int j = 0; j < hierarchyEmployeTS.size(); j++) {
                            HierarchyEmployeT hierarchyEmployeT = hierarchyEmployeTS.get(j);
                            FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                            fbDialerMembersT.setdId(collection.getId());
                            fbDialerMembersT.setName(hierarchyEmployeT.getEmpName() + "");
                            fbDialerMembersT.setNumber(hierarchyEmployeT.getContactNumber() + "");
                            fbDialerMembersT.setUserId(hierarchyEmployeT.getEmpId());
                            fbDialerMembersT.setStatus(1);
                            fbDialerMembersT.setIsDialed(0);
                            fbDialerMembersT.setNoteEntered(0);
                            dialerList.add(fbDialerMembersT);
                            uniqueKeys.add(hierarchyEmployeT.getEmpId());
                        }
                    }
                }

                // here add external mobile list

                for (int i = 0; i < mobileNumbers.size(); i++) {
                    String number = mobileNumbers.get(i);
                    String contactName = ContactsHelper.getContactName(getApplicationContext(), number);
                    // The contact name is looked up with the full number before it is trimmed to
                    // its last 10 digits. For example "+911234567890" becomes "1234567890", while
                    // a number of 10 digits or fewer is kept as it is.
                    number = (number.length() > 10) ? number.substring(number.length() - 10) : number;
                    FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                    fbDialerMembersT.setdId(collection.getId());
                    fbDialerMembersT.setName(contactName + "");
                    fbDialerMembersT.setNumber(number + "");
                    fbDialerMembersT.setStatus(1);
                    fbDialerMembersT.setIsDialed(0);
                    fbDialerMembersT.setNoteEntered(0);
                    dialerList.add(fbDialerMembersT);
                }

                // Individual numbers are stored as given, with no contact name and no trimming.
                for (int i = 0; i < individualNumbers.size(); i++) {
                    String number = individualNumbers.get(i);
                    FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                    fbDialerMembersT.setdId(collection.getId());
                    fbDialerMembersT.setNumber(number + "");
                    fbDialerMembersT.setStatus(1);
                    fbDialerMembersT.setIsDialed(0);
                    fbDialerMembersT.setNoteEntered(0);
                    dialerList.add(fbDialerMembersT);
                }

                if (mobileNumbers != null) {
                    fbDialer.setMobileNoTo(mobileNumbers);
                }

                if (individualNumbers != null) {
                    fbDialer.setIndividualNoTo(individualNumbers);
                }

                fbDialer.setDialerList(dialerList);

                // The total counts the member entries built above, so 3 employees and 2 numbers
                // give "5".
                fbDialer.setTotalNumbers(dialerList.size() + "");
                fbDialer.setTimeStamp(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                fbDialer.setUsers(selectedUsers);
                fbDialer.setCreatedBy(session.getUserId());
                fbDialer.setCreatedDate(System.currentTimeMillis());
                fbDialer.setLastUpdateTime(System.currentTimeMillis());
                fbDialer.setDialerId(collection.getId());
                collection.set(fbDialer);
                AppUtils.showCenterToast(getApplicationContext(), "Group Created successfully.");
                // TempFileStore is cleared and refilled with uniqueKeys before createChatGroup
                // reads back the stored hierarchy lists, so these calls must stay in this order.
                TempFileStore tempFileStore = new TempFileStore(DialerCreationActivity.this);
                tempFileStore.clearAllData();
                tempFileStore.saveFiles(uniqueKeys, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                createChatGroup(name, collection.getId());
                // Removing the current user now leaves the notification addressed only to the
                // other members.
                selectedUsers.remove(session.getUserId());
                DocumentReference firebaseDb = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationT = new NotificationsT();
                notificationT.setAppType(StatusCodes.CODE_43_w + "");
                notificationT.setRefId(collection.getId());
                notificationT.setTitle("New Group - " + name);
                notificationT.setDesc("Created by '" + session.getDisplayName() + "'");
                notificationT.setUsers(selectedUsers);
                notificationT.setLastUpdateTime(System.currentTimeMillis());
                notificationT.setNotifyId(firebaseDb.getId());
                firebaseDb.set(notificationT);
            } else if (creationType == 21) {
                // With no dialer loaded, type 21 writes nothing and the screen stays open.
                if (dialer == null) {
                    AppUtils.showCenterToast(getApplicationContext(), "Group is still loading, please try again.");
                    return;
                }
                if (dialer != null) {
                    dialer.setDialerName(name);
                    if (hierarchyIds == null) {
                        hierarchyIds = new ArrayList<>();
                    }
                    if (employeeIds != null) {
                        hierarchyIds.addAll(employeeIds);
                    }

                    List<FbDialerMembersT> dialerList = new ArrayList<>();
                    if (hierarchyIds.size() > 0) {
                        // New ids are appended to the stored hierarchyTo list and existing entries
                        // are kept, so an id chosen again appears twice.
                        List<String> hierarchyTo = dialer.getHierarchyTo();
                        hierarchyTo.addAll(hierarchyIds);
                        dialer.setHierarchyTo(hierarchyTo);
                        ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
                        List<HierarchyEmployeT> hierarchyEmployeTS = contentDataStore.getEmployeesByIds(hierarchyIds);
                        for (int i = 0; i < hierarchyEmployeTS.size(); i++) {
                            HierarchyEmployeT hierarchyEmployeT = hierarchyEmployeTS.get(i);
                            FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                            // Members added while editing carry the existing dialer's id.
                            fbDialerMembersT.setdId(dialer.getDialerId());
                            fbDialerMembersT.setName(hierarchyEmployeT.getEmpName() + "");
                            fbDialerMembersT.setNumber(hierarchyEmployeT.getContactNumber() + "");
                            fbDialerMembersT.setStatus(1);
                            fbDialerMembersT.setIsDialed(0);
                            fbDialerMembersT.setNoteEntered(0);
                            dialerList.add(fbDialerMembersT);
                        }

                    }

                    /* Group data fetch using group id and lift it as list in contact data*/
                    if (groupIds.size() > 0) {
                        // Group ids are appended to the stored groupsTo list in the same way, and
                        // each group is expanded into member entries as in the create path.
                        List<String> groupsTo = dialer.getGroupsTo();
                        groupsTo.addAll(groupIds);
                        dialer.setGroupsTo(groupsTo);
                        for (int i = 0; i < groupIds.size(); i++) {
                            ArrayList<String> contactIds = ContentDataStore.getInstance(getApplicationContext()).getContactIds("groupId ='" + groupIds.get(i) + "'");
                            ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
                            List<HierarchyEmployeT> hierarchyEmployeTS = contentDataStore.getEmployeesByIds(contactIds);
                            for (int j = 0; j < hierarchyEmployeTS.size(); j++) {
                                HierarchyEmployeT hierarchyEmployeT = hierarchyEmployeTS.get(j);
                                FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                                fbDialerMembersT.setdId(dialer.getDialerId());
                                fbDialerMembersT.setName(hierarchyEmployeT.getEmpName() + "");
                                fbDialerMembersT.setNumber(hierarchyEmployeT.getContactNumber() + "");
                                fbDialerMembersT.setStatus(1);
                                fbDialerMembersT.setIsDialed(0);
                                fbDialerMembersT.setNoteEntered(0);
                                dialerList.add(fbDialerMembersT);
                            }
                        }
                    }

                    // here add external mobile list

                    for (int i = 0; i < mobileNumbers.size(); i++) {
                        String number = mobileNumbers.get(i);
                        String contactName = ContactsHelper.getContactName(getApplicationContext(), number);
                        // Mobile numbers are trimmed to their last 10 digits just as in the create
                        // path, with the contact name looked up first.
                        number = (number.length() > 10) ? number.substring(number.length() - 10) : number;
                        FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                        fbDialerMembersT.setdId(dialer.getDialerId());
                        fbDialerMembersT.setName(contactName + "");
                        fbDialerMembersT.setNumber(number + "");
                        fbDialerMembersT.setStatus(1);
                        fbDialerMembersT.setIsDialed(0);
                        fbDialerMembersT.setNoteEntered(0);
                        dialerList.add(fbDialerMembersT);
                    }

                    for (int i = 0; i < individualNumbers.size(); i++) {
                        String number = individualNumbers.get(i);
                        FbDialerMembersT fbDialerMembersT = new FbDialerMembersT();
                        fbDialerMembersT.setdId(dialer.getDialerId());
                        fbDialerMembersT.setNumber(number + "");
                        fbDialerMembersT.setStatus(1);
                        fbDialerMembersT.setIsDialed(0);
                        fbDialerMembersT.setNoteEntered(0);
                        dialerList.add(fbDialerMembersT);
                    }

                    if (mobileNumbers != null) {
                        List<String> mobileNoTo = dialer.getMobileNoTo();
                        // Both number lists on the dialer are extended with the new numbers,
                        // keeping the ones already stored.
                        mobileNoTo.addAll(mobileNumbers);
                        dialer.setMobileNoTo(mobileNoTo);
                    }

                    if (individualNumbers != null) {
                        List<String> individualNoTo = dialer.getIndividualNoTo();
                        individualNoTo.addAll(individualNumbers);
                        dialer.setIndividualNoTo(individualNoTo);
                    }

                    List<FbDialerMembersT> dialerMembers = dialer.getDialerList();
                    // New entries go after the existing member list, and the total is recounted
                    // over the combined list.
                    dialerMembers.addAll(dialerList);
                    // A missing dialed count is treated as "0". Pending is total minus dialed, so
                    // 10 entries with "4" dialed gives 6, and it is written only if the dialer
                    // already had a pending value.
                    String dialedNumbers = AppUtils.isValidString(dialer.getDialedNumbers()) ? dialer.getDialedNumbers() : "0";
                    dialer.setDialerList(dialerMembers);

                    dialer.setTotalNumbers(dialerMembers.size() + "");
                    int pendingNumbers = Integer.parseInt(dialerMembers.size() + "") - Integer.parseInt(dialedNumbers);
                    if (AppUtils.isValidString(dialer.getPendingNumbers())) {
                        dialer.setPendingNumbers(pendingNumbers + "");
                    }
                    dialer.setTimeStamp(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                    dialer.setLastUpdateTime(System.currentTimeMillis());
                    dialer.setServerLatestTime(null);
                    // The sync and the notification happen only when at least one list adds
                    // something; otherwise only the in-memory dialer changes before the screen
                    // closes.
                    if (hierarchyIds.size() > 0 ||
                            groupIds.size() > 0 ||
                            mobileNumbers.size() > 0 ||
                            individualNumbers.size() > 0) {
                        dialerViewModel.syncDialer(dialer);
                        AppUtils.showCenterToast(getApplicationContext(), "Group Edited successfully.");
                        List<String> users = dialer.getUsers();
                        // The current user is removed from the dialer's own users list, which then
                        // becomes the notification audience.
                        users.remove(session.getUserId());
                        DocumentReference firebaseDb = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notificationT = new NotificationsT();
                        notificationT.setAppType(StatusCodes.CODE_43_w + "");
                        notificationT.setRefId(dialer.getDialerId());
                        notificationT.setTitle("Edit Group - " + name);
                        notificationT.setDesc("Edited by '" + session.getDisplayName() + "'");
                        notificationT.setUsers(users);
                        notificationT.setLastUpdateTime(System.currentTimeMillis());
                        notificationT.setNotifyId(firebaseDb.getId());
                        firebaseDb.set(notificationT);
                    }

                }
            }
            // Reached after both types once the name and member checks have passed and, for type
            // 21, the dialer has loaded.
            finish();
        } catch (Exception e) {

        }
    }

    public final void updatePlanner() {
        try {
            // Only the name and timestamps change here; members stay as loaded.
            String name = nameInput.getText().toString();
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please create Planning name.");
                return;
            }
            // dialer must already have been delivered by the observer. If it is still null this
            // throws and is caught, so the screen stays open with no message.
            dialer.setDialerName(name);
            dialer.setTimeStamp(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            dialer.setLastUpdateTime(System.currentTimeMillis());
            // Every edit path clears serverLatestTime and refreshes lastUpdateTime before calling
            // syncDialer.
            dialer.setServerLatestTime(null);
            dialerViewModel.syncDialer(dialer);
            AppUtils.showCenterToast(getApplicationContext(), "Planner Edited successfully.");
            // The current user is dropped from the dialer's users list before it becomes the
            // notification audience.
            List<String> users = dialer.getUsers();
            users.remove(session.getUserId());
            DocumentReference firebaseDb = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notificationT = new NotificationsT();
            notificationT.setAppType(StatusCodes.CODE_43_w + "");
            notificationT.setRefId(dialer.getDialerId());
            notificationT.setTitle("Edit Planner - " + name);
            notificationT.setDesc("Edited by '" + session.getDisplayName() + "'");
            notificationT.setUsers(users);
            notificationT.setLastUpdateTime(System.currentTimeMillis());
            notificationT.setNotifyId(firebaseDb.getId());
            firebaseDb.set(notificationT);
            finish();
        } catch (Exception e) {
        }
    }

    public final void updateGroup() {
        try {
            // Same name-only edit as updatePlanner, with the group wording, plus the chat group
            // handling below.
            String name = nameInput.getText().toString();
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please create Group name.");
                return;
            }
            dialer.setDialerName(name);
            dialer.setTimeStamp(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            dialer.setLastUpdateTime(System.currentTimeMillis());
            dialer.setServerLatestTime(null);
            dialerViewModel.syncDialer(dialer);
            AppUtils.showCenterToast(getApplicationContext(), "Group Edited successfully.");

            // This runs only when the observer in observeDialer has delivered a chat group.
            if (chatGroup != null) {
                chatGroup.setGroupName(name);
                chatGroup.setLastUpdateTime(System.currentTimeMillis());
                // deleteGroup merges the renamed group into its own document; saveGroup would add a new one.
                chatViewModel.deleteGroup(chatGroup);
            }
            // As in the other edit paths, the notification goes to the dialer's users minus the
            // current user.
            List<String> users = dialer.getUsers();
            users.remove(session.getUserId());
            DocumentReference firebaseDb = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notificationT = new NotificationsT();
            notificationT.setAppType(StatusCodes.CODE_43_w + "");
            notificationT.setRefId(dialer.getDialerId());
            notificationT.setTitle("Edit Group - " + name);
            notificationT.setDesc("Edited by '" + session.getDisplayName() + "'");
            notificationT.setUsers(users);
            notificationT.setLastUpdateTime(System.currentTimeMillis());
            notificationT.setNotifyId(firebaseDb.getId());
            firebaseDb.set(notificationT);
            finish();
        } catch (Exception e) {
        }
    }


    /**
     * Method is adds and new chip into chip container
     *
     * @param empT employee object
     */
    public final void addChip(HierarchyEmployeT empT) {
        // The chip's tag holds the employee id; the close listener reads it back to remove the
        // same id from selectedUsers.
        final Chip chip = new Chip(context);
        // Appending "" turns a null name into the text "null" instead of throwing.
        chip.setText(empT.getEmpName() + "");
        chip.setTag(empT.getEmpId() + "");
        chip.setCheckable(false);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    chipGroup.removeView(v);
                    String id = v.getTag().toString();
                    // List.remove(Object) removes only the first match, so if an id was added
                    // twice, one copy stays.
                    selectedUsers.remove(id);
                } catch (Exception e) {

                }
            }
        });
        chipGroup.setVisibility(View.VISIBLE);
        // Each chip adds its id here, keeping the chips and selectedUsers in step.
        selectedUsers.add(empT.getEmpId());
        chipGroup.addView(chip);
    }

    /**
     * Stores the caller's lists by reference, so later appends in saveGroup to hierarchyIds change
     * the caller's list too.
     */
    @Override
    public void onListsLoaded(ArrayList<String> hierarchyIds, ArrayList<String> employeeIds, ArrayList<String> groupIds, ArrayList<String> mobileNumbers, ArrayList<String> individualNumbers, ArrayList<String> extraEmployeeIds) {
        this.hierarchyIds = hierarchyIds;
        this.employeeIds = employeeIds;
        this.groupIds = groupIds;
        this.mobileNumbers = mobileNumbers;
        this.individualNumbers = individualNumbers;
        this.extraEmployeeIds = extraEmployeeIds;
    }

    /**
     * Per-item changes are not tracked; only the full lists from onListsLoaded are used.
     */
    @Override
    public void onItemsUpdated(String hierarchyID, String employeeID, String groupID, String sMobileNo, String iMobileNo, String sUserIds) {

    }

    public final void createChatGroup(String name, String wmGroupId) {
        try {
            ChatGroupT groupT = new ChatGroupT();
            // The group is tied to the dialer through wmGroupId, and the current user is set as
            // its creator and sole admin.
            groupT.setAppType(StatusCodes.CODE_43_w);
            groupT.setWmGroupId(wmGroupId);
            groupT.setUserId(session.getUserId());
            groupT.setOwnerId(session.getOwnerId());
            groupT.setIsRoomChat(1);
            groupT.setCreatedDate(System.currentTimeMillis());
            TempFileStore tempFileStore = new TempFileStore(getApplicationContext());
            // Members are the two stored hierarchy lists plus the current user. The LinkedHashSet
            // drops repeats while keeping first-seen order, so [a, b, a, me] becomes [a, b, me].
            ArrayList<String> contactsList = tempFileStore.readList(tempFileStore.hierarchyFile);
            contactsList.addAll(tempFileStore.readList(tempFileStore.hierarchyDrilFile));
            contactsList.add(session.getUserId());
            Set<String> uniqueList = new LinkedHashSet<>();
            uniqueList.addAll(contactsList);
            contactsList.clear();
            contactsList.addAll(uniqueList);
            groupT.setContactsCount(contactsList.size());
            groupT.setUsers(contactsList);
            ArrayList<String> adminsList = new ArrayList<>();
            adminsList.add(session.getUserId());
            groupT.setAdminsList(adminsList);
            // Above 3000 participants nothing is saved and only a toast is shown. SelectionCache
            // is reset only after the group has been passed to saveGroup.
            if (groupT.getContactsCount() > 3000) {
                AppUtils.showCenterToast(getApplicationContext(), "You can add max 3000 participants");
            } else {
                groupT.setGroupName(name);
                groupT.setLastUpdateTime(System.currentTimeMillis());
                groupT.setIsDynamic("0");
                chatViewModel.saveGroup(groupT);
                SelectionCache.reset();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int id) {

    }

    public final void restoreChips() {
        // Runs on every selection result, and each run rebuilds the chips from the ids in the list.
        if (preselectedIds != null) {
            chipGroup.removeAllViews();
            selectedUsers.clear();
            ContentDataStore contentDataStore = ContentDataStore.getInstance(context);
            // Employees are fetched in one map lookup. An id with no match gives null, which
            // addChip cannot use, so the exception ends the loop and is caught in
            // onActivityResult.
            HashMap<String, HierarchyEmployeT> employeeMapByIds = contentDataStore.getEmployeeMapByIds(preselectedIds);
            for (int i = 0; i < preselectedIds.size(); i++) {
                HierarchyEmployeT hierarchyEmployeT = employeeMapByIds.get(preselectedIds.get(i));
                chipGroup.setVisibility(View.VISIBLE);
                addChip(hierarchyEmployeT);
            }
        }
    }
}
