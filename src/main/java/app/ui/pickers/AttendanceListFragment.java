/*
 * Shows the user's attendance punches grouped into one entry per day, newest day first. Paged
 * punches come from AttendanceViewModel as LiveData. Each change is regrouped by groupByDate into
 * punchItems, the list the AttendanceAdapter holds, and the adapter is notified. When the host's
 * type is 1 and the local data is empty, punches are requested from Firestore and written to the
 * local repository. onCreate takes the host, repository and session, onViewCreated builds the list
 * and preferenceValue, and onActivityCreated builds the Places client and view model and loads;
 * onResume loads again.
 */
package app.ui.pickers;

import com.google.android.gms.location.places.Places;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attendance.roomdb.tables.AttendanceModelT;
import attendance.roomdb.tables.AttendancePunchListT;
import attendance.ui.AttendanceHomeActivity;

import com.norrorex.on.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.adapter.AttendanceAdapter;
import app.location.LocationFragment;
import app.repository.AttendanceRepository;
import app.util.DateHelper;
import app.util.UserSession;
import app.viewmodel.AttendanceViewModel;
import taskmanager.roomdb.converters.FirestoreConstants;

public class AttendanceListFragment extends LocationFragment {
    /**
     * The day groups shown by the adapter. The same instance is handed to AttendanceAdapter, so it
     * is cleared and refilled rather than replaced.
     */
    public final ArrayList<AttendanceModelT> punchItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public AttendanceHomeActivity homeActivity;
    public AttendanceViewModel viewModel;
    public AttendanceRepository localStore;
    public UserSession userSession;
    public AttendanceAdapter adapter;
    public GoogleApiClient locationClient3;
    /**
     * The current date formatted with DateHelper.yearMonthPattern, set in onViewCreated and passed
     * to the paged query with the user id.
     */
    public String preferenceValue;
    public LoadFrameLayout loadFrame;
    /**
     * Kept so the next loadPunches can remove its observers before observing again.
     */
    private LiveData<PagedList<AttendancePunchListT>> punchesLiveData;

    /**
     * Queries the attendance punch collection for documents matching this user, owner and status
     * "1". Each document becomes an AttendancePunchListT whose attendance id is the document id. A
     * non-empty result is only inserted into localStore and never touches punchItems; an empty one
     * shows the empty state. Failed tasks and exceptions are ignored.
     */
    public final void fetchRemotePunches() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.attendancePunchList).whereEqualTo("userId", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId()).whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            ArrayList<AttendancePunchListT> list = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                AttendancePunchListT model = document.toObject(AttendancePunchListT.class);
                                model.setAttendanceId("" + document.getId());
                                list.add(model);
                            }
                            if (list.size() > 0) {
                                localStore.insertPunches(list);
                            } else
                                loadFrame.showEmpty();
                        } catch (Exception ignored) {

                        }
                    }

                }

            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Observes the pages for homeActivity.userId instead of the session user and never falls back
     * to Firestore. It does not drop earlier observers itself; loadPunches does that before
     * calling it.
     */
    public final void observeLocalPunches() {
        punchesLiveData = viewModel.getPunchesPaged(homeActivity.userId, preferenceValue);
        punchesLiveData.observe(this, new Observer<PagedList<AttendancePunchListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<AttendancePunchListT> tasks) {
                if (tasks.size() > 0) {
                    loadFrame.showContent();
                } else {
                    loadFrame.showEmpty();
                }
                punchItems.clear();
                punchItems.addAll(groupByDate(tasks));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called from both onActivityCreated and onResume, so each call replaces the previous observer
     * on the paged data.
     */
    public void loadPunches() {
        try {
            if (punchesLiveData != null) {
                punchesLiveData.removeObservers(this);
            }
            // Type 1 uses the session user's id and asks Firestore when the local page is empty;
            // any other type goes through observeLocalPunches.
            if (homeActivity.type == 1) {
                punchesLiveData = viewModel.getPunchesPaged(userSession.getUserId(), preferenceValue);
                punchesLiveData.observe(this, new Observer<PagedList<AttendancePunchListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<AttendancePunchListT> tasks) {
                        if (tasks.size() > 0) {
                            loadFrame.showContent();
                        } else {
                            // An empty local page triggers a remote fetch while the empty state is
                            // shown.
                            fetchRemotePunches();
                            loadFrame.showEmpty();
                        }

                        punchItems.clear();
                        punchItems.addAll(groupByDate(tasks));
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                observeLocalPunches();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Modified dates must look like "yyyy-MM-dd HH:mm:ss". A date that fails to parse leaves dateD
     * null, and that punch is skipped, as is a null placeholder.
     */
    public final ArrayList<AttendanceModelT> groupByDate(PagedList<AttendancePunchListT> tasks) {
        // Builds one AttendanceModelT per day. For each punch, the day is taken from its parsed
        // date, then every punch whose raw modified-date text contains that day string is
        // collected. The map entry is rewritten with an equal list for each punch of the same day.
        // A punch whose own date fails to parse can still join a group when its text contains
        // another punch's day.
        ArrayList<AttendanceModelT> items = new ArrayList<>();
        try {
            final int taskSize = tasks.size();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
            SimpleDateFormat dterFormatter = new SimpleDateFormat("yyyy-MM-dd");
            String stringDate = "";
            String dbTimeStamp = "";

            Map<String, ArrayList<AttendancePunchListT>> allTasksMap = new HashMap<>();

            for (int j = 0; j < taskSize; j++) {
                Date dateD = null;
                if (tasks.get(j) == null) {
                    continue;
                }
                // String.valueOf turns a null date into "null", which fails to parse, so that
                // punch is skipped as a source of a day.
                String date = String.valueOf(tasks.get(j).getModifiedDate());

                stringDate = date;
                try {
                    dateD = formatter.parse(stringDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateD == null) {
                    continue;
                }
                String day = dterFormatter.format(dateD);


                ArrayList<AttendancePunchListT> itemsT = new ArrayList<AttendancePunchListT>();
                for (int i = 0; i < taskSize; i++) {
                    AttendancePunchListT TasksTable = tasks.get(i);
                    if (TasksTable != null) {
                        dbTimeStamp = TasksTable.getModifiedDate();
                        if (dbTimeStamp != null && dbTimeStamp.contains(day)) {
                            itemsT.add(TasksTable);
                        }
                    }

                    allTasksMap.put(day, itemsT);
                }
            }
            // TreeMap orders the day keys as text; zero-padded yyyy-MM-dd keys sort oldest first,
            // and the reverse at the end makes the order newest first.
            Map<String, ArrayList<AttendancePunchListT>> treeAllTasksMap = new TreeMap<String, ArrayList<AttendancePunchListT>>(allTasksMap);
            for (String key : treeAllTasksMap.keySet()) {
                AttendanceModelT DNModel = new AttendanceModelT();
                DNModel.setKey(key);
                DNModel.setList(new ArrayList<Object>(treeAllTasksMap.get(key)));
                ArrayList<AttendancePunchListT> TaskT = (ArrayList<AttendancePunchListT>) treeAllTasksMap.get(key);
                for (int r = 0; r < TaskT.size(); r++) {
                    AttendancePunchListT model = TaskT.get(r);
                }
                items.add(DNModel);
            }
        } catch (Exception e) {
        }
        // After any exception the remaining punches are skipped, but the groups already built are
        // still reversed and returned.
        Collections.reverse(items);
        return items;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {

            // Built here and connected in onStart. onDestroy calls disconnect() on it, so a failure here
            // leaves it null for those calls.
            final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
            builder.addApi(Places.GEO_DATA_API);
            builder.addApi(Places.PLACE_DETECTION_API);
            locationClient3 = builder.build();
            // Scoped to the host activity, so the fragment shares the model with that activity.
            viewModel = ViewModelProviders.of(getActivity()).get(AttendanceViewModel.class);
            loadPunches();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AttendanceHomeActivity; its type and userId steer loadPunches.
        this.homeActivity = (AttendanceHomeActivity) getActivity();
        this.localStore = new AttendanceRepository(getContext());
        this.userSession = UserSession.getInstance(getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem menuItemRefresh = menu.findItem(R.id.menu_refresh);
        MenuItem menuItemFilter = menu.findItem(R.id.menu_filter);
        // Hides both the refresh and the filter items of the shared menu.
        menuItemFilter.setVisible(false);
        menuItemRefresh.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient3.disconnect();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. loadPunches removes the previous observer first, so each change
        // is handled once.
        loadPunches();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the client built in onActivityCreated.
        locationClient3.connect();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Built before onActivityCreated runs loadPunches, so the first data change already has an
        // adapter and a load frame.
        adapter = new AttendanceAdapter(getActivity(), punchItems, userSession.getUserId());
        recyclerView.setLayoutManager(layoutManager);
        // The loading state stays until the first data change chooses content or empty.
        loadFrame.showLoading();
        recyclerView.setAdapter(adapter);
        // Set here because onViewCreated runs before onActivityCreated, whose loadPunches needs
        // the value for the query.
        preferenceValue = DateHelper.getInstance(getActivity()).formatCurrentDate(DateHelper.yearMonthPattern);

    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        double Lat = location.getLatitude();
        double Lon = location.getLongitude();
        String locProvider = location.getProvider();
        float acuracy = location.getAccuracy();
    }
}
