/*
 * Shows the details of one lead in four tabs (activity log, chat, minutes, next actions) and keeps
 * its follow-ups in the local store in step with Firestore. onCreate reads the intent extras
 * first, because both the sync and the tabs need leadId, then observes the latest stored follow-up
 * time and builds the views. When that time first arrives, subscribeFollowups registers one
 * Firestore snapshot listener for newer follow-ups of this lead and passes its changes to
 * followupViewModel; onDestroy removes it. The forward menu item, shown only when no group id was
 * passed, opens a group selection dialog fed by the user's group list.
 */
package pelnevex.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.AppUtils;
import app.util.ContactsHelper;
import app.util.StatusCodes;
import app.util.UserSession;
import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import common.roomdb.tables.PelneVexGroupsT;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import app.chat.ChatRoomFragment;
import app.chat.FollowupLogFragment;
import app.chat.GroupStageDialog;
import app.chat.NextFollowupFragment;
import taskmanager.roomdb.tables.FollowupListT;
import app.viewmodel2.FollowupViewModel;
import app.meeting.MinutesFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PelneVexDetailsActivity extends AppCompatActivity {

    public String leadId;
    public String followupId;
    public String filePath;

    /**
     * Stays null unless the "grpId" extra is given; a valid value hides the forward menu item.
     */
    public String groupId = null;
    /**
     * startTime, endTime and callType come from the optional "sTime", "eTime" and "cType" extras
     * and are passed to the activity log tab.
     */
    public String startTime;
    public String endTime;
    public String callType;

    public TabPagerAdapter tabPagerAdapter;

    public UserSession userSession;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public FollowupViewModel followupViewModel;

    /**
     * Non-null while a snapshot listener is registered; subscribeFollowups registers only when it
     * is null, and onDestroy resets it.
     */
    public ListenerRegistration followupListener = null;
    public ContactGroupViewModel groupViewModel;

    /**
     * Registers at most one listener per activity, so only the first lastSyncDate counts and later
     * dates from observeLatestTime change nothing. The query selects this owner's
     * contact-management follow-ups for leadId whose server time is strictly after lastSyncDate,
     * in time order.
     */
    public final void subscribeFollowups(Date lastSyncDate) {

        try {
            if (followupListener == null) {

                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.TYPE_CONTACT_MGMT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", lastSyncDate)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {

                                // On a listener error the event is dropped without logging.
                                if (e != null) {
                                    return;
                                }

                                // Added documents are collected here and saved in one call after
                                // the loop.
                                List<FollowupListT> dataList = new ArrayList<>();
                                for (DocumentChange documentChange : snapshots.getDocumentChanges()) {

                                    switch (documentChange.getType()) {

                                        case ADDED:
                                            try {
                                                FollowupListT followup = documentChange.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id becomes the follow-up id
                                                // of each mapped record.
                                                followup.setFollowupId("" + documentChange.getDocument().getId());
                                                dataList.add(followup);
                                            } catch (Exception ex) {
                                            }

                                            break;

                                        case MODIFIED:
                                            try {
                                                FollowupListT followup = documentChange.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId("" + documentChange.getDocument().getId());

                                                // A modified document is mapped the same way but
                                                // passed to removeFollowup; it is not added to
                                                // dataList.
                                                getFollowupViewModel(PelneVexDetailsActivity.this).removeFollowup(followup);
                                            } catch (Exception ex) {
                                            }
                                            break;

                                        case REMOVED:
                                            try {
                                                String doc_id = "" + documentChange.getDocument().getId();
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }

                                // saveFollowups runs only when at least one document was added, so
                                // an event with only modifications or removals saves nothing.
                                if (dataList.size() > 0) {
                                    getFollowupViewModel(PelneVexDetailsActivity.this).saveFollowups(dataList);
                                }

                            }
                        });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Each emission of the latest stored follow-up time calls startFollowupSync, but only the
     * first one registers a listener.
     */
    public final void observeLatestTime() {

        try {

            followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.TYPE_CONTACT_MGMT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {

                    // With no stored follow-ups the sync starts from the epoch, so every matching
                    // follow-up on the server is fetched.
                    if (date == null) {
                        date = new Date(0);
                    }
                    // the greater-than query already resumes just after the latest stored time
                    startFollowupSync(PelneVexDetailsActivity.this, date);
                }
            });
        } catch (Exception ex) {
        }
    }

    public static void startFollowupSync(PelneVexDetailsActivity context, Date date) {
        context.subscribeFollowups(date);
    }

    public static FollowupViewModel getFollowupViewModel(PelneVexDetailsActivity context) {
        return context.followupViewModel;
    }

    public static String getStartTime(PelneVexDetailsActivity context) {
        return context.startTime;
    }

    public static String getEndTime(PelneVexDetailsActivity context) {
        return context.endTime;
    }

    public static String getCallType(PelneVexDetailsActivity context) {
        return context.callType;
    }

    public static ViewPager getViewPager(PelneVexDetailsActivity context) {
        return context.viewPager;
    }

    /**
     * Holds the four tab fragments built once in the constructor: position 0 is the activity log,
     * 1 the chat, 2 the minutes and 3 the next actions; each title comes from the fragment's
     * "title" argument.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments;

        public TabPagerAdapter() {
            // Built in setupViews after viewPager and tabLayout are assigned, which matters
            // because buildFragments hands both to the chat fragment.
            super(getSupportFragmentManager());

            fragments = new ArrayList<>();

            fragments.addAll(buildFragments());
        }

        public final ArrayList<Fragment> buildFragments() {

            ArrayList<Fragment> fragments = new ArrayList<>();

            // fragment 1
            FollowupLogFragment logFragment = new FollowupLogFragment();
            // Full follow-up arguments are used when a follow-up id is given without a file path,
            // or when neither is given but a call type is. E.g. followupId "f1" with no filePath
            // uses setFollowupArgs, while "f1" together with a filePath falls through to setIds.
            if (AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath) ||
                    !AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath)
                            && AppUtils.isValidString(getCallType(PelneVexDetailsActivity.this))) {

                logFragment.setFollowupArgs(leadId, followupId, filePath, groupId, getStartTime(PelneVexDetailsActivity.this),
                        getEndTime(PelneVexDetailsActivity.this), getCallType(PelneVexDetailsActivity.this));

            } else {

                logFragment.setIds(leadId, groupId);
            }

            // getPageTitle reads this "title" argument, so every fragment added below gets a
            // bundle with one.
            Bundle bundle = new Bundle();
            bundle.putString("title", "Activity-Log");
            logFragment.setArguments(bundle);
            fragments.add(logFragment);

            // fragment 2
            List<String> team_profiles = new ArrayList<>();
            // The chat's team list holds only the current user.
            team_profiles.add(userSession.getUserId());

            ChatRoomFragment chatFragment = new ChatRoomFragment();
            chatFragment.setupChat(ContactsHelper.getContactName(getApplicationContext(), leadId),
                    StatusCodes.TYPE_CONTACT_MGMT, leadId, userSession.getUserId(), tabLayout, getViewPager(PelneVexDetailsActivity.this), team_profiles, 0);
            bundle = new Bundle();
            bundle.putString("title", "Chat");
            chatFragment.setArguments(bundle);
            fragments.add(chatFragment);

            // fragment 3
            MinutesFragment minutesFragment = new MinutesFragment();
            minutesFragment.setLeadArgs(leadId, null, StatusCodes.TYPE_CONTACT_MGMT);
            bundle = new Bundle();
            bundle.putString("title", "Minutes");
            minutesFragment.setArguments(bundle);
            fragments.add(minutesFragment);

            // fragment 4
            NextFollowupFragment nextActionsFragment = new NextFollowupFragment();
            nextActionsFragment.setRefIdAndAppType(leadId, StatusCodes.TYPE_CONTACT_MGMT);
            bundle = new Bundle();
            bundle.putString("title", "Next Actions");
            nextActionsFragment.setArguments(bundle);
            fragments.add(nextActionsFragment);

            return fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Reads getArguments directly, relying on buildFragments having given every fragment a
            // bundle.
            return fragments.get(position).getArguments().getString("title");
        }
    }


    /**
     * Opens GroupStageDialog for this lead with the user's groups once the list loads; each tap on
     * the forward item registers a new one-shot observer and so shows one dialog.
     */
    public final void showGroupDialog() {

        try {
            // The observer removes itself on its first call, so a later change to the groups opens no second dialog.
            final LiveData<List<PelneVexGroupsT>> groupList = groupViewModel.observeGroupList(userSession.getUserId());
            groupList.observe(this, new Observer<List<PelneVexGroupsT>>() {
                @Override
                public void onChanged(List<PelneVexGroupsT> groups) {
                    groupList.removeObserver(this);
                    GroupStageDialog dialog = new GroupStageDialog();
                    dialog.setup(PelneVexDetailsActivity.this, leadId, groups, null, null,
                            2, null);
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
            });
        } catch (Exception e) {
        }
    }


    public Toolbar toolbar;

    /**
     * Must follow readIntentExtras, since the toolbar title is the contact name for leadId; any
     * exception stops the remaining setup without a message.
     */
    public final void setupViews() {
        try {

            // common actions
            toolbar = findViewById(R.id.toolbar);
            // Prefixing with "" turns a null name into the text "null" rather than passing null.
            toolbar.setTitle("" + ContactsHelper.getContactName(getApplicationContext(), leadId));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);

            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // The tab layout, already linked to the pager, takes its tab titles from this adapter
            // once it is attached.
            tabPagerAdapter = new TabPagerAdapter();
            viewPager.setAdapter(tabPagerAdapter);
        } catch (Exception e) {
        }
    }


    /**
     * With no extras every field stays null, and leadId is then null for the sync query and the
     * tabs.
     */
    public final void readIntentExtras() {

        try {

            // get the intent extras
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                leadId = extras.getString("leadId");
                followupId = extras.getString("followupId");
                filePath = extras.getString("filePath");

                // param send, to enable hide of share icon
                groupId = extras.getString("grpId");

                // optional params when live call logging
                startTime = extras.getString("sTime");
                endTime = extras.getString("eTime");
                callType = extras.getString("cType");
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);

        userSession = UserSession.getInstance(getApplicationContext());

        // Taken through ViewModelProviders, so both view models are kept across configuration
        // changes of this activity.
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);

        // Must run before observeLatestTime and setupViews, which both read leadId.
        readIntentExtras();

        // sync logic
        observeLatestTime();

        setupViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_save);
        menuItem.setIcon(R.drawable.menu_forward);
        // The forward item is hidden when a group id was passed in.
        menuItem.setVisible(!AppUtils.isValidString(groupId));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listener stops Firestore updates after the screen is gone; resetting the
        // field keeps the null check in subscribeFollowups in step.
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
            case R.id.menu_save:

                // forward the data
                try {
                    showGroupDialog();
                } catch (Exception e) {
                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
