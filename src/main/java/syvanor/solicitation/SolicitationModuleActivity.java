/*
 * Solicitation home for one lead: hosts a CallHistoryFragment (the stored solicitation sessions,
 * each joinable by its meeting id) under a toolbar and hands it the lead id, name and number from
 * the extras, which its create button passes on to SolicitationCreationActivity.
 */
package syvanor.solicitation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.callhistory.CallHistoryFragment;
import app.screens.BaseActivity;

public class SolicitationModuleActivity extends BaseActivity {
    public String leadId, leadName, leadNumber;

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            leadId = extras.getString("leadId");
            leadName = extras.getString("leadName");
            leadNumber = extras.getString("leadNumber");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readIntentExtras();
        this.setupToolbar("Solicitation");
        if (savedInstanceState == null) {
            CallHistoryFragment fragment = new CallHistoryFragment();
            fragment.setLeadDetails(leadId, leadName, leadNumber);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
