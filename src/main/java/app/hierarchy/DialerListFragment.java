/*
 * Shows the signed-in user's dialers as a paged list and turns each row, or a multi-selection of
 * rows, into calls, broadcasts, chats, edits, member invites or deletions. onCreateView inflates
 * the layout, onViewCreated binds the views and installs a first adapter, and onActivityCreated
 * creates the selection lists, session and view models before calling loadDialers. loadDialers
 * observes the paged dialer LiveData and then calls setupListeners to attach the click handlers to
 * whichever adapter is current. When the local list is empty, syncDialers reads dialers and room
 * chat groups from Firestore and hands them to the view models. Shared state connects the steps:
 * row checkboxes fill selectedDialerIds and selectedEmployeeIds for the bottom image buttons, and
 * the invite button stores selectedDialer for onActivityResult to pass to addMembers.
 */
package app.hierarchy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.DialerAdapter;

import jalvilia.chatui.ChatRoomActivity;
import jalvilia.chatui.NewEditGroupActivity;
import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;
import download.util.Logger;

import common.db.tables.HierarchyEmployeT;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.ActionButtonUpdater;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TempFileStore;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.viewmodel.ChatGroupViewModel;

import privovio.NewBroadcastActivity;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;
import elvivio.ui.DialerCreationActivity;
import elvivio.ui.DialerDetailsActivity;
import elvivio.ui.DialerMembersActivity;
import elvivio.ui.DialerNotesListActivity;

import taskmanager.roomdb.tables.NotificationsT;

import mironor.ui.NewConferenceActivity;

import videoconference.ui.NewVideoConferenceActivity;

/**
 * Every action that needs people turns a dialer's member phone numbers into employee ids through
 * DataRepository.getEmployeeByContactNumber. Members with no matching employee are skipped, so the
 * resolved list can be shorter than the dialer's member list, or empty.
 */
public class DialerListFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Replaced with a new instance whenever the multi-select checkbox toggles, so listeners must
     * be attached again after each swap; loadDialers does this through setupListeners.
     */
    public DialerAdapter adapter;
    public DialerViewModel dialerViewModel;
    /**
     * The list LiveData currently observed, from either the full list or a search. It is kept so
     * the next load or search can remove its observers first.
     */
    public LiveData<PagedList<FbDialerT>> dialersData;
    public UserSession userSession;
    public LoadFrameLayout loadFrame;
    public FloatingActionButton fabAdd;
    public CheckBox multiSelectCheck;
    public LinearLayout imageLayout;
    public ImageView smsImage, voiceImage, audioImage, videoImage, broadcastImage, chatImage, whatsappImage;
    /**
     * Ids of the rows checked in multi-select mode, read by the bottom image buttons. They are
     * cleared on unchecking multi-select and on every resume.
     */
    public List<String> selectedDialerIds;
    /**
     * Employee ids returned by the member picker. They are filtered and merged into selectedDialer
     * by addMembers after the picker finishes.
     */
    public List<String> memberIds;
    /**
     * Employee ids resolved from the members of every checked row. The same id can appear once per
     * checked dialer that contains it.
     */
    public ArrayList<String> selectedEmployeeIds;
    /**
     * The dialer whose invite button was tapped last. It must be set before the picker starts,
     * because onActivityResult reads it when the picker returns.
     */
    public FbDialerT selectedDialer;
    /**
     * Scratch slot that each lookup loop overwrites for every member; it holds no state that lasts
     * between calls.
     */
    public HierarchyEmployeT selectedEmployee;
    public LinearLayoutManager layoutManager;
    /**
     * The host activity, assigned in onActivityCreated. It is used as the Context for most intents
     * and toasts started from callbacks.
     */
    public Context hostContext;
    public ChatGroupViewModel chatGroupViewModel;

    public DialerListFragment() {
        // Required empty public constructor
    }


    /**
     * Merges the ids in memberIds into the dialer's user list, syncs the dialer and writes one
     * notification for the newly added users. Ids already in the dialer are dropped first, with a
     * toast for each. For example, users [a, b] and memberIds [b, c] leave memberIds as [c], the
     * dialer's users become [a, b, c], and only c is notified. If nothing new remains, nothing is
     * written. Any exception is swallowed.
     */
    public final void addMembers(FbDialerT dialerT) {
        try {
            if (memberIds == null) return;

            List<String> oldMemIds = dialerT.getUsers();

            // The loop walks the dialer's existing list and removes from memberIds, so the list
            // being iterated is never changed while the loop runs.
            for (String memebrId : oldMemIds) {
                if (memberIds.contains(memebrId)) {
                    memberIds.remove("" + memebrId);
                    AppUtils.showCenterToast(getContext(), "hierarchy member already existed...");
                }
            }

            // If every picked id was already a member, no sync, success toast or notification
            // happens.
            if (memberIds.size() > 0) {
                oldMemIds.addAll(memberIds);
                dialerT.setUsers(oldMemIds);

                String timeStamp = DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern);
                dialerT.setTimeStamp(timeStamp);
                dialerT.setLastUpdateTime(System.currentTimeMillis());
                // Clears the server time before syncing, together with the fresh timestamp and
                // lastUpdateTime above.
                dialerT.setServerLatestTime(null);
                dialerViewModel.syncDialer(dialerT);

                AppUtils.showCenterToast(getContext(), "Member added successfully.");

                // getCollection returns a DocumentReference. Its generated id is read and stored
                // inside the notification as notifyId before the document is written with set.
                DocumentReference notificationRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();

                notificationsT.setAppType(StatusCodes.DIALER_APP_TYPE + "");
                notificationsT.setRefId(dialerT.getDialerId());
                notificationsT.setTitle("Add Member - " + dialerT.getDialerName());
                notificationsT.setDesc("Member added by '" + userSession.getDisplayName() + "'");
                // Only the newly added ids are notified, not every member of the dialer.
                notificationsT.setUsers(memberIds);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                String refNo = notificationRef.getId();
                notificationsT.setNotifyId(refNo);
                notificationRef.set(notificationsT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the creation screen for an existing dialer id, with fixed extras including type 24 and
     * isNew true. A failure to start the activity is logged instead of thrown.
     */
    public final void openDialerEditor(FbDialerT dialer) {
        try {
            Intent intent = new Intent(getContext(), DialerCreationActivity.class);
            intent.putExtra("dId", dialer.getDialerId());
            intent.putExtra("type", 24);
            intent.putExtra("isNew", true);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Runs two independent Firestore reads whose results go to the local view models. Neither
     * waits for the other, and a failed task is ignored without any message.
     */
    public final void syncDialers() {
        try {

            // Dialers are matched when their users array contains the current user, their ownerId
            // matches the session's owner and their status is 1.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.callManagementList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", 1)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<FbDialerT> fbDialerTList = new ArrayList<>();

                            for (QueryDocumentSnapshot document : task.getResult()) {
                                FbDialerT dialerT = document.toObject(FbDialerT.class);
                                // The Firestore document id becomes the dialer id. toObject alone
                                // would not set it.
                                dialerT.setDialerId(document.getId() + "");
                                // Fetched dialers are stored as already read, so this sync by
                                // itself gives the unread observer in loadDialers nothing to mark.
                                dialerT.setIsRead(1);
                                fbDialerTList.add(dialerT);
                            }
                            // An empty result shows the empty state and inserts nothing.
                            if (fbDialerTList.size() > 0) {
                                dialerViewModel.insertDialers(fbDialerTList);
                            } else {
                                loadFrame.showEmpty();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });


            //get chat group list
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatGroupsList)

                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("isRoomChat", 1)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereLessThan("lastUpdateTime", System.currentTimeMillis())
                    .orderBy("lastUpdateTime")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<ChatGroupT> allChatGroups = new ArrayList<>();

                            for (QueryDocumentSnapshot document : task.getResult()) {
                                ChatGroupT groupT = document.toObject(ChatGroupT.class);
                                groupT.setGroupId(document.getId());
                                allChatGroups.add(groupT);
                            }
                            Logger.logMessage("1.allChatGroups - " + allChatGroups.size());
                            if (allChatGroups.size() > 0) {
                                chatGroupViewModel.insertGroups(allChatGroups);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the dialer's room chat if a group with the dialer's id and the dialer app type exists.
     * Otherwise it starts group creation, pre-filled with the dialer's members resolved to
     * employee ids. The lookup is a LiveData observed against the host activity, so the intent is
     * started from onChanged and not from this method.
     */
    public final void openGroupChat(FbDialerT dialerT) {
        try {
            chatGroupViewModel.getGroupByIdAndStatus(dialerT.getDialerId(), StatusCodes.DIALER_APP_TYPE).observe(getActivity(), new Observer<ChatGroupT>() {
                @Override
                public void onChanged(ChatGroupT chatGroupT) {

                    //open chat activity if a record exists...
                    Intent intent;

                    if (chatGroupT == null) {

                        ArrayList<String> employees = new ArrayList<>();
                        for (int i = 0; i < dialerT.getDialerList().size(); i++) {
                            FbDialerMembersT dialerMembersT = dialerT.getDialerList().get(i);
                            selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());

                            if (selectedEmployee != null)
                                employees.add(selectedEmployee.getEmpId());
                        }

                        // If no member number matches an employee, neither screen opens and no
                        // message is shown.
                        if (employees.size() == 0) return;

                        // The staging store is cleared before it is filled, so the next screen
                        // reads only this dialer's employees.
                        TempFileStore tempFileStore = new TempFileStore(getContext());
                        tempFileStore.clearAllData();

                        tempFileStore.saveFiles(employees, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                        intent = new Intent(hostContext, NewEditGroupActivity.class);
                        // Group id "0" together with isNew true marks a group that does not exist
                        // yet. wmGroupId carries the dialer id, the same id the lookup above
                        // searches by.
                        intent.putExtra("groupId", "0");
                        intent.putExtra("groupName", "");
                        intent.putExtra("isRoom", 1);
                        intent.putExtra("isNew", true);
                        intent.putExtra("appType", StatusCodes.DIALER_APP_TYPE + "");
                        intent.putExtra("grpName", dialerT.getDialerName() + "");

                        intent.putExtra("userSize", employees.size() + "");
                        intent.putExtra("wmGroupId", "" + dialerT.getDialerId());
                    } else {
                        // An existing group opens directly, addressed by its group id and name.
                        intent = new Intent(hostContext, ChatRoomActivity.class);
                        intent.putExtra("toId", chatGroupT.getGroupId());
                        intent.putExtra("toName", chatGroupT.getGroupName());
                        intent.putExtra("isGrp", chatGroupT.getIsRoomChat());
                    }

                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs the name search on the local paged data and shows the empty or content state for each
     * emission. Unlike loadDialers, an empty result here does not start a Firestore sync and does
     * not call setupListeners again.
     */
    public final void searchDialers(final String query) {
        try {
            if (dialersData != null) dialersData.removeObservers(this);
            dialersData = dialerViewModel.getPagedDialersByName(userSession.getUserId(), query, "Y");
            dialersData.observe(this, new androidx.lifecycle.Observer<PagedList<FbDialerT>>() {
                @Override
                public void onChanged(PagedList<FbDialerT> fbDialerTS) {
                    if (fbDialerTS.size() <= 0) {
                        loadFrame.showEmpty();
                    } else {
                        loadFrame.showContent();
                    }
                    adapter.submitList(fbDialerTS);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Observes the full paged list for the current user, syncs from Firestore when it comes back
     * empty, marks unread dialers as read, and then attaches all listeners. It is called at
     * start-up, on resume, on every multi-select toggle and whenever the search query becomes
     * empty.
     */
    public final void loadDialers() {
        try {
            // Each call removes the observers of the previous list LiveData (full or search) before
            // observing a new one, so only the latest list submits to the adapter.
            if (dialersData != null) dialersData.removeObservers(this);
            dialersData = dialerViewModel.getPagedDialers(userSession.getUserId(), "Y");
            dialersData.observe(this, new androidx.lifecycle.Observer<PagedList<FbDialerT>>() {
                @Override
                public void onChanged(PagedList<FbDialerT> fbDialerTS) {
                    if (fbDialerTS.size() <= 0) {
                        loadFrame.showEmpty();
                        // An empty local list is the trigger for pulling dialers and chat groups
                        // from Firestore.
                        syncDialers();
                    } else {
                        loadFrame.showContent();
                    }
                    adapter.submitList(fbDialerTS);
                }
            });

            // Whenever the unread query returns one or more dialers, all dialers are marked read
            // through invalidateDialers.
            dialerViewModel.getUnreadDialers().observe(this, new androidx.lifecycle.Observer<List<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable List<FbDialerT> fbDialerTS) {
                    try {
                        if (fbDialerTS != null && fbDialerTS.size() > 0) {
                            invalidateDialers();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Listeners are attached here, after the adapter is in place, so a newly created
            // adapter from the multi-select toggle also gets its row callbacks.
            setupListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Wires the multi-select checkbox, the add button, every row callback of the current adapter,
     * and the bottom image buttons that act on the checked rows. adapter, the views and both
     * selection lists must already exist, or the first exception ends the wiring and leaves the
     * later listeners unset.
     */
    public void setupListeners() {
        try {

            multiSelectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // The two branches differ only in the adapter's third argument (1 when
                        // checked, 0 when not) and in showing or hiding the bottom image bar.
                        if (isChecked) {

                            imageLayout.setVisibility(View.VISIBLE);
                            layoutManager = new LinearLayoutManager(getContext());
                            adapter = new DialerAdapter(getActivity(), 1, 1);
                        } else {
                            if (selectedDialerIds != null && selectedEmployeeIds != null) {
                                // Calling removeAll with the list itself empties it. For example,
                                // [d1, d2].removeAll([d1, d2]) leaves [].
                                selectedDialerIds.removeAll(selectedDialerIds);
                                selectedEmployeeIds.removeAll(selectedEmployeeIds);
                            }
                            imageLayout.setVisibility(View.GONE);
                            layoutManager = new LinearLayoutManager(getContext());
                            adapter = new DialerAdapter(getActivity(), 1, 0);
                        }
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        // Reloading observes the list again, fills the new adapter and calls
                        // setupListeners, which attaches the row callbacks to that adapter.
                        loadDialers();
                    } catch (Exception ex) {
                    }
                }
            });
            // Opens the members screen to build a new dialer, passing type 19.
            fabAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(), DialerMembersActivity.class);
                        intent.putExtra("type", 19);
                        intent.putExtra("isNew", true);
                        intent.putExtra("mssg", "");
                        intent.putExtra("file", "");
                        startActivity(intent);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });

            // Every extra is turned into a String by concatenating it with "", so a numeric total
            // of 5 arrives as "5" and a null value arrives as "null".
            adapter.setItemClickListener(new DialerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, FbDialerT iItem) {
                    try {
                        Intent intent = new Intent(getContext(), DialerDetailsActivity.class);
                        intent.putExtra("dId", "" + iItem.getDialerId());
                        intent.putExtra("dName", "" + iItem.getDialerName());
                        intent.putExtra("totalNumbers", "" + iItem.getTotalNumbers());
                        intent.putExtra("normalDialer", "" + iItem.getNormalDialer());
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            adapter.setNoteClickListener(new DialerAdapter.OnItemLongClickListener() {
                @Override
                public void onNoteClick(View view, int position, FbDialerT iItem) {
                    try {
                        Intent intent = new Intent(getContext(), DialerNotesListActivity.class);
                        intent.putExtra("dId", "" + iItem.getDialerId());
                        intent.putExtra("dName", "" + iItem.getDialerName());
                        intent.putExtra("totalNumbers", "" + iItem.getTotalNumbers());
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            adapter.setEditClickListener(new DialerAdapter.OnCallClickListener() {
                @Override
                public void onEditClick(View view, int position, FbDialerT iItem) {
                    try {
                        openDialerEditor(iItem);
                    } catch (Exception e) {
                    }
                }
            });
            // The picker is started with request code 1, which onActivityResult matches before it
            // reads finalMembers and calls addMembers with selectedDialer.
            adapter.setInviteClickListener(new DialerAdapter.OnInviteClickListener() {
                @Override
                public void onInviteClick(View view, int position, FbDialerT iItem) {
                    selectedDialer = iItem;
                    SelectionCache.reset();
                    Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                    startActivityForResult(intent, 1);
                }
            });

            adapter.setDeleteClickListener(new DialerAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(View view, int position, FbDialerT iItem) {
                    try {
                        confirmDelete(iItem);
                    } catch (Exception e) {
                    }
                }
            });

            // Needs a connection, then resolves the row's members to employee ids. If none
            // resolve, it stops without a message. Otherwise it stages the ids in a cleared
            // TempFileStore and opens an audio conference whose size extra is the resolved count,
            // for example "3" for three matched members.
            adapter.setAudioClickListener(new DialerAdapter.OnAudioClickListener() {
                @Override
                public void onAudioClick(View view, int position, FbDialerT iItem) {

                    try {
                        if (AppUtils.isNetworkConnected(getContext())) {


                            ArrayList<String> employees = new ArrayList<>();
                            for (int i = 0; i < iItem.getDialerList().size(); i++) {
                                FbDialerMembersT dialerMembersT = iItem.getDialerList().get(i);
                                selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());

                                if (selectedEmployee != null)
                                    employees.add(selectedEmployee.getEmpId());
                            }

                            if (employees.size() == 0) return;

                            TempFileStore tempFileStore = new TempFileStore(getContext());
                            tempFileStore.clearAllData();

                            tempFileStore.saveAllData(employees, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                            //open audio call...
                            Intent intent = new Intent(hostContext, NewConferenceActivity.class);
                            intent.putExtra("size", employees.size() + "");
                            intent.putExtra("mssg", "");
                            intent.putExtra("file", "");
                            intent.putExtra("type", 3);
                            startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Same resolve, clear and stage steps as the audio action, but it opens a voice
            // broadcast with isNew false, isActive "1" and type 30.
            adapter.setBroadcastClickListener(new DialerAdapter.OnBroadcastClickListener() {
                @Override
                public void onBroadcastClick(View view, int position, FbDialerT iItem) {
                    try {
                        if (AppUtils.isNetworkConnected(getContext())) {

                            ArrayList<String> employees = new ArrayList<>();
                            for (int i = 0; i < iItem.getDialerList().size(); i++) {
                                FbDialerMembersT dialerMembersT = iItem.getDialerList().get(i);
                                selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());

                                if (selectedEmployee != null)
                                    employees.add(selectedEmployee.getEmpId());
                            }

                            if (employees.size() == 0) return;

                            TempFileStore tempFileStore = new TempFileStore(getContext());
                            tempFileStore.clearAllData();

                            tempFileStore.saveAllData(employees, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                            //open voice broadcast...
                            Intent intent = new Intent(hostContext, NewBroadcastActivity.class);
                            intent.putExtra("size", employees.size() + "");
                            intent.putExtra("mssg", "");
                            intent.putExtra("file", "");
                            intent.putExtra("isNew", false);
                            intent.putExtra("isActive", "1");
                            intent.putExtra("type", 30);
                            startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Same steps as the audio action, opening a video conference with type 3.
            adapter.setVideoClickListener(new DialerAdapter.OnVideoClickListener() {
                @Override
                public void onVideoClick(View view, int position, FbDialerT iItem) {
                    try {
                        if (AppUtils.isNetworkConnected(getContext())) {

                            ArrayList<String> employees = new ArrayList<>();
                            for (int i = 0; i < iItem.getDialerList().size(); i++) {
                                FbDialerMembersT dialerMembersT = iItem.getDialerList().get(i);
                                selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());

                                if (selectedEmployee != null)
                                    employees.add(selectedEmployee.getEmpId());
                            }

                            if (employees.size() == 0) return;

                            TempFileStore tempFileStore = new TempFileStore(getContext());
                            tempFileStore.clearAllData();

                            tempFileStore.saveAllData(employees, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                            //open video call...
                            Intent intent = new Intent(hostContext, NewVideoConferenceActivity.class);
                            intent.putExtra("size", employees.size() + "");
                            intent.putExtra("mssg", "");
                            intent.putExtra("file", "");
                            intent.putExtra("type", 3);
                            startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Only checks for a connection here. The group lookup and the choice between creating
            // a group and opening its chat happen in openGroupChat.
            adapter.setChatClickListener(new DialerAdapter.OnSmsClickListener() {
                @Override
                public void onChatClick(View view, int position, FbDialerT iItem) {
                    try {
                        if (AppUtils.isNetworkConnected(getContext())) {

                            openGroupChat(iItem);
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception e) {
                    }
                }
            });


            // Keeps both selection lists in step with the row checkboxes. Employee ids are added
            // once for each checked dialer. remove deletes one occurrence, so an employee shared
            // by two checked dialers moves from [e1, e1] to [e1] when one of them is unchecked and
            // stays selected.
            adapter.setCheckedListener(new DialerAdapter.OnCheckChangeListener() {
                @Override
                public void onItemChecked(View view, boolean isChecked, FbDialerT iItem) {
                    try {
                        if (isChecked) {
                            selectedDialerIds.add(iItem.getDialerId());
                            for (int i = 0; i < iItem.getDialerList().size(); i++) {
                                FbDialerMembersT dialerMembersT = iItem.getDialerList().get(i);
                                selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());
                                if (selectedEmployee != null)
                                    selectedEmployeeIds.add(selectedEmployee.getEmpId());
                            }
                        } else {
                            selectedDialerIds.remove(iItem.getDialerId());
                            for (int i = 0; i < iItem.getDialerList().size(); i++) {
                                FbDialerMembersT dialerMembersT = iItem.getDialerList().get(i);
                                selectedEmployee = DataRepository.getInstance(getContext()).getEmployeeByContactNumber(dialerMembersT.getNumber());
                                if (selectedEmployee != null)
                                    selectedEmployeeIds.remove(selectedEmployee.getEmpId());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The bottom buttons need a connection and at least one checked dialer. If the checked
            // dialers resolve to no employees, they stop without a message. Otherwise they stage
            // selectedEmployeeIds and report its size, which counts duplicates.
            audioImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isNetworkConnected(hostContext)) {
                            if (selectedDialerIds.size() > 0) {
                                if (selectedEmployeeIds.size() == 0) return;

                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(selectedEmployeeIds, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                                Intent intent = new Intent(hostContext, NewConferenceActivity.class);
                                intent.putExtra("size", selectedEmployeeIds.size() + "");
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type", 3);
                                startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(hostContext, "Please select at-least one...");
                            }
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            broadcastImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isNetworkConnected(hostContext)) {
                            if (selectedDialerIds.size() > 0) {
                                if (selectedEmployeeIds.size() == 0) return;

                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(selectedEmployeeIds, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                                //open voice broadcast...
                                Intent intent = new Intent(hostContext, NewBroadcastActivity.class);
                                intent.putExtra("size", selectedEmployeeIds.size() + "");
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("isNew", false);
                                intent.putExtra("isActive", "1");
                                intent.putExtra("type", 30);
                                startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(hostContext, "Please select at-least one...");
                            }
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            videoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isNetworkConnected(hostContext)) {
                            if (selectedDialerIds.size() > 0) {

                                if (selectedEmployeeIds.size() == 0) return;

                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(selectedEmployeeIds, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());

                                Intent intent = new Intent(hostContext, NewVideoConferenceActivity.class);
                                intent.putExtra("size", selectedEmployeeIds.size() + "");
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type", 3);
                                startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(hostContext, "Please select at-least one...");
                            }
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            // Chat for several dialers is given to IdeaDialogFragment with the checked dialer ids,
            // not the resolved employee ids, and is shown in this fragment's child fragment
            // manager.
            chatImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isNetworkConnected(hostContext)) {
                            if (selectedDialerIds.size() > 0) {
                                IdeaDialogFragment fragment = new IdeaDialogFragment();
                                fragment.configure(hostContext, selectedDialerIds, null, null, 0, null, null);
                                fragment.show(getChildFragmentManager(), "dialog");
                            } else {
                                AppUtils.showCenterToast(hostContext, "Please select at-least one...");
                            }
                        } else {
                            AppUtils.showCenterToast(hostContext, "No Internet Connection.");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation. On yes, it stamps the current user as modifier, hands the dialer to
     * updateDialer, closes the matching room chat group and notifies all of the dialer's users.
     * Choosing No does nothing beyond closing the dialog.
     */
    public void confirmDelete(FbDialerT dialerT) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                //delete dialerT
                try {
                    dialerT.setModifiedBy(userSession.getUserId());
                    dialerViewModel.updateDialer(dialerT);
                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");

                    // The chat group is found by the dialer id and the dialer app type, the same
                    // key openGroupChat uses. A group that exists is given status 0 and a new
                    // update time before deleteGroup is called.
                    chatGroupViewModel.getGroupByIdAndStatus(dialerT.getDialerId(), StatusCodes.DIALER_APP_TYPE).observe(getActivity(), new Observer<ChatGroupT>() {
                        @Override
                        public void onChanged(ChatGroupT chatGroupT) {
                            if (chatGroupT != null) {
                                chatGroupT.setStatus(0);
                                chatGroupT.setLastUpdateTime(System.currentTimeMillis());
                                chatGroupViewModel.deleteGroup(chatGroupT);
                            }
                        }
                    });

                    DocumentReference notificationRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notificationsT = new NotificationsT();

                    notificationsT.setAppType(StatusCodes.DIALER_APP_TYPE + "");
                    notificationsT.setTitle("Group - " + dialerT.getDialerName());
                    notificationsT.setDesc("Deleted by '" + userSession.getDisplayName() + "'");
                    // The deletion notice goes to every user of the dialer. Unlike addMembers, it
                    // sets no refId.
                    notificationsT.setUsers(dialerT.getUsers());
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    String refNo = notificationRef.getId();
                    notificationsT.setNotifyId(refNo);
                    notificationRef.set(notificationsT);
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called from the unread-dialers observer in loadDialers.
     */
    public final void invalidateDialers() {
        dialerViewModel.markAllRead();
    }


    /**
     * Runs after onViewCreated, so adapter and the views exist when loadDialers calls
     * setupListeners. Both view models are scoped to the host activity, so other fragments of that
     * activity share the same instances.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hostContext = getActivity();
        // Starts empty, so addMembers finds nothing to add until the picker returns ids.
        memberIds = new ArrayList<>();

        selectedDialerIds = new ArrayList<>();
        selectedEmployeeIds = new ArrayList<>();
        userSession = UserSession.getInstance(getActivity());

        dialerViewModel = ViewModelProviders.of(getActivity()).get(DialerViewModel.class);
        chatGroupViewModel = ViewModelProviders.of(getActivity()).get(ChatGroupViewModel.class);

        new ActionButtonUpdater(getContext()).updateFabVisibility(getActivity(), "com.norrorex.listmanagement", fabAdd);

        loadDialers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with request code 1 (the invite picker) is handled. Everything
        // else goes straight to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Bundle bundle = data.getExtras();

                    if (bundle != null) {

                        if (AppUtils.isValidString(bundle.getString("finalMembers"))) {
                            // finalMembers is a comma-separated id string. For example, "e1,e2"
                            // becomes [e1, e2]. If it is missing or not a valid string, memberIds
                            // keeps its previous contents.
                            String[] mIds = bundle.getString("finalMembers").split(",");
                            memberIds = new ArrayList<>(Arrays.asList(mIds));
                        }
                    }
                    // addMembers runs even when the bundle is null, using the existing memberIds
                    // and the dialer stored when the invite button was tapped. A null data intent
                    // throws at getExtras, which is caught.
                    addMembers(selectedDialer);
                } catch (Exception e) {
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Submitting and typing call the same routing: a valid query searches and anything else
     * reloads the full list. Both return false, so the SearchView still does its own default
     * handling.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dialer_search, menu);
        menu.findItem(R.id.menu_search).setVisible(true);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchDialers(query);
                } else {
                    loadDialers();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query reloads the full list, which replaces the search observer.
                if (AppUtils.isValidString(newText)) {
                    searchDialers(newText);
                } else {
                    loadDialers();
                }
                return false;
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);   // the tab's search
        return inflater.inflate(R.layout.fragment_dialers_view, container, false);
    }

    /**
     * The preference is 1 only while this fragment is resumed and is set back to 0 on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 1);
        try {
            // Each return to the screen drops the previous multi-selection and rebuilds the list.
            // The null check covers a resume before onActivityCreated has created the lists.
            if (selectedDialerIds != null && selectedEmployeeIds != null) {
                selectedDialerIds.removeAll(selectedDialerIds);
                selectedEmployeeIds.removeAll(selectedEmployeeIds);
                loadDialers();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds every view and installs a first adapter with third argument 0, the same as unchecked
     * multi-select. This has to happen before onActivityCreated calls loadDialers and
     * setupListeners.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {


            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            fabAdd = (FloatingActionButton) view.findViewById(R.id.my_fab);
            multiSelectCheck = (CheckBox) view.findViewById(R.id.mutli_chk);
            imageLayout = (LinearLayout) view.findViewById(R.id.lay_images);
            smsImage = (ImageView) view.findViewById(R.id.sms_image);
            voiceImage = (ImageView) view.findViewById(R.id.voice_image);
            audioImage = (ImageView) view.findViewById(R.id.audio_image);
            broadcastImage = (ImageView) view.findViewById(R.id.broadcast_image);
            videoImage = (ImageView) view.findViewById(R.id.video_image);
            chatImage = (ImageView) view.findViewById(R.id.chat_image);
            whatsappImage = (ImageView) view.findViewById(R.id.whatsapp_image);

            // Of the optional action icons, video is shown and SMS, voice and WhatsApp are hidden.
            // Audio, broadcast and chat keep the visibility they have in the layout.
            videoImage.setVisibility(View.VISIBLE);
            smsImage.setVisibility(View.GONE);
            voiceImage.setVisibility(View.GONE);
            whatsappImage.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new DialerAdapter(getActivity(), 1, 0);

            recyclerView.setLayoutManager(layoutManager);
            // The loading state stays until the first list emission switches the frame to empty or
            // content.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
        }
    }
}
