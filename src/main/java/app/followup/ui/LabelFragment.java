/*
 * Shows the session owner's active task labels in a paged list and, when a label is tapped, opens
 * the home screen picked by the "packName" argument. onCreate stores the host context, that
 * argument and the session. initViews builds the adapter and list, and initListeners attaches the
 * click handler to that same adapter. onActivityCreated gets the TaskViewModel and starts
 * observing stored label pages. When an observed page is empty, the fragment queries the server; a
 * non-empty result goes to the view model through saveTaskLabels, and an empty one shows the empty
 * state.
 */
package app.followup.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.LabelListAdapter;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import com.norrorex.on.R;

import employment.ui.EmploymentHomeActivity;

import app.base.BaseFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import recruitment.ui.RecruitmentHomeActivity;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.TaskLabelT;

public class LabelFragment extends BaseFragment {

    //Fields
    public UserSession session;
    public TaskViewModel viewModel;
    public LabelListAdapter adapter;

    public Context activity;
    public String packName;

    //Methods
    public final void loadLabelsFromServer() {
        // Asks for the label collection filtered by the session's owner id and status "1".
        // Failures are swallowed here and in the callback, and there is no retry, so an
        // unsuccessful task leaves the screen as it was.
        try {
            FirestoreConstants.getInstance()
                    .getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<TaskLabelT> labels = new ArrayList<>();
                            // A document that fails to convert is skipped; the rest are saved.
                            for (QueryDocumentSnapshot document : task.getResult()) {

                                TaskLabelT label;
                                try {
                                    label = document.toObject(TaskLabelT.class);
                                } catch (RuntimeException e) {
                                    continue;
                                }
                                // The server document id replaces any labelId the converted object
                                // carried; the "" prefix turns it into a String.
                                label.setLabelId("" + document.getId());

                                labels.add(label);
                            }

                            // Only a non-empty batch is saved; the observer's page is what
                            // actually fills the list, so an empty server answer just shows the
                            // empty view.
                            if (labels.size() > 0) {
                                viewModel.saveTaskLabels(labels);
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

    public final void observeLabels() {
        try {
            viewModel.observeTaskLabelPagesByCode(StatusCodes.LIST_CODE)
                    .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PagedList<TaskLabelT>>() {
                        @Override
                        public void onChanged(PagedList<TaskLabelT> taskLabels) {

                            // An empty stored page both shows the empty view and starts a server
                            // fetch, so every empty emission triggers another query.
                            if (taskLabels.size() <= 0) {

                                loadFrame.showEmpty();
                                reloadLabels(LabelFragment.this);
                            } else
                                loadFrame.showContent();

                            // Submitted even when empty, so the adapter is cleared rather than
                            // keeping stale rows.
                            getAdapter(LabelFragment.this).submitList(taskLabels);
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews(View view) {

        super.initViews(view);

        try {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Uses the context captured in onCreate, so onCreate must have run before the views
            // are built.
            adapter = new LabelListAdapter(activity, 0);

            recyclerView.setLayoutManager(layoutManager);

            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));

            recyclerView.addItemDecoration(dividerItemDecoration);
            // The loading state stays up until the observer's first emission replaces it with
            // content or empty.
            loadFrame.showLoading();

            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners(View view) {

        super.initListeners(view);

        try {

            // Needs the adapter created in initViews; if initListeners ran first, the exception
            // would be swallowed and no label click would ever be handled.
            adapter.setClickListener(new LabelListAdapter.LabelClickListener() {
                @Override
                public void onLabelClick(View view, int position, TaskLabelT label) {

                    // Open the home screen of the app this fragment was started for
                    Intent intent = null;
                    // The package name is compared ignoring case; any value other than the two
                    // known packages returns without starting anything.
                    if (getPackName(LabelFragment.this).equalsIgnoreCase("com.norrorex.rm")) {
                        intent = new Intent(getHostActivity(LabelFragment.this), RecruitmentHomeActivity.class );
                    } else if (getPackName(LabelFragment.this).equalsIgnoreCase("com.norrorex.employement")) {
                        intent = new Intent(getHostActivity(LabelFragment.this), EmploymentHomeActivity.class );
                    } else
                        return;
                    // The target screen receives the label title under "appName" and the
                    // server-assigned id under "labelId".
                    intent.putExtra("appName",label.getTitle());
                    intent.putExtra("labelId",label.getLabelId());
                    getHostActivity(LabelFragment.this).startActivity(intent);
                }
            });


        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so its label data is not shared with other fragments of the
        // activity.
        viewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        observeLabels();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        activity = getActivity();
        // The fragment must be created with an arguments Bundle; without one this line throws
        // outside any catch.
        packName = getArguments().getString("packName");
        session = UserSession.getInstance(getContext());
    }

    /**
     * Static accessors let the anonymous observer and listeners reach the fragment's fields
     * through LabelFragment.this.
     */
    public static void reloadLabels(LabelFragment fragment) {
        fragment.loadLabelsFromServer();
    }

    public static LabelListAdapter getAdapter(LabelFragment fragment) {
        return fragment.adapter;
    }

    public static String getPackName(LabelFragment fragment) {
        return fragment.packName;
    }

    public static Context getHostActivity(LabelFragment fragment) {
        return fragment.activity;
    }

    public static TaskViewModel getViewModel(LabelFragment fragment) {
        return fragment.viewModel;
    }
}
