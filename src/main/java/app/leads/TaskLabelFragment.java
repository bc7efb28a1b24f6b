/*
 * Lists task labels from a local paged store. When the store is empty it downloads the labels from
 * Firestore, and it routes each tap to a screen chosen by app type and by whether the label
 * belongs to the signed-in user. onCreate captures the activity, app type and session. initViews
 * builds the adapter on the inherited recyclerView and loadFrame. onActivityCreated creates the
 * TaskViewModel and observes either the owned labels or all labels. When a list comes back empty,
 * the matching fetch method downloads active labels and saves them through the view model, so a
 * later emission can show content.
 */
package app.leads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.ui.adapters.LabelListAdapter;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import calender.CalendarViewActivity;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import customermanagement.ui.CustomerHomeActivity;

import syvanor.ui.LeadHomeActivity;

import garbevik.ui.EmployePartnersActivity;
import garbevik.ui.FreeLancerHomeActivity;

import report.ReportsActivity;

import taskmanager.roomdb.tables.TaskLabelT;

import java.util.ArrayList;
import java.util.List;

public class TaskLabelFragment extends BaseFragment {
    private LabelListAdapter taskAdapter;
    private TaskViewModel taskViewModel;
    private int appType;
    /**
     * The hosting activity, captured in onCreate. The adapter and every click intent are built
     * from it.
     */
    private Context context;
    private UserSession session;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // observeLabels reads the view model, so it runs only after this assignment.
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        observeLabels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        appType = getArguments().getInt("appType");
        session = UserSession.getInstance(getContext());
    }

    private void observeLabels() {
        try {
            LiveData<PagedList<TaskLabelT>> labels;
            // Owned-labels mode pages through observeTaskLabelPages. Every other app type uses
            // observeTaskLabelPagesAll.
            if (appType == StatusCodes.APP_TYPE_OWNED_LABELS) {
                labels = taskViewModel.observeTaskLabelPages();
                labels.observe(getViewLifecycleOwner(),
                        labelTS -> {
                            // An empty store triggers a Firestore download. This repeats on each
                            // empty emission until one brings rows.
                            if (labelTS.size() <= 0) {
                                loadFrame.showEmpty();
                                fetchOwnedLabels();
                            } else {
                                loadFrame.showContent();
                            }
                            taskAdapter.submitList(labelTS);
                        });
            } else {
                labels = taskViewModel.observeTaskLabelPagesAll();
                labels.observe(getViewLifecycleOwner(),
                        labelTS -> {
                            if (labelTS.size() <= 0) {
                                loadFrame.showEmpty();
                                fetchUnownedLabels();
                            } else {
                                // Only the all-labels mode saves the label count, as a string: 7
                                // labels are stored as "7". An empty list leaves the earlier value
                                // in place.
                                Preferences.getInstance(getContext()).putString(PrefKeys.salesEmpCountKey, ""
                                        + labelTS.size());
                                loadFrame.showContent();
                            }
                            taskAdapter.submitList(labelTS);
                        });

            }
        } catch (Exception e) {
        }
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);

        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The adapter is given appType, so it depends on onCreate having read it before the
            // views are built.
            taskAdapter = new LabelListAdapter(context, appType);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);
            // The rows are separated with the app's own line drawable in place of the default
            // divider.
            itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(itemDecorator);
            // Loading stays visible until the observer in observeLabels reports empty or content.
            loadFrame.showLoading();
            recyclerView.setAdapter(taskAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void setListeners(final View view) {
        super.setListeners(view);
        try {
            // The user's own label opens the app's home screen, any other label opens its report.
            taskAdapter.setClickListener((v, position, label) -> {
                Intent i;
                // The label's owner is taken as the first id in getUsers() and compared with the
                // signed-in user's id. Own-label screens exist only for the lead, customer,
                // partner and calendar types, so APP_TYPE_OWNED_LABELS always takes the report
                // path.
                if (label.getUsers().get(0).equals(session.getUserId())
                        && appType == StatusCodes.APP_TYPE_LEAD) {
                    i = new Intent(context, LeadHomeActivity.class);
                    i.putExtra("appName", "Lead Management");
                } else if (label.getUsers().get(0).equals(session.getUserId())
                        && appType == StatusCodes.APP_TYPE_CUSTOMER) {
                    i = new Intent(context, CustomerHomeActivity.class);
                    i.putExtra("appName", "Customer Management");
                    i.putExtra("appType", StatusCodes.APP_TYPE_CUSTOMER);
                } else if (label.getUsers().get(0).equals(session.getUserId())
                        && appType == StatusCodes.APP_TYPE_PARTNER) {
                    i = new Intent(context, FreeLancerHomeActivity.class);
                    i.putExtra("appName", "Partner Management");
                    i.putExtra("appType", StatusCodes.APP_TYPE_PARTNER);
                } else if (label.getUsers().get(0).equals(session.getUserId())
                        && appType == StatusCodes.APP_TYPE_CALENDAR) {
                    i = new Intent(context, CalendarViewActivity.class);
                    i.putExtra("appName", "Calendar");
                } else {
                    // Each report intent carries the owner id and the label title. mType and
                    // viewType share one number per app type: 3 for leads, 4 for customers, 8 for
                    // calendar and 9 for owned labels. Partners open the employee partners screen
                    // with type 2 instead.
                    if (appType == StatusCodes.APP_TYPE_LEAD) {
                        i = new Intent(context, ReportsActivity.class);
                        i.putExtra("id", "" + label.getUsers().get(0));
                        i.putExtra("name", "" + label.getTitle());
                        i.putExtra("mType", 3);
                        i.putExtra("viewType", 3);
                    } else if (appType == StatusCodes.APP_TYPE_CUSTOMER) {
                        i = new Intent(context, ReportsActivity.class);
                        i.putExtra("id", "" + label.getUsers().get(0));
                        i.putExtra("name", "" + label.getTitle());
                        i.putExtra("mType", 4);
                        i.putExtra("viewType", 4);
                    } else if (appType == StatusCodes.APP_TYPE_PARTNER) {
                        i = new Intent(context, EmployePartnersActivity.class);
                        i.putExtra("userId", "" + label.getUsers().get(0));
                        i.putExtra("userName", "" + label.getTitle());
                        i.putExtra("type", 2);
                    } else if (appType == StatusCodes.APP_TYPE_CALENDAR) {
                        i = new Intent(context, ReportsActivity.class);
                        i.putExtra("id", "" + label.getUsers().get(0));
                        i.putExtra("name", "" + label.getTitle());
                        i.putExtra("mType", 8);
                        i.putExtra("viewType", 8);
                    } else if (appType == StatusCodes.APP_TYPE_OWNED_LABELS) {
                        i = new Intent(context, ReportsActivity.class);
                        i.putExtra("id", "" + label.getUsers().get(0));
                        i.putExtra("name", "" + label.getTitle());
                        i.putExtra("mType", 9);
                        i.putExtra("viewType", 9);
                    } else {
                        // For any other app type the tap is ignored.
                        return;
                    }
                    // Report screens are started through the fragment. Own home screens are
                    // started below from the stored context with FLAG_ACTIVITY_NEW_TASK.
                    startActivity(i);
                    return;
                }
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            });
        } catch (Exception e) {
        }
    }

    private void fetchOwnedLabels() {
        try {
            // Downloads active labels (status "1") whose ownerId is "1". This is the set used when
            // the owned-labels list comes back empty.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId", "1")
                    .whereEqualTo("status", "1")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<TaskLabelT> labels = new ArrayList<>();
                                    for (DocumentSnapshot doc : task.getResult()) {
                                        TaskLabelT label;
                                        try {
                                            label = doc.toObject(TaskLabelT.class);
                                        } catch (RuntimeException e) {
                                            continue;
                                        }
                                        // The Firestore document id is copied into the label id,
                                        // so the stored rows keep their remote key.
                                        label.setLabelId("" + doc.getId());
                                        labels.add(label);
                                    }
                                    if (labels.size() > 0) {
                                        // Saving through the view model is what can fill the
                                        // observed list. An empty download shows the empty state
                                        // instead, and a failed task changes nothing on screen.
                                        taskViewModel.saveTaskLabels(labels);
                                    } else {
                                        loadFrame.showEmpty();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void fetchUnownedLabels() {
        try {
            // The same download as fetchOwnedLabels, but for ownerId "0", used when the all-labels
            // list is empty.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId", "0")
                    .whereEqualTo("status", "1")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<TaskLabelT> labels = new ArrayList<>();
                                    for (DocumentSnapshot doc : task.getResult()) {
                                        TaskLabelT label;
                                        try {
                                            label = doc.toObject(TaskLabelT.class);
                                        } catch (RuntimeException e) {
                                            continue;
                                        }
                                        label.setLabelId("" + doc.getId());
                                        labels.add(label);
                                    }
                                    if (labels.size() > 0) {
                                        taskViewModel.saveTaskLabels(labels);
                                    } else {
                                        loadFrame.showEmpty();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

}
