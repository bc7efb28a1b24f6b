/*
 * Shows a user's visit follow-ups as a timeline grouped by date. Once the views exist,
 * onActivityCreated builds the FollowupViewModel and calls loadEvents. loadEvents queries
 * follow-ups of type APP_TYPE_VISIT for userId on a worker thread, turns each into a
 * CalendarInfoT, and groups them under HeaderDate rows. The grouped rows are copied into
 * displayItems on the UI thread, TimelineAdapter2 renders them, and the load frame switches to
 * content or to the empty state. setUserInfo must run before loading so that the query and the add
 * button have the user.
 */
package app.syvanor.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import attendance.ui.NewAssertActivity;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.model.CalendarInfoT;
import common.model.HeaderDate;

import app.location.LocationFragment;

import app.viewmodel2.FollowupViewModel;

import app.timeline2.TimelineAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import report.VisitDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;

public class CalendarEventsFragment extends LocationFragment {

    private VisitDetailsActivity activity;
    /**
     * Set through setUserInfo; the worker reads it when it queries, and the add button reads it
     * when clicked.
     */
    private String userId;
    private String userName;
    private LoadFrameLayout loadFrameLayout;
    private RecyclerView recyclerView;
    private FollowupViewModel viewModel;
    private TimelineAdapter2 adapter;
    private FloatingActionButton addButton;
    /**
     * Scratch state of the worker thread: the last query result and the row being converted.
     */
    private List<FollowupListT> followupList;
    private FollowupListT selectedFollowup;


    /**
     * Filled on the worker thread and then grouped; only displayItems reaches the adapter.
     */
    private final List<CalendarInfoT>  calendarInfos = new ArrayList<>();
    private final ArrayList<Object> displayItems = new ArrayList<>();

    /**
     * Both lists are cleared on the calling thread; the worker fills calendarInfos and displayItems is
     * refilled on the UI thread. The adapter holds
     * displayItems, so it must stay the same list instance.
     */
    private void loadEvents() {
        // The catch covers only the clearing, showLoading and starting the thread; the code inside
        // run() executes later on the worker, outside this try.
        try {
            calendarInfos.clear();
            displayItems.clear();
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The query runs off the main thread; the results are written into shared
                    // lists; the adapter's list is filled and refreshed only on the UI thread.
                    followupList = viewModel.queryFollowupDates(userId, StatusCodes.APP_TYPE_VISIT);

                    for (int i = 0; i < followupList.size(); i++) {
                        selectedFollowup = followupList.get(i);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();
                        calendarInfoT.setAppType(selectedFollowup.getAppType());
                        calendarInfoT.setRefId(selectedFollowup.getRefId());
                        calendarInfoT.setAssetUserId(selectedFollowup.getAssetUserId());

                        calendarInfoT.setNote(selectedFollowup.getRemarks());
                        // followupType must hold a decimal integer string; NextVisitFragment
                        // stores FOLLOWUP_TYPE_VISIT converted with + "".
                        calendarInfoT.setFollowType(Integer.parseInt(selectedFollowup.getFollowupType()));

                        calendarInfoT.setNote(selectedFollowup.getRemarks());

                        // Start date/time come from the reminder time if set, otherwise from the modified date
                        if (AppUtils.isValidString(selectedFollowup.getRemiderTime()) && !selectedFollowup.getRemiderTime().equals("0")) {
                            // Expects the date and time separated by one space, with a
                            // colon-separated time; a time part of 14:30:05 gives the start time
                            // 14:30, dropping the seconds.
                            String[] dateTimes = selectedFollowup.getRemiderTime().split(" ");
                            String[] timesOnly = dateTimes[1].split(":");

                            calendarInfoT.setStartDate(dateTimes[0]);
                            calendarInfoT.setStartTime(timesOnly[0] + ":" + timesOnly[1]);
                        } else {
                            // The same split is applied to the modified date, which
                            // NextVisitFragment writes with DateHelper.dateTimePattern.
                            String[] dateTimes = selectedFollowup.getMDate().split(" ");
                            String[] timesOnly = dateTimes[1].split(":");

                            calendarInfoT.setStartDate(dateTimes[0]);
                            calendarInfoT.setStartTime(timesOnly[0] + ":" + timesOnly[1]);
                        }
                        calendarInfoT.setEstHours(selectedFollowup.getEstHours());

                        // The creator shown is the name of the last modifier, and the created date
                        // is the last update time.
                        String createdBy = selectedFollowup.getModifiedName();
                        calendarInfoT.setCreatedBy(createdBy);
                        calendarInfoT.setCreatedDate(selectedFollowup.getLastUpdateTime());

                        calendarInfos.add(calendarInfoT);

                    }
                    // Grouping runs on the worker, so the UI thread only swaps the list contents.
                    final ArrayList<Object> grouped = groupByDate(calendarInfos);

                    // getActivity() is null if the fragment is detached before the query ends;
                    // then the result is dropped.
                    Activity host = getActivity();
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and refilling here, on the UI thread, means the adapter
                            // never sees the list while the worker is building it.
                            displayItems.clear();
                            displayItems.addAll(grouped);
                            if(displayItems.size()>0){
                                loadFrameLayout.showContent();
                            }else {
                                loadFrameLayout.showEmpty();
                            }
                            // A full refresh, because the rows removed and added can shift every
                            // position.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            Log.e("CalendarEventsFragment", "Failed to start loading events", e);
            if (loadFrameLayout != null) {
                loadFrameLayout.showEmpty();
            }
        }
    }


    // Groups the events by start date, each group preceded by its HeaderDate
    private ArrayList<Object> groupByDate(List<CalendarInfoT> calendarInfoT) {
        // keys records the dates in first-seen order, because HashMap iteration order is not
        // defined; the map only holds each date's events. Example: events dated A, B, A yield
        // Header A, event 1, event 3, Header B, event 2.
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<Object> listData = new ArrayList<>();
        HashMap<String, List<CalendarInfoT>> eventsByDate = new HashMap<>();

        // A null list yields an empty result, which loadEvents shows as the empty state.
        if (calendarInfoT != null) {
            for (int i = 0; i < calendarInfoT.size(); i++) {
                String key = calendarInfoT.get(i).getStartDate();
                // contains is a linear scan over the distinct dates seen so far.
                if (keys.contains(key)) {
                    eventsByDate.get(key).add(calendarInfoT.get(i));
                } else {
                    keys.add(key);
                    ArrayList<CalendarInfoT> innerValues = new ArrayList<>();
                    innerValues.add(calendarInfoT.get(i));
                    eventsByDate.put(key, innerValues);
                }
            }
            for (int k = 0; k < keys.size(); k++) {
                listData.add(new HeaderDate(keys.get(k)));
                // Every key in keys was put into eventsByDate in the loop above, so get never
                // returns null here.
                listData.addAll(eventsByDate.get(keys.get(k)));
            }
        }
        return listData;
    }

    /**
     * Must be called before onActivityCreated triggers loadEvents; userName is read only by the
     * add button.
     */
    public void setUserInfo(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    private void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished right after the launch, so this screen is not left
                // behind the new one.
                Intent intent = new Intent(getContext(), NewAssertActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Passes each fix to LocationFragment's handling before reading its fields.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String locationProvider = location.getProvider();
        double accuracy = location.getAccuracy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Scoped to this fragment, so the same FollowupViewModel instance is returned while
            // the fragment's scope lasts.
            viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            // onActivityCreated follows onViewCreated, so loadFrameLayout and adapter are already
            // assigned when loading starts.
            loadEvents();
        } catch (Exception e) {
            Log.e("CalendarEventsFragment", "Failed to create view model", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any activity other than
        // VisitDetailsActivity.
        activity = (VisitDetailsActivity) getActivity();
        UserSession userSession = UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addButton = view.findViewById(R.id.my_fab);
            addButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_punch));
            // A vertical list with a divider drawable between the rows.
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(llm);
            // Tells RecyclerView that changes to the items do not change the size of the
            // RecyclerView itself.
            recyclerView.setHasFixedSize(true);

            DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(divider);

            adapter = new TimelineAdapter2(getActivity(), displayItems);
            recyclerView.setAdapter(adapter);
            setupAddButton();
        } catch (Exception e) {
            // Any failure skips the remaining setup steps and is only logged.
            Log.e("CalendarEventsFragment", "Failed to set up views", e);
        }
    }
}
