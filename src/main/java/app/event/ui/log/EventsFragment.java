/*
 * Shows the signed-in user's events as a timeline grouped by date, with search, refresh and a
 * create button. onCreate subscribes to a local event query through observeOnly. When that query
 * yields null, fetchUserEvents loads matching events from Firestore, and campaigns for one owner
 * and role pair, and saves them through the view model. Each list that arrives goes to
 * convertAndShowEvents, which builds rows on a worker thread, orders them with groupEventsByDate
 * as a header followed by its events, and refills the shared items list on the UI thread. Search
 * text swaps the observed query for a search query, and a click on a row opens a screen chosen by
 * the button type and the user's role in that event.
 */
package app.event.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.model.HeaderDate;

import event.roomdb.tables.EventCalendarInfoT;
import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventT;
import event.ui.EventCreationActivity1;
import event.ui.EventDetailsActivity;
import event.ui.EventInfoActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.ActionButtonUpdater;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;

import lanvotra.ui.NewDashboardNavigationActivity1;

import app.event.adapters.TimelineAdapter2;
import app.event.viewmodel.EventViewModel;

public class EventsFragment extends Fragment {

    public NewDashboardNavigationActivity1 activity;
    public LoadFrameLayout frameLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public UserSession session;
    /**
     * Rows the adapter draws, mixing HeaderDate and EventCalendarInfoT objects. It is created once
     * in onViewCreated and afterwards only cleared and refilled.
     */
    public ArrayList<Object> items;
    /**
     * Converted events from the latest emission, kept in the same order they arrived in.
     */
    public List<EventCalendarInfoT> eventInfos;
    public TimelineAdapter2 adapter;
    public EventViewModel viewModel;
    /**
     * Shared by every formatDate call, including calls from worker threads, which is why
     * formatDate is synchronized.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * The one LiveData currently feeding the list; observeOnly detaches it before another source
     * takes over.
     */
    private LiveData<List<EventT>> shownEvents;



    /**
     * Synchronized because SimpleDateFormat holds mutable state and this runs on the threads
     * started by convertAndShowEvents. It uses the device's default time zone, returns null for a
     * null date and also returns null if formatting throws.
     */
    public synchronized String formatDate(Date date) {
        try {
            TimeZone timeZoneUTC = TimeZone.getDefault();
            dateFormat.setTimeZone(timeZoneUTC);
            String finalDate=null;
            if(date!=null) {
                finalDate = dateFormat.format(date);
            }
                 return finalDate;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Two independent Firestore reads whose callbacks may finish in either order. Each one
     * converts its documents and hands them to the view model only when at least one came back, so
     * an empty or failed result leaves local data untouched.
     */
    public final void fetchUserEvents() {
        try {
            // Matches events whose users array holds this user, whose ownerId equals the session
            // owner and whose status is 1.
            FirestoreConstants.getInstance()
                    .getDocument(FirestoreConstants.eventList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", 1)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<EventT> list = new ArrayList<>();
                                    for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                        EventT event = snapshot.toObject(EventT.class);
                                        // The Firestore document id becomes the event id; the
                                        // mapped object is not relied on to carry it.
                                        event.setEventId(""+snapshot.getId());
                                        // Events pulled from the server are stored as already
                                        // read.
                                        event.setIsRead(1);
                                        list.add(event);
                                    }
                                    if (list.size() > 0) {
                                        viewModel.saveEvents(list);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    });

            // Campaigns are fetched only for this owner and role pair, and the whole collection is
            // read without filters.
            if(session.getOwnerId().equalsIgnoreCase("12049") && session.getUserRole().equalsIgnoreCase("52")) {
                FirestoreConstants.getInstance()
                        .getDocument(FirestoreConstants.salesforceCampaignList)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {
                                    try {
                                        List<EventCampaignsT> list = new ArrayList<>();
                                        for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                            EventCampaignsT campaignsT = snapshot.toObject(EventCampaignsT.class);
                                            // Same as for events: the document id is copied onto
                                            // the row before it is saved.
                                            campaignsT.setId(""+snapshot.getId());
                                            list.add(campaignsT);
                                        }
                                        if (list.size() > 0) {
                                            viewModel.saveCampaigns(list);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the new rows on a worker thread, then refills both lists and redraws on the UI
     * thread. "items" is the same list the adapter was built with, so it
     * must be filled in place, never replaced, or the adapter keeps showing the old list.
     */
    public final void convertAndShowEvents(final List<EventT> events) {
        try {
            // The loading state shows until the UI-thread block below switches to empty or
            // content.
            frameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on a plain worker thread, so the view model campaign lookup and the
                    // date formatting stay off the UI thread; nothing visible is touched until
                    // runOnUiThread.
                    final List<EventCalendarInfoT> newInfos = new ArrayList<>();
                    for (int i=0;i<events.size();i++){
                        EventT ev = events.get(i);
                        EventCalendarInfoT info = new EventCalendarInfoT();
                        info.setRefId(ev.getEventId());
                        info.setTitle(ev.getEvenTitle());
                        info.setNote(ev.getEventDescription());
                        if(AppUtils.isValidString(ev.getForumName())) {
                            info.setForum(ev.getForumName());
                        }
                        info.setAppType(1);
                        info.setStatus(""+ev.getStatus());
                        info.setParticipants(ev.getParticipants());
                        info.setModerators(ev.getModerators());
                        info.setSpeakers(ev.getSpeakers());
                        if(ev.getCampaignId()!=null) {
                            List<String> campaigns = new ArrayList<>();
                            // Campaign ids are turned into names; setCampaigns runs inside the
                            // loop, so an event whose ids match nothing keeps no campaign list at
                            // all.
                            List<EventCampaignsT> list = viewModel.getCampaignsByIds(ev.getCampaignId());
                            for(int j=0;j<list.size();j++) {
                                campaigns.add(list.get(j).getName());
                                info.setCampaigns(campaigns);
                            }
                        }
                        info.setsDate(ev.getStartDate());
                        info.seteDate(ev.getEndDate());
                        info.setCreatedBy(ev.getCreatedBy());
                        // formatDate is called twice per date, once to test and once to split. Its
                        // "yyyy-MM-dd HH:mm:ss" output splits at the space into a date and a time,
                        // and for a time of 14:07:09 the time is split at the colons and rebuilt
                        // as 14:07, dropping the seconds.
                        if(AppUtils.isValidString(formatDate(ev.getStartDate()))) {
                            String[] splitDateTime = formatDate( ev.getStartDate()).split(" ");
                            String[] splitTime = splitDateTime[1].split(":");
                            info.setStartDate(splitDateTime[0]);
                            info.setStartTime(splitTime[0]+":"+splitTime[1]);
                        }
                        // End date and time are derived the same way; a null end date leaves both
                        // fields unset.
                        if(AppUtils.isValidString(formatDate(ev.getEndDate()))) {
                            String[] splitDateTime = formatDate(ev.getEndDate()).split(" ");
                            String[] splitTime = splitDateTime[1].split(":");
                            info.setEndDate(splitDateTime[0]);
                            info.setEndTime(splitTime[0]+":"+splitTime[1]);
                        }
                        newInfos.add(info);
                    }
                    // Header rows and event rows are built in the order groupEventsByDate
                    // returns them, then copied into the one list the adapter reads.
                    final ArrayList<Object> newItems = groupEventsByDate(newInfos);
                    FragmentActivity host = getActivity();
                    // If the fragment has been detached while the rows were being built, the work
                    // is dropped and the shown lists are not changed.
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both lists are cleared and refilled in place on the UI thread, so
                            // the adapter never reads them while a background thread is changing
                            // them.
                            eventInfos.clear();
                            eventInfos.addAll(newInfos);
                            items.clear();
                            items.addAll(newItems);
                            // An empty result switches the frame to its empty state instead of
                            // showing a blank list.
                            if (items.size()<=0) {
                                frameLayout.showEmpty();
                            } else {
                                frameLayout.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();

        } catch (Exception e) {

        }
    }

    /**
     * When the local query yields null, a remote fetch is started. Otherwise the current value is
     * handed to convertAndShowEvents.
     */
    public final void observeEvents() {
        try {
            // Going through observeOnly means a refresh or a cleared search replaces the search
            // source, so the two never feed the list at the same time.
            observeOnly(viewModel.getUserEvents(session.getUserId()), new Observer<List<EventT>>() {
                @Override
                public void onChanged(List<EventT> events) {
                    if (events == null) {
                        fetchUserEvents();
                    } else {
                        convertAndShowEvents(events);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Groups rows by their formatted start date, with groups in the order each date first appears.
     * For start dates A, B, A the result is [Header A, row1, row3, Header B, row2]. Rows without a
     * start date fall into one group keyed by null, and a null input gives an empty list.
     */
    public final ArrayList<Object> groupEventsByDate(List<EventCalendarInfoT> maintenanceVOs) {
        ArrayList<Object> uniqueDates = new ArrayList<>();
        ArrayList<Object> groupedMaintenanceVOs = new ArrayList<>();
        LinkedHashMap<Object, Object> dataMap = new LinkedHashMap<>();

        if (maintenanceVOs != null) {

            for (int i = 0; i < maintenanceVOs.size(); i++) {
                String key = maintenanceVOs.get(i).getStartDate();

                // A linear lookup in uniqueDates decides whether this date already has a bucket;
                // dataMap holds the bucket itself.
                if (uniqueDates.contains(key)) {
                    ((List<EventCalendarInfoT>) dataMap.get(key)).add(maintenanceVOs.get(i));

                } else {
                    uniqueDates.add(key);
                    List<EventCalendarInfoT> dateList = new ArrayList<>();
                    dateList.add(maintenanceVOs.get(i));
                    dataMap.put(key, dateList);
                }
            }

            for (int i = 0; i < uniqueDates.size(); i++) {
                // Each header goes directly before its own rows; the adapter depends on this order
                // to show a date above its events.
                groupedMaintenanceVOs.add(new HeaderDate((String) uniqueDates.get(i)));
                groupedMaintenanceVOs.addAll(((List<EventCalendarInfoT>) dataMap.get(uniqueDates.get(i))));
            }
        }

        return groupedMaintenanceVOs;
    }

    /**
     * Detaches every observer this fragment placed on the previous source before observing the new
     * one. Without this, switching between search and the full list would leave the old source
     * still calling convertAndShowEvents.
     */
    private void observeOnly(LiveData<List<EventT>> data, Observer<List<EventT>> observer) {
        if (shownEvents != null) {
            shownEvents.removeObservers(this);
        }
        shownEvents = data;
        data.observe(this, observer);
    }

    public final void searchEvents(String platform, String status) {
        // The same search text is passed as both platform and status by the search view; each
        // emitted list, even an empty one, replaces what is shown.
        observeOnly(viewModel.searchEvents(platform, status), new Observer<List<EventT>>() {
            @Override
            public void onChanged(List<EventT> events) {
                convertAndShowEvents(events);
            }
        });
    }

    public final void setupListeners() {

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), EventCreationActivity1.class);
                startActivity(intent);
            }
        });

        // The clicked row's EventCalendarInfoT is read from the view's tag. The branches are tried
        // in order and the first match wins: the participant checks come first, then moderator,
        // then speaker. A user who is both participant and moderator therefore gets the
        // participant screen for "Rsvp", and a click that matches no branch does nothing.
        adapter.setListener(new TimelineAdapter2.OnTaskClickListener() {
            @Override
            public void onTaskClicked(View view, int position, String type) {
                try {
                    EventCalendarInfoT info = (EventCalendarInfoT) view.getTag();
                    Intent intent;

                       // Matching ignores case but not spacing, so the type text must match these
                       // strings exactly, including the double spaces. A null participants list
                       // throws inside the try, and the click is then dropped without notice.
                       if(type.equalsIgnoreCase("Rsvp") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Rsvp  - Maybe") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Rsvp  - Yes") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Rsvp  - No") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Rsvp  - Nomine") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Live") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantLive");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("View") && info.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ParticipantView");
                        startActivity(intent);
                       }else if((type.equalsIgnoreCase("Rsvp")||type.equalsIgnoreCase("Upcoming Event")) && info.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ModeratorRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Live") && info.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ModeratorLive");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("View") && info.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "ModeratorView");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Rsvp") && info.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "SpeakerRsvp");
                        startActivity(intent);
                       } else if(type.equalsIgnoreCase("Live") && info.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "SpeakerLive");
                           startActivity(intent);
                       } else if(type.equalsIgnoreCase("View") && info.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", ""+info.getRefId());
                        intent.putExtra("type", "SpeakerView");
                        startActivity(intent);
                       }


                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast fails with a ClassCastException if the fragment is hosted by any other
        // activity type.
        activity = (NewDashboardNavigationActivity1) this.getActivity();
        session = UserSession.getInstance(getContext());
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);
        // Subscribing before the view exists works because the fragment's LiveData observers
        // receive values only once it is started, which happens after onViewCreated has built
        // items, eventInfos and the adapter.
        observeEvents();

       // Lets onCreateOptionsMenu add the search and refresh actions.
       setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.menu_search_refresh, menu);
            menu.findItem(R.id.menu_search).setVisible(true);
            MenuItem item = menu.findItem(R.id.menu_search);
            final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

            // Every keystroke starts a new query, and clearing the text goes back to the full user
            // list. Returning false leaves the SearchView's own handling in place.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    if(AppUtils.isValidString(text)) {
                        searchEvents(text, text);
                    } else {
                        observeEvents();
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    if(AppUtils.isValidString(text)) {
                        searchEvents(text, text);
                    } else {
                        observeEvents();
                    }
                    return false;
                }
            });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.menu_refresh:
                // Refresh re-subscribes to the local query; a remote fetch only starts if that
                // query yields null.
                observeEvents();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The "event_read_view" flag is 1 only between onResume and onPause, marking whether this
        // screen is in the foreground.
        Preferences.getInstance(getContext()).putInt("event_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("event_read_view", 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {

            // These lists are created here and never replaced afterwards, because the adapter
            // built below keeps this very items instance.
            items = new ArrayList<Object>();
            eventInfos = new ArrayList<EventCalendarInfoT>();
            frameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            fab = view.findViewById(R.id.my_fab);

            // The create button is hidden only for owner 12049 users whose role is not 52
            if(session.getOwnerId().equalsIgnoreCase("12049") && session.getUserRole().equalsIgnoreCase("52") ||
                    !session.getOwnerId().equalsIgnoreCase("12049") || session.getUserRole().equalsIgnoreCase("52")) {
                fab.show();
            } else {
                fab.hide();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // Declares that list content changes do not resize the RecyclerView itself.
            recyclerView.setHasFixedSize(true);

            DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(divider);

            // The adapter shares the items list, so convertAndShowEvents only needs to refill it
            // and call notifyDataSetChanged.
            adapter = new TimelineAdapter2(activity, items);
            recyclerView.setAdapter(adapter);

            // Content is shown straight away; convertAndShowEvents switches to loading and then to
            // empty or content as data arrives.
            frameLayout.showContent();

            // Runs after the show/hide decision above, so any visibility this updater sets is the
            // one the user sees.
            new ActionButtonUpdater(getContext()).updateFabVisibility(getActivity(),  "com.norrorex.events", fab);

            // Must run after the adapter and fab exist, since it attaches listeners to both.
            setupListeners();
        } catch (Exception e) {

        }
    }
}
