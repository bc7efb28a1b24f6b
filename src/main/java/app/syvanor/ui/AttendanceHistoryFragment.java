/*
 * Shows one user's attendance punches for the current month as a list grouped by day.
 * onViewCreated builds the adapter over the shared items list and sets filter to the current
 * year-month. onActivityCreated, which runs after onViewCreated, builds the Google API client and
 * the activity-scoped view model and starts observing paged punches from the local store. Each
 * emission is regrouped by day into items and redrawn. The first empty emission starts a single
 * Firestore fetch whose results go into the local repository. apiClient is connected in onStart
 * and disconnected in onDestroy.
 */
package app.syvanor.ui;

import com.google.android.gms.location.places.Places;
import com.google.android.gms.common.api.GoogleApiClient;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attendance.roomdb.tables.AttendanceModelT;
import attendance.roomdb.tables.AttendancePunchListT;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.location.LocationFragment;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.UserSession;
import app.repository.AttendanceRepository;
import app.viewmodel.AttendanceViewModel;
import app.adapter.AttendanceAdapter;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import report.ReportAttendanceHistory;

public class AttendanceHistoryFragment extends LocationFragment {


    /**
     * The same instance is handed to the adapter; observePunches refills it in place on every
     * emission instead of assigning a new list.
     */
    public final ArrayList<AttendanceModelT> items = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Set by showProgress and dismissed inside the Firestore completion callback; it stays null
     * until syncPunches first runs.
     */
    public ProgressDialog progressDialog = null;
    public GoogleApiClient apiClient;
    public ReportAttendanceHistory reportActivity;
    public AttendanceAdapter adapter;
    public LoadFrameLayout loadFrame;
    public AttendanceViewModel viewModel;
    public AttendanceRepository attendanceRepo;
    /**
     * Year-month text from onViewCreated, passed with the user id to getPunchesPaged to limit the
     * punches observed.
     */
    public String filter;
    /**
     * Ensures syncPunches runs at most once per fragment instance, however many empty pages are
     * emitted.
     */
    private boolean punchesSynced = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ReportAttendanceHistory, or this cast throws; its userId is used by
        // the adapter, the Firestore query and the local observation.
        reportActivity = (ReportAttendanceHistory) getActivity();
        attendanceRepo = new AttendanceRepository(getContext());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.menu_search);
        final MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        final MenuItem filterItem = menu.findItem(R.id.menu_filter);
        // The shared search/filter menu is inflated, but its filter, refresh and search items are
        // all hidden on this screen.
        filterItem.setVisible(false);
        refreshItem.setVisible(false);
        myActionMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter gets the items list and the user id from the host activity.
        adapter = new AttendanceAdapter(getActivity(), items, reportActivity.userId);
        recyclerView.setLayoutManager(layoutManager);
        // The loading state stays until the first emission in observePunches switches it to
        // content or empty.
        loadFrame.showLoading();
        recyclerView.setAdapter(adapter);
        // Must be set here, because observePunches reads filter when onActivityCreated calls it
        // afterwards.
        filter = DateHelper.getInstance(getActivity()).formatCurrentDate(DateHelper.yearMonthPattern);
    }


    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        double currentLatitude = location.getLatitude();
        double currentLongitude = location.getLongitude();
        String currentProvider = location.getProvider();
        double currentAccuracy = location.getAccuracy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception here leaves apiClient null, and onStart then fails on apiClient.connect().
        try {
            GoogleApiClient.Builder googleBuilder = new GoogleApiClient.Builder(getContext());
            googleBuilder.addApi(Places.GEO_DATA_API);
            googleBuilder.addApi(Places.PLACE_DETECTION_API);
            apiClient = googleBuilder.build();
            // Scoped to the host activity, so the same view model instance is returned for as long
            // as that activity lives.
            viewModel = ViewModelProviders.of(getActivity()).get(AttendanceViewModel.class);
            observePunches();
        } catch (Exception e) {
        }
    }


    // Fetches the user's active punches from Firestore and stores them locally.
    public final void syncPunches() {
        try {
            showProgress(getContext());
            // Matches documents on three equalities: this user, the session's owner id, and status
            // equal to the string "1".
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.attendancePunchList)
                    .whereEqualTo("userId", reportActivity.userId)
                    .whereEqualTo("ownerId", UserSession.getInstance(getContext()).getOwnerId())
                    .whereEqualTo("status", "1")
                    .get()
                    .addOnCompleteListener(task -> {
                        // The progress dialog opened by showProgress cannot be cancelled by the
                        // user, so it is dismissed on success, on failure and on an exception.
                        if (task.isSuccessful()) {
                            try {
                                List<AttendancePunchListT> list = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    AttendancePunchListT punch = document.toObject(AttendancePunchListT.class);
                                    // The Firestore document id becomes the punch's attendance id.
                                    punch.setAttendanceId(document.getId() + "");
                                    list.add(punch);
                                }
                                // Only a non-empty result is written locally; an empty result
                                // shows the empty state directly.
                                if (list.size() > 0) {
                                    attendanceRepo.insertPunches(list);
                                } else {
                                    loadFrame.showEmpty();
                                }
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
        }

    }

    public void observePunches() {
        try {
            // getViewLifecycleOwner needs the view to exist, which holds because onActivityCreated
            // runs after onViewCreated.
            viewModel.getPunchesPaged(reportActivity.userId, filter).observe(getViewLifecycleOwner(), punch -> {
                // An empty local page starts a remote sync once per fragment; later empty
                // emissions only show the empty state.
                if (punch.size() <= 0) {
                    if (!punchesSynced) {
                        punchesSynced = true;
                        syncPunches();
                    }
                    loadFrame.showEmpty();
                } else {
                    loadFrame.showContent();
                }
                // The grouped list fully replaces the old contents, and notifyDataSetChanged
                // redraws every row.
                items.clear();
                items.addAll(groupByDate(punch));
                adapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
    }


    // Groups punches by day, most recent day first.
    public final ArrayList<AttendanceModelT> groupByDate(PagedList<AttendancePunchListT> punches) {
        ArrayList<AttendanceModelT> data = new ArrayList<>();
        try {
            int count = punches.size();
            // Both formats use the device's default locale and time zone.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Map<String, ArrayList<AttendancePunchListT>> sMap = new HashMap<>();
            for (int ii = 0; ii < count; ii++) {
                // getModifiedDate must match "yyyy-MM-dd HH:mm:ss"; a punch with an unparsable
                // value, or a null placeholder, is skipped.
                Date mDate;
                try {
                    mDate = inputFormat.parse(punches.get(ii).getModifiedDate());
                } catch (Exception e) {
                    continue;
                }
                // For each punch, every punch whose modified date contains this day text is
                // collected again, so cost grows with the square of the page size; repeated days
                // just overwrite the same key with an equal list. For example, two punches on one
                // day and one on the next give two keys, the first mapped to both of that day's
                // punches.
                String date = outputFormat.format(mDate);
                ArrayList<AttendancePunchListT> pList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    AttendancePunchListT followup = punches.get(i);
                    String fUserId = followup == null ? null : followup.getModifiedDate();
                    if (fUserId != null && fUserId.contains(date)) {
                        pList.add(followup);
                    }
                }
                sMap.put(date, pList);
            }
            // A TreeMap sorts keys as strings, and yyyy-MM-dd text sorts in calendar order, so
            // days come out oldest first.
            Map<String, ArrayList<AttendancePunchListT>> fUsers = new TreeMap<>(sMap);
            Iterator it = fUsers.keySet().iterator();
            while (it.hasNext()) {
                AttendanceModelT model = new AttendanceModelT();
                String key = (String) it.next();
                model.setKey(key);
                // The model holds a copy of the day's punches typed as Object.
                model.setList(new ArrayList<Object>(fUsers.get(key)));
                ArrayList<AttendancePunchListT> list = fUsers.get(key);
                for (int i = 0; i < list.size(); i++) {
                    AttendancePunchListT followupListT = list.get(i);

                }

                data.add(model);
            }

        } catch (Exception e) {
        }
        // Reversing the ascending order puts the most recent day first.
        Collections.reverse(data);
        return data;
    }


    public final void showProgress(Context context) {
        // Kept in progressDialog so the Firestore callback can dismiss it; the dialog is
        // indeterminate.
        progressDialog = ProgressDialog.show(context, "Data Fetching", "Please wait...", true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects each time the fragment starts; the only disconnect is in onDestroy.
        apiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apiClient.disconnect();
    }
}
