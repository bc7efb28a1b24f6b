/*
 * Shows the current user's contact groups in a paged list and drives creating, renaming, deleting
 * and extending them. The list is fed from a local paged LiveData in the group view model. When
 * that source is empty, groups are fetched from Firestore and inserted through the same view
 * model. Member pickers are launched with request codes 1 and 2, and onActivityResult turns their
 * comma-separated id strings into selectedMembers before either adding them to pendingGroup or
 * opening GroupEditDialog for a new group. Search swaps the observed source, and
 * switchGroupsSource keeps only one source observed at a time.
 */
package app.conference;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.groups.list.GroupListAdapter;
import app.chat.viewmodel.AppsListViewModel;
import app.base.BaseFragment;
import download.util.Logger;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.UserSession;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.hierarchy.HierarchySelectionActivity;
import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;

import combination.communication.ChatGroupDetailsActivity;

import common.db.tables.HierarchyEmployeT;
import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactGroupsFragment extends BaseFragment {

    public UserSession session;
    public AppsListViewModel appsViewModel;
    public ContactGroupViewModel groupViewModel;
    public Context context;
    public int appsStatus;
    /**
     * Ids from the last member picker result; replaced on each successful result and consumed by
     * addMembersToGroup or showGroupDialog.
     */
    public List<String> selectedMembers;
    /**
     * Group whose add-member action launched the picker. It is read back in onActivityResult for
     * request code 1, so it is set before that picker starts.
     */
    public PelneVexGroupsT pendingGroup;
    public GroupListAdapter adapter;
    public List<LeadContactInfoT> groupContacts;
    /**
     * Paged source currently observed; switchGroupsSource removes its observers before replacing
     * it.
     */
    private LiveData<PagedList<PelneVexGroupsT>> groupsSource;

    public ContactGroupsFragment(){}

    /**
     * Merges selectedMembers into group and pushes it through the view model. Ids already in the
     * group's users are first dropped from selectedMembers, with one toast per duplicate, and if
     * none remain nothing is changed. Example: users [a, b] and selection [b, c] leave the
     * selection [c], build a contact for c ahead of the existing contacts, and set users to [a, b,
     * c]. Any exception ends the method silently.
     */
    public final void addMembersToGroup(PelneVexGroupsT group) {
        try {
            if (selectedMembers == null) {
                return;
            }
            List<String> oldMemeberIds = group.getUsers();
            List<LeadContactInfoT> groupConatcts = group.getGroupContacts();
            for (String oldId : oldMemeberIds) {
                if (selectedMembers.contains(oldId)) {
                    selectedMembers.remove(oldId + "");
                    AppUtils.showCenterToast(getContext(), "hierarchy member already existed...");
                }
            }
            if (selectedMembers.size() > 0) {
                // A fresh list on each call, so contacts from an earlier add are not carried over.
                // New entries come first and the group's existing contacts are appended after
                // them.
                groupContacts = new ArrayList<>();
                for (int i = 0; i < selectedMembers.size(); i++) {
                    String id = selectedMembers.get(i);
                    // The signed-in user gets no contact entry, but the id still reaches users
                    // through the addAll below.
                    if (id.equals(session.getUserId())) {
                        continue;
                    }
                    // An id with no local employee record gets no contact entry but is still
                    // added to users below.
                    HierarchyEmployeT emp = DataRepository.getInstance(getContext()).getEmployeeById(id);
                    if (emp == null) {
                        continue;
                    }
                    LeadContactInfoT newGroupConatct = new LeadContactInfoT();
                    newGroupConatct.setName(emp.getEmpName());
                    newGroupConatct.setNumber(emp.getContactNumber());
                    newGroupConatct.setDesgination(emp.getDesignation());
                    newGroupConatct.setUseId(emp.getEmpId());
                    groupContacts.add(newGroupConatct);
                }
                groupContacts.addAll(groupConatcts);
                group.setGroupContacts(groupContacts);
                // The count follows the contact list, so ids skipped for having no employee record
                // are not counted.
                group.setTotalCount(groupContacts.size());
                oldMemeberIds.addAll(selectedMembers);
                group.setUsers(oldMemeberIds);
                group.setLastUpdateTime(System.currentTimeMillis());
                // lastUpdateTime is set to now and serverLatestTime is cleared before
                // pushToServer, the same pair of steps GroupEditDialog uses when renaming.
                group.setServerLatestTime(null);

                groupViewModel.pushToServer(group);
                AppUtils.showCenterToast(getContext(), "Member added successfully.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * appsStatus is 0 when an app entry with this name exists locally and 1 when it does not. The
     * observer is bound to the fragment's lifecycle.
     */
    public final void observeAppsList() {
        try {
            appsViewModel.getAppByName("com.norrorex.contact").observe(this, new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT apps) {
                    if (apps != null)
                        appsStatus = 0;
                    else
                        appsStatus = 1;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens GroupEditDialog in create mode: members are passed and the group argument is null,
     * which makes the dialog build a new group from these ids.
     */
    public final void showGroupDialog() {
        try {
            if (selectedMembers == null) {
                return;
            }
            GroupEditDialog groupDialog = new GroupEditDialog();
            groupDialog.initialize(getActivity(), selectedMembers, null, null);
            groupDialog.show(getChildFragmentManager(), "dialog");
        } catch (Exception e) {
        }
    }

    /**
     * Queries the group collection for documents with this owner, status 1 and the current user in
     * users. Each document becomes a PelneVexGroupsT whose grpContactId is the document id, so
     * local rows keep the server id used later for delete and the chat screen. A non-empty result
     * goes to insertGroups and an empty one shows the empty state. A failed task changes nothing.
     */
    public final void fetchGroupsFromServer() {
        try {
            FirestoreConstants.getInstance()
                    .getDocument(FirestoreConstants.contactGroupMgmtList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("status", 1)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<PelneVexGroupsT> list = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        PelneVexGroupsT group = document.toObject(PelneVexGroupsT.class);
                                        group.setGrpContactId(document.getId() + "");
                                        list.add(group);
                                    }
                                    if (list.size() > 0)
                                        getGroupViewModel().insertGroups(list);
                                    else
                                        loadFrame.showEmpty();
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Each call registers a new observer on a new filtered source. Observers of the previously
     * shown source are removed first, so adapter updates come from one source only.
     */
    public final void searchGroups(String query) {
        try {
            switchGroupsSource(groupViewModel.observePagedFiltered(session.getUserId(), query)).observe(this, new Observer<PagedList<PelneVexGroupsT>>() {
                @Override
                public void onChanged(@Nullable PagedList<PelneVexGroupsT> items) {
                    // Unlike loadAllGroups, an empty search result only shows the empty state and
                    // never triggers a server fetch.
                    if (items.size() <= 0)
                        loadFrame.showEmpty();
                    else
                        loadFrame.showContent();
                    getAdapter().submitList(items);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Observes all of the user's groups from the view model's paged source, replacing any search
     * source that was being observed.
     */
    public final void loadAllGroups() {
        try {
            switchGroupsSource(groupViewModel.observePagedGroups(session.getUserId())).observe(this, new Observer<PagedList<PelneVexGroupsT>>() {
                @Override
                public void onChanged(@Nullable PagedList<PelneVexGroupsT> items) {
                    // Each empty emission of the local list starts a Firestore fetch. If that
                    // fetch also finds nothing, the empty state is shown again.
                    if (items.size() <= 0) {
                        loadFrame.showEmpty();
                        reloadGroups();
                    } else
                        loadFrame.showContent();
                    getAdapter().submitList(items);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation. On yes, pushGroup is called with the group before deleteGroup removes
     * it by grpContactId. In this code it is reached from the adapter's delete action, which
     * checks for a network connection first.
     */
    public void confirmDeleteGroup(PelneVexGroupsT group) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Delete");
        alert.setMessage("Do you want to proceed?");
        alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (group != null) {
                        getGroupViewModel().pushGroup(group);
                        getGroupViewModel().deleteGroup(group.getGrpContactId());
                        AppUtils.showCenterToast(getContext(), "Group Deleted successfully.");
                    }

                } catch (Exception e) {
                }
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.create().show();
    }

    /**
     * recyclerView and loadFrame are inherited from BaseFragment. The adapter is created here, and
     * setupListeners registers its listeners on it, so it depends on this method having run first.
     */
    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            adapter = new GroupListAdapter(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The loading state shows until the first emission observed in loadAllGroups switches
            // it to content or empty.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void setupListeners(View view) {
        super.setupListeners(view);
        // The fab starts the hierarchy picker with request code 2, and its result opens
        // GroupEditDialog to create a group.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                     Intent intent = new Intent(getAppContext(),HierarchySelectionActivity.class);
                     startActivityForResult(intent, 2);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        adapter.setItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PelneVexGroupsT item) {
                try {
                    // The group's grpContactId and name are passed as the id and name extras;
                    // concatenating with an empty string turns a null into the text null.
                    Intent intent = new Intent(getContext(), ChatGroupDetailsActivity.class);
                    intent.putExtra("id", "" + item.getGrpContactId());
                    intent.putExtra("name", "" + item.getGrpName());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        adapter.setDeleteListener(new GroupListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position, PelneVexGroupsT item) {
                try {
                    // The delete confirmation is offered only while a network connection is
                    // reported; otherwise a toast is shown and nothing is deleted.
                    if (AppUtils.isNetworkConnected(getContext())) {
                        confirmDeleteGroup(item);
                    } else
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                } catch (Exception e) {
                }
            }
        });

        adapter.setEditListener(new GroupListAdapter.OnEditListener() {
            @Override
            public void onEdit(View view, int position, PelneVexGroupsT item) {
                try {
                    // Edit mode: no members and the tapped group are passed, so the dialog only
                    // renames it.
                    GroupEditDialog groupDialog = new GroupEditDialog();
                    groupDialog.initialize(getActivity(), null, item, null);
                    groupDialog.show(getChildFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });
        adapter.setAddMemberListener(new GroupListAdapter.OnAddMemberListener() {
            @Override
            public void onAddMember(View view, int position, PelneVexGroupsT item) {
                try {
                    // Stored before the picker starts because onActivityResult receives only the
                    // ids, not the group they are for.
                    pendingGroup = item;
                    Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fields are set in this order because loadAllGroups reads session and groupViewModel. Both
     * view models are scoped to the host activity, so other fragments of that activity that
     * request them get the same instances.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        groupContacts = new ArrayList<>();
        selectedMembers = new ArrayList<>();
        session = UserSession.getInstance(getActivity());
        groupViewModel = ViewModelProviders.of(getActivity()).get(ContactGroupViewModel.class);
        appsViewModel = ViewModelProviders.of(getActivity()).get(AppsListViewModel.class);
        observeAppsList();
        loadAllGroups();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // 1: members picked for an existing group, 2: members picked for a new group
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // If the extras or the member string are missing, selectedMembers stays empty,
                // so an earlier selection is never applied again.
                selectedMembers = new ArrayList<>();
                // With a null data intent this line throws, the catch below swallows it, and
                // nothing is applied.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("finalMembers");
                    if (AppUtils.isValidString(members)) {
                        // Example: e1,e2 becomes [e1, e2]. Wrapping Arrays.asList in an ArrayList
                        // gives a resizable list, which addMembersToGroup needs when it removes
                        // duplicates.
                        String[] arr = members.split(",");
                        selectedMembers = new ArrayList<>(Arrays.asList(arr));
                    }
                }
                addMembersToGroup(pendingGroup);
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                selectedMembers = new ArrayList<>();
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The new-group picker returns its ids under a different key than the
                    // add-member picker's finalMembers.
                    String members = extras.getString("members");
                    if (AppUtils.isValidString(members)) {
                        String[] arr = members.split(",");
                        selectedMembers = new ArrayList<>(Arrays.asList(arr));
                    }
                }
                showGroupDialog();
            }
        } catch (Exception e) {
        }
        // Called after handling for every result, including request codes this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_dialer_search, menu);
        menu.findItem(R.id.menu_search).setVisible(true);
        SearchView searchView = (SearchView) androidx.core.view.MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        // Both callbacks react on every change and on submit: non-empty text swaps to a filtered
        // source and empty text goes back to all groups. Returning false lets the SearchView also
        // do its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText))
                    applySearch(newText);
                else
                    showAllGroups();
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query))
                    applySearch(query);
                else
                    showAllGroups();
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    public GroupListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the activity stored in onActivityCreated; it is null before that call.
     */
    public Context getAppContext(){
    	return context;
    }
    
    private void reloadGroups() {
        fetchGroupsFromServer();
    }

    /**
     * Removes every observer this fragment registered on the previous source, then records the new
     * one. Returning it lets callers chain observe.
     */
    private LiveData<PagedList<PelneVexGroupsT>> switchGroupsSource(LiveData<PagedList<PelneVexGroupsT>> source) {
        if (groupsSource != null)
            groupsSource.removeObservers(this);
        groupsSource = source;
        return source;
    }
    

    private void applySearch(String search) {
        searchGroups(search);
    }

    private void showAllGroups() {
        loadAllGroups();
    }

    public ContactGroupViewModel getGroupViewModel() {
        return groupViewModel;
    }
}
