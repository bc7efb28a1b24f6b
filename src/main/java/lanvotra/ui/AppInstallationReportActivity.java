/*
 * Hosts a ReportFragment under a toolbar titled for the app install report, passing the signed-in
 * user's id to the fragment as the empId argument. setupToolbar handles both the toolbar setup and
 * the fragment transaction, and the toolbar's up button closes the activity.
 */
package lanvotra.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import java.util.Objects;

import app.util.UserSession;

import app.dashboard.ReportFragment;

public class AppInstallationReportActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        setupToolbar();
    }


    public final void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("App Install Report");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar, so this order must be
        // kept.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //Init Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        UserSession session = UserSession.getInstance(getApplicationContext());
        bundle.putString("empId", session.getUserId());
        // Arguments must be set before the fragment is attached, so setArguments comes before
        // commit.
        fragment.setArguments(bundle);
        // replace runs on every onCreate, so after a configuration change a fresh fragment
        // replaces the restored one.
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the call still passes to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public ReportFragment fragment;
    public Toolbar toolbar;
}
