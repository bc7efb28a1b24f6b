/*
 * Shows a paged list of leads and acts on them. It picks a paged query from the fragment
 * arguments, the stored filter preferences or the search text, and every query passes through
 * track so that only the latest one feeds leadAdapter. Row clicks from the adapter open details,
 * place or log calls, open maps or landing pages, or write followup and member documents to
 * Firestore and then update the lead through LeadViewModel. Bulk member adding and lead transfer
 * use a selection mode: menu items turn it on, the adapter fills checkedLeadIds or
 * transferLeadIds, and the save item opens a screen whose result comes back through
 * onActivityResult with request code 1, 2 or 3. onCreate fills stageLabels and defaultStageId
 * before the views and listeners use them.
 */
package app.leads;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.hierarchy.HierarchySelectionActivity;
import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.ui.ForwardActivity;

import syvanor.roomdb.tables.LeadListT;
import syvanor.solicitation.WiseLandingPageActivity;
import syvanor.ui.DynamicStagesActivity;
import syvanor.ui.EmployeLabelActivity;
import syvanor.ui.LeadDetailsActivity;
import syvanor.ui.MapsDirectionActivity;

import app.base.BaseFragment;
import app.network.ApiResponse;

import app.chat.viewmodel.AppsListViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.LeadViewModel;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapters.LeadListAdapter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskLabelT;

import ticketing.repository.DeleteRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import quarerel.ui.DynamicFilterActivity;

/**
 * Implements StatusListener so that ServerRequestTask can report the agent-call request, tagged
 * with request code 1, back to onStatusChanged.
 */
public class LeadListFragment2 extends BaseFragment implements StatusListener {
    /**
     * Lead last clicked in a row. The conversion dialog and the agent-call response in
     * onStatusChanged both read it, so it must be set before either of them runs.
     */
    private LeadListT selectedLead;
    /**
     * fragType and labelId come from the arguments in onCreate, and fragType "2" means the list
     * shows a single label's leads. loadFilteredLeads rereads filterType from preferences.
     * loadDefaultStage fills defaultStageId, which is stamped on the member-add and conversion
     * followups.
     */
    private String fragType, labelId, filterType = null,defaultStageId="";
    private LeadListAdapter leadAdapter;
    /**
     * Save action from the options menu. It is shown only while selection mode is on and is hidden
     * again after a member add or a transfer completes. It stays null until onCreateOptionsMenu
     * runs.
     */
    private MenuItem saveMenuItem;
    private AppsListViewModel appsViewModel;
    /**
     * With selectionMode 0, ticked rows go to checkedLeadIds for adding members; with 1 they go to
     * transferLeadIds for a transfer. appType comes from the arguments and is forwarded to the
     * landing page screen.
     */
    private int selectionMode = 0, appType;
    /**
     * memberIds holds the ids returned by the member picker. liveIds mirrors the id list from
     * hierarchyViewModel and is handed to the adapter as its chat lead ids.
     */
    private List<String> memberIds,liveIds;
    private LeadViewModel leadViewModel;
    /**
     * Paged query that currently feeds the adapter. track replaces it whenever a new query is
     * chosen.
     */
    private LiveData<PagedList<LeadListT>> listData;
    private ChatNtViewModel hierarchyViewModel;
    private TaskViewModel taskLabelViewModel;
    /**
     * Lead ids ticked in selection mode. checkedLeadIds feeds the member add, transferLeadIds is
     * sent to the forward screen, and each list is emptied after its action finishes.
     */
    private ArrayList<String> checkedLeadIds, transferLeadIds;
    private UserSession userSession;
    /**
     * stageLabels maps lead stage master ids to names for the adapter. stageFlags maps the same
     * ids to a customer status flag, and a flag of "Y" or "P" changes what a row click does.
     */
    private HashMap<String, String> stageLabels,stageFlags;

    /**
     * Registers data as the active list query and returns it so the caller can chain observe on
     * it. removeObservers(this) drops only the observers this fragment registered on the old
     * LiveData. If the same instance is passed again, its own earlier observers are cleared first,
     * so the rows are not submitted twice.
     */
    private LiveData<PagedList<LeadListT>> track(LiveData<PagedList<LeadListT>> data) {
        if (listData != null) {
            listData.removeObservers(this);
        }
        listData = data;
        return data;
    }

    /**
     * Adds the members chosen in the picker to every checked lead. It copies memberIds up front
     * and waits 500 ms on a Handler bound to the calling thread's looper. It then reads each
     * checked lead's current row and, for each one, drops members already on the lead. It writes
     * one member document per remaining id in a single WriteBatch, then one followup noting the
     * count, and saves the grown user list through LeadViewModel. With memberIds null nothing
     * happens. With no checked leads the delayed task does nothing, including no reset of the
     * selection mode.
     */
    private void addMembersToCheckedLeads() {
        try {

            // try to add multiple member to checked ids ..
            if (memberIds == null) {
                return;
            }
            // Snapshot of the picked ids taken now, so a later onActivityResult that replaces
            // memberIds cannot change this run.
            final List<String> pickedIds = new ArrayList<>(memberIds);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (checkedLeadIds.size() > 0) {

                        for (int i = 0; i < checkedLeadIds.size(); i++) {
                            String leadId = checkedLeadIds.get(i);

                            // Each observer handles the lead's current row once and is then
                            // removed, so later changes of the lead add no members.
                            final LiveData<LeadListT> leadData = leadViewModel.observeLeadById(leadId);
                            leadData.observe(LeadListFragment2.this, new Observer<LeadListT>() {
                                @Override
                                public void onChanged(LeadListT leadListT) {
                                    // Runs once per pick, on its own copy of the picked ids, so
                                    // ids removed here for one lead stay available to the other
                                    // checked leads.
                                    leadData.removeObserver(this);
                                    List<String> memberIds = new ArrayList<>(pickedIds);
                                    List<String> maintingList = leadListT.getUsers();

                                    // Removes every picked id that is already in the lead's users.
                                    // Example: picked [e1, e2, e3] and users [e2, u9] leave [e1,
                                    // e3]. If all picked ids were already present, the list is
                                    // empty and the check below leaves this lead untouched.
                                    for (String userId: maintingList) {
                                            if (memberIds.contains(userId)) {
                                                memberIds.remove("" + userId);
                                            }
                                    }

                                    if(memberIds.size()==0){
                                        return;
                                    }

                                    // Looks up employee details for the remaining ids. Each
                                    // looked-up entry supplies the member's id, name and
                                    // designation.
                                    HashMap<String, HierarchyEmployeT> employeMap = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(memberIds);

                                    // All member documents for this lead go into one batch, so the
                                    // single commit below writes them together.
                                    WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();

                                    for (int i = 0; i < memberIds.size(); i++) {

                                        HierarchyEmployeT employeT = employeMap.get(memberIds.get(i));

                                        MemberListT memberListT = new MemberListT();
                                        memberListT.setAppType(StatusCodes.LEAD_APP_TYPE);
                                        memberListT.setRefId(leadListT.getLeadId());
                                        memberListT.setMemberType("1");
                                        memberListT.setToId(employeT.getEmpId());
                                        memberListT.setToName(employeT.getEmpName());
                                        memberListT.setDesignation(employeT.getDesignation());
                                        memberListT.setUserId(userSession.getUserId());
                                        memberListT.setOwnerId(userSession.getOwnerId());
                                        memberListT.setStatus("1");
                                        memberListT.setMemberStatus("1");
                                        memberListT.setLastUpdateTime(System.currentTimeMillis());
                                        // A new document reference for each member. Its generated
                                        // id becomes both the member id and the stored reference
                                        // id.
                                        DocumentReference memberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                                        memberListT.setMemberId(memberRef.getId());
                                        memberListT.setFbMemberRefId(memberRef.getId());
                                        batch.set(memberRef, memberListT);
                                    }

                                    if (memberIds.size() > 0) {
                                        batch.commit();
                                    }

                                    // add followup
                                    DocumentReference followUpRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                    FollowupListT followupListT = new FollowupListT();
                                    followupListT.setRefId(leadListT.getLeadId());
                                    followupListT.setAppType(StatusCodes.LEAD_APP_TYPE);
                                    // The remark counts only the members actually added, for
                                    // example 2 in the [e1, e3] case above.
                                    followupListT.setRemarks("Creator added '" + memberIds.size() + "' Member");
                                    followupListT.setFollowupType("25");
                                    followupListT.setStageId("" + defaultStageId);
                                    followupListT.setStartDate(System.currentTimeMillis());
                                    followupListT.setUserId(userSession.getUserId());
                                    followupListT.setOwnerId(userSession.getOwnerId());
                                    followupListT.setModifiedBy("" + userSession.getUserId());
                                    followupListT.setModifiedName("" + userSession.getDisplayName());
                                    followupListT.setLastUpdateTime(System.currentTimeMillis());
                                    followupListT.setFollowupId(followUpRef.getId());
                                    followupListT.setFbFollowUpRefId(followUpRef.getId());
                                    followUpRef.set(followupListT);

                                    // toggle the selected members in the lead's user list
                                    for (String id : memberIds) {
                                        if (maintingList.contains(id)) {
                                            maintingList.remove("" + id);
                                        } else {
                                            maintingList.add(id);
                                        }
                                    }
                                    leadListT.setUsers(maintingList);
                                    leadListT.setModifiedBy(userSession.getUserId());
                                    leadListT.setModifiedName(userSession.getDisplayName());
                                    // A null server time and the current local time are set before
                                    // every lead save in this class, here and in both dialogs.
                                    leadListT.setServerLatestTime(null);
                                    leadListT.setLastUpdateTime(System.currentTimeMillis());
                                    // The lead is handed to leadViewModel rather than written with
                                    // the Firestore calls above.
                                    leadViewModel.updateLeadStatus(leadListT);

                                }
                            });


                        }
                        // The selection mode is reset and the checked ids are cleared right after
                        // the observers are registered, before their callbacks run. Each observer
                        // already holds its own lead id, so clearing the list does not affect
                        // them.
                        leadAdapter.setSelectionMode(0);
                        leadAdapter.notifyDataSetChanged();
                        saveMenuItem.setVisible(false);

                        if (checkedLeadIds != null) {
                            checkedLeadIds.removeAll(checkedLeadIds);
                        }

                        AppUtils.showCenterToast(getContext(), "Member added to checked leads...");
                    }
                }
            }, 500);


        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation and then converts selectedLead. On yes it writes a conversion followup
     * to Firestore, moves the lead to defaultStageId with isCustomer set to "N", and saves it. It
     * acts on whatever lead selectedLead holds when yes is pressed and does nothing if that is
     * null. No only dismisses the dialog.
     */
    private void showLeadConversionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Lead Conversion");
        builder.setMessage("Do you want to proceed?");
        // Ok
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    if (selectedLead != null) {
                        // add followup
                        DocumentReference followUpRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(selectedLead.getLeadId());
                        followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CONVERSION);
                        followupListT.setRemarks("Lead Conversion");
                        followupListT.setAppType(StatusCodes.LEAD_APP_TYPE);
                        followupListT.setStageId(defaultStageId);
                        followupListT.setIsComp("0");
                        followupListT.setUserId(userSession.getUserId());
                        followupListT.setOwnerId(userSession.getOwnerId());
                        followupListT.setModifiedBy(userSession.getUserId());
                        followupListT.setModifiedName(userSession.getDisplayName());
                        // The followup records the time twice: as a formatted date in mDate and as
                        // epoch millis in startDate and lastUpdateTime.
                        followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followupListT.setStartDate(System.currentTimeMillis());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());

                        followupListT.setFollowupId(followUpRef.getId());
                        followupListT.setFbFollowUpRefId(followUpRef.getId());
                        followUpRef.set(followupListT);


                        // The lead moves to the same defaultStageId that the followup above
                        // records.
                        selectedLead.setLeadStageId(defaultStageId);
                        selectedLead.setIsCustomer("N");
                        selectedLead.setLastUpdateTime(System.currentTimeMillis());
                        selectedLead.setServerLatestTime(null);
                        leadViewModel.updateLeadStatus(selectedLead);


                        AppUtils.showCenterToast(getContext(), "Lead Converted Successfully...");
                    }
                } catch (Exception e) {
                }
            }
        });

        // Cancel
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * initViews reads this when it builds the adapter. It returns null if loadStageLabels did not
     * set the map.
     */
    public HashMap<String, String> getStageLabels() {
        return stageLabels;
    }

    /**
     * Fills stageLabels on the calling thread, so it is set before initViews passes
     * getStageLabels() to the adapter.
     */
    private void loadStageLabels() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                stageLabels = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='lstage'");

            }
        }).run();
    }

    /**
     * action is stored as the lead's stageApproved value: 2 for accept and 3 for reject, as passed
     * by the two row listeners. Unlike a conversion, the followup keeps the lead's current stage.
     * The lead is handed first to markLeadSynced and then to updateLeadStatus.
     */
    private void showAcceptRejectDialog(int action, LeadListT leadListT) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Lead Accept/Reject");
        builder.setMessage("Do you want to proceed?");
        // Ok
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    if (leadListT != null) {

                        // add followup
                        DocumentReference followUpRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(leadListT.getLeadId());
                        followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_APPROVAL);
                        // Any action other than 2 or 3 leaves the remark unset.
                        if (action == 2) {
                            followupListT.setRemarks("Lead Accept");
                        } else if (action == 3) {
                            followupListT.setRemarks("Lead Reject");
                        }
                        followupListT.setAppType(StatusCodes.LEAD_APP_TYPE);
                        followupListT.setStageId(leadListT.getLeadStageId());
                        followupListT.setIsComp("0");
                        followupListT.setUserId(userSession.getUserId());
                        followupListT.setOwnerId(userSession.getOwnerId());
                        followupListT.setModifiedBy(userSession.getUserId());
                        followupListT.setModifiedName(userSession.getDisplayName());
                        followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followupListT.setStartDate(System.currentTimeMillis());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());

                        followupListT.setFollowupId(followUpRef.getId());
                        followupListT.setFbFollowUpRefId(followUpRef.getId());
                        followUpRef.set(followupListT);


                        leadListT.setStageApproved(action);
                        leadListT.setLastUpdateTime(System.currentTimeMillis());
                        leadListT.setServerLatestTime(null);
                        leadViewModel.markLeadSynced(leadListT);

                        leadViewModel.updateLeadStatus(leadListT);

                        AppUtils.showCenterToast(getContext(), "Lead approval submitted Successfully.");
                    }
                } catch (Exception e) {
                }
            }
        });

        // Cancel
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Fetches leads from Firestore: active non-customer leads of this owner whose users array
     * contains the current user. Each document becomes a LeadListT with its document id as leadId
     * and isRead set to 1, and the whole list is saved through leadViewModel. A second query
     * stores this owner's active task labels through taskLabelViewModel. Both queries run
     * asynchronously, and their listeners run later on the main thread.
     */
    private void syncRemoteLeads() {

        try {

            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isCustomer", "N")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {

                            List<LeadListT> leadListTList = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                LeadListT remoteT;
                                // A document that fails to map to LeadListT is logged and skipped,
                                // and the rest are still saved.
                                try {
                                    remoteT = doc.toObject(LeadListT.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                // The document id overwrites any leadId mapped from the fields, so
                                // leadId always equals the Firestore document id.
                                remoteT.setLeadId("" + doc.getId());
                                remoteT.setIsRead(1);
                                leadListTList.add(remoteT);
                            }

                            // An empty result or a failed query shows the empty state and saves
                            // nothing.
                            if (leadListTList.size() > 0) {
                                // must be store ..
                                leadViewModel.saveLeads(leadListTList);
                            } else {
                                stateView.showEmpty();
                            }

                        } catch (Exception e) {
                        }

                    } else {
                        stateView.showEmpty();
                    }
                }
            });

            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {

                            List<TaskLabelT> labelListTS = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                TaskLabelT remoteT;
                                // Label documents that fail to map are skipped without logging,
                                // unlike in the lead query above.
                                try {
                                    remoteT = doc.toObject(TaskLabelT.class);
                                } catch (RuntimeException e) {
                                    continue;
                                }
                                remoteT.setLabelId("" + doc.getId());
                                labelListTS.add(remoteT);
                            }

                            if (labelListTS.size() > 0) {
                                taskLabelViewModel.saveTaskLabels(labelListTS);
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
     * The followup is written only when the number passes the length check, so a number shorter
     * than 10 characters is neither logged as an outbound call nor dialled.
     */
    public void placeOutboundCall(String number, String leadId, String stageId) {
        if (AppUtils.isValidString(number)) {
            DocumentReference followUpRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupListT = new FollowupListT();
            followupListT.setRefId(leadId);
            followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
            followupListT.setRemarks("Outbound Call");
            followupListT.setAppType(StatusCodes.LEAD_APP_TYPE);
            followupListT.setStageId(stageId);
            followupListT.setIsComp("0");
            followupListT.setUserId(userSession.getUserId());
            followupListT.setOwnerId(userSession.getOwnerId());
            followupListT.setModifiedBy(userSession.getUserId());
            followupListT.setModifiedName(userSession.getDisplayName());
            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());

            followupListT.setFollowupId(followUpRef.getId());
            followupListT.setFbFollowUpRefId(followUpRef.getId());

            try {
                // The followup is written before startActivity. If dialling throws, for example a
                // SecurityException without the CALL_PHONE permission, the call is still logged
                // and the exception is only printed.
                if (AppUtils.isValidString(number) && number.length() >= 10) {
                    followUpRef.set(followupListT);
                    Uri uri = Uri.parse("tel:" + number);
                    startActivity(new Intent(Intent.ACTION_CALL, uri));
                } else if (!AppUtils.isValidString(number) || number.length() < 10) {
                    AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A number that fails isValidString only shows this toast.
            AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Copies the id list from the activity-scoped hierarchyViewModel into liveIds and pushes it to
     * the adapter on every change. A null list leaves liveIds empty. Because this fragment is the
     * lifecycle owner, the observer stops with the fragment.
     */
    private void observeSelectedIds() {
        hierarchyViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                try {

                    // liveIds is cleared and refilled in place rather than replaced.
                    liveIds.clear();

                    if (strings != null) {
                        liveIds.addAll(strings);
                    }

                    if (leadAdapter != null) {
                        leadAdapter.setChatLeadIds(liveIds);
                        leadAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Shows only the leads whose ids appear in ids, a comma-separated list from the filter screen.
     * Example: "L1,L2" gives keys [L1, L2] and, if both leads exist, the toast "Filter Leads : 2".
     * A null ids throws on split, the catch swallows it, and the previous list stays.
     */
    private void loadLeadsByIds(String ids) {

        try {

            List<String> keys = new ArrayList<>();
            String[] allIds = ids.split(",");
            for (String id : allIds) {
                keys.add("" + id);
            }

            // Each call first removes the observers of the previous list query, so earlier
            // queries cannot submit their lists. The same holds for every observe* loader below.
            track(leadViewModel.observeLeadsByKeys(keys)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                    if (leadTS.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        AppUtils.showCenterToast(getContext(), "Filter Leads : " + leadTS.size());
                        stateView.showContent();
                    }
                    leadAdapter.submitList(leadTS);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Shows the leads of one label. It is used when fragType is "2" and when a search in label
     * mode is cleared. The second argument passed to observePagedLeads is always 0 here.
     */
    private void observeLabelLeads(String labelId) {

        try {

            track(leadViewModel.observePagedLeads(labelId, 0)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> tasks) {

                    if (tasks.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    leadAdapter.submitList(tasks);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Search in label mode. The callers pass the same query text in all five text slots, so one
     * text fills each criterion.
     */
    public void observeSearchResults(String labelId, String text, String text1, String text2, String text3, String text4) {
        try {

            track(leadViewModel.observePagedLeadsByCriteria(labelId, text, text1, text2, text3, text4)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> tasks) {
                    if (tasks.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    leadAdapter.submitList(tasks);
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds the main list from stored preferences: optional type ids, a filter kind in
     * filterType, and a from/to date pair. When type ids and dates are both set, the range query
     * with type ids is used. Type ids alone pick a query by filterType. With no type ids, the
     * status, agent, owner, city or date-range query is used. Whenever a date is set, filterType
     * is ignored. A filterType other than null or "1" to "4" matches no branch, so no new query is
     * tracked and the previous list stays.
     */
    private void loadFilteredLeads() {
        try {

            String prefTypeIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterLeadIdKey);
            // The filter kind is kept in the field, replacing any earlier value.
            filterType = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterLeadCidKey);

            // optional filter
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_lead_fromdate");
            Long toDate = Preferences.getInstance(getContext()).getLong("filter_lead_todate");


            // filter by type
            if (prefTypeIds != null) {
                // Strips brackets and all whitespace before splitting, so a stored "[3, 7, 12]"
                // becomes {3, 7, 12}. A non-numeric item, or the single empty item left by "[]",
                // makes parseInt throw, and the outer catch then ends the method with no query
                // tracked.
                String[] items = prefTypeIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "").split(",");

                int[] filterTypeInts = new int[items.length];
                for (int i = 0; i < items.length; i++) {
                    filterTypeInts[i] = Integer.parseInt(items[i]);
                }

                // The type-only queries need both dates to be 0. If either date is non-zero, the
                // range query below is used.
                if (fromDate == 0l && toDate == 0l) {
                    if (filterType == null) {

                        // No filter kind and kind "4" both use the type-id query, so they show the
                        // same rows.
                        track(leadViewModel.observePagedLeadsByTypeIds(userSession.getUserId(), filterTypeInts)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                leadAdapter.submitList(leadTS);
                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {

                        track(leadViewModel.observePagedLeadsByTypeIds(userSession.getUserId(), filterTypeInts)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);
                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {

                        track(leadViewModel.observePagedLeadsByTypes(userSession.getUserId(), filterTypeInts)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);

                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {

                        track(leadViewModel.observePagedLeadsByZoneIds(userSession.getUserId(), filterTypeInts)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);

                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {

                        track(leadViewModel.observePagedLeadsByProductIds(userSession.getUserId(), filterTypeInts)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                leadAdapter.submitList(leadTS);
                            }
                        });

                    }
                } else {

                    // Both date bounds are passed as stored, so when only one is set the other
                    // goes in as 0.
                    track(leadViewModel.observePagedLeadsByFilterRange(userSession.getUserId(), filterTypeInts, fromDate, toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                            if (leadTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            leadAdapter.submitList(leadTS);
                        }
                    });
                }
            } else {


                if (fromDate == 0l && toDate == 0l) {
                    if (filterType == null) {
                        // Only this default path, with no stored filter at all, reacts to an empty
                        // result by calling syncRemoteLeads. Each empty emission starts another
                        // Firestore fetch. A non-empty result stores its size, as a string, for
                        // the dashboard count.
                        track(leadViewModel.observePagedLeadsByStatus(userSession.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                    syncRemoteLeads();
                                } else {
                                    Preferences.getInstance(getContext()).putString(PrefKeys.leadDashboardCountKey,"" +leadTS.size());
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                        // Kind "4" uses the same status query but neither syncs nor stores the
                        // count.
                        track(leadViewModel.observePagedLeadsByStatus(userSession.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {

                        track(leadViewModel.observePagedLeadsByAgent(userSession.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);

                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {

                        track(leadViewModel.observePagedLeadsByOwner(userSession.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);

                            }
                        });

                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {

                        track(leadViewModel.observePagedLeadsByCity(userSession.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadTS) {

                                if (leadTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                leadAdapter.submitList(leadTS);

                            }
                        });

                    }
                } else {

                    track(leadViewModel.observePagedLeadsByDateRange(userSession.getUserId(), fromDate, toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                            if (leadTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            leadAdapter.submitList(leadTS);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Search outside label mode. With no stored type ids it filters this user's leads by the five
     * texts. With type ids it parses them as loadFilteredLeads does and adds them to the query.
     * The stored dates and filterType are not used here.
     */
    public void observeAdvancedFilter(String text, String text1, String text2, String text3, String text4) {
        try {

            String prefTypeIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterLeadIdKey);

            if (prefTypeIds == null) {
                // search without a type filter
                track(leadViewModel.observePagedLeadsByFilter(userSession.getUserId(), text, text1, text2, text3, text4)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                        if (leadTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }
                        leadAdapter.submitList(leadTS);
                    }
                });

            } else {
                // Same bracket-stripping parse as in loadFilteredLeads. A bad item ends the method
                // in the catch, and the previous list stays.
                String[] items = prefTypeIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "").split(",");
                int[] typeInts = new int[items.length];
                for (int i = 0; i < items.length; i++) {
                    typeInts[i] = Integer.parseInt(items[i]);
                }


                track(leadViewModel.observePagedLeadsByFilters(userSession.getUserId(), typeInts, text, text1, text2, text3, text4)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadTS) {
                        if (leadTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }
                        leadAdapter.submitList(leadTS);
                    }
                });

            }

        } catch (Exception e) {
        }
    }


    /**
     * Looks up the default 'lstage' master, else the first 'lstage' master; with none at all
     * defaultStageId stays unchanged.
     */
    private void loadDefaultStage(){
        // run() executes the Runnable on the calling thread, here inside onCreate, so
        // defaultStageId is set before any dialog or member add can read it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT masterT = DataRepository.getInstance(getContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    if(masterT==null){
                        masterT = DataRepository.getInstance(getContext()).getMaster("masterType ='lstage'");
                    }
                    defaultStageId = masterT.getMasterId();
                } catch (Exception e) {
                }
            }
        }).run();
    }


    /**
     * Connects every adapter row action to this fragment. It runs from onActivityCreated after
     * stageFlags is loaded and relies on leadAdapter having been built in initViews.
     */
    public void setupLeadListeners() {
        try {

            leadAdapter.setDetailListener(new LeadListAdapter.OnDetailClickListener() {
                @Override
                public void onDetailClick(View caller, int position, LeadListT leadTS) {
                    try {

                        selectedLead = leadTS;

                        Intent intent;
                        // The flag of the lead's stage decides what a click does. "Y" first checks
                        // the apps list, "P" goes straight to the conversion dialog, and any other
                        // flag, or a lead with no stage, opens LeadDetailsActivity. The comparison
                        // ignores case, so "p" also matches.
                        if(AppUtils.isValidString(leadTS.getLeadStageId()) && AppUtils.isValidString(stageFlags.get(selectedLead.getLeadStageId()))
                         && stageFlags.get(selectedLead.getLeadStageId()).equalsIgnoreCase("Y")){
                                // Observed with the activity as the owner, so this observer lives
                                // as long as the activity and reacts again to later changes in the
                                // apps list.
                                appsViewModel.getAppsListByOwner("com.norrorex.customers").observe(getActivity(), new Observer<List<AppsListT>>() {
                                    @Override
                                    public void onChanged(List<AppsListT> modules) {
                                        // A non-empty list is treated as the customer app being
                                        // present.
                                        if(modules!=null && !modules.isEmpty()){
                                            AppUtils.showCenterToast(getContext(),"This lead move as CustomerManagement module. Pls check it...");
                                        }else{
                                            showLeadConversionDialog();
                                        }
                                    }
                                });
                        }else if(AppUtils.isValidString(leadTS.getLeadStageId()) && AppUtils.isValidString(stageFlags.get(selectedLead.getLeadStageId()))
                                && stageFlags.get(selectedLead.getLeadStageId()).equalsIgnoreCase("P")){

                            showLeadConversionDialog();

                        }else{
                            intent = new Intent(getContext(), LeadDetailsActivity.class);
                            intent.putExtra("leadId", "" + selectedLead.getLeadId());
                            getContext().startActivity(intent);
                        }

                    } catch (Exception e) {
                    }
                }
            });

            // A stored "webform" value of "1" first sends an agent-call request tagged with
            // request code 1. onStatusChanged then places the call whether that request succeeds
            // or fails. Otherwise the call is placed directly. The lead id is stored under
            // "lead_id" in both cases.
            leadAdapter.setCallListener(new LeadListAdapter.OnCallClickListener() {
                @Override
                public void onCallClick(View caller, int position, LeadListT leadTS) {
                    try {
                        selectedLead = leadTS;
                        Preferences.getInstance(getContext()).putString("lead_id", "" + leadTS.getLeadId());
                        String isWebLevel = Preferences.getInstance(getContext()).getString2("webform");

                        String formId = Preferences.getInstance(getContext()).getString2("form_id");
                        if (AppUtils.isValidString(isWebLevel) && isWebLevel.equalsIgnoreCase("1")) {
                            ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().agentCallUrl,
                                    new RequestJsonBuilder(getActivity()).buildTicketJson(formId, leadTS.getLeadId(), "", "", leadTS.getMobileNumber(), ""), false, LeadListFragment2.this, new ServerSyncHandler(), 1);
                        } else {

                            placeOutboundCall("" + leadTS.getMobileNumber(), selectedLead.getLeadId(), selectedLead.getLeadStageId());

                        }

                    } catch (Exception e) {
                    }

                }
            });

            // Opens the landing page for one lead with its id, name, number and application id,
            // with FLAG_ACTIVITY_NEW_TASK set.
            leadAdapter.setVideoListener(new LeadListAdapter.OnVideoClickListener() {
                @Override
                public void onVideoClick(View caller, int position, LeadListT leadTS) {
                    try {
                        Intent intent = new Intent(getContext(), WiseLandingPageActivity.class);
                        intent.putExtra("appType", appType);
                        intent.putExtra("leadId", leadTS.getLeadId());
                        intent.putExtra("leadName", leadTS.getName());
                        intent.putExtra("leadNumber", leadTS.getMobileNumber());
                        intent.putExtra("applicationNo", leadTS.getApplicationId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                    }

                }
            });

            leadAdapter.setRouteListener(new LeadListAdapter.OnRouteClickListener() {
                @Override
                public void onRouteClick(View caller, int position, LeadListT leadTS) {
                    try {

                        selectedLead = leadTS;

                        // check is available to route..
                        if (leadTS.getIsGeoTag() == 1) {
                            Intent intent = new Intent(getContext(), MapsDirectionActivity.class);
                            intent.putExtra("destAdd", "" + selectedLead.getAddress());
                            getContext().startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(getContext(), "GeoTag Not Mapped...");
                        }

                    } catch (Exception e) {
                    }

                }
            });

            leadAdapter.setSelectionListener(new LeadListAdapter.OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(View caller, boolean isSelected, LeadListT leadTS) {
                    try {
                        // selectionMode decides which list a tick goes to. An untick removes the
                        // id from both lists, which has no effect on the list that does not hold
                        // it.
                        if (isSelected && selectionMode == 0) {
                            checkedLeadIds.add(leadTS.getLeadId());
                        } else if (isSelected && selectionMode == 1) {
                            transferLeadIds.add(leadTS.getLeadId());
                        } else {
                            transferLeadIds.remove(leadTS.getLeadId());
                            checkedLeadIds.remove(leadTS.getLeadId());
                        }

                    } catch (Exception e) {
                    }
                }
            });

            leadAdapter.setAcceptListener(new LeadListAdapter.OnAcceptClickListener() {
                @Override
                public void onAcceptClick(View caller, int position, LeadListT leadTS) {
                    // Accept passes action 2 to the shared dialog.
                    showAcceptRejectDialog(2, leadTS);
                }
            });

            leadAdapter.setRejectListener(new LeadListAdapter.OnRejectClickListener() {
                @Override
                public void onRejectClick(View caller, int position, LeadListT leadTS) {
                    // Reject passes action 3 to the same dialog.
                    showAcceptRejectDialog(3, leadTS);
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        try {
            memberIds = new ArrayList<>();
            checkedLeadIds = new ArrayList<>();
            transferLeadIds = new ArrayList<>();
            liveIds = new ArrayList<>();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            leadAdapter = new LeadListAdapter(getActivity(), getStageLabels(), 1);

            recyclerView.setLayoutManager(linearLayoutManager);

            stateView.showLoading();
            recyclerView.setAdapter(leadAdapter);

            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // Continuing the request without showing a rationale lets the system
                            // permission dialog appear directly.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            hierarchyViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
            appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
            leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
            taskLabelViewModel = ViewModelProviders.of(LeadListFragment2.this).get(TaskViewModel.class);

            new DeleteRepository(getContext());
            stageFlags = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='lstage'");

            // load view

            if (AppUtils.isValidString(fragType) && fragType.equalsIgnoreCase("2")) {
                observeLabelLeads(labelId);
            } else {
                loadFilteredLeads();
            }

            observeSelectedIds();
            setupLeadListeners();

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            if (resultCode == Activity.RESULT_OK && requestCode == 1) {

                // from filters

                Bundle extras = data.getExtras();
                if (extras != null) {

                    String filterType = extras.getString("filterType");
                    String ids = extras.getString("leadIds");

                    // Filter kind "1" carries an explicit list of lead ids. Kind "2" means the
                    // choices are in preferences, which loadFilteredLeads reads. This local
                    // filterType shadows the field and is not stored.
                    if (AppUtils.isValidString(filterType)) {
                        String filterT = filterType;
                        if (AppUtils.isValidString(filterT) && filterT.equalsIgnoreCase("1")) {
                            // filter by user selection
                            loadLeadsByIds(ids);
                        } else if (AppUtils.isValidString(filterT) && filterT.equalsIgnoreCase("2")) {
                            // filter by filter type
                            loadFilteredLeads();
                        }
                    }

                }

            } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("members");

                    // Example: "e1,e2" gives memberIds [e1, e2]. If members is missing, memberIds
                    // keeps its previous value and addMembersToCheckedLeads still runs. With an
                    // empty list, each lead's observer returns before writing anything.
                    if (AppUtils.isValidString(members)) {
                        String[] items = members.split(",");
                        memberIds = new ArrayList<>(Arrays.asList(items));
                    }
                }

                addMembersToCheckedLeads();

            } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                // After a transfer, the selection UI is reset and transferLeadIds is emptied, just
                // as after a member add.
                leadAdapter.setSelectionMode(0);
                leadAdapter.notifyDataSetChanged();
                saveMenuItem.setVisible(false);

                if (transferLeadIds != null) {
                    transferLeadIds.removeAll(transferLeadIds);
                }

                AppUtils.showCenterToast(getContext(), "Leads transferred successfully...");
            }
        } catch (Exception e) {
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragType = getArguments().getString("fragType");
        labelId = getArguments().getString("labelId");

        appType = getArguments().getInt("appType");
        userSession = UserSession.getInstance(getContext());

        // load stage label
        loadStageLabels();

        loadDefaultStage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);

        // items
        MenuItem menu_video = menu.findItem(R.id.menu_video);
        final MenuItem refresh = menu.findItem(R.id.menu_refresh);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        MenuItem menuResetFilter = menu.findItem(R.id.menu_reset_filter);

        MenuItem menu_stage_wise = menu.findItem(R.id.menu_stage_wise);
        MenuItem menuMemberAdd = menu.findItem(R.id.menu_member_add);
        MenuItem transfer = menu.findItem(R.id.menu_transfer);
        saveMenuItem = menu.findItem(R.id.menu_save);

        // Refresh is always hidden.
        refresh.setVisible(false);

        if (userSession.getOwnerId().equalsIgnoreCase("13621")) {
            menuMemberAdd.setVisible(true);
            transfer.setVisible(true);
        }


        if (userSession.getOwnerId().equalsIgnoreCase("2329")
                || userSession.getOwnerId().equalsIgnoreCase("13914")
                || userSession.getOwnerId().equalsIgnoreCase("10213")) {
            menu_video.setVisible(true);
        }

        menu_stage_wise.setVisible((AppUtils.isValidString(fragType) && !fragType.equalsIgnoreCase("2")));
        filter.setVisible((AppUtils.isValidString(fragType) && !fragType.equalsIgnoreCase("2")));
        menuResetFilter.setVisible((AppUtils.isValidString(fragType) && !fragType.equalsIgnoreCase("2")));


        super.onCreateOptionsMenu(menu, inflater);

        // on search item
        MenuItem item = menu.findItem(R.id.menu_search);

        SearchView searchView = (SearchView) item.getActionView();
        // Submit and every text change go through the same routing: non-empty text searches, and
        // empty text restores the unsearched list for the current mode. Returning false leaves
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(fragType) && fragType.equalsIgnoreCase("2")) {
                    if (AppUtils.isValidString(query)) {
                        observeSearchResults(labelId, query, query, query, query, query);
                    } else {
                        observeLabelLeads(labelId);
                    }
                } else {
                    //ALL Filter Request Search
                    if (AppUtils.isValidString(query)) {
                        // All five search slots get the same text.
                        observeAdvancedFilter(query, query, query, query, query);
                    } else {
                        loadFilteredLeads();
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(fragType) && fragType.equalsIgnoreCase("2")) {
                    if (AppUtils.isValidString(newText)) {
                        observeSearchResults(labelId, newText, newText, newText, newText, newText);
                    } else {
                        observeLabelLeads(labelId);
                    }
                } else {
                    //ALL Filter Request Search
                    if (AppUtils.isValidString(newText)) {
                        observeAdvancedFilter(newText, newText, newText, newText, newText);
                    } else {
                        loadFilteredLeads();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            Intent intent;

            switch (item.getItemId()) {

                case R.id.menu_reset_filter:

                    loadFilteredLeads();
                    break;

                case R.id.menu_filter:

                    Intent i = new Intent(getContext(), DynamicFilterActivity.class);
                    i.putExtra("appId", StatusCodes.LEAD_APP_TYPE);
                    startActivityForResult(i, 1);
                    break;

                case R.id.menu_stage_wise:
                    intent = new Intent(getContext(), DynamicStagesActivity.class);
                    intent.putExtra("appType", StatusCodes.LEAD_APP_TYPE);
                    startActivity(intent);
                    break;

                case R.id.menu_video:
                    intent = new Intent(getContext(), WiseLandingPageActivity.class);
                    intent.putExtra("appType", appType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;

                case R.id.menu_employe:
                    intent = new Intent(getContext(), EmployeLabelActivity.class);
                    intent.putExtra("appType", StatusCodes.LEAD_APP_TYPE);
                    startActivity(intent);
                    break;

                case R.id.menu_member_add:
                    selectionMode = 0;
                    leadAdapter.setSelectionMode(1);
                    leadAdapter.notifyDataSetChanged();
                    saveMenuItem.setVisible(true);
                    break;

                case R.id.menu_transfer:
                    selectionMode = 1;
                    leadAdapter.setSelectionMode(1);
                    leadAdapter.notifyDataSetChanged();
                    saveMenuItem.setVisible(true);
                    break;

                case R.id.menu_save:
                    if (selectionMode == 0 && checkedLeadIds.size() > 0) {
                        // SelectionCache is reset before opening the member picker.
                        SelectionCache.reset();
                        Intent saveIntent = new Intent(getContext(), HierarchySelectionActivity.class);
                        startActivityForResult(saveIntent, 2);
                    } else if (selectionMode == 1 && transferLeadIds.size() > 0) {
                        Intent saveIntent = new Intent(getContext(), ForwardActivity.class);
                        // The ArrayList of ids goes in as a single Serializable extra under
                        // "leadIds".
                        saveIntent.putExtra("leadIds", transferLeadIds);
                        startActivityForResult(saveIntent, 3);
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please select at-least one...");
                    }

                    break;
            }

        } catch (Exception e) {
        }
        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("lead_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("lead_read_view", 1);
        try {
            String appId = Preferences.getInstance(getContext()).getOptionalString("activity_type");

            if (AppUtils.isValidString(appId)) {
                appId.equalsIgnoreCase("5");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {

        if (response != null && response.isSuccess()) {
            switch (requestCode) {
                case 1:
                    response.getData();
                    try {
                        JSONArray responseJsonArray = new JSONArray(response.getData().trim());
                        for (int i = 0; i < responseJsonArray.length(); i++) {
                            JSONObject jsonObject = responseJsonArray.getJSONObject(i);

                            String agentReportId = jsonObject.getString("agentReportId");
                            Preferences.getInstance(getContext()).putString("agent_id", agentReportId);

                        }


                    } catch (Exception e) {
                    }

                    placeOutboundCall(selectedLead.getMobileNumber() + "", selectedLead.getLeadId(), selectedLead.getLeadStageId());

                    break;
            }
        } else {

            switch (requestCode) {
                case 1:
                    // A null response also reaches this branch; it shows no message.
                    if (response != null) {
                        AppUtils.showCenterToast(getActivity(), response.getMessage());
                    }
                    placeOutboundCall(selectedLead.getMobileNumber() + "", selectedLead.getLeadId(), selectedLead.getLeadStageId());
                    break;
            }
        }
    }
}
