/*
 * Shows one event's details screen. It reads an event id and a viewer-type string from the
 * launching intent, marks the event read, and observes the event through the view model to fill
 * the header: title, date range, participant count and a Live/Upcoming/Rsvp/Completed badge. It
 * also builds a tab pager whose tabs depend on the type string. Alongside this, it takes the
 * newest locally stored sync time for members and for polls and opens one Firestore snapshot
 * listener for each, which pulls only newer changes and writes them back through the view model.
 * onDestroy removes both listeners.
 */
package event.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.UserSession;

import app.event.viewmodel.EventViewModel;
import app.event.ui.log.EventInfoFragment;
import app.event.ui.log.EventLogFragment;
import app.event.ui.log.EventLogFragment2;
import app.event.ui.log.EventLogFragment3;

import taskmanager.roomdb.converters.FirestoreConstants;

public class EventDetailsActivity extends AppCompatActivity {

    /**
     * Set in onCreate. Converts the full timestamp strings from formatDate into the long display
     * pattern shown in the date views.
     */
    public DateHelper timeFormatter;
    /**
     * Created in onCreate with a minute-precision pattern. It parses the current time and the
     * formatted start and end, so the status badge compares whole minutes only.
     */
    public SimpleDateFormat shortDateFormat;

    /**
     * One shared instance used by every formatDate call. Its time zone is reset to the device
     * default on each call.
     */
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Latest value delivered by observeEvent. It is null until the first emission, and both the
     * pager fragments and the "more" click read whatever arrived last.
     */
    public EventT event;

    public TextView titleView;
    public TextView startDateView;
    public TextView endDateView;
    public TextView participantsView;
    /**
     * Refreshed from the size of the locally observed member list each time that list changes.
     */
    public int participantCount = 0;
    public TextView moreView;
    public TextView statusView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    /**
     * Replaced with a new adapter on every event emission.
     */
    public EventPagerAdapter pagerAdapter;

    public EventViewModel viewModel;
    public UserSession userSession;

    /**
     * Taken from the "eventId" extra. It is the refId filter in both Firestore queries and the key
     * for every view model lookup, so it must be read before any of them run.
     */
    public String eventId;
    /**
     * Taken from the "type" extra. It selects which tabs buildFragments creates and in what order.
     */
    public String eventType;

    /**
     * Null means no member query is running. listenMembers registers only while it is null, so
     * later sync-time emissions never open a second query. onDestroy removes it and clears it.
     */
    public ListenerRegistration membersListener = null;
    /**
     * Same role as membersListener, for the poll query.
     */
    public ListenerRegistration pollsListener = null;

    /**
     * Returns the date as "yyyy-MM-dd HH:mm:ss" in the device zone, for example a start at
     * 09:30:15 gives "yyyy-MM-dd 09:30:15" with the date filled in. It returns null for a null
     * date or a formatting failure, which is why every caller checks the result with
     * AppUtils.isValidString first.
     */
    public String formatDate(Date date) {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            fullDateFormat.setTimeZone(timeZone);
            return date != null ? fullDateFormat.format(date) : null;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Turns each locally stored "latest server time" into the lower bound of a Firestore query.
     * Any exception while registering is swallowed, leaving that sync not started.
     */
    public final void observeSyncTimes() {
        try {
            viewModel.getMemberLatestTime(eventId).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date serverTime) {
                    // Listen only for changes newer than the latest one stored locally
                    if (serverTime == null) {
                        // Nothing stored yet. A zero epoch makes the strictly-greater filter match
                        // every document, so the first run downloads the whole member list.
                        serverTime = new Date(0);
                    } else {
                        // A stored time of 10:00:00.000 asks for documents whose
                        // serverLatestTime is after 10:00:00.000, so changes later within that
                        // second are still requested.
                        serverTime = new Date(serverTime.getTime());
                    }

                    // Only the first emission opens a listener. Later emissions reach
                    // listenMembers but do nothing while membersListener is set.
                    listenMembers(serverTime);
                }
            });

            // Same handling for polls: a null time means a full download, otherwise the stored
            // time is passed to listenPolls.
            viewModel.getPollLatestTime(eventId).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date serverTime) {
                    if (serverTime == null) {
                        serverTime = new Date(0);
                    } else {
                        serverTime = new Date(serverTime.getTime());
                    }

                    listenPolls(serverTime);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Queries member documents of this owner and this event whose serverLatestTime is after the
     * given time. The orderBy is on the same field as the range filter, as Firestore requires. The
     * first snapshot reports every match as ADDED; later snapshots report only what changed.
     */
    public final void listenMembers(Date serverTime) {
        try {
            if (membersListener == null) {
                membersListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventMemberList).whereEqualTo("ownerId", userSession.getOwnerId()).whereEqualTo("refId", eventId).whereGreaterThan("serverLatestTime", serverTime).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        // On an error the snapshot is dropped. membersListener stays set, so
                        // nothing here registers again.
                        if (e != null) {
                            return;
                        }

                        // ADDED documents are collected and saved in one batch after the loop.
                        // MODIFIED and REMOVED ones are applied one at a time as they are met.
                        List<EventMembersT> members = new ArrayList<>();

                        for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {
                            // Each change has its own try, so one document that fails to map or
                            // apply is skipped without stopping the others.
                            try {
                                switch (documentChange.getType()) {
                                    case ADDED:
                                        EventMembersT eventMembersT = documentChange.getDocument().toObject(EventMembersT.class);
                                        // The Firestore document id becomes memberId, matching the
                                        // id that the REMOVED case hands to deleteMember.
                                        eventMembersT.setMemberId(documentChange.getDocument().getId() + "");
                                        members.add(eventMembersT);
                                        break;
                                    case MODIFIED:
                                        eventMembersT = documentChange.getDocument().toObject(EventMembersT.class);
                                        eventMembersT.setMemberId(documentChange.getDocument().getId() + "");
                                        // A change to an already known member is written as an
                                        // update rather than batched with new rows.
                                        viewModel.updateMember(eventMembersT);
                                        break;
                                    case REMOVED:
                                        // Only the id is needed to delete the local row, so the
                                        // document body is not mapped here.
                                        String eventMemberId = documentChange.getDocument().getId();
                                        viewModel.deleteMember(eventMemberId);
                                        break;
                                }

                            } catch (Exception e2) {
                            }
                        }

                        // Skips the save call when the snapshot had no additions, for example one
                        // carrying only modifications or removals.
                        if (members.size() > 0) {
                            viewModel.saveMembers(members);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as listenMembers, against the poll collection. The filter here is by refId only,
     * with no owner filter.
     */
    public final void listenPolls(Date serverTime) {
        try {
            if (pollsListener == null) {
                pollsListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventPollList).whereEqualTo("refId", eventId).whereGreaterThan("serverLatestTime", serverTime).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }

                        // New polls are batched for one savePolls call. Edits and removals are
                        // applied immediately.
                        List<PollT> polls = new ArrayList<>();

                        // Each change is mapped inside its own try, so a bad document does not
                        // stop the rest of the snapshot.
                        for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {
                            try {
                                switch (documentChange.getType()) {
                                    case ADDED:
                                        PollT pollT = documentChange.getDocument().toObject(PollT.class);
                                        // The document id becomes pollId so the REMOVED case can
                                        // delete by the same key.
                                        pollT.setPollId(documentChange.getDocument().getId() + "");
                                        polls.add(pollT);
                                        break;
                                    case MODIFIED:
                                        pollT = documentChange.getDocument().toObject(PollT.class);
                                        pollT.setPollId(documentChange.getDocument().getId() + "");
                                        viewModel.updatePoll(pollT);
                                        break;
                                    case REMOVED:
                                        String pollId = documentChange.getDocument().getId();
                                        // Only the document id is used to remove the local poll.
                                        viewModel.deletePoll(pollId);
                                        break;
                                }

                            } catch (Exception e2) {
                            }
                        }

                        // Avoids an empty batch save.
                        if (polls.size() > 0) {
                            viewModel.savePolls(polls);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the views after setContentView. Everything is in one try, so an exception at any
     * step leaves the later fields unset.
     */
    public void initViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            // The title stays blank until observeEvent has a valid event title.
            toolbar.setTitle("");

            setSupportActionBar(toolbar);

            // Needs setSupportActionBar to have run first, or there is no action bar to configure.
            // The up arrow is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            titleView = findViewById(R.id.event_title);
            moreView = findViewById(R.id.txt_more);

            TextView descriptionView = findViewById(R.id.event_desc);

            startDateView = findViewById(R.id.start_date);
            endDateView = findViewById(R.id.end_date);

            statusView = findViewById(R.id.txt_status);

            participantsView = findViewById(R.id.txt_participants);

            viewPager = findViewById(R.id.viewpager);

            tabLayout = findViewById(R.id.tabs);

            // Tab labels come from the adapter's getPageTitle, so the tabs fill only once
            // observeEvent sets an adapter.
            tabLayout.setupWithViewPager(viewPager);

            // Must follow the moreView lookup, since it attaches a listener to that view.
            setupMoreClick();

        } catch (Exception e) {

        }
    }

    /**
     * Runs on every emission of the event row: it refreshes the header and badge and rebuilds the
     * pager.
     */
    public final void observeEvent() {
        viewModel.getEventById(eventId).observe(this, new Observer<EventT>() {
            @Override
            public void onChanged(@Nullable EventT eventT) {
                try {
                    event = null;

                    event = eventT;

                    // No event for this id closes the screen.
                    if (event == null) {
                        finish();
                        return;
                    }

                    // The title is applied to both the toolbar and the header only when it is a
                    // valid string; otherwise the previous text remains.
                    if (AppUtils.isValidString(event.getEvenTitle())) {
                        toolbar.setTitle("" + event.getEvenTitle());
                        titleView.setText(event.getEvenTitle());
                    }

                    if (AppUtils.isValidString(formatDate(event.getStartDate()))) {
                        // The leading space and the " -  " prefix on the end date make the two
                        // views read as one range.
                        startDateView.setText(" " + timeFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatDate(event.getStartDate())));
                    }

                    if (AppUtils.isValidString(formatDate(event.getEndDate()))) {
                        endDateView.setText(" -  " + timeFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatDate(event.getEndDate())));
                    }

                    // The participant label follows the local member table, which the Firestore
                    // member listener keeps filled. For example, 3 rows shows "3 Participants".
                    viewModel.getMemberList(eventId).observe(EventDetailsActivity.this, new Observer<List<EventMembersT>>() {
                        @Override
                        public void onChanged(List<EventMembersT> members) {
                            participantCount = members.size();
                            participantsView.setText(participantCount + " Participants");
                        }
                    });

                    // The badge is decided only when both dates format. Otherwise it keeps its
                    // layout state.
                    if (AppUtils.isValidString(formatDate(event.getStartDate())) && AppUtils.isValidString(formatDate(event.getEndDate()))) {
                        List<EventMembersT> members = new ArrayList<>();


                        String sTime = formatDate(event.getStartDate());
                        // A formatted "yyyy-MM-dd 14:07:09" splits on the space to "14:07:09",
                        // then on the colons into hours and minutes, giving "14:07". The end time
                        // is cut the same way.
                        sTime = sTime.split(" ")[1];
                        String timeParts[] = sTime.split(":");
                        sTime = timeParts[0] + ":" + timeParts[1];

                        String eTime = formatDate(event.getEndDate());
                        eTime = eTime.split(" ")[1];
                        timeParts = eTime.split(":");
                        eTime = timeParts[0] + ":" + timeParts[1];

                        try {
                            Date currentDate = shortDateFormat.parse(DateTimeUtils.getCurrentDateTimeShort());
                            // The parse reads only up to the minutes and ignores the trailing
                            // ":ss", so a start of 10:00:45 becomes 10:00.
                            Date startDate = shortDateFormat.parse(formatDate(event.getStartDate()));
                            Date endDate = shortDateFormat.parse(formatDate(event.getEndDate()));
                            // Live is inclusive at both ends. For a start of 10:00 and an end of
                            // 11:00, a current time of 11:00 is Live, while 11:01 falls through to
                            // Completed.
                            if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) {
                                statusView.setVisibility(View.VISIBLE);
                                statusView.setBackground(getResources().getDrawable(R.drawable.rounded_live_color));
                                statusView.setText("   Live   ");

                            } else if (startDate.after(currentDate)) {
                                statusView.setVisibility(View.VISIBLE);
                                statusView.setBackground(getResources().getDrawable(R.drawable.rounded_rsvp_color));
                                if (event.getModerators().contains(userSession.getUserId())) {
                                    statusView.setText("   Upcoming Event   ");
                                } else {
                                    statusView.setText("   Rsvp   ");
                                }

                            } else if (startDate.before(currentDate)) {
                                statusView.setVisibility(View.VISIBLE);
                                statusView.setBackground(getResources().getDrawable(R.drawable.rounded_view_color));
                                statusView.setText("   Completed   ");

                            }
                        } catch (ParseException e) {

                        }
                    }
                    // A new adapter is built on every emission so the fragments receive the
                    // current event object. This also returns the pager to the first tab.
                    pagerAdapter = new EventPagerAdapter();
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(0);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * The handler reads event at click time, so it sends the latest emitted description, together
     * with the id and a type of 1.
     */
    public final void setupMoreClick() {
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (event == null) {
                    return;
                }
                Intent moreIntent = new Intent(EventDetailsActivity.this, MoreDetailsActivity.class);
                moreIntent.putExtra("eventId", eventId);
                moreIntent.putExtra("eventDesc", event.getEventDescription());
                moreIntent.putExtra("type", 1);
                startActivity(moreIntent);
            }
        });
    }

    /**
     * If there are no extras, eventId and eventType stay null.
     */
    public final void readExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                eventId = extras.getString("eventId");
                eventType = extras.getString("type");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_event_detail);

        // Built here with the device's default locale because no locale is passed.
        shortDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        userSession = UserSession.getInstance(this);

        timeFormatter = DateHelper.getInstance(this);

        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);

        // Must come before markEventRead, the sync listeners and the event observer, since all of
        // them use eventId.
        readExtras();

        viewModel.markEventRead(eventId);

        // The sync listeners write only through the view model, so they can start before the views
        // exist.
        observeSyncTimes();

        initViews();

        // Must follow initViews because its callback writes straight into the views.
        observeEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This preference holds 0 from start until resume and 1 while resumed; onPause resets it
        // to 0.
        Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 0);
    }

    @Override
    public void onDestroy() {
        // Removing the snapshot registrations stops further Firestore callbacks. Clearing the
        // fields returns them to the "not listening" state.
        super.onDestroy();

        if (membersListener != null) {
            membersListener.remove();
            membersListener = null;
        }

        if (pollsListener != null) {
            pollsListener.remove();
            pollsListener = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar up arrow by closing the screen. The item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves a fixed list of tab fragments built once, when the adapter is constructed. Each tab's
     * label comes from that fragment's "title" argument.
     */
    public class EventPagerAdapter extends FragmentPagerAdapter {

        /**
         * The field initializer runs during construction, so buildFragments reads the outer event
         * and eventType as they are at that moment.
         */
        public ArrayList<Fragment> fragments = buildFragments();

        public EventPagerAdapter() {
            super(EventDetailsActivity.this.getSupportFragmentManager());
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
            // Every fragment from buildFragments carries a "title" argument, which is what keeps
            // this lookup valid.
            return fragments.get(position).getArguments().getString("title");
        }

        /**
         * Picks tabs by the case-insensitive type. ModeratorRsvp, ModeratorView and
         * ParticipantView get Attendance, Polls, Hand Raise, Info. ModeratorLive and
         * ParticipantLive start with Info, then Attendance, Hand Raise, Polls. The Speaker types
         * get Attendance and Info. A null eventType throws here, and the catch in observeEvent
         * then leaves no adapter set.
         */
        public final ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();

            if (eventType.equalsIgnoreCase("ModeratorRsvp")) {
                EventLogFragment attendanceFragment = new EventLogFragment();
                // Each fragment receives the id, event and type through its own setter before its
                // title arguments are attached.
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                // This argument is the tab label that getPageTitle returns.
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);

                EventLogFragment3 pollsLogFragment = new EventLogFragment3();
                pollsLogFragment.init(eventId, event, eventType);

                Bundle pollsArgs = new Bundle();
                pollsArgs.putString("title", "Polls");
                pollsLogFragment.setArguments(pollsArgs);

                fragments.add(pollsLogFragment);

                EventLogFragment2 handRaiseLogFragment = new EventLogFragment2();
                handRaiseLogFragment.setup(eventId, event, eventType);

                Bundle handRaiseArgs = new Bundle();
                handRaiseArgs.putString("title", "Hand Raise");
                handRaiseLogFragment.setArguments(handRaiseArgs);

                fragments.add(handRaiseLogFragment);

                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

            } else if (eventType.equalsIgnoreCase("ModeratorLive")) {
                // For live moderator views, Info comes first, so it is the page shown after
                // setCurrentItem(0).
                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

                EventLogFragment attendanceFragment = new EventLogFragment();
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);

                EventLogFragment2 handRaiseLogFragment = new EventLogFragment2();
                handRaiseLogFragment.setup(eventId, event, eventType);

                Bundle handRaiseArgs = new Bundle();
                handRaiseArgs.putString("title", "Hand Raise");
                handRaiseLogFragment.setArguments(handRaiseArgs);

                fragments.add(handRaiseLogFragment);

                EventLogFragment3 pollsLogFragment = new EventLogFragment3();
                pollsLogFragment.init(eventId, event, eventType);

                Bundle pollsArgs = new Bundle();
                pollsArgs.putString("title", "Polls");
                pollsLogFragment.setArguments(pollsArgs);

                fragments.add(pollsLogFragment);

            } else if (eventType.equalsIgnoreCase("ModeratorView")) {
                // Same four tabs as ModeratorRsvp, in the same order.
                EventLogFragment attendanceFragment = new EventLogFragment();
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);


                EventLogFragment3 pollsLogFragment = new EventLogFragment3();
                pollsLogFragment.init(eventId, event, eventType);

                Bundle pollsArgs = new Bundle();
                pollsArgs.putString("title", "Polls");
                pollsLogFragment.setArguments(pollsArgs);

                fragments.add(pollsLogFragment);


                EventLogFragment2 handRaiseLogFragment = new EventLogFragment2();
                handRaiseLogFragment.setup(eventId, event, eventType);

                Bundle handRaiseArgs = new Bundle();
                handRaiseArgs.putString("title", "Hand Raise");
                handRaiseLogFragment.setArguments(handRaiseArgs);

                fragments.add(handRaiseLogFragment);

                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

            } else if (eventType.equalsIgnoreCase("ParticipantRsvp")) {

            } else if (eventType.equalsIgnoreCase("ParticipantLive")) {
                // Live participant views use the same order as ModeratorLive, opening on Info.
                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

                EventLogFragment attendanceFragment = new EventLogFragment();
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);


                EventLogFragment2 handRaiseLogFragment = new EventLogFragment2();
                handRaiseLogFragment.setup(eventId, event, eventType);

                Bundle handRaiseArgs = new Bundle();
                handRaiseArgs.putString("title", "Hand Raise");
                handRaiseLogFragment.setArguments(handRaiseArgs);

                fragments.add(handRaiseLogFragment);

                EventLogFragment3 pollsLogFragment = new EventLogFragment3();
                pollsLogFragment.init(eventId, event, eventType);

                Bundle pollsArgs = new Bundle();
                pollsArgs.putString("title", "Polls");
                pollsLogFragment.setArguments(pollsArgs);

                fragments.add(pollsLogFragment);

            } else if (eventType.equalsIgnoreCase("ParticipantView")) {
                // Participant view mode uses the Attendance-first order of the moderator view.
                EventLogFragment attendanceFragment = new EventLogFragment();
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);


                EventLogFragment3 pollsLogFragment = new EventLogFragment3();
                pollsLogFragment.init(eventId, event, eventType);

                Bundle pollsArgs = new Bundle();
                pollsArgs.putString("title", "Polls");
                pollsLogFragment.setArguments(pollsArgs);

                fragments.add(pollsLogFragment);

                EventLogFragment2 handRaiseLogFragment = new EventLogFragment2();
                handRaiseLogFragment.setup(eventId, event, eventType);

                Bundle handRaiseArgs = new Bundle();
                handRaiseArgs.putString("title", "Hand Raise");
                handRaiseLogFragment.setArguments(handRaiseArgs);

                fragments.add(handRaiseLogFragment);

                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

            } else if (eventType.equalsIgnoreCase("SpeakerRsvp")
                    || eventType.equalsIgnoreCase("SpeakerLive")
                    || eventType.equalsIgnoreCase("SpeakerView")) {
                // All three speaker types share this two-tab set.
                EventLogFragment attendanceFragment = new EventLogFragment();
                attendanceFragment.setEvent(eventId, event, eventType);

                Bundle attendanceArgs = new Bundle();
                attendanceArgs.putString("title", "Attendance");
                attendanceFragment.setArguments(attendanceArgs);

                fragments.add(attendanceFragment);

                EventInfoFragment infoFragment = new EventInfoFragment();
                infoFragment.setEventData(eventId, event, eventType);

                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFragment.setArguments(infoArgs);

                fragments.add(infoFragment);

            }

            // The list is empty for ParticipantRsvp or any unmatched type, giving a pager with no
            // pages.
            return fragments;
        }

    }
}
