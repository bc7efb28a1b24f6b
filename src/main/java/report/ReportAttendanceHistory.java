/*
 * Shows one employee's attendance history: reads the user id ("id"), the user name ("name") and
 * the app name ("appName") from the extras, titles the toolbar with the name and hosts an
 * AttendanceHistoryFragment, which reads userId from this activity.
 */
package report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.syvanor.ui.AttendanceHistoryFragment;

public class ReportAttendanceHistory extends BaseActivity {
    public String userId, name, appName;

    public final void readExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userId = bundle.getString("id");
                name = bundle.getString("name");
                appName = bundle.getString("appName");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readExtras();
        this.setupToolbar(name != null ? name : appName);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, new AttendanceHistoryFragment());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
