/*
 * One employee's report screen. The "id" and "name" extras name the employee, and "mType" picks
 * the report: 1 tasks, 2 tickets, 3 leads, 4 customers, 6 recruitment and 7 employees.
 * "viewType" selects the task or ticket query (1 when absent). The report fragments read the
 * employee through their arguments and cast their host to this activity. The task list reads the
 * task_report copies, which the screens that open this one keep only while they are open, so the
 * employee's tasks are copied from Firestore here, as those screens do.
 */
package report;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.List;

import app.screens.BaseActivity;
import app.syvanor.ui.LeadReportFragment;
import app.syvanor.ui.TaskReportFragment;
import app.syvanor.ui.TicketListFragment;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.TaskReportT;

public class ReportsActivity extends BaseActivity {
    public String userId;
    public String userName;
    public int mType;
    public int viewType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("id");
            userName = extras.getString("name");
            mType = extras.getInt("mType");
            viewType = extras.getInt("viewType", 1);
        }
        setupToolbar(userName);
        if (mType == 1) loadTaskReports();
        Fragment fragment = savedInstanceState == null ? createReportFragment() : null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    /**
     * Null for a report type this screen has no list for.
     */
    public Fragment createReportFragment() {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("userName", userName);
        switch (mType) {
            case 1:
                fragment = new TaskReportFragment();
                args.putInt("type", viewType);
                args.putInt("reportType", mType);
                break;
            case 2:
                fragment = new TicketListFragment();
                args.putInt("type", viewType);
                break;
            case 3:
                fragment = new LeadReportFragment();
                args.putInt("appType", StatusCodes.APP_TYPE_LEAD);
                break;
            case 4:
                fragment = new LeadReportFragment();
                args.putInt("appType", StatusCodes.APP_TYPE_CUSTOMER);
                break;
            case 6:
                fragment = new LeadReportFragment();
                args.putInt("appType", StatusCodes.APP_TYPE_RECRUITMENT);
                break;
            case 7:
                fragment = new LeadReportFragment();
                args.putInt("appType", StatusCodes.APP_TYPE_EMPLOYEE);
                break;
            default:
                return null;
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** Copies the employee's tasks of this organisation into task_report (stored as read). */
    private void loadTaskReports() {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                .whereEqualTo("ownerId", UserSession.getInstance(this).getOwnerId())
                .whereArrayContains("users", userId).get().addOnSuccessListener(snapshot -> {
                    List<TaskReportT> reports = new ArrayList<>();
                    for (QueryDocumentSnapshot doc : snapshot) {
                        TaskReportT report = doc.toObject(TaskReportT.class);
                        report.setTaskId(doc.getId());
                        report.setIsRead(1);
                        reports.add(report);
                    }
                    ViewModelProviders.of(this).get(TaskViewModel.class).saveTaskReports(reports);
                });
    }
}
