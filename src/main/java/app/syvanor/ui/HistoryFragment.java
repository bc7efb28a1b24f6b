/*
 * Shows one user's history as a single timeline, newest first by ReportItem's own ordering, split
 * under date headers. A background thread turns the task and ticket reports into ReportItems. The
 * UI thread then observes the follow-up LiveData and, on each change, merges those items with the
 * follow-up rows. The merged list is sorted, reversed and grouped by date into the items list that
 * the TimelineAdapter reads. The host must be an AllHistoryActivity, because its userId keys every
 * query.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.model.HeaderDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.timeline2.TimelineAdapter;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;
import app.ticketing.TicketViewModel;

import app.reports.ReportItem;

import report.AllHistoryActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskReportT;

import ticketing.roomdb.tables.TicketReportT;

/**
 * Lifecycle order matters: onViewCreated builds the adapter and load frame before
 * onActivityCreated starts loading, and the observer writes through both.
 */
public class HistoryFragment extends Fragment{
    private TimelineAdapter timelineAdapter;
    private FloatingActionButton fab;
    private LoadFrameLayout loadFrame;
    private TaskViewModel taskViewModel;
    private FollowupViewModel followupViewModel;
    private TicketViewModel ticketViewModel;
    private AllHistoryActivity activity;
    /**
     * Shared with the TimelineAdapter by reference; holds HeaderDate and ReportItem objects in
     * display order.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private final List<ReportItem> followupItems = new ArrayList<>();
    private final List<ReportItem> ticketItems = new ArrayList<>();
    private final List<ReportItem> taskItems = new ArrayList<>();
    /**
     * Scratch list refilled on every observer run; it holds the merged items before sorting and
     * grouping.
     */
    private final ArrayList<ReportItem> sortedItems = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public HistoryFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the three view models to this fragment, so they live
        // as long as it does.
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);

        // Called only after the view models are assigned, because the worker thread reads
        // taskViewModel and ticketViewModel.
        loadData();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (AllHistoryActivity) getActivity();
        new SimpleDateFormat("yyyy-MM-dd");
        // getArguments() must return a bundle, so the fragment has to be created with arguments
        // set; otherwise this line throws NullPointerException.
        getArguments().getInt("appType");
        getArguments().getString("refId");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            fab = view.findViewById(R.id.my_fab);
            // The button from the shared layout is hidden; this screen has no add action.
            fab.setVisibility(View.GONE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);

            // The adapter keeps the same items list, so refilling it and calling
            // notifyDataSetChanged is enough to update the screen.
            timelineAdapter = new TimelineAdapter(getActivity(), items);
            recyclerView.setAdapter(timelineAdapter);

            loadFrame.showContent();
        } catch (Exception ignored) {
        }
    }

    private void loadData() {
        try {
            // Only the ticket and follow-up lists are cleared here; the follow-up observer clears
            // the task, sorted and shown lists on each run.
            ticketItems.clear();
            followupItems.clear();

            // The report queries run off the main thread; the results are handed back to the UI
            // thread below.
            new Thread(new Runnable() {
                public void run(){
                    // Both queries are keyed by the host activity's userId.
                    List<TaskReportT> taskList = taskViewModel.getTaskReportsByKey(activity.userId);
                    List<TicketReportT> ticketList = ticketViewModel.getTicketReportsByRoot(activity.userId);

                    for (int i = 0; i < taskList.size(); i++) {
                        TaskReportT obj = taskList.get(i);

                        ReportItem item = new ReportItem();

                        item.setItemType(StatusCodes.APP_TYPE_TASK);
                        item.setRefId(obj.getTaskId());
                        item.setTitle(obj.getTitle());
                        item.setNote(obj.getNote());

                        // Adding "" turns the created date into a string for the validity check.
                        // The formatted value is split at the space into date and time, and the
                        // time is cut to hours and minutes, so a time part of "09:15:40" becomes
                        // "09:15".
                        if (AppUtils.isValidString(obj.getCreatedDate()+"")) {
                            String[] s = DateTimeUtils.formatDateTime(obj.getCreatedDate()).split(" ");
                            String[] ft = s[1].split(":");

                            item.setDate(s[0]);
                            item.setTime(ft[0]+":"+ft[1]);
                        }

                        item.setCreatedBy(obj.getCreatedName());
                        item.setCreatedDate(obj.getCreatedDate());

                        // Task items are collected into the followupItems list, which showData
                        // receives as its first argument.
                        getFollowupItems().add(item);
                    }

                    for (int i = 0; i < ticketList.size(); i++) {
                        TicketReportT obj = ticketList.get(i);

                        ReportItem item = new ReportItem();

                        item.setItemType(StatusCodes.APP_TYPE_TICKET);
                        item.setRefId(obj.getTicketId());
                        item.setNote(obj.getRemarks());

                        if (AppUtils.isValidString(obj.getCreatedDate()+"")) {
                            String[] s = DateTimeUtils.formatDateTime(obj.getCreatedDate()).split(" ");
                            String[] ft = s[1].split(":");

                            item.setDate(s[0]);
                            item.setTime(ft[0]+":"+ft[1]);
                        }

                        item.setStageId(obj.getStageId());
                        item.setCreatedBy(obj.getCreatedName());
                        item.setCreatedDate(obj.getCreatedDate());

                        getTicketItems().add(item);
                    }

                    // showData touches views and calls LiveData.observe, which must run on the
                    // main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showData(getFollowupItems(), getTicketItems());
                        }
                    });
                }
            }).start();

        } catch (Exception ignored) {}
    }

    /**
     * The parameters shadow the fields of the same name; loadData passes those same field lists
     * in.
     */
    private void showData(final List<ReportItem> followupItems, final List<ReportItem> ticketItems) {
        try {
            items.clear();
            taskItems.clear();
            // The loading state stays up until the observer delivers its first list.
            loadFrame.showLoading();
            // The observer runs again on every change to the follow-up data, so each run starts
            // from empty task, sorted and shown lists.
            followupViewModel.loadFollowupList(activity.userId, StatusCodes.APP_TYPE_TASK, StatusCodes.APP_TYPE_TICKET, StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_ASSET).observe(HistoryFragment.this, new Observer<List<FollowupListT>>() {
                @Override
                public void onChanged(List<FollowupListT> followupListTS) {
                    // A null emission leaves whatever is already shown.
                    if (followupListTS == null)
                        return;
                    taskItems.clear();
                    getSortedItems().clear();
                    getItems().clear();

                    for (int i = 0; i < followupListTS.size(); i++) {
                        FollowupListT obj = followupListTS.get(i);

                        ReportItem t = new ReportItem();
                        // Follow-up rows keep their own app type, so this part of the list can
                        // hold any of the four types requested above.
                        t.setItemType(obj.getAppType());
                        t.setRefId(obj.getRefId());
                        t.setStageId(obj.getStageId());
                        t.setAssetUserId(obj.getAssetUserId());
                        t.setNote(obj.getRemarks());
                        // The follow-up type is stored as text and parsed into an int here.
                        t.setFollowupType(Integer.parseInt(obj.getFollowupType()));

                        // The date source is chosen in order: the due date (no time is set), then
                        // the reminder time unless it is invalid or "0", then the formatted last
                        // update time. A reminder of "<date> 09:15:40" gives the date part and
                        // time "09:15".
                        if (AppUtils.isValidString(obj.getDueDate()))
                            t.setDate(obj.getDueDate());
                        else if (AppUtils.isValidString(obj.getRemiderTime()) && !obj.getRemiderTime().equals("0")) {
                            String[] s = obj.getRemiderTime().split(" ");
                            String[] rt = s[1].split(":");
                            t.setDate(s[0]);
                            t.setTime(rt[0]+":"+rt[1]);
                        }
                        else {
                            String[] s = DateTimeUtils.formatDateTimeLong(obj.getLastUpdateTime()).split(" ");
                            String[] rt = s[1].split(":");
                            t.setDate(s[0]);
                            t.setTime(rt[0] + ":" + rt[1]);
                        }

                        // The start date is set only when valid. The end date falls back to 0.
                        if (AppUtils.isValidString(obj.getStartDate()+""))
                            t.setStartDate(obj.getStartDate());
                        t.setEndDate((AppUtils.isValidString(obj.getEndDate()+"")) ? obj.getEndDate() : 0);
                        t.setEstHours(obj.getEstHours());
                        // Follow-up items take the modifier's name and the last update time as
                        // their creator and creation time.
                        t.setCreatedBy(obj.getModifiedName());
                        t.setCreatedDate(obj.getLastUpdateTime());

                        taskItems.add(t);
                    }

                    if (followupItems != null)
                        getSortedItems().addAll(followupItems);

                    if (ticketItems != null)
                        getSortedItems().addAll(ticketItems);

                    // The merged list is the task and ticket items from the thread plus the
                    // follow-up items from this run.
                    getSortedItems().addAll(taskItems);
                    Collections.sort(getSortedItems());
                    // Sorting by ReportItem's natural order and then reversing gives that order
                    // descending.
                    Collections.reverse(getSortedItems());

                    // Grouping after the sort keeps the date headers in the order the dates first
                    // appear in the sorted list.
                    getItems().addAll(groupByDate(getSortedItems()));

                    if (getItems().size() <= 0)
                        getLoadFrame().showEmpty();
                    else
                        getLoadFrame().showContent();

                    // A full refresh, because the whole list was rebuilt.
                    getTimelineAdapter().notifyDataSetChanged();
                }
            });

        } catch (Exception ignored) {}
    }

    // Groups the items by their date key, placing a date header before each group.
    private ArrayList<Object> groupByDate(ArrayList<ReportItem> reportItems){
        // dates records each key in the order it is first seen, and it drives the output order.
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<Object> timeline = new ArrayList<>();
        LinkedHashMap<String, List<ReportItem>> events = new LinkedHashMap<>();

        // A null input gives an empty timeline.
        if (reportItems != null) {
            for (int i = 0; i < reportItems.size(); i ++){
                ReportItem reminder = reportItems.get(i);
                String date = reminder.getDateKey();

                if (dates.contains(date)){
                    List<ReportItem> eventList = events.get(date);
                    eventList.add(reminder);
                }
                else{
                    dates.add(date);

                    List<ReportItem> eventList = new ArrayList<>();
                    eventList.add(reportItems.get(i));
                    events.put(date, eventList);
                }
            }

            // For example, keys A, A, B give [header A, item 1, item 2, header B, item 3].
            for (int i = 0; i < dates.size(); i++){
                timeline.add(new HeaderDate(dates.get(i)));
                timeline.addAll(events.get(dates.get(i)));
            }
        }

        return timeline;
    }

    private TimelineAdapter getTimelineAdapter() {
        return timelineAdapter;
    }

    private LoadFrameLayout getLoadFrame() {
        return loadFrame;
    }

    private ArrayList<Object> getItems() {
        return items;
    }

    private ArrayList<ReportItem> getSortedItems() {
        return sortedItems;
    }

    private List<ReportItem> getFollowupItems() {
        return followupItems;
    }

    private List<ReportItem> getTicketItems() {
        return ticketItems;
    }
}
