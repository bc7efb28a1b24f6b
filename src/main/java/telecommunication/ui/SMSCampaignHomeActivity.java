/*
 * Opens a toolbar screen titled with the app name from the launch extras and places a
 * ServiceTypeFragment in it, started with type 2. onCreate runs readAppName before setupFragment
 * because the toolbar title uses appName.
 */
package telecommunication.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.util.UserSession;

import app.broadcast.ServiceTypeFragment;

public class SMSCampaignHomeActivity extends BaseActivity {
    public Toolbar toolbar;
    public String appName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        // Obtains the UserSession instance with the application context before the fragment is
        // added; the returned value is not kept.
        UserSession.getInstance(getApplicationContext());
        readAppName();
        setupFragment();
        onSetupComplete();
    }

    public final void readAppName() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing key leaves appName null, and the string concatenation in setupFragment
                // then shows the text null as the title.
                appName = bundle.getString("appName");
            }
        } catch (Exception e) {
        }
    }

    public final void setupFragment() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("" + appName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            return;
        }
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ServiceTypeFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its mode through the "type" argument, which is set to 2 here.
        bundle.putInt("type", 2);
        fragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            tx.add(R.id.fragment, fragment);
            tx.commit();
        }
    }

    public final void onSetupComplete() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity; other items get the default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



}
