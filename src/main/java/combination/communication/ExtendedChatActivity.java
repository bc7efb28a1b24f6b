/*
 * Shows a four-tab conversation screen for one contact (an activity log, chat, minutes and next
 * actions) and keeps a local follow-up store in step with Firestore. onCreate reads the intent
 * extras first, because toId, toName and the follow-up fields they fill drive both the Firestore
 * queries and the fragments built later. Two LiveData observers report the newest stored follow-up
 * time for each app type. Each report starts a matching snapshot listener once, and that listener
 * feeds added and modified documents back through the same FollowupViewModel. onDestroy removes
 * both listeners.
 */
package combination.communication;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import app.chat.viewmodel.AppsListViewModel;
import app.chat.fragments.ChatRoomFragment;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import common.db.tables.HierarchyEmployeT;

import app.conference.ConferenceMembersSheet;
import app.conference.LeadLogFragment;

import app.viewmodel2.FollowupViewModel;
import app.meeting.MinutesFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.NextFollowupFragment;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Hosts the tab pager and receives the ConferenceMembersSheet callback through MessageListener.
 * Most fields are filled from the intent extras before any view or query uses them.
 */
public class ExtendedChatActivity extends AppCompatActivity implements MessageListener {


    public String       toId, toName;
    public ViewPager    viewPager;
    public TabLayout    tabLayout;
    public HierarchyEmployeT employee;
    public ChatPagerAdapter pagerAdapter;
    public UserSession userSession;
    public Toolbar        toolbar;
    public int isGroup =0;
    public MenuItem attendanceMenuItem;

    public AppsListViewModel                                      appsViewModel;
    public FollowupViewModel                                      latestTimeViewModel;
    /**
     * A non-null value means that query is already registered, so a later time update from the
     * observers never adds a second listener. Both are removed and cleared in onDestroy.
     */
    public ListenerRegistration                                   followupListener=null,minutesListener=null;
    /**
     * Stays CHAT_APP_TYPE only when the intent has no extras. Bundle.getInt returns 0 when the
     * "appType" key is missing.
     */
    public int appType = StatusCodes.CHAT_APP_TYPE;
    public String leadId;

    public String followupId ;
    public String filePath ;
    public String sTimeStamp,eTimeStamp, callType ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);
        userSession = UserSession.getInstance(getApplicationContext());
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        latestTimeViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        readIntentExtras();
        observeLatestTimes();
        setupViews();


    }


    /**
     * Registers at most one Firestore listener for LEAD_APP_TYPE follow-ups of this owner whose
     * refId is toId and whose serverLatestTime is strictly after afterDate. Calls made after the
     * first registration are ignored, so afterDate only matters the first time.
     */
    public final void listenPrimaryFollowups(Date afterDate){
        try{
            if(followupListener==null){
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId",userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.LEAD_APP_TYPE)
                        .whereEqualTo("refId",toId).whereGreaterThan("serverLatestTime",afterDate).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                                // On a query error the whole event is dropped, and documents in it
                                // are neither saved nor passed on.
                                if (e != null) {
                                    return;
                                }
                                // Added documents are collected and saved in one batch after the
                                // loop rather than one at a time.
                                List<FollowupListT> addedFollowups = new ArrayList<>();
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id is copied into the
                                                // object, since toObject does not fill it from the
                                                // document body.
                                                followupListT.setFollowupId(""+dc.getDocument().getId());
                                                addedFollowups.add(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {

                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(""+dc.getDocument().getId());
                                                // A modified document is mapped the same way and
                                                // passed to latestTimeViewModel.removeFollowup
                                                // instead of being added to the batch.
                                                latestTimeViewModel.removeFollowup(followupListT);

                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case REMOVED:

                                            try {
                                                String followupId = dc.getDocument().getId();
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                // The save happens only when something was added, so an event made
                                // up only of modifications or removals writes nothing.
                                if (addedFollowups.size() > 0) {
                                    latestTimeViewModel.saveFollowups(addedFollowups);
                                }
                            }
                        });
            }

        }catch (Exception ex){}

    }
    /**
     * Does the same as listenPrimaryFollowups for CHAT_APP_TYPE follow-ups, and keeps its
     * registration in minutesListener with the same register-once rule.
     */
    public final void listenSecondaryFollowups(Date afterDate){
        try{
            if(minutesListener==null){
                minutesListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId",userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.CHAT_APP_TYPE)
                        .whereEqualTo("refId",toId).whereGreaterThan("serverLatestTime",afterDate).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> addedFollowups = new ArrayList<>();
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(""+dc.getDocument().getId());

                                                addedFollowups.add(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(""+dc.getDocument().getId());
                                                latestTimeViewModel.removeFollowup(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case REMOVED:

                                            try {
                                                String followupId = dc.getDocument().getId();
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                if (addedFollowups.size() > 0) {
                                    latestTimeViewModel.saveFollowups(addedFollowups);
                                }
                            }
                        });
            }
        }catch (Exception ex){}

    }

    /**
     * Each observer turns the newest stored time for one app type into the starting point of its
     * listener. For example, a stored time of 1,000,000 ms becomes 1,001,000 ms, and the query
     * then returns only documents later than that. With nothing stored, the start is epoch 0, so
     * every matching document is returned.
     */
    public final void observeLatestTimes(){
        try{

            latestTimeViewModel.observeFollowupDateByOwner(toId,StatusCodes.LEAD_APP_TYPE).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date latestTime) {
                    if(latestTime==null){

                        latestTime=new Date(0);
                    }else{
                        // The Date delivered by LiveData is changed in place and not copied.
                        latestTime.setTime(latestTime.getTime()+(1000)); // start one second after the latest stored time
                    }


                    listenPrimaryFollowups(latestTime);
                }
            });
            latestTimeViewModel.observeFollowupDateByOwner(toId,StatusCodes.CHAT_APP_TYPE).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date latestTime) {
                    if(latestTime==null){
                        latestTime=new Date(0);
                    }else{
                        latestTime.setTime(latestTime.getTime()+(1000)); // start one second after the latest stored time
                    }
                    listenSecondaryFollowups(latestTime);
                }
            });

        }catch (Exception ex){}

    }
    /**
     * tabLayout and viewPager must be assigned before the adapter is built, because
     * createFragments passes both to ChatRoomFragment.
     */
    public final void setupViews() {
        try{
            toolbar = findViewById(R.id.toolbar);
            // Concatenating with an empty string turns a null toName into the text "null" instead
            // of throwing.
            toolbar.setTitle(toName + "");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter = new ChatPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
        }catch (Exception ex){}


    }

    /**
     * Observes the app record looked up by name and controls the toolbar video item from it. An
     * isVideo value of 1 shows the item with the video icon, 0 or a missing record hides it, and
     * any other value leaves it as it is. attendanceMenuItem must already be set, which is why
     * only onCreateOptionsMenu calls this.
     */
    public final void updateVideoMenuItem(){
        try{
            appsViewModel.getAppByName("com.norrorex.communication").observe(this, new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT app) {
                    if(app!=null){

                        if(app!=null&&app.getIsVideo()==1){
                            attendanceMenuItem.setIcon(R.drawable.menu_video);
                            attendanceMenuItem.setVisible(true);
                        }else if(app!=null&&app.getIsVideo()==0){
                            attendanceMenuItem.setVisible(false);
                        }

                    }else{
                        attendanceMenuItem.setVisible(false);

                    }
                }
            });
        }catch (Exception ex){}
    }
    /**
     * Looks up the employee for the current toId and uses their name as the title. If the lookup
     * fails, toName keeps the value from the extras.
     */
    public final void loadEmployeeName(){

        try{
            employee = DataRepository.getInstance(getApplicationContext()).getEmployeeById(toId);

            toName = employee.getEmpName();
        }catch (Exception ex){}
    }

    public final void readIntentExtras() {
        try{
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                toId = bundle.getString("toId");
                toName = bundle.getString("toName");
                isGroup = bundle.getInt("isGrp");
                appType = bundle.getInt("appType");
                leadId = bundle.getString("leadId");
                followupId = bundle.getString("followupId");
                filePath  = bundle.getString("filePath");
                sTimeStamp  = bundle.getString("sTime");
                eTimeStamp  = bundle.getString("eTime");
                callType  = bundle.getString("cType");

                // When a lead id is passed, it replaces toId for every query and fragment, and the
                // display name comes from the employee record instead.
                if(AppUtils.isValidString(leadId)){
                    toId=leadId;
                    loadEmployeeName();
                }

            }
        }catch (Exception ex){}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video_refresh, menu);
        // The item is kept before updateVideoMenuItem runs, because that method's observer changes
        // its icon and visibility.
        attendanceMenuItem = menu.findItem(R.id.menu_attendance);
        menu.findItem(R.id.menu_refresh).setVisible(false);
        updateVideoMenuItem();

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Builds all four fragments once in its constructor and serves them by position. The tab order
     * is Activity-Log, Chat, Minutes and Next Actions (positions 0 to 3).
     */
    public class ChatPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public ChatPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(createFragments());
        }


        /**
         * The log fragment is always first, but it is set up in one of two ways. For example,
         * followupId "f1" with no filePath, or only a callType, hands it the full follow-up data.
         * A non-empty filePath, or no follow-up data at all, hands it only toId and toName.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> frags = new ArrayList<>();

            // follow-up details go to the log when a follow-up without a file, or a call without either, was passed in
            if((AppUtils.isValidString(followupId)&&!AppUtils.isValidString(filePath))
                    ||(!AppUtils.isValidString(followupId)&&!AppUtils.isValidString(filePath)&&AppUtils.isValidString(callType))) {
                LeadLogFragment leadLogFragment = new LeadLogFragment();
                leadLogFragment.setFollowupData(leadId, toName, followupId, filePath, sTimeStamp, eTimeStamp, callType);

                Bundle bundle = new Bundle();
                bundle.putString("title", "Activity-Log");
                leadLogFragment.setArguments(bundle);
                frags.add(leadLogFragment);
            }else{
                LeadLogFragment leadLogFragment = new LeadLogFragment();
                leadLogFragment.setRefIds(toId, toName);
                Bundle bundle = new Bundle();
                bundle.putString("title", "Activity-Log");
                leadLogFragment.setArguments(bundle);
                frags.add(leadLogFragment);
            }


            // The chat room gets the signed-in user and the contact (toId) as its participants.
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(userSession.getUserId());
            userIds.add(toId);

            ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
            chatRoomFragment.setChatInfo(toName, appType, toId, "",tabLayout,viewPager,userIds,isGroup);

            Bundle bundle = new Bundle();
            bundle.putString("title", "Chat");
            chatRoomFragment.setArguments(bundle);
            frags.add(chatRoomFragment);

            MinutesFragment minutesFragment = new MinutesFragment();
            minutesFragment.setLeadArgs(toId,null,appType);
            Bundle minutesArgs = new Bundle();
            minutesArgs.putString("title", "Minutes");
            minutesFragment.setArguments(minutesArgs);
            frags.add(minutesFragment);

            NextFollowupFragment nextFollowupFragment = new NextFollowupFragment();
            nextFollowupFragment.setRefIdAndAppType(toId,appType);
            Bundle nextActionsArgs = new Bundle();
            nextActionsArgs.putString("title", "Next Actions");
            nextFollowupFragment.setArguments(nextActionsArgs);
            frags.add(nextFollowupFragment);

            return frags;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Every fragment is created with a "title" argument, so the arguments here are never null
         * for these pages.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Bundle args = fragments.get(position).getArguments();
            return args.getString("title");

        }
    }

    @Override
    public void onMessage(String event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each listener is removed and cleared so that no Firestore callback reaches the view
        // model after the activity is gone.
        if(followupListener!=null){
            followupListener.remove();
            followupListener =null;
        }
        if(minutesListener!=null){
            minutesListener.remove();
            minutesListener =null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            // Opens the conference member sheet for this contact, with this activity as its
            // MessageListener.
            case R.id.menu_attendance:
                try{

                    ConferenceMembersSheet conferenceMembersSheet = new ConferenceMembersSheet();
                    conferenceMembersSheet.setConferenceTarget(appType,null,toId,toName,ExtendedChatActivity.this);
                    conferenceMembersSheet.show(getSupportFragmentManager(), "Initiate Conference");
                }catch (Exception ex){}
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
