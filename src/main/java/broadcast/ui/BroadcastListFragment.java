/*
 * Shows the current user's broadcasts in a paged list read from a local store, and queries
 * Firestore when that list is empty. onViewCreated builds the views, the adapter and its row
 * listeners. onActivityCreated then gets the view models and starts the observers, so the adapter,
 * loadFrame and session must already exist when observeBroadcasts runs. Each unread broadcast gets
 * a delivery record sent, and then all broadcasts are marked read. Row actions open other screens,
 * write a delivery status straight to the Firestore document, or go through a confirmation dialog
 * that updates the broadcast and removes it locally.
 */
package broadcast.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.broadcast2.BroadcastAdapter;
import app.chat.viewmodel.AppsListViewModel;
import app.inbox.BroadcastViewModel;
import app.util.ActionButtonUpdater;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.UserSession;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import combination.communication.CommunicationActivity;

import pelnevex.ui.ContactsMgmtHomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

import privovio.BroadcastAdminMembersActivity;
import privovio.BroadcastSummaryActivity;
import privovio.NewBroadcastActivity;
import privovio.roomdb.tables.BroadcastDeliveryT;
import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.FileInfo;

public class BroadcastListFragment extends Fragment {
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public LoadFrameLayout loadFrame;

    public LinearLayoutManager layoutManager;
    public BroadcastAdapter adapter;
    public BroadcastViewModel broadcastViewModel;
    public UserSession session;
    /**
     * Set to 0 when the contacts app record is found locally and 1 otherwise; it starts at 1 so
     * the menu item stays hidden until the lookup answers.
     */
    public int contactAppState = 1;
    public AppsListViewModel appsViewModel;

    /**
     * Both observers use the view lifecycle, so they stop when the view is destroyed and start
     * again on the next onActivityCreated.
     */
    public final void observeBroadcasts() {
        broadcastViewModel.getPagedBroadcasts(session.getUserId())
                .observe(getViewLifecycleOwner(), new Observer<PagedList<BroadcastT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<BroadcastT> broadcasts) {
                        // The list is submitted before the size check, so the adapter shows the
                        // latest page even when it is empty.
                        adapter.submitList(broadcasts);
                        // An empty local list shows the empty state and starts a server fetch;
                        // fetched broadcasts are inserted through the view model rather than
                        // handed to the adapter here.
                        if (broadcasts.size() <= 0) {
                            loadFrame.showEmpty();
                            fetchBroadcastsFromServer();
                        } else loadFrame.showContent();
                    }
                });

        broadcastViewModel.getUnreadBroadcasts().observe(getViewLifecycleOwner(), new Observer<List<BroadcastT>>() {
            @Override
            public void onChanged(@Nullable List<BroadcastT> broadcasts) {
                try {
                    // For each unread broadcast this builds a delivery with the campaign id, the
                    // current time in the date-time pattern, the session's owner and user ids, and
                    // status id 5.
                    for (int i = 0; i < broadcasts.size(); i++) {
                        BroadcastT broadcast = broadcasts.get(i);
                        //Just update incomeing message
                        BroadcastDeliveryT delivery = new BroadcastDeliveryT();
                        delivery.setCampaignId(broadcast.getCampaignId());
                        delivery.setCreatedDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        delivery.setOwnerId(session.getOwnerId());
                        delivery.setUserId(session.getUserId());
                        delivery.setStId(5);
                        broadcastViewModel.sendDelivery(delivery);
                    }

                    // Marking read only runs when at least one unread broadcast arrived, so an
                    // empty update makes no further call.
                    if (broadcasts != null && broadcasts.size() > 0) {
                        refreshData();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the creator or a listed admin changes anything. The creator sets status 0 and saves it.
     * An admin removes their own id from hierarchyTo and saves it. Both then delete the campaign
     * locally. Example: user u1 is not the creator but is in adminList, so hierarchyTo [u1, u2]
     * becomes [u2]. Anyone else returns before any call, and the dialog just closes.
     */
    public final void confirmDelete(BroadcastT broadcast) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Delete");
        dialog.setMessage("Do you want to proceed?");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    UserSession userSession = UserSession.getInstance(getContext());
                    if (userSession.getUserId().equalsIgnoreCase(broadcast.getCreatedBy())) {
                        broadcast.setStatus(0);
                        // The updated row is saved before the local delete by campaign id, in both
                        // branches.
                        broadcastViewModel.updateBroadcast(broadcast);
                        broadcastViewModel.deleteByCampaignId(broadcast.getCampaignId());
                    } else {
                        if (broadcast.getAdminList() == null || !broadcast.getAdminList().contains(userSession.getUserId())) {
                           return;
                        }
                        List<String> list = broadcast.getHierarchyTo();
                        // List.remove(Object) drops only the first matching entry, so a repeated
                        // id stays once in the list.
                        list.remove("" + userSession.getUserId());
                        broadcast.setHierarchyTo(list);
                        broadcastViewModel.updateBroadcast(broadcast);
                        broadcastViewModel.deleteByCampaignId(broadcast.getCampaignId());

                }

                } catch (Exception e) {
                }
            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        dialog.create().show();
    }

    public final void refreshData() {
        broadcastViewModel.markAllBroadcastsRead();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they live as long as the fragment and
        // not the activity.
        broadcastViewModel = ViewModelProviders.of(this).get(BroadcastViewModel.class);
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        setHasOptionsMenu(true);
        // Both calls observe with getViewLifecycleOwner, which exists here because onViewCreated
        // has already run.
        checkContactApp();
        observeBroadcasts();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh_search_icon, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        searchItem.setVisible(false);
        refreshItem.setVisible(false);
        MenuItem contactItem = menu.findItem(R.id.menu_contact_mgmt);
        MenuItem filterCampaignItem = menu.findItem(R.id.menu_communication);
        filterCampaignItem.setVisible(true);

        if (contactAppState == 0) {
            contactItem.setVisible(true);
            contactItem.setTitle("Contact Management");
            contactItem.setIcon(R.drawable.menu_contact_pick);
        } else {
            contactItem.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each entry starts its activity in a new task with appName and packageName extras.
        // Failures are logged, and the result always comes from super.
        int id = item.getItemId();

        try {
            Intent intent;
            if (id == R.id.menu_contact_mgmt) {
                intent = new Intent(getContext(), ContactsMgmtHomeActivity.class);
                intent.putExtra("appName","Contacts Management");
                intent.putExtra("packageName","com.norrorex.contact");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else if (id == R.id.menu_communication) {
                intent = new Intent(getContext(), CommunicationActivity.class);
                intent.putExtra("appName","Org Management");
                intent.putExtra("packageName","com.norrorex.communication");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            download.util.Logger.logException(e);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores 0 for broadcast_read_view once the fragment leaves the foreground; onResume
        // stores 1.
        Preferences.getInstance(getContext()).putInt("broadcast_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("broadcast_read_view", 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The session is set here because observeBroadcasts, called later from onActivityCreated,
        // reads the user and owner ids from it.
        session = UserSession.getInstance(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);
        fab = view.findViewById(R.id.my_fab);

        //Update FAB visibility
        ActionButtonUpdater fabUpdater = new ActionButtonUpdater(getContext());
        fabUpdater.updateFabVisibility(getActivity(), "com.norrorex.mc", fab);

        loadFrame = view.findViewById(R.id.loadFrameLayout);
        // The loading state stays until the first paged list arrives and switches it to content or
        // empty.
        loadFrame.showLoading();
        loadFrame.setBackgroundColor(Color.parseColor("#f0f0f0"));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BroadcastAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // setupExtras has an empty body; it is public and not final, so a subclass can override
        // it, and it runs before the listeners are attached.
        setupExtras();
        setupClickListeners();
    }

    public void setupExtras() {

    }

    public void setupClickListeners() {
        // The new-broadcast screen gets type 30, isNew true, and an empty message and file.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                    intent.putExtra("type", 30);
                    intent.putExtra("isNew", true);
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    startActivity(intent);
            }
        });

        adapter.setListener(new BroadcastAdapter.BroadcastListener() {
            @Override
            public void onReport(BroadcastT broadcast) {
                try {
                    // Launched through the context with FLAG_ACTIVITY_NEW_TASK and the campaign id
                    // as the id extra.
                    Intent intent = new Intent(getContext(), BroadcastSummaryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", broadcast.getCampaignId());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onProfileClick(BroadcastT broadcast) {
                try {
                    Intent intent = new Intent(getContext(), ProfileViewActivity.class);
                    // The creator's id is passed as the profile id.
                    intent.putExtra("id", broadcast.getCreatedBy());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDelete(BroadcastT broadcast) {
                // Deletion always goes through the confirmation dialog.
                confirmDelete(broadcast);
            }


            @Override
            public void onReject(BroadcastT broadcast) {
                try {
                    // Writes delivery 3 and a server timestamp to the Firestore document named by
                    // docId; the local row is not changed here.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList).document(broadcast.getDocId())
                            .update("delivery", 3, "serverLatestTime", FieldValue.serverTimestamp());
                } catch (Exception e) {
                }
            }

            @Override
            public void onAccept(BroadcastT broadcast) {
                try {
                    // Same as reject but writes delivery 4.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList).document(broadcast.getDocId())
                            .update("delivery", 4, "serverLatestTime", FieldValue.serverTimestamp());
                } catch (Exception e) {
                }
            }

            @Override
            public void onSend(BroadcastT broadcast) {
                try {
                    // fileType defaults to 0. When files exist, the first file's type is used, so
                    // a first file of type 2 sends fileType 2 whatever the later files are.
                    int type = 0;
                    List<FileInfo> fileInfoList = broadcast.getFiles();
                    if (fileInfoList != null && fileInfoList.size() > 0) {
                        FileInfo info = broadcast.getFiles().get(0);
                        type = info.getType();
                    }
                    Intent intent = new Intent(getContext(), BroadcastAdminMembersActivity.class);
                    intent.putExtra("id", broadcast.getCampaignId());
                    intent.putExtra("docid",broadcast.getDocId());
                    intent.putExtra("fileType", type);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The result arrives asynchronously and is observed on this fragment's view lifecycle, and
     * the options menu is rebuilt when it changes.
     */
    public final void checkContactApp() {
        try {
            appsViewModel.getAppByName("com.norrorex.contact").observe(getViewLifecycleOwner(), new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    // A non-null record means the app is present, so 0 shows the contact menu
                    // entry; null hides it.
                    if (appsListT != null) {
                        contactAppState = 0;
                    } else {
                        contactAppState = 1;
                    }
                    // The callback can arrive after the fragment is detached, when getActivity is
                    // null, so the menu rebuild is skipped then.
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void fetchBroadcastsFromServer() {
        try {
            // Fetches at most 50 broadcasts addressed to this user within the owner, ordered by
            // serverLatestTime, newest first.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList).whereArrayContains("hierarchyTo", session.getUserId()).whereEqualTo("ownerId", session.getOwnerId()).orderBy("serverLatestTime", Query.Direction.DESCENDING).limit(50L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // Each document becomes a BroadcastT with its snapshot id as docId and isRead
                    // set to 1 before insertion.
                    if (task.isSuccessful()) {
                        try {
                            List<BroadcastT> list = new ArrayList<>();
                            for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                BroadcastT broadcast = snapshot.toObject(BroadcastT.class);
                                broadcast.setDocId(snapshot.getId());
                                broadcast.setIsRead(1);
                                list.add(broadcast);
                            }

                            // Results are inserted locally in one call. An empty result or a
                            // failed task shows the empty state instead.
                            if (list.size() > 0) {
                                broadcastViewModel.insertBroadcasts(list);
                            } else {
                                loadFrame.showEmpty();
                            }
                        }catch (Exception e){
                        }
                    }  else {
                        loadFrame.showEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }
}
