/*
 * Shows the signed-in user's events as a timeline grouped by start date, with search and refresh
 * in the action bar. onCreate subscribes to the view model's event LiveData through observeSource,
 * which keeps a single active observer. Each emission goes to buildCalendarEvents, which turns
 * events into calendar rows on a worker thread, groups them under date headers and refills the
 * adapter's list on the UI thread. An empty local list also triggers fetchEvents, which queries
 * Firestore and hands the results to the view model. Taps on rows open a detail screen chosen by
 * the action and the user's role in the event.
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
import event.ui.EventDetailsActivity;
import event.ui.EventHistoryActivity;
import event.ui.EventInfoActivity;

import app.event.adapters.EventTimelineAdapter;
import app.event.viewmodel.EventViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.Preferences;
import app.util.UserSession;
import app.util.AppUtils;

/**
 * Subscriptions start in onCreate, before the view exists. LiveData only delivers to an observer
 * whose owner is at least started, which comes after onViewCreated, so loadFrame, items and
 * adapter are set before buildCalendarEvents first runs.
 */
public class EventHistoryFragment extends Fragment {

    public EventViewModel viewModel;
    public LoadFrameLayout loadFrame;
    /**
     * Host activity cast in onCreate; a host of any other type throws ClassCastException there. It
     * is handed to the adapter as its context.
     */
    public EventHistoryActivity activity;
    public FloatingActionButton fab;
    public RecyclerView recyclerView;
    /**
     * The adapter keeps this same list instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    public ArrayList<Object> items;
    /**
     * Ungrouped rows from the last build, without header entries.
     */
    public List<EventCalendarInfoT> calendarEvents;
    /**
     * Shared by every call to formatDate, including calls from worker threads, so access to it is
     * synchronized there.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public UserSession session;
    public EventTimelineAdapter adapter;
    /**
     * The LiveData currently driving the list, or null before the first subscription;
     * observeSource detaches from it before switching.
     */
    private LiveData<? extends List<EventT>> eventsSource;
    private Observer<List<EventT>> eventsObserver;

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public EventHistoryFragment() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            items = new ArrayList<>();
            calendarEvents = new ArrayList<>();

            fab = (FloatingActionButton) view.findViewById(R.id.my_fab);
            fab.hide();

            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The RecyclerView's own size does not depend on how many rows the adapter holds, so
            // layout can skip re-measuring on data changes.
            recyclerView.setHasFixedSize(true);

            final DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(divider);

            //set adapter
            adapter = new EventTimelineAdapter(activity, items);
            recyclerView.setAdapter(adapter);

            // Starts in the content state; buildCalendarEvents switches to loading and then to
            // empty or content.
            loadFrame.showContent();
            // Must follow adapter creation, since setItemClickListener calls a method on the
            // adapter.
            setItemClickListener();

        } catch (Exception e) {
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // viewModel is scoped to this fragment, so it lasts across configuration changes but not
        // beyond the fragment.
        activity = (EventHistoryActivity) getActivity();
        session = UserSession.getInstance(getContext());

        // init view model
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);

        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed. Each call to observeEvents or searchEvents replaces the previous observer with
        // one on what the view model returns.
        observeEvents();
        // Without this, onCreateOptionsMenu is never called and the search and refresh items never
        // appear.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search_refresh, menu);

        // Search task...
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Both submit and every keystroke re-query. A string that AppUtils.isValidString rejects,
        // such as a cleared box, returns to the full event list. The same text goes in as both
        // search arguments. Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchEvents(query, query);
                } else observeEvents();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    searchEvents(newText, newText);
                } else observeEvents();
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Re-subscribes to the user's events. The new observer receives the LiveData's current
            // value, so the list is rebuilt even if no data changed.
            case R.id.menu_refresh: {
                observeEvents();
                break;
            }
            // The Up arrow closes the hosting activity.
            case android.R.id.home: {
                getActivity().finish();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads events whose users array contains the user id, whose ownerId matches and whose status
     * is 1. Each document becomes an EventT keyed by the document id, is marked read, and is saved
     * through the view model. Nothing is saved when the query fails or returns no documents.
     * Errors from the query or the mapping are swallowed.
     */
    public final void fetchEvents() {

        try {

            FirestoreConstants.getInstance().collection(FirestoreConstants.EVENTS_COLLECTION)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", 1)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {
                        try {

                            List<EventT> list = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {

                                EventT event = doc.toObject(EventT.class);
                                event.setEventId("" + doc.getId());
                                event.setIsRead(1);
                                list.add(event);
                            }

                            if (list.size() > 0) {
                                viewModel.saveEvents(list);
                            }

                        } catch (Exception ignored) {

                        }
                    }
                }
            });


            // campaigns are only loaded for this specific owner and role
            if (session.getOwnerId().equalsIgnoreCase("12049") && session.getUserRole().equalsIgnoreCase("52")) {
                // Reads the whole campaigns collection without filters and saves it.
                // buildCalendarEvents later looks campaign names up by id from what was saved.
                FirestoreConstants.getInstance().collection(FirestoreConstants.CAMPAIGNS_COLLECTION)
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {

                        if (task.isSuccessful()) {
                            try {

                                List<EventCampaignsT> list = new ArrayList<>();
                                for (QueryDocumentSnapshot doc : task.getResult()) {

                                    EventCampaignsT campaign = doc.toObject(EventCampaignsT.class);
                                    campaign.setId("" + doc.getId());
                                    list.add(campaign);
                                }

                                if (list.size() > 0) {
                                    viewModel.saveCampaigns(list);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    }
                });
            }


        } catch (Exception ignored) {

        }

    }

    /**
     * Each call starts its own thread. If calls overlap, each posts a full replacement, so
     * whichever thread posts last decides what is shown.
     */
    public final void buildCalendarEvents(List<EventT> events) {

        try {

            loadFrame.showLoading();
            // The worker builds rows into local lists. The adapter holds this same items instance,
            // so the UI thread refills it in place and notifyDataSetChanged then shows the new rows.

            new Thread(new Runnable() {
                @Override
                public void run() {

                    final List<EventCalendarInfoT> built = new ArrayList<>();


                    // Runs off the UI thread; events must be non-null, and the view model lookups
                    // below run synchronously here.
                    for (int i = 0; i < events.size(); i++) {

                        EventT event = events.get(i);

                        EventCalendarInfoT model = new EventCalendarInfoT();
                        model.setRefId(event.getEventId());
                        model.setTitle(event.getEvenTitle());
                        model.setNote(event.getEventDescription());
                        model.setAppType(1);
                        model.setStatus("" + event.getStatus());
                        model.setParticipants(event.getParticipants());
                        model.setModerators(event.getModerators());
                        model.setSpeakers(event.getSpeakers());

                        // The same list object is passed to setCampaigns on each pass, so the
                        // model ends up holding all matched names. If no campaign matches,
                        // setCampaigns is never called.
                        if (event.getCampaignId() != null) {

                            List<String> list = new ArrayList<>();
                            List<EventCampaignsT> campaigns = viewModel.getCampaignsByIds(event.getCampaignId());
                            for (int u = 0; u < campaigns.size(); u++) {

                                list.add(campaigns.get(u).getName());
                                model.setCampaigns(list);
                            }
                        }

                        model.setsDate(event.getStartDate());
                        model.seteDate(event.getEndDate());
                        model.setCreatedBy(event.getCreatedBy());

                        // formatDate returns "yyyy-MM-dd HH:mm:ss" in the device time zone, or
                        // null for a null date, which this check skips. Splitting on the space
                        // gives the date part. Splitting the time "14:07:09" on colons gives a
                        // start time of "14:07".
                        if (AppUtils.isValidString(formatDate(event.getStartDate()))) {

                            String[] dateTime = formatDate(event.getStartDate()).split(" ");
                            String[] time = dateTime[1].split(":");

                            model.setStartDate(dateTime[0]);
                            model.setStartTime(time[0] + ":" + time[1]);
                        }

                        // The end date gets the same treatment; a null end date leaves the end
                        // fields unset.
                        if (AppUtils.isValidString(formatDate(event.getEndDate()))) {

                            String[] dateTime = formatDate(event.getEndDate()).split(" ");
                            String[] time = dateTime[1].split(":");

                            model.setEndDate(dateTime[0]);
                            model.setEndTime(time[0] + ":" + time[1]);
                        }

                        // add to list
                        built.add(model);

                    }

                    // Grouping also happens on the worker thread, so the UI thread only swaps the
                    // list contents.
                    final ArrayList<Object> grouped = groupByDate(built);

                    // If the fragment has been detached while the thread ran, there is no activity
                    // to post to and the result is dropped.
                    FragmentActivity host = getActivity();
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Both lists are replaced together on the UI thread, so the adapter
                            // never reads a list that is being filled.
                            calendarEvents.clear();
                            calendarEvents.addAll(built);
                            items.clear();
                            items.addAll(grouped);

                            // An empty result, such as when no events are stored yet, shows the
                            // empty state instead of a blank list.
                            if (items.size() <= 0) {
                                loadFrame.showEmpty();
                            } else loadFrame.showContent();

                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();

        } catch (Exception e) {
        }

    }


    /**
     * Subscribes to all events for the session user. An empty result triggers a Firestore fetch
     * but still builds, which shows the empty state meanwhile.
     */
    public final void observeEvents() {
        try {

            observeSource(viewModel.getUserEvents(session.getUserId()),
                    new Observer<List<EventT>>() {
                        @Override
                        public void onChanged(List<EventT> events) {

                            if (events.size() == 0) {
                                fetchEvents();
                            }

                            buildCalendarEvents(events);
                        }
                    });
        } catch (Exception e) {
        }

    }


    /**
     * Only one source may feed the list. Without removing the old observer, full-list and search
     * emissions would both call buildCalendarEvents and overwrite each other. On the first call
     * there is nothing to remove.
     */
    private void observeSource(LiveData<? extends List<EventT>> source, Observer<List<EventT>> observer) {
        if (eventsSource != null) {
            eventsSource.removeObserver(eventsObserver);
        }
        eventsSource = source;
        eventsObserver = observer;
        source.observe(this, observer);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The event_read_view preference is 1 only while this fragment is resumed and is reset to
        // 0 in onPause.
        Preferences.getInstance(getContext()).putInt("event_read_view", 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("event_read_view", 0);
    }

    /**
     * Builds the adapter's mixed list of HeaderDate entries and rows, in the order each start date
     * first appears. Rows with start dates A, B, A give [Header A, row 1, row 3, Header B, row 2].
     * Rows whose start date was never set share a group keyed by null. A null list yields an empty
     * list.
     */
    public final ArrayList<Object> groupByDate(List<EventCalendarInfoT> list) {

        // Keeps the group keys in first-seen order for emitting headers; the LinkedHashMap holds
        // the rows for each key.
        final List<String> groups = new ArrayList<>();
        Map<String, ArrayList<EventCalendarInfoT>> mapList = new LinkedHashMap<>();
        ArrayList<Object> groupedList = new ArrayList<>();

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {

                EventCalendarInfoT activity = list.get(i);
                String group = activity.getStartDate();

                if (groups.contains(group)) {
                    mapList.get(group).add(activity);
                } else {
                    groups.add(group);
                    ArrayList<EventCalendarInfoT> mDatas = new ArrayList<>();
                    mDatas.add(activity);
                    mapList.put(group, mDatas);
                }
            }

            for (int i = 0; i < groups.size(); i++) {
                // add header
                groupedList.add(new HeaderDate(groups.get(i)));
                groupedList.addAll(mapList.get(groups.get(i)));
            }

        }

        return groupedList;
    }

    /**
     * Replaces the current subscription with the view model's search results. Unlike
     * observeEvents, an empty result does not fetch from Firestore.
     */
    public final void searchEvents(String query, String search) {
        observeSource(viewModel.searchEvents(query, search), new Observer<List<EventT>>() {
            @Override
            public void onChanged(List<EventT> events) {
                buildCalendarEvents(events);
            }
        });
    }


    /**
     * Resets the shared formatter to the device time zone under its lock and formats the date.
     * Returns null for a null date or if formatting throws.
     */
    public String formatDate(Date date) {

        String dateString;
        try {
            TimeZone timeZone = TimeZone.getDefault();
            synchronized (dateFormat) {
                dateFormat.setTimeZone(timeZone);

                if (date != null) {

                    dateString = dateFormat.format(date);
                    return dateString;
                }
            }

        } catch (Exception e) {
        }

        return null;

    }


    /**
     * Each row's view carries its EventCalendarInfoT as the tag. The action string and the user's
     * membership in the participant, moderator and speaker lists choose the screen and the type
     * extra.
     */
    public final void setItemClickListener() {

        adapter.setTimelineListener(new EventTimelineAdapter.TimelineClickListener() {
            @Override
            public void onTimelineAction(View view, int position, String action) {

                // open the screen that matches the action and the user's role in the event
                try {

                    Intent intent;
                    EventCalendarInfoT data = (EventCalendarInfoT) view.getTag();

                    // Branches are tested in order, with participant branches first. A user listed
                    // as both participant and moderator therefore gets the participant screen for
                    // the same action.
                    if (action.equalsIgnoreCase("Rsvp") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");

                    } else if (action.equalsIgnoreCase("Rsvp  - Maybe") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");

                    } else if (action.equalsIgnoreCase("Rsvp  - Yes") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");

                    } else if (action.equalsIgnoreCase("Rsvp  - No") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");

                    } else if (action.equalsIgnoreCase("Rsvp  - Nomine") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventInfoActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantRsvp");

                    } else if (action.equalsIgnoreCase("Live") &&
                            data.getParticipants().contains(session.getUserId())) {

                        // Live and View for participants open EventDetailsActivity, while
                        // participant RSVP actions open EventInfoActivity.
                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantLive");

                    } else if (action.equalsIgnoreCase("View") &&
                            data.getParticipants().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ParticipantView");

                    } else if ((action.equalsIgnoreCase("Rsvp") || action.equalsIgnoreCase("Upcoming Event")) &&
                            data.getModerators().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ModeratorRsvp");

                    } else if (action.equalsIgnoreCase("Live") &&
                            data.getModerators().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ModeratorLive");

                    } else if (action.equalsIgnoreCase("View") &&
                            data.getModerators().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "ModeratorView");

                    } else if (action.equalsIgnoreCase("Rsvp") &&
                            data.getSpeakers().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "SpeakerRsvp");

                    } else if (action.equalsIgnoreCase("Live") &&
                            data.getSpeakers().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "SpeakerLive");

                    } else if (action.equalsIgnoreCase("View") &&
                            data.getSpeakers().contains(session.getUserId())) {

                        intent = new Intent(getContext(), EventDetailsActivity.class);
                        intent.putExtra("eventId", "" + data.getRefId());
                        intent.putExtra("type", "SpeakerView");

                    } else return;

                    // Reached only when a branch matched; any other action, role, or a thrown
                    // exception starts nothing.
                    startActivity(intent);

                } catch (Exception e) {
                }

            }
        });

    }


}
