/*
 * Hosts the broadcast list screen. It reads an app name from the launching intent, uses it as the
 * toolbar title with an Up arrow, and adds a BroadcastListFragment to the fragment container.
 * onCreate fixes the order: extras must be read before initToolbar, or the title is built from a
 * null appName.
 */
package privovio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.screens.BaseActivity;
import app.util.UserSession;
import broadcast.ui.BroadcastListFragment;

import com.norrorex.on.R;

public class BroadcastHomeActivity extends BaseActivity {

    public Toolbar toolbar;

    public String appName;

    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Concatenating with "" means a missing appName shows as the text "null" instead of
        // passing null to setTitle.
        toolbar.setTitle(appName+"");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, new BroadcastListFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);


        // The returned session is discarded; the call only makes sure getInstance has run with the
        // application context before setup continues.
        UserSession.getInstance(getApplicationContext());

        readIntentExtras();
        initToolbar();
        afterSetup();
    }

    /**
     * Empty, and final, so subclasses cannot supply their own steps here.
     */
    public final void afterSetup() {

    }



    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // If the extra is absent, appName stays null.
                appName = bundle.getString("appName");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Up closes the screen; every item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }




}
