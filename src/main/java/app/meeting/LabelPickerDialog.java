/*
 * A dialog that lists task labels in a paged RecyclerView and lets the user pick, edit,
 * soft-delete, search for or add a label. The host calls configure before the dialog's view is
 * built, because appType decides both which labels load and whether the add button shows. The
 * TaskViewModel is taken from the hosting activity, and every label source is a
 * LiveData<PagedList> observed with the dialog's view as lifecycle owner. Each emission switches
 * loadFrame between its content and empty views and then hands the list to labelAdapter. Row taps
 * come back through the adapter's click listener with an action code, and the dialog closes after
 * each one.
 */
package app.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.StatusCodes;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;
import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.TaskLabelListAdapter;

public class LabelPickerDialog extends DialogFragment {

    public TaskLabelListAdapter labelAdapter;
    public TaskViewModel labelViewModel;

    public ImageButton addButton,refreshButton;
    public EditText searchField;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public Button saveButton;

    /**
     * A StatusCodes app type set by configure and read in onCreateView and loadLabels; until
     * configure runs it holds the int default 0.
     */
    public int appType;
    /**
     * Receives selectedLabels when save is tapped; while it is null the save button does nothing.
     */
    public OnLabelsChosenListener selectListener;
    /**
     * Receives the label from a row tapped with action 1.
     */
    public LabelSelectionListener labelListener;

    public ArrayList<String> selectedLabels; // Labels passed to the save callback

    private LiveData<PagedList<TaskLabelT>> searchPages;
    private Observer<PagedList<TaskLabelT>> searchObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedLabels = new ArrayList<>();
        // Scoped to the host activity rather than this fragment, so the dialog shares one
        // TaskViewModel instance with the activity and its other fragments.
        labelViewModel= ViewModelProviders.of(getActivity()).get(TaskViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent because DialogFragment places the returned view in its own
        // window.
        View rootView = inflater.inflate(R.layout.fragment_label_dialog, null, false);

        addButton = rootView.findViewById(R.id.btn_add);
        refreshButton = rootView.findViewById(R.id.img_refresh);
        refreshButton.setVisibility(View.GONE);
        saveButton = rootView.findViewById(R.id.btn_save);
        loadFrame = rootView.findViewById(R.id.loadFrameLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        searchField = rootView.findViewById(R.id.edt_search);

        // Setup RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        labelAdapter = new TaskLabelListAdapter(getActivity());

        recyclerView.setLayoutManager(manager);

        // The first emission in loadLabels replaces this state with content or empty, depending on
        // the list size.
        loadFrame.showContent();
        recyclerView.setAdapter(labelAdapter);

        // Locked, read-only and fixed app types can't create labels, so the add button is hidden
        // for them and shown for every other value.
        if(appType==StatusCodes.LOCKED_APP_TYPE || appType==StatusCodes.READ_ONLY_APP_TYPE || appType==StatusCodes.FIXED_APP_TYPE) {
            addButton.setVisibility(View.GONE);
        }else{
            addButton.setVisibility(View.VISIBLE);
        }

        // Load the initial list of labels
        loadLabels();

        // --- Adapter Listeners ---

        // Handle selection of a label
        labelAdapter.setSelectListener(new TaskLabelListAdapter.LabelSelectListener() {

        });

        // Handle clicking elements on label row
        labelAdapter.setClickListener(new TaskLabelListAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(View view, int action) {
                try {
                    // The adapter puts each row's TaskLabelT in the view tag; a tag of another
                    // type throws ClassCastException, which the catch below absorbs, and the
                    // dialog still closes.
                    TaskLabelT label = (TaskLabelT) view.getTag();

                    // 1: select, 2: edit, 3: delete
                    if (action == 1) {
                        // Notify the selection listener
                        if (labelListener != null) {
                            labelListener.onLabelAction(label);
                        }
                    } else if (action == 2) {
                        // Opens NewLabelActivity with this label's id and the current appType,
                        // unlike the add button, which sends no id.
                        Intent intent = new Intent(getContext(), NewLabelActivity.class);
                        intent.putExtra("id", label.getLabelId());
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } else if (action == 3) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("Delete");
                        alertDialog.setMessage("Do you want to proceed?");
                        alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Deletion is soft: status "0" marks the label removed, the
                                    // current time records the change, and the server time is
                                    // cleared before the row is written back through the
                                    // ViewModel.
                                    label.setStatus("0");
                                    label.setLastUpdateTime(System.currentTimeMillis());
                                    label.setServerLatestTime(null);
                                    labelViewModel.updateTaskLabel(label);
                                    AppUtils.showCenterToast(getContext(), "Label Deleted successfully.");
                                } catch (Exception e) {
                                }
                            }
                        });
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.create().show();
                    }
                } catch (Exception e) {

                }
                // Runs for every action code, including unknown ones and ones that failed, so any
                // row tap closes this dialog.
                dismiss();
            }
        });

        // Handle search query typing text changes
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change asks observeTaskLabelPagesByIndex with the whole current text
                // and attaches a new view-scoped observer; the observer added on the previous
                // keystroke is removed first.
                String query = searchField.getText().toString();
                if (searchPages != null) {
                    searchPages.removeObserver(searchObserver);
                }
                searchPages = labelViewModel.observeTaskLabelPagesByIndex(query, appType);
                searchObserver = new Observer<PagedList<TaskLabelT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskLabelT> labels) {
                                // A list with at least one item shows the RecyclerView; zero items
                                // switch the frame to its empty view before the list is submitted.
                                if (labels.size() > 0) {
                                    loadFrame.showContent();
                                } else {
                                    loadFrame.showEmpty();
                                }
                                labelAdapter.submitList(labels);
                            }
                        };
                searchPages.observe(getViewLifecycleOwner(), searchObserver);
            }
        });

        // Save button passes the selected labels to the listener
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the selectedLabels field itself rather than a copy.
                if (selectListener != null) {
                    selectListener.onLabelsChosen(selectedLabels);
                }
            }
        });

        // Add button clicked to create a new label
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(getContext(), NewLabelActivity.class);
                    intent.putExtra("appType", appType);
                    // Starts the editor through the context with only appType, then closes the
                    // dialog; any failure is absorbed and the dialog stays open.
                    getContext().startActivity(intent);
                    dismiss();
                } catch (Exception e) { }
            }
        });

        // Dialog without title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    /**
     * Picks the label source by appType: the combined type passes COMBINED_APP_TYPE and
     * TASK_APP_TYPE as the bounds of a range query, and any other type asks for its own labels
     * only. Both branches use the same content/empty and submit logic.
     */
    public final void loadLabels() {
        LiveData<PagedList<TaskLabelT>> livePagedList;

        if (appType == StatusCodes.COMBINED_APP_TYPE) {
            livePagedList = labelViewModel.observeTaskLabelPagesInRange(
                    StatusCodes.COMBINED_APP_TYPE,
                    StatusCodes.TASK_APP_TYPE
            );
            livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskLabelT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskLabelT> labels) {
                    if (labels.size() > 0) {
                        loadFrame.showContent();
                    } else {
                        loadFrame.showEmpty();
                    }
                    labelAdapter.submitList(labels);
                }
            });
        } else {
            livePagedList = labelViewModel.observeTaskLabelPagesByCode(appType);
            livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskLabelT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskLabelT> labels) {
                    if (labels.size() > 0) {
                        loadFrame.showContent();
                    } else {
                        loadFrame.showEmpty();
                    }
                    labelAdapter.submitList(labels);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment isn't shown as a dialog, so there is no window
        // to resize. When there is one, it spans the full width and is as tall as its content.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    // Sets the selection listener and the app type
    public void configure(LabelSelectionListener listener, int appType) {
        this.labelListener = listener;
        this.appType = appType;
    }

    /**
     * Implemented by the host to receive the label of a row tapped with action 1.
     */
    public interface LabelSelectionListener {
        void onLabelAction(TaskLabelT label);
    }

    /**
     * Implemented by the host to receive the list passed when save is tapped.
     */
    public interface OnLabelsChosenListener {
        void onLabelsChosen(List<String> selectedLabels);
    }
}
