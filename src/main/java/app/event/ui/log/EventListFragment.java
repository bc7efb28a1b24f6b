/*
 * Shows the session user's events as a timeline grouped by start date, with search, refresh and a
 * create button. Stored events arrive through a LiveData from EventViewModel. observeEvents and
 * searchEvents each switch which LiveData the fragment listens to, and every emission goes to
 * displayEvents. displayEvents converts EventT rows to EventCalendarInfoT on a worker thread,
 * groups them with groupByDate, and then refills, on the UI thread, the shared events and items
 * lists that TimelineAdapter was built with. An empty stored list makes fetchRemoteEvents query
 * Firestore and pass any results to the view model to save.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import common.model.HeaderDate;

import event.roomdb.tables.EventCalendarInfoT;
import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventT;
import event.ui.EventCreationActivity1;
import event.ui.EventDetailsActivity;
import event.ui.EventInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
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

import app.event.viewmodel.EventViewModel;
import app.event.adapters.TimelineAdapter;

import androidx.fragment.app.FragmentActivity;

public class EventListFragment extends Fragment {


    /**
     * Host activity captured in onCreate and later passed to TimelineAdapter.
     */
    public FragmentActivity activity;
    public EventViewModel viewModel;
    public UserSession session;
    public RecyclerView recyclerView;
    /**
     * Rows backing the adapter: HeaderDate entries mixed with EventCalendarInfoT entries, in the
     * order groupByDate produces. displayEvents clears and refills this same list object rather
     * than reassigning the field.
     */
    public ArrayList<Object> items;
    /**
     * Flat list of converted rows from the latest accepted displayEvents run, without headers.
     */
    public List<EventCalendarInfoT> events;
    public TimelineAdapter adapter;
    public LoadFrameLayout loadFrameLayout;
    public FloatingActionButton fab;
    /**
     * LiveData currently observed for the user's stored events. It is kept so the next
     * observeEvents or searchEvents call can detach it first.
     */
    private LiveData<List<EventT>> userEvents;
    /**
     * LiveData currently observed for a search query. It is kept for the same reason as
     * userEvents, so only one source drives the list at a time.
     */
    private LiveData<List<EventT>> searchResults;
    /**
     * Counter bumped on each displayEvents call. A worker's result is applied only if its captured
     * value still matches, so results from older calls are discarded.
     */
    private int displayGeneration;

    /**
     * Shared formatter whose pattern yields a date part and a time part separated by one space.
     * displayEvents relies on that space and on the colons when it splits the output.
     */
    public final java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Synchronized because displayEvents calls it from worker threads, and SimpleDateFormat keeps
     * internal state that is not thread-safe. It returns null for a null date or if formatting
     * throws.
     */
    public synchronized String formatDate(Date date) {

        String dateString = null;
        try {
            // Reads the default zone on every call, so a change to the device zone applies to the
            // next format.
            TimeZone tz = TimeZone.getDefault();
            dateFormat.setTimeZone(tz);
            if (date != null) {
                dateString = dateFormat.format(date);
            }


        } catch (Exception e) {
        }
        return dateString;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity can only be used once the fragment is attached, which holds in onCreate.
        activity = getActivity();
        session = UserSession.getInstance(getContext());
        // The view model is scoped to this fragment, so its data lives as long as the fragment
        // does.
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);
        // Registered here with the fragment as lifecycle owner. LiveData only delivers once the
        // fragment is started, which comes after onViewCreated has created the lists and views
        // that displayEvents uses.
        observeEvents();
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Two independent, asynchronous Firestore reads. Neither waits for the other, and failed tasks
     * and parse errors are ignored without a message.
     */
    public final void fetchRemoteEvents() {
        try {
            // Matches documents whose users array contains the session user id, whose ownerId
            // equals the session owner and whose status is 1.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", 1)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<EventT> data = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        EventT eventT = document.toObject(EventT.class);
                                        // The Firestore document id becomes the event id, and each
                                        // fetched event is marked as read.
                                        eventT.setEventId("" + document.getId());
                                        eventT.setIsRead(1);
                                        data.add(eventT);
                                    }
                                    // Nothing is saved when the query returns no documents.
                                    if (data.size() > 0) {
                                        viewModel.saveEvents(data);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });


            // Campaigns are only loaded for owner 12049 with role 52
            if (session.getOwnerId().equalsIgnoreCase("12049") && session.getUserRole().equalsIgnoreCase("52")) {

                // Reads the whole campaign collection with no filter.
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.salesforceCampaignList)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {
                                    try {
                                        List<EventCampaignsT> data = new ArrayList<>();
                                        for (QueryDocumentSnapshot document : task.getResult()) {
                                            EventCampaignsT eventT = document.toObject(EventCampaignsT.class);
                                            // The document id becomes the campaign id.
                                            eventT.setId("" + document.getId());
                                            data.add(eventT);
                                        }
                                        if (data.size() > 0) {
                                            viewModel.saveCampaigns(data);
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
     * Turns stored events into calendar rows and regroups the list. The rows are built on a
     * worker thread. The shared events and items lists are replaced and the adapter is notified
     * together, back on the UI thread.
     */
    public final void displayEvents(List<EventT> eventList) {
        try {

            // The loading state is shown right away. It stays until the UI-thread step below
            // replaces it with the content or the empty state.
            loadFrameLayout.showLoading();
            // Each call rebuilds the timeline from scratch into its own lists, not appending to
            // the previous result. Only the latest call's result is shown.
            final int generation = ++displayGeneration;

            // Builds the calendar rows off the main thread, then refreshes the list on the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Built into a fresh list owned by this worker, so the shared lists are not
                    // touched off the main thread.
                    List<EventCalendarInfoT> built = new ArrayList<>();
                    for (int i = 0; i < eventList.size(); i++) {

                        EventT eventT = eventList.get(i);
                        EventCalendarInfoT eventCalendarInfoT = new EventCalendarInfoT();
                        eventCalendarInfoT.setRefId(eventT.getEventId());

                        eventCalendarInfoT.setTitle(eventT.getEvenTitle());
                        eventCalendarInfoT.setNote(eventT.getEventDescription());
                        // Every row converted here gets app type 1, and the numeric status is
                        // stored as text.
                        eventCalendarInfoT.setAppType(1);
                        eventCalendarInfoT.setStatus("" + eventT.getStatus());
                        eventCalendarInfoT.setParticipants(eventT.getParticipants());
                        eventCalendarInfoT.setModerators(eventT.getModerators());
                        eventCalendarInfoT.setSpeakers(eventT.getSpeakers());


                        // Campaign names are looked up through the view model on this worker
                        // thread. setCampaigns is only reached when at least one campaign is
                        // found, so an event whose ids match nothing keeps its default campaigns
                        // value.
                        if (!(eventT.getCampaignId() == null)) {
                            List<String> list = new ArrayList<>();
                            List<EventCampaignsT> eventCampaignsT = viewModel.getCampaignsByIds(eventT.getCampaignId());
                            for (int k = 0; k < eventCampaignsT.size(); k++) {
                                list.add(eventCampaignsT.get(k).getName());
                                eventCalendarInfoT.setCampaigns(list);
                            }
                        }

                        eventCalendarInfoT.setsDate(eventT.getStartDate());
                        eventCalendarInfoT.seteDate(eventT.getEndDate());
                        eventCalendarInfoT.setCreatedBy(eventT.getCreatedBy());

                        // Output such as a time part of 14:07:09 splits on the space into date and
                        // time, and the time splits on colons. Start time then becomes 14:07, so
                        // seconds are dropped.
                        if ((AppUtils.isValidString(formatDate(eventT.getStartDate())))) {
                            String[] startDateTime = formatDate(eventT.getStartDate()).split(" ");
                            String[] sTime = startDateTime[1].split(":");
                            eventCalendarInfoT.setStartDate(startDateTime[0]);
                            eventCalendarInfoT.setStartTime(sTime[0] + ":" + sTime[1]);
                        }

                        // Same split as the start date, applied to the end date and end time.
                        if ((AppUtils.isValidString(formatDate(eventT.getEndDate())))) {
                            String[] endDateTime = formatDate(eventT.getEndDate()).split(" ");
                            String[] eTime = endDateTime[1].split(":");
                            eventCalendarInfoT.setEndDate(endDateTime[0]);
                            eventCalendarInfoT.setEndTime(eTime[0] + ":" + eTime[1]);
                        }

                        built.add(eventCalendarInfoT);

                    }

                    // Grouping also runs on the worker, so the UI thread only swaps list contents.
                    ArrayList<Object> grouped = groupByDate(built);
                    FragmentActivity host = getActivity();
                    // A null host means the fragment was detached while the worker ran. The result
                    // is then dropped and the loading state is not cleared.
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A newer displayEvents call has started since this worker began.
                            // Showing this result could overwrite fresher data, so it is skipped.
                            if (generation != displayGeneration) {
                                return;
                            }
                            // Both lists are refilled in place, right before the adapter is
                            // notified in the same UI-thread step, so the adapter never sees a
                            // half-updated list.
                            events.clear();
                            events.addAll(built);
                            items.clear();
                            items.addAll(grouped);
                            // Any row, including a header, counts as content. Since every group
                            // starts with a header, a non-empty input always shows content.
                            if (items.size() > 0) {
                                loadFrameLayout.showContent();
                            } else {
                                loadFrameLayout.showEmpty();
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
     * Subscribes to the user's stored events for the fragment's lifetime. Each call replaces the
     * previous events or search observer, so refresh and a cleared search register again.
     */
    public final void observeEvents() {

        // Exceptions while registering are swallowed, and the fragment then keeps no active
        // observer.
        try {

            // Both sources are detached so a search observer cannot keep pushing results after
            // returning to the full list.
            if (searchResults != null) {
                searchResults.removeObservers(this);
            }
            if (userEvents != null) {
                userEvents.removeObservers(this);
            }
            userEvents = viewModel.getUserEvents(session.getUserId());
            // A newly attached observer receives the LiveData's current value when one is set, so
            // calling this again from refresh redraws the list.
            userEvents.observe(this, new Observer<List<EventT>>() {
                @Override
                public void onChanged(List<EventT> eventTS) {
                    // No local data triggers a remote fetch. displayEvents still runs with the
                    // empty list.
                    if (eventTS == null || eventTS.isEmpty()) {
                        fetchRemoteEvents();
                    }
                    displayEvents(eventTS);

                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Groups rows by their start-date string in first-seen order. For example, rows with start
     * dates A, B, A yield HeaderDate A, row 1, row 3, HeaderDate B, row 2. Rows with no start date
     * share one null key and get a header built from null. A null input returns an empty list.
     */
    public final ArrayList<Object> groupByDate(List<EventCalendarInfoT> data) {

        ArrayList<String> arraylist = new ArrayList<String>();
        ArrayList<Object> listlist = new ArrayList<Object>();
        LinkedHashMap<String, List<EventCalendarInfoT>> hmap = new LinkedHashMap<String, List<EventCalendarInfoT>>();
        if (data != null) {

            for (int i = 0; i < data.size(); i++) {
                String s = data.get(i).getStartDate();
                // arraylist records key order and is searched linearly, so this check costs time
                // proportional to the number of distinct dates.
                if (arraylist.contains(s)) {
                    hmap.get(s).add(data.get(i));

                } else {
                    arraylist.add(s);
                    List<EventCalendarInfoT> alp = new ArrayList<EventCalendarInfoT>();
                    alp.add(data.get(i));
                    hmap.put(s, alp);
                }
            }
            // Each header is placed directly before its group's rows, which is the layout the
            // adapter receives.
            for (int i = 0; i < arraylist.size(); i++) {
                listlist.add(new HeaderDate(arraylist.get(i)));
                listlist.addAll((Collection<EventCalendarInfoT>) hmap.get(arraylist.get(i)));
            }
        }

        return listlist;
    }


    /**
     * Both arguments are forwarded unchanged to the view model. Unlike observeEvents, an empty
     * result here never triggers a remote fetch.
     */
    public final void searchEvents(String key, String name) {

        // Detaching the previous search and the user-events source leaves this query as the only
        // producer for displayEvents.
        if (searchResults != null) {
            searchResults.removeObservers(this);
        }
        if (userEvents != null) {
            userEvents.removeObservers(this);
        }
        searchResults = viewModel.searchEvents(key, name);
        searchResults.observe(this, new Observer<List<EventT>>() {
            @Override
            public void onChanged(List<EventT> eventTS) {
                displayEvents(eventTS);

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only home and refresh are handled here. All items still reach the superclass, and its
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.menu_refresh:
                // Refreshing re-attaches the user-events observer and drops any search in
                // progress.
                observeEvents();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_search_refresh, menu);
        // The search item is forced visible whatever the menu resource sets.
        menu.findItem(R.id.menu_search).setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke with text runs a new search. Cleared text goes back to the full
                // user event list.
                if (AppUtils.isValidString(newText)) {
                    searchEvents(newText, newText);
                } else {
                    observeEvents();
                }

                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {
                    searchEvents(query, query);
                } else {
                    observeEvents();
                }

                // Returning false lets the SearchView carry out its default submit action after
                // the search starts.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            // Created here, before the adapter, so the adapter and displayEvents share these exact
            // list objects.
            items = new ArrayList<>();
            events = new ArrayList<>();
            loadFrameLayout = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            fab =view.findViewById(R.id.my_fab);

            // The whole condition reduces to: the owner id differs from 12049, or the role equals
            // 52. The button is therefore hidden only for owner 12049 with any role other than 52.
            if ((session.getOwnerId().equalsIgnoreCase("12049") && session.getUserRole().equalsIgnoreCase("52")) || (!session.getOwnerId().equalsIgnoreCase("12049") || session.getUserRole().equalsIgnoreCase("52"))) {
                fab.show();
            }else {
                fab.hide();
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView its own size does not depend on the adapter's contents.
            recyclerView.setHasFixedSize(true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(dividerItemDecoration);
            adapter = new TimelineAdapter(activity, items);
            recyclerView.setAdapter(adapter);
            // Content is shown first. displayEvents switches to loading once data arrives.
            loadFrameLayout.showContent();

            ActionButtonUpdater loadFrameHelper =  new ActionButtonUpdater(getContext());
            // The FAB is then passed to ActionButtonUpdater, after the show or hide above.
            loadFrameHelper.updateFabVisibility(getActivity(), "com.norrorex.events",fab);
            // Must run after the adapter and FAB are assigned, because both are dereferenced
            // there.
            setupListeners();


        } catch (Exception e) {
        }

    }


    public final void setupListeners() {

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent eventCreation = new Intent(getContext(), EventCreationActivity1.class);
                startActivity(eventCreation);
            }
        });

        adapter.setItemClickListener(new TimelineAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String eventName) {

                try {
                    // The tapped view's tag is expected to hold the row's EventCalendarInfoT. A
                    // header row or any other tag makes the cast throw, and the tap is silently
                    // ignored.
                    EventCalendarInfoT eventCalendarInfoT = (EventCalendarInfoT) view.getTag();
                    Intent intent;
                    // Branches are checked in order, and the first match wins. Participant
                    // membership is checked before moderator, and moderator before speaker, so a
                    // user in several lists gets the participant screen. Label matching ignores
                    // case, and the RSVP variants are matched letter for letter, including their
                    // spacing.
                    if (eventName.equalsIgnoreCase("Rsvp") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                    } else if (eventName.equalsIgnoreCase("Rsvp  - Maybe") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                    } else if (eventName.equalsIgnoreCase("Rsvp  - Yes") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                    } else if (eventName.equalsIgnoreCase("Rsvp  - No") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                    } else if (eventName.equalsIgnoreCase("Rsvp  - Nomine") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");
                    } else if (eventName.equalsIgnoreCase("Live") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantLive");
                    } else if (eventName.equalsIgnoreCase("View") && eventCalendarInfoT.getParticipants().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ParticipantView");
                    } else if ((eventName.equalsIgnoreCase("Rsvp") || eventName.equalsIgnoreCase("Upcoming Event")) && eventCalendarInfoT.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ModeratorRsvp");
                    } else if (eventName.equalsIgnoreCase("Live") && eventCalendarInfoT.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ModeratorLive");
                    } else if (eventName.equalsIgnoreCase("View") && eventCalendarInfoT.getModerators().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "ModeratorView");
                    } else if (eventName.equalsIgnoreCase("Rsvp") && eventCalendarInfoT.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "SpeakerRsvp");
                    } else if (eventName.equalsIgnoreCase("Live") && eventCalendarInfoT.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "SpeakerLive");
                    } else if (eventName.equalsIgnoreCase("View") && eventCalendarInfoT.getSpeakers().contains(session.getUserId())) {
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + eventCalendarInfoT.getRefId());
                        intent.putExtra("type", "SpeakerView");
                    } else {
                        return;
                    }
                    startActivity(intent);

                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Stores 1 under event_read_view while the fragment is resumed.
        Preferences.getInstance(getContext()).putInt("event_read_view", 1);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Resets event_read_view to 0 as soon as the fragment pauses.
        Preferences.getInstance(getContext()).putInt("event_read_view", 0);
    }


}
