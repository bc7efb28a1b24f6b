/*
 * Lists the contact groups the current user owns and lets the user search, open, edit, invite to,
 * delete, or extend a group with members picked in a hierarchy screen. The groups are read through
 * a paged local source. When that source is empty, it is filled from a Firestore query. A separate
 * lookup of the communication app sets mode, and the options menu reads mode to show or hide the
 * Org Management item. Adding members takes two steps: first the clicked group is stored in a
 * field, then onActivityResult merges the picked ids into that group and pushes it.
 */
package app.chat;

import android.app.Activity;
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

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import combination.communication.CommunicationActivity;

import common.roomdb.tables.PelneVexGroupsT;

import pelnevex.ui.ContactsActivity;
import pelnevex.ui.GroupContactDetailsActivity;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.AppUtils;
import app.util.UserSession;

import app.base.BaseFragment;
import download.util.Logger;

import followup.ui.GroupContactsAdapter;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.viewmodel.AppsListViewModel;

import videoconference.ui.VConferenceHomeActivity;

public class GroupContactsFragment extends BaseFragment {


    public UserSession session;
    public ContactGroupViewModel groupViewModel;
    /**
     * Created in initViews; initListeners registers its callbacks on it, so initViews must run
     * first.
     */
    public GroupContactsAdapter adapter;
    public AppsListViewModel appsListViewModel;
    // 0 when the communication app is available, 1 otherwise
    public int mode = 1;

    @Override
    public void initViews(View view) {
        super.initViews(view);

        try{

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            adapter = new GroupContactsAdapter(getActivity());
            recyclerView.setLayoutManager(manager);
            loadFrameLayout.showLoading();
            recyclerView.setAdapter(adapter);
        }catch (Exception ex){}


    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);

        addButton.setOnClickListener(v -> {
            try {

                Intent intent = new Intent(getContext(), ContactsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } catch (Exception ex) {
                Logger.logException(ex);
            }
        });

        // The "" + prefixes turn a null id or name into the text "null" instead of passing null.
        adapter.setGroupClickListener((v, position, item) -> {

            try {

                Intent intent = new Intent(getContext(), GroupContactDetailsActivity.class);
                intent.putExtra("grpId",""+item.getGrpContactId());
                intent.putExtra("grpName",""+item.getGrpName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } catch (Exception ex) {
            }

        });

        adapter.setDeleteListener((v, position, item) -> {

            try{

                // Deletion is offered only with a network connection, because confirmDeleteGroup
                // pushes the change before deleting the group locally.
                if(AppUtils.isNetworkConnected(getContext())){

                    confirmDeleteGroup(item);
                }else{
                    AppUtils.showCenterToast(getContext(),"No internet connection");
                }

            }catch (Exception ex){}

        });
        adapter.setEditListener((v, position, item) -> {

            try {

                GroupStageDialog dialog = new GroupStageDialog();

                // Edit and invite open the same dialog; only the integer argument differs, 0 here
                // and 1 for invite.
                dialog.setup(getActivity(), null,null,null,item, 0,null);
                dialog.show(getChildFragmentManager(), "dialog");
            }catch (Exception ex){
            }
        });
        adapter.setInviteListener((v, position, item) -> {

            try {

                GroupStageDialog dialog = new GroupStageDialog();

                dialog.setup(getActivity(), null,null,null,item, 1,null);
                dialog.show(getChildFragmentManager(), "dialog");
            }catch (Exception ex){
            }
        });
        adapter.setAddHierarchyListener((v, position, item) -> {

            try {

                // The group is kept in a field because the picker result arrives later in
                // onActivityResult, which needs to know which group to extend.
                GroupContactsFragment.this.group = item;

                Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                startActivityForResult(intent, 1);
            }catch (Exception ex){
            }
        });

    }

    public PelneVexGroupsT group;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        selectedMembers = new ArrayList<>();
        session = UserSession.getInstance(getActivity());


        // Scoped to the activity, so other fragments of the same activity that request
        // ContactGroupViewModel get this same instance.
        groupViewModel = ViewModelProviders.of(getActivity()).get(ContactGroupViewModel.class);
        appsListViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);

        observeCommunicationApp();

        observeAllGroups();

    }

    public final void observeCommunicationApp() {

        try{

            // Observed with the fragment as owner. Each emission resets mode and rebuilds the
            // options menu through invalidateOptionsMenu, so the Org Management item tracks
            // whether the app is present.
            appsListViewModel.getAppByName("com.norrorex.communication").observe(GroupContactsFragment.this, new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {

                    if(appsListT != null){

                        GroupContactsFragment.this.mode = 0;
                    }else{

                        GroupContactsFragment.this.mode = 1;
                    }

                    if (getActivity() != null) {

                        getActivity().invalidateOptionsMenu();
                    }
                }
            });

        }catch (Exception ex){}
        
    }

    public List<String> selectedMembers;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only a successful result for request code 1 (the hierarchy picker) is handled here;
        // every other result goes straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            try {

                // Reset first so that members from an earlier pick cannot be added to this group.
                selectedMembers = new ArrayList<>();
                Bundle bundle = data.getExtras();
                if (bundle != null) {

                    String selected = bundle.getString("finalMembers");

                    if (AppUtils.isValidString(selected)) {

                        // The picker returns its selection as one comma-joined string. For
                        // example, "u1,u2,u3" becomes the list [u1, u2, u3]. If the string is
                        // empty or not valid, selectedMembers stays empty.
                        String[] split = selected.split(",");
                        selectedMembers = new ArrayList<>(Arrays.asList(split));
                    }
                }

                // This runs even when the result carried no extras or no valid member string. In
                // that case addSelectedMembers has no members to add.
                addSelectedMembers(group);

            } catch (Exception ex) {
            }


        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_dialer_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem pelneVex = menu.findItem(R.id.menu_contact_mgmt);

        searchItem.setVisible(true);

        // The Org Management item is shown only while mode is 0, which the communication app
        // observer sets.
        if(mode == 0){

            pelneVex.setVisible(true);
            pelneVex.setTitle("Org Management");
            pelneVex.setIcon(R.drawable.ic_hierarchy_icon);

        }else{

            pelneVex.setVisible(false);
        }

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        // Submitting or editing a non-empty query switches to a search; clearing the text restores
        // the full list. Both callbacks return false, so SearchView's default handling still runs.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {

                    searchGroups(query);
                } else {

                    observeAllGroups();
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (AppUtils.isValidString(newText)) {

                    searchGroups(newText);
                } else {

                    observeAllGroups();
                }

                return false;
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        try {

            if (id == R.id.menu_contact_mgmt) {

                Intent intent = new Intent(getContext(), CommunicationActivity.class);
                intent.putExtra("appName","Org Management");
                intent.putExtra("packageName","com.norrorex.communication");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else if (id == R.id.menu_video){

                Intent intent = new Intent(getContext(), VConferenceHomeActivity.class);
                intent.putExtra("appName","Video Conference");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

        } catch (Exception ex) {

            Logger.logException(ex);
        }

        // The super result is returned even when one of the branches above has started an
        // activity.
        return super.onOptionsItemSelected(item);
    }

    public void confirmDeleteGroup(PelneVexGroupsT group) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                try {

                    if (group != null) {

                        // The group is passed to pushGroup first and only then deleted locally by
                        // its grpContactId.
                        groupViewModel.pushGroup(group);
                        groupViewModel.deleteGroup(group.getGrpContactId());

                        AppUtils.showCenterToast(getContext(),"Group Deleted successfully.");
                    }
                } catch (Exception ex) {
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
     * Drops from the selection every id the group already has, then appends the rest and pushes
     * the group. For example, with users [a, b] and a selection of [b, c], one toast reports b,
     * and users becomes [a, b, c]. A null user list throws inside the try and produces the "Could
     * not add members." toast.
     */
    public final void addSelectedMembers(PelneVexGroupsT item) {


        try {

            if (selectedMembers == null) {

                return;
            }

            List<String> users = item.getUsers();

            // Each existing member found in the selection causes one removal and one toast, so
            // several duplicates give several toasts.
            for (String userId : users) {

                if(selectedMembers.contains(userId)){

                    selectedMembers.remove(""+userId);
                    AppUtils.showCenterToast(getContext(),"hierarchy member already existed...");
                }
            }

            // If every picked id was already a member, nothing is pushed and no success toast
            // appears.
            if(selectedMembers.size() > 0){

                users.addAll(selectedMembers);

                item.setUsers(users);
                item.setLastUpdateTime(System.currentTimeMillis());
                // The update time is set to now and serverLatestTime is cleared before the group
                // goes to pushToServer.
                item.setServerLatestTime(null);
                groupViewModel.pushToServer(item);

                AppUtils.showCenterToast(getContext(),"Member added successfully.");
            }


        } catch (Exception ex) {

            Logger.logException(ex);
            AppUtils.showCenterToast(getContext(),"Could not add members.");
        }
    }

    /**
     * Holds the one source currently observed, either the full list or a search, so the next
     * switch can detach it.
     */
    private LiveData<PagedList<PelneVexGroupsT>> groupSource;

    public final void observeAllGroups() {

        try {

            if (groupSource != null) {
                // Removing the old observers first keeps only one source feeding the adapter;
                // without this, search results and the full list would both keep calling
                // submitList.
                groupSource.removeObservers(GroupContactsFragment.this);
            }
            groupSource = groupViewModel.observePagedByOwner(session.getUserId());
            groupSource.observe(GroupContactsFragment.this, new Observer<PagedList<PelneVexGroupsT>>() {
                @Override
                public void onChanged(PagedList<PelneVexGroupsT> list) {

                    // Each empty emission of the full list starts a new server fetch through
                    // loadUserGroups, and searches never do.
                    if(list.size() > 0){

                        loadFrameLayout.showContent();
                    }else{

                        loadFrameLayout.showEmpty();
                        // nothing cached locally, fetch the groups from the server
                        loadUserGroups();
                    }

                    adapter.submitList(list);
                }
            });
        } catch (Exception ex) {
        }
    }

    public final void searchGroups(String query) {

        try {

            // Each search replaces the previous observer with one for the given query, owned by this fragment.
            if (groupSource != null) {
                groupSource.removeObservers(GroupContactsFragment.this);
            }
            groupSource = groupViewModel.observePagedSearch(session.getUserId(),query);
            groupSource.observe(GroupContactsFragment.this, new Observer<PagedList<PelneVexGroupsT>>() {
                @Override
                public void onChanged(PagedList<PelneVexGroupsT> list) {

                    if(list.size() > 0){

                        loadFrameLayout.showContent();
                    }else{

                        loadFrameLayout.showEmpty();
                    }

                    adapter.submitList(list);
                }
            });
        } catch (Exception ex) {
        }
    }

    public final void loadUserGroups() {

        try {

          // Fetches groups with the session's ownerId, status 1, and the current user in the users
          // array. On failure nothing changes, so the empty state stays visible.
          FirestoreConstants.getInstance().getDocument(FirestoreConstants.contactGroupMgmtList).whereEqualTo("ownerId", session.getOwnerId()).whereArrayContains("users",
                    session.getUserId()).whereEqualTo("status",1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if(task.isSuccessful()){
                        try {
                            List<PelneVexGroupsT> list = new ArrayList<>();
                            for (QueryDocumentSnapshot snapshot : task.getResult()){

                                PelneVexGroupsT group = snapshot.toObject(PelneVexGroupsT.class);
                                // The Firestore document id is used as the group's grpContactId,
                                // which the delete and detail screens later rely on.
                                group.setGrpContactId("" + snapshot.getId());
                                list.add(group);
                            }

                            // Found groups are passed to insertGroups for local storage; an empty
                            // result only re-shows the empty state.
                            if(list.size() > 0){

                                groupViewModel.insertGroups(list);
                            }else{

                                loadFrameLayout.showEmpty();
                            }
                        }catch (Exception ex){}

                    }


                }
            });
        } catch (Exception ex) {
        }

    }
}
