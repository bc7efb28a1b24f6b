/*
 * Shows one freelancer partner record, chosen by the leadId extra, in a five-tab pager and lets
 * the user call, edit or delete it and add members to it. onCreate reads the extras first because
 * leadId drives every later step: the default-stage lookup, the local last-sync dates, the remote
 * listeners and the partner observer. Each emission of the partner row builds a new pager adapter,
 * so the tab fragments always get the current partner object. The stored sync dates start
 * listenMembers and listenFollowups, which write incoming records through the view models, and
 * onDestroy removes both listeners. Calling, deleting and adding members write records to remote
 * collections and sync the partner locally.
 */
package garbevik.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.services.UCService;

import syvanor.roomdb.tables.LeadListT;

import app.partner.viewmodel.PartnerViewModel;
import app.followup.LorlaNoFragment;
import app.followup.LeadLogFragment;
import app.followup.PartnerDetailFragment;
import app.followup.TaskLogFragment;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.lead.LeadViewModel;
import app.leads.LeadListFragment3;

import renbenia.roomdb.table.PartnerT;

import ticketing.repository.DeleteRepository;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import ticketing.roomdb.tables.DeleteDataT;

public class FreeLancerDetailsActivity extends AppCompatActivity implements MessageListener {

    /**
     * Handle returned when the follow-up listener is attached. Non-null means a listener is
     * active, so listenFollowups attaches at most one; onDestroy calls remove() on it and resets
     * it to null.
     */
    public ListenerRegistration followupListener = null;

    /**
     * Same role as followupListener, for the member listener started by listenMembers.
     */
    public ListenerRegistration memberListener = null;
    /**
     * Despite its name, this is the MemberViewModel: it supplies the members' last-sync date and
     * stores the member records the listener receives.
     */
    public MemberViewModel serverTimeViewModel;
    public FollowupViewModel followupViewModel;
    public LeadViewModel leadViewModel;
    /**
     * Employee ids picked for adding as members. initViews sets an empty list, onActivityResult
     * replaces it from the comma-separated result, and addMembers removes ids the partner already
     * has before writing anything.
     */
    public List<String> members;
    /**
     * leadId is the partner's id from the intent and keys every lookup and write here; followupId
     * and filePath are optional and are only used together, by the activity-log tab.
     */
    public String leadId,followupId,filePath;
    public UserSession session;
    /**
     * Latest row from observePartner. It is null until the first emission, so menu actions that
     * use it end in their catch blocks, or in the delete refusal toast, before then.
     */
    public PartnerT partner;
    /**
     * Master id of the default freelancer stage, set by loadDefaultStage. It stays empty when no
     * master row is found; addMembers writes it on its follow-up.
     */
    public String stageId = "";
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentsAdapter pagerAdapter;
    public DeleteRepository deleteRepository;
    /**
     * Self reference used as the LifecycleOwner and Context inside anonymous listeners, where this
     * would mean the listener.
     */
    public FreeLancerDetailsActivity activity;
    public PartnerViewModel partnerViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);

        activity = this;
        session = UserSession.getInstance(this.getApplicationContext());
        partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        deleteRepository = new DeleteRepository(getApplicationContext());
        serverTimeViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);


        // Must run before the calls below, which all read leadId. Without extras, leadId stays
        // null.
        readIntentExtras();
        // Finishes before onCreate continues, because loadDefaultStage calls run() directly.
        loadDefaultStage();
        // Asks for CALL_PHONE up front; makeOutboundCall checks the permission again before each
        // call.
        requestCallPermission();
        observeServerTimes();
        // Sets up toolbar and viewPager, which the observePartner callback uses to set the title
        // and the adapter.
        initViews();
        observePartner();
        UCService.start(getApplicationContext());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows delete, edit and call and hides forward, refresh, video and info. These are the
        // only items that onOptionsItemSelected handles, apart from home.
        getMenuInflater().inflate(R.menu.menu_lead, menu);
        MenuItem menu_copy = menu.findItem(R.id.menu_forward);
        menu_copy.setVisible(false);

        MenuItem menu_delete = menu.findItem(R.id.menu_delete);
        menu_delete.setVisible(true);

        MenuItem menu_bookmark = menu.findItem(R.id.menu_edit);
        menu_bookmark.setVisible(true);

        MenuItem menu_call = menu.findItem(R.id.menu_call);
        menu_call.setVisible(true);

        MenuItem menu_refresh = menu.findItem(R.id.menu_refresh);
        MenuItem menu_video = menu.findItem(R.id.menu_video);
        MenuItem menu_info = menu.findItem(R.id.menu_info);
        menu_refresh.setVisible(false);
        menu_video.setVisible(false);
        menu_info.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.menu_call:

                // Reads the partner. If no row has arrived yet, the exception is swallowed and
                // nothing happens.
                try {
                    makeOutboundCall("" + partner.getMobileNumber(), partner.getPartnerId(), partner.getLeadStageId());
                } catch (Exception e) {
                }
                break;
            case R.id.menu_delete:

                // Delete is offered only with a network connection, since it writes remote
                // records; otherwise a toast is shown and no dialog opens.
                if (AppUtils.isNetworkConnected(this.getApplicationContext())) {
                    confirmDelete();
                } else {
                    AppUtils.showCenterToast(this.getApplicationContext(),
                            "No internet connection");
                }
                break;
            case R.id.menu_edit:



                try {
                    // Opens the freelancer form in edit mode for this leadId. Saved changes come
                    // back through the partner observer, which rebuilds the tabs.
                    Intent intent = new Intent(activity,
                            NewFreeLancerActivity.class);
                    intent.putExtra("type",
                            NewFreeLancerActivity.TYPE_EDIT);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                }catch (Exception e){}
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Watches the newest stored server time for this partner's members and follow-ups and starts
     * the matching remote listener from just after that time. Any failure while subscribing is
     * swallowed.
     */
    public final void observeServerTimes() {

        try {

            serverTimeViewModel.observeMemberDate(leadId,StatusCodes.CODE_52_A).observe(this,
                    new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {

                            // Listen only for changes newer than the last synced time
                            if (date == null) {
                                // With no local rows the start time is epoch 0, so the listener's
                                // range covers every record stored on the remote side.
                                date = new Date(0l);
                            }

                            // listenMembers ignores this date once its listener exists, so only
                            // the first emission sets the start time.
                            listenMembers(date);
                        }
                    });

            followupViewModel.observeFollowupDateByOwner(leadId,StatusCodes.CODE_52_A).observe(this,
                    new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {

                            // Same epoch-0 rule as for members, applied to the follow-ups observed
                            // for this owner.
                            if (date == null) {
                                date = new Date(0l);
                            }

                            listenFollowups(date);
                        }
                    });

        }catch (Exception e){}
    }


    public final void initViews() {
        try {

            // Starts empty so addMembers never sees null unless a later result leaves it unset.
            members = new ArrayList<>();

            toolbar = findViewById(R.id.toolbar);
            // Blank title until observePartner sets the partner's name.
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout= findViewById(R.id.tabs);
            // The tabs are bound before the pager has an adapter; observePartner sets one, and a
            // new one on every change.
            tabLayout.setupWithViewPager(viewPager);

        }catch (Exception e){}

    }

    /**
     * Logs an outbound-call follow-up for the partner, writes it remotely and locally, then dials
     * the number if CALL_PHONE is granted. The follow-up is written before the permission check,
     * so a call attempt is logged even when the dial is refused. An invalid number only shows a
     * toast.
     */
    public void makeOutboundCall(String mobile, String fid, String stageId) {

        if (AppUtils.isValidString(mobile)) {

            DocumentReference followupRef = FirestoreConstants.getInstance().getCollection(
                    FirestoreConstants.followupList);

            FollowupListT objComplete = null;
            objComplete = new FollowupListT();
            objComplete.setRefId(fid);
            // The follow-up type is stored as a string, and isComp "0" leaves the follow-up open.
            objComplete.setFollowupType(""+StatusCodes.CODE_2_P);
            objComplete.setRemarks("Outbound Call");
            objComplete.setAppType(StatusCodes.CODE_52_A);
            objComplete.setStageId(stageId);
            objComplete.setIsComp("0");
            objComplete.setUserId(this.session.getUserId());
            objComplete.setOwnerId(this.session.getOwnerId());
            objComplete.setModifiedBy(this.session.getUserId());
            objComplete.setModifiedName(this.session.getDisplayName());
            objComplete.setMDate(DateHelper.getInstance(this.getApplicationContext()).formatCurrentDate(
                    DateHelper.dateTimePattern));
            // Start time and update time are both the current time in milliseconds; MDate holds
            // the same moment as formatted text.
            objComplete.setStartDate(System.currentTimeMillis());
            objComplete.setLastUpdateTime(System.currentTimeMillis());

            // The id from getId() is stored as both followupId and fbFollowUpRefId, so the local row
            // and the remote copy carry the same key.
            String followupId = followupRef.getId();
            objComplete.setFollowupId(followupId);
            objComplete.setFbFollowUpRefId(followupId);

            followupRef.set(objComplete);

            // Also written to the local store through the view model, separate from the set() write
            // above.
            followupViewModel.updateFollowup(objComplete);

            // Surrounding spaces are trimmed off before the tel: URI is built.
            String uri = "tel:" + mobile.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));


            // ACTION_CALL needs CALL_PHONE at runtime and throws a SecurityException without it.
            // When it is not granted, a toast asks the user to enable it and no call is placed.
            int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
            if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                AppUtils.showCenterToast(getApplicationContext(), "Enable Call Permission.");
                return;
            }else {
                this.startActivity(intent);
            }


        }

    else {
            AppUtils.showCenterToast(this.getApplicationContext(),
                    "Mobile Number doesn't exist.");
        }

    }

    /**
     * Pager adapter with a fixed list of five fragments, built once in the constructor from the
     * activity's current partner, leadId and follow-up extras. Its fragments never see a newer
     * partner, which is why observePartner replaces the whole adapter.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public FragmentsAdapter() {
            // The inner class reaches the activity's fragment manager, so the adapter can only be
            // created while the activity exists.
            super(getSupportFragmentManager());
            fragments.addAll(createFragments());
        }


        /**
         * List order sets tab order: activity log, leads, next actions, members, info. Each
         * fragment gets a "title" argument that getPageTitle reads.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment fragment = null;
            Bundle args = null;
            // 1.Activity Log...
            {
                LeadLogFragment llf = new LeadLogFragment();
                // The activity log opens on a specific follow-up only when both the followupId and
                // filePath extras are present. If either is missing, it gets only the partner.
                if(AppUtils.isValidString(followupId) && AppUtils.isValidString(filePath)){
                    llf.setFollowupArgs(leadId, partner, followupId,filePath);
                }else {
                    llf.setPartnerData(leadId, partner);
                }
                args = new Bundle();
                args.putString("title", "Activity-Log");
                llf.setArguments(args);
                fragments.add(llf);
            }
            //2.Leads...
            {
                LeadListFragment3 newf = new LeadListFragment3();
                // The leads tab is filtered by this partner and its app type code.
                newf.setPartnerArgs(leadId, partner,StatusCodes.CODE_52_A);
                args = new Bundle();
                args.putString("title", "Lead");
                newf.setArguments(args);
                fragments.add(newf);
            }
            //3.Next Actions...
            {
                // Next Actions gets only its title argument and no partner or lead data from here.
                fragment = new LorlaNoFragment();
                args = new Bundle();
                args.putString("title", "Next Actions");
                fragment.setArguments(args);
                fragments.add(fragment);
            }
            //4.Members...
            {
                // The tab titled Members is a TaskLogFragment that is given the partner.
                TaskLogFragment lmf = new TaskLogFragment();
                lmf.setPartnerData(leadId,partner);
                args = new Bundle();
                args.putString("title", "Members");
                lmf.setArguments(args);
                fragments.add(lmf);
            }
            //5.Info...
            {
                PartnerDetailFragment ldf = new PartnerDetailFragment();
                ldf.setPartner(leadId,partner);
                args = new Bundle();
                args.putString("title", "Info");
                ldf.setArguments(args);
                fragments.add(ldf);
            }

            return fragments;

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
            // Every fragment added in createFragments must set a "title" argument, or this call
            // throws when the tabs ask for titles.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    /**
     * Runs on every change of the partner row. A null row closes the activity; otherwise the title
     * shows the partner's name and a new adapter with new fragments replaces the old one.
     */
    public final void observePartner() {
        try {
            partnerViewModel.getById(leadId).observe(this, new Observer<PartnerT>() {
                @Override
                public void onChanged(@Nullable PartnerT partnerT) {

                    try{
                        // Stored before anything else, so menu actions and addMembers always work
                        // on the latest row.
                        partner = partnerT;

                        if(partner == null){
                            // A missing row, for example one that no longer exists for this
                            // leadId, ends the screen; return skips the view updates.
                            finish();
                            return;
                        }

                        // Prefixing with an empty string keeps setTitle from getting null; a null
                        // name shows as the text null.
                        toolbar.setTitle(""+partner.getName());

                        // Rebuilt on every change because the fragments receive the partner only
                        // when they are constructed.
                        pagerAdapter = new FragmentsAdapter();
                        viewPager.setAdapter(pagerAdapter);
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }


    /**
     * Looks up the master row of type flrStages flagged as default and stores its id in stageId.
     * If no row is found, getMasterId throws, the catch swallows it, and stageId keeps its empty
     * value.
     */
    public final void loadDefaultStage() {
        // run() executes the lookup on the calling thread
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    MastersT master = DataRepository.getInstance(getApplicationContext()).getMaster(
                            "masterType ='flrStages' and mDefault ='Y'");
                    if (master == null) {
                        master = DataRepository.getInstance(getApplicationContext()).getMaster(
                                "masterType ='flrStages' and mDefault ='Y'");
                    }

                    // Writes through the outer-class reference, because this code runs inside the
                    // Runnable.
                    FreeLancerDetailsActivity.this.stageId = master.getMasterId();
                } catch (Exception e) {
                }
            }
        });
        thread.run();
    }



    /**
     * Asks for CALL_PHONE through Dexter when the screen opens. Both grant and denial are ignored
     * here; only makeOutboundCall acts on the result.
     */
    public final void requestCallPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {}
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {}
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues instead of showing a rationale, so the system permission
                        // dialog still appears.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Asks for confirmation, then soft-deletes the partner: it clears matching follow-ups, queues
     * delete records for the partner's leads and for the partner, marks the partner status "0",
     * notifies its users and closes the screen. No does nothing.
     */
    public void confirmDelete() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Delete");
        alert.setMessage("Do you want to proceed?");
        alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                try {

                    // Deletion is refused when the stored start_task_id equals this partner's id.
                    // A null partner also lands in the else branch and shows the same refusal
                    // toast.
                    String task_id = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");

                    if (partner != null && !partner.getPartnerId().equalsIgnoreCase(task_id)) {

                            // Follow-ups are selected by this partner's id, the filter values "16"
                            // and "19" and the app type code. The observer uses the activity as
                            // its owner.
                            followupViewModel.observeFollowupListByFilter(partner.getPartnerId(),
                                    "16",
                                    "19", StatusCodes.CODE_52_A).observe(activity, new Observer<List<FollowupListT>>() {
                                @Override
                                public void onChanged(@Nullable List<FollowupListT> followupListTS) {

                                    if (followupListTS.size() != 0) {
                                        int size = followupListTS.size();
                                        for (int i = 0; i < size; i++) {

                                            FollowupListT followupListT = followupListTS.get(i);
                                            // Each matching follow-up gets status 0, a cleared
                                            // server time and a fresh update time before it is
                                            // passed to deleteFollowup.
                                            followupListT.setFollowupStatus(0);
                                            followupListT.setServerLatestTime(null);
                                            followupListT.setLastUpdateTime(System.currentTimeMillis());
                                            followupViewModel.deleteFollowup(followupListT);
                                        }
                                    }
                                }
                            });

                            leadViewModel.observeLeadsByUser(leadId).observe(activity,
                                    new Observer<List<LeadListT>>() {
                                        @Override
                                        public void onChanged(@Nullable List<LeadListT> leadListTS) {

                                            // Each of the partner's leads is saved again with the
                                            // current user as modifier, and a delete record is
                                            // then queued for its id and users, with app type
                                            // CODE_5_a and actType 1.
                                            if (leadListTS != null) {

                                                for (int i = 0; i < leadListTS.size(); i++) {

                                                    LeadListT leadListT = leadListTS.get(i);
                                                    leadListT.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                                                    leadListT.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                                                    leadViewModel.saveLead(leadListT);


                                                    DeleteDataT deleteDataT = new DeleteDataT();
                                                    deleteDataT.setOwnerId(session.getOwnerId());
                                                    deleteDataT.setDocId(leadListT.getLeadId());
                                                    deleteDataT.setAppType(StatusCodes.CODE_5_a);
                                                    deleteDataT.setActType(1);
                                                    deleteDataT.setUsers(leadListT.getUsers());
                                                    deleteDataT.setServerLatestTime(null);

                                                    deleteRepository.deleteData(deleteDataT);
                                                }
                                            }
                                        }
                                    });

                            // The partner is marked status "0" with a cleared server time and a
                            // new update time, then synced locally.
                            partner.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                            partner.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                            partner.setServerLatestTime(null);
                            partner.setStatus("0");
                            partner.setLastUpdateTime(System.currentTimeMillis());
                            partnerViewModel.sync(partner);

                            // Queues the same kind of delete record as the leads, but for leadId
                            // itself under the partner's app type.
                            DeleteDataT deleteDataT = new DeleteDataT();
                            deleteDataT.setOwnerId(session.getOwnerId());
                            deleteDataT.setDocId(leadId);
                            deleteDataT.setAppType(StatusCodes.CODE_52_A);
                            deleteDataT.setActType(1);
                            deleteDataT.setUsers(partner.getUsers());
                            deleteDataT.setServerLatestTime(null);
                            deleteRepository.deleteData(deleteDataT);


                            DocumentReference notificationsRep = FirestoreConstants.getInstance()
                                    .getCollection(FirestoreConstants.notificationsList);

                            // The notification goes to every user on the partner and names the
                            // user who deleted it.
                            NotificationsT notifyO = new NotificationsT();
                            notifyO.setAppType("" + StatusCodes.CODE_52_A);
                            notifyO.setRefId(partner.getPartnerId());
                            notifyO.setTitle("Delete FreeLancer");
                            notifyO.setDesc("FreeLancer deleted by '" + session.getDisplayName() + "'");
                            notifyO.setUsers(partner.getUsers());
                            notifyO.setLastUpdateTime(System.currentTimeMillis());

                            // As with follow-ups, the id from getId() becomes the notification's own
                            // id before set() writes it.
                            String notifyId = notificationsRep.getId();
                            notifyO.setNotifyId(notifyId);

                            notificationsRep.set(notifyO);

                            AppUtils.showCenterToast(getApplicationContext(),
                                    "FreeLancer deleted successfully.");
                            // Closes right after the writes are queued; the partner observer would
                            // also finish the screen if the row came back null.
                            finish();


                    } else {
                        AppUtils.showCenterToast(getApplicationContext(),
                                "Please update current FreeLancer before you Delete... ");
                    }

                } catch (Exception e) {

                }
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.create().show();

    }

    /**
     * Absent keys give null, so a screen opened without followupId or filePath falls back to the
     * plain activity log. A missing bundle leaves all three fields null.
     */
    public final void readIntentExtras() {

        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                leadId = extras.getString("leadId");
                followupId = extras.getString("followupId");
                filePath = extras.getString("filePath");

            }
        }catch (Exception e){}

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled; everything still goes to super afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    try {

                        // A null data Intent throws here and is swallowed, so addMembers does not
                        // run.
                        Bundle extras = data.getExtras();

                        if (extras != null) {

                            String member = extras.getString("members");
                            if (AppUtils.isValidString(member)) {
                                // Parses the comma-separated ids; for example, "e1,e2" becomes
                                // [e1, e2]. Without a valid string, members keeps its previous
                                // value.
                                String[] values = member.split(",");
                                members = new ArrayList<String>(Arrays.asList(values));
                            }

                       }


                        addMembers();
                    }catch (Exception e){}
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds newly picked employees as members. It drops ids already on the partner, writes one
     * member record per remaining employee in one batch, logs one follow-up, adds the ids to the
     * partner's users and syncs it, then notifies only the new members. Any exception, such as a
     * partner that has not loaded, ends the method with an error toast.
     */
    public final void addMembers() {

        try{

            // Only possible if initViews failed before creating the list.
            if(members == null){
                return;
            }

            List<String> users = partner.getUsers();

            // Removes ids that are already users; for example, users [a, b] and members [b, c]
            // leave members as [c]. The loop changes members, not the list it iterates.
            for (String userId : users) {

                if (members.contains(userId)) {
                    members.remove(""+userId);
                }
            }

            // Stops before any write when every picked id was already a user.
            if(members.size() == 0){

                return;
            }

            HashMap<String, HierarchyEmployeT> employeeTHashMap = null;

            if (members.size() > 0) {
                // Every remaining id must be in this map. A missing id makes employeeT null; the
                // loop then throws, the catch ends the method, and batchWriter.commit() and all later
                // writes never run.
                employeeTHashMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(members);
            }

            FirestoreConstants firestoreConstants = FirestoreConstants.getInstance();

            WriteBatch batchWriter = firestoreConstants.getRootCollection();

            for (int i = 0; i < members.size(); i++) {

                HierarchyEmployeT employeeT = employeeTHashMap.get(members.get(i));

                DocumentReference memberListRef = firestoreConstants.getCollection(
                        FirestoreConstants.memberList);

                MemberListT memberO = new MemberListT();
                memberO.setAppType(StatusCodes.CODE_52_A);
                memberO.setRefId(leadId);
                // Member type, status and memberStatus are all "1" on new member records.
                memberO.setMemberType("1");
                memberO.setToId(employeeT.getEmpId());
                memberO.setToName(employeeT.getEmpName());
                memberO.setDesignation(employeeT.getDesignation());
                memberO.setUserId(session.getUserId());
                memberO.setOwnerId(session.getOwnerId());
                memberO.setStatus("1");
                memberO.setMemberStatus("1");

                memberO.setLastUpdateTime(System.currentTimeMillis());
                // Each member's own id from getId() is stored as both memberId and fbMemberRefId.
                String memberId = memberListRef.getId();
                memberO.setMemberId(memberId);
                memberO.setFbMemberRefId(memberId);

                // Each record is added to the batch with its collection reference; the batch is
                // finished once, after the loop, by commit().
                batchWriter.set(memberListRef, memberO);
            }

            if (members.size() > 0) {
                batchWriter.commit();
            }

            // create Followup...

            {

                DocumentReference followupListRep = FirestoreConstants.getInstance().getCollection(
                        FirestoreConstants.followupList);

                FollowupListT followupO = new FollowupListT();
                followupO.setRefId(leadId);
                followupO.setAppType(StatusCodes.CODE_52_A);
                // The remark carries the count; for example, two new ids give "Creator added '2'
                // Member".
                followupO.setRemarks("Creator added '" + members.size() + "' Member");
                followupO.setFollowupType("25");
                followupO.setStageId(""+stageId);
                followupO.setStartDate(System.currentTimeMillis());
                followupO.setUserId(session.getUserId());
                followupO.setOwnerId(session.getOwnerId());
                followupO.setModifiedBy("" + session.getUserId());
                followupO.setModifiedName("" + session.getDisplayName());
                followupO.setMDate(DateHelper.getInstance(this.getApplicationContext()).formatCurrentDate(
                        DateHelper.dateTimePattern));
                followupO.setLastUpdateTime(System.currentTimeMillis());

                String followupId = followupListRep.getId();
                followupO.setFollowupId(followupId);
                followupO.setFbFollowUpRefId(followupId);

                followupListRep.set(followupO);
            }

            // members now holds only ids that are not yet users, so each one is appended. The
            // remove branch would only apply to an id already present.
            for (String userId : members) {


                if (users.contains(userId)) {
                    users.remove(""+userId);
                }else {
                    users.add(userId);
                }
            }

            partner.setUsers(users);
            partner.setModifiedBy(session.getUserId());
            partner.setModifiedName(session.getDisplayName());
            // Same pattern as elsewhere: a null server time and a fresh update time before the
            // partner goes to sync.
            partner.setServerLatestTime(null);
            partner.setLastUpdateTime(System.currentTimeMillis());
            partnerViewModel.sync(partner);

            if (members.size() > 0) {

                {

                    DocumentReference notificationsRep = FirestoreConstants.getInstance().getCollection(
                            FirestoreConstants.notificationsList);

                    NotificationsT notifyO = new NotificationsT();
                    notifyO.setAppType("" + StatusCodes.CODE_52_A);
                    notifyO.setRefId(partner.getPartnerId());
                    notifyO.setTitle("FreeLancer - Add Member");
                    notifyO.setDesc("'" + session.getDisplayName() + "'  added you '" + partner.getName() + "' as a Member.");
                    // Only the newly added ids receive this notification, not the partner's
                    // existing users.
                    notifyO.setUsers(members);
                    notifyO.setLastUpdateTime(System.currentTimeMillis());

                    String notifyId = notificationsRep.getId();
                    notifyO.setNotifyId(notifyId);

                    notificationsRep.set(notifyO);

                }
            }
        }catch (Exception e){
            AppUtils.showCenterToast(getApplicationContext(), "Could not add members.");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listeners attached by listenMembers and listenFollowups and clears the
        // handles, so a new instance starts with none.
        if (memberListener != null) {
            memberListener.remove();
            memberListener = null;
        }

        if (followupListener != null) {
            followupListener.remove();
            followupListener = null;
        }
    }

    /**
     * Attaches one listener on follow-ups with this owner and refId, constrained on
     * serverLatestTime with date, with limit(500) and orderBy("serverLatestTime") applied. Added follow-ups
     * from each snapshot are collected and saved in one call. A snapshot that comes with an error
     * is dropped.
     */
    public final void listenFollowups(final Date date) {

        try {

            // Later dates from observeServerTimes are ignored while a listener exists.
            if (followupListener == null) {

                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)

                        .whereEqualTo("ownerId", session.getOwnerId())

                        .whereEqualTo("refId", leadId)

                        .whereGreaterThan("serverLatestTime", date)
                        .limit(500).orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot values, FirebaseFirestoreException error) {

                                if (error != null) {
                                    return;
                                }

                                List<FollowupListT> followupListTList = new ArrayList<>();

                                for (DocumentChange change : values.getDocumentChanges()) {

                                    FollowupListT followupListT = null;
                                    switch (change.getType()) {

                                        case ADDED:
                                            try {

                                                // Each added document is converted to FollowupListT
                                                // and given the document id from getId(). A conversion
                                                // failure skips only that change.
                                                followupListT = change.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + change.getDocument().getId());
                                                followupListTList.add(followupListT);

                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {

                                                followupListT = change.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + change.getDocument().getId());

                                                followupViewModel.removeFollowup(followupListT);

                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                followupViewModel.deleteFollowupsByKey(change.getDocument().getId());
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }

                                // Saves only when the snapshot contained added records, so empty
                                // snapshots cause no write.
                                if (followupListTList.size() > 0) {

                                    followupViewModel.saveFollowups(followupListTList);
                                }
                            }
                        });

            }
        } catch (Exception e) {
        }

    }

    /**
     * Same shape as listenFollowups, for member records, with an extra filter on the app type code
     * and no limit(500) step. Added members are saved together through the MemberViewModel.
     */
    public final void listenMembers(Date date) {

        try {

            // Attached only once; the handle is cleared in onDestroy.
            if (memberListener == null) {

                memberListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList)

                        .whereEqualTo("ownerId", session.getOwnerId())

                        .whereEqualTo("appType", StatusCodes.CODE_52_A)

                        .whereEqualTo("refId", leadId)

                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot values, FirebaseFirestoreException error) {

                                if (error != null) {
                                    return;
                                }

                                List<MemberListT> memberListTS = new ArrayList<>();
                                for (DocumentChange change : values.getDocumentChanges()) {


                                    MemberListT memberListT = null;
                                    switch (change.getType()) {

                                        case ADDED:
                                            try {

                                                // Each added document becomes a MemberListT whose
                                                // memberId is set from getId(). A failed conversion
                                                // skips only that change.
                                                memberListT = change.getDocument().toObject(MemberListT.class);
                                                memberListT.setMemberId("" + change.getDocument().getId());
                                                memberListTS.add(memberListT);

                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {


                                                memberListT = change.getDocument().toObject(MemberListT.class);
                                                memberListT.setMemberId("" + change.getDocument().getId());
                                                serverTimeViewModel.deleteMember(memberListT);

                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                change.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }

                                }

                                // Skips the save when no added members were found in this
                                // snapshot.
                                if (memberListTS.size() > 0) {

                                    serverTimeViewModel.saveMembers(memberListTS);
                                }

                            }
                        });

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to 1 each time the screen resumes. Since onStart always runs first and writes 0, the
        // flag is 0 only between start and resume, and nothing here sets it back on pause.
        Preferences.getInstance(getApplicationContext()).putInt("FREELANCER_READ_VIEW", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Written before onResume, which sets the flag back to 1 right after.
        Preferences.getInstance(getApplicationContext()).putInt("FREELANCER_READ_VIEW", 0);
    }

    /**
     * The MessageListener callback is accepted but does nothing here.
     */
    @Override
    public void onMessage(String data) {

    }
}
