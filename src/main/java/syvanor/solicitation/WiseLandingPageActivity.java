/*
 * Hosts a LandingFragment under a toolbar and forwards to it the lead and application details from
 * the launching intent. onCreate sets the layout and reads the extras into fields. Only after that
 * does it build and add the fragment, because setLeadData reads those fields.
 */
package syvanor.solicitation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.callhistory.LandingFragment;

public class WiseLandingPageActivity extends AppCompatActivity {

    String leadId;
    String leadName;
    String leadNumber;
    String applicationNo;
    int appType;
    public Toolbar toolbar;


    private void initFragment() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A one-space title leaves the bar showing no text.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each string argument is prefixed with an empty string, so a missing extra reaches
        // setLeadData as the text "null" rather than a null reference; a missing appType arrives
        // as 0.
        Fragment fragment = new LandingFragment();

        ((LandingFragment)fragment).setLeadData(appType, "" + leadId, "" + leadName, "" + leadNumber, "" + applicationNo);

        ft.add(R.id.fragment, fragment);
        ft.commit();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            appType = extras.getInt("appType");
            leadId = extras.getString("leadId");
            leadName = extras.getString("leadName");
            leadNumber = extras.getString("leadNumber");
            applicationNo = extras.getString("applicationNo");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readIntentExtras();
        initFragment();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The up arrow finishes the activity, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
