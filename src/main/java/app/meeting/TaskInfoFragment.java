/*
 * Shows one task's details in read-only form fields, with every empty value shown as "---".
 * onCreate reads the task id from the "tId" argument. onCreateView gets a TaskViewModel scoped to
 * the host activity, so other fragments of that activity share the same instance. onViewCreated
 * looks up the fields, hides all attachment views, and observes the task. Each emission replaces
 * task and refills every field through populateFields.
 */
package app.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.SimpleDateFormat;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.viewmodel2.TaskViewModel;

import taskmanager.roomdb.tables.TaskListT;

public class TaskInfoFragment extends Fragment {


    public EditText title, note, label, dueDate, createdDate, reminderDate, createdBy;
    public String taskId;
    public SimpleDraweeView mainImage;
    public ImageView fileTypeIcon, playIcon;
    public RelativeLayout imageLayout;
    public LinearLayout filesLayout, loadingLayout;
    public TextView fileNameView;
    public TaskViewModel taskViewModel;
    /**
     * The employee record for the task's creator, refreshed on every call to populateFields.
     */
    public HierarchyEmployeT creator;
    /**
     * The most recent task emitted by the view model.
     */
    public TaskListT task;

    public TaskInfoFragment() {
        // Required empty public constructor
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_task_info, container, false);
        // Scoped to the activity, not the fragment, so the same instance outlives this fragment's
        // view.
        taskViewModel = ViewModelProviders.of(getActivity()).get(TaskViewModel.class);

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle that contains "tId". Without a bundle, getArguments()
        // returns null and this call throws.
        taskId = getArguments().getString("tId");
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            title = view.findViewById(R.id.edt_title);
            note = view.findViewById(R.id.edt_note);
            label = view.findViewById(R.id.edt_label);
            dueDate = view.findViewById(R.id.edt_due_date);
            createdDate = view.findViewById(R.id.edt_created_date);
            reminderDate = view.findViewById(R.id.edt_schedule);
            createdBy = view.findViewById(R.id.edt_created_by);
            playIcon = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            loadingLayout = view.findViewById(R.id.lay_loading);
            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            fileNameView = view.findViewById(R.id.txt_file_name);
            // All image and file views start hidden, and nothing in this class shows them again.
            playIcon.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            mainImage.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            filesLayout.setVisibility(View.GONE);
            fileTypeIcon.setVisibility(View.GONE);
            fileNameView.setVisibility(View.GONE);
            Observer<TaskListT> observer = new Observer<TaskListT>() {
                @Override
                public void onChanged(@Nullable TaskListT taskListT) {
                    task = taskListT;
                    populateFields(task);
                }
            };
            // The fragment's view is the lifecycle owner, so this observer is removed when this
            // fragment's view is destroyed.
            taskViewModel.observeTask(taskId).observe(getViewLifecycleOwner(), observer);
        } catch (Exception e) {

        }

    }


    /**
     * Fills each field from the task, or with "---" when AppUtils.isValidString rejects the value.
     * An exception in any step leaves the fields after it unchanged.
     */
    public final void populateFields(TaskListT t) {
        try {

            if (AppUtils.isValidString(t.getCreatedBy())) {
                // A database lookup made inside onChanged, which LiveData calls on the main
                // thread.
                creator = DataRepository.getInstance(getContext()).getEmployeeById(t.getCreatedBy());
                createdBy.setText("" + creator.getEmpName());
            } else {
                createdBy.setText("---");
            }

            // The created date is first turned into a string, so the check runs on its text form.
            // Only valid values are passed to the formatter.
            if (AppUtils.isValidString("" + t.getCreatedDate())) {
                createdDate.setText("" + DateTimeUtils.formatDateTimeVariant(t.getCreatedDate()));
            } else {
                createdDate.setText("---");
            }

            if (AppUtils.isValidString(t.getDueDate())) {
                // Due and reminder dates are shown as stored, without formatting, unlike the
                // created date above.
                dueDate.setText("" + t.getDueDate());
            } else {
                dueDate.setText("---");
            }

            if (AppUtils.isValidString(t.getReminderDate())) {
                reminderDate.setText("" + t.getReminderDate());
            } else {
                reminderDate.setText("---");
            }

            if (AppUtils.isValidString(t.getTitle())) {
                title.setText("" + t.getTitle());
            } else {
                title.setText("---");
            }

            if (AppUtils.isValidString(t.getNote())) {
                note.setText("" + t.getNote());
            } else {
                note.setText("---");
            }

            // The label field shows the label's name, not an id.
            if (AppUtils.isValidString(t.getLabelName())) {
                label.setText("" + t.getLabelName());
            } else {
                label.setText("---");
            }
        } catch (Exception e) {

        }

    }

}
