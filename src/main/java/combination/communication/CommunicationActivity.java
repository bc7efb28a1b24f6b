/*
 * Hosts a HomeTabsFragment for the app named in the intent. onCreate reads the "appName" and
 * "packageName" extras, uses the name as the toolbar title, and passes the package name to the
 * fragment as an argument. The home button finishes the activity.
 */
package combination.communication;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.conference.HomeTabsFragment;

import app.util.UserSession;

import app.screens.BaseActivity;

public class CommunicationActivity extends BaseActivity {
    public Toolbar toolbar;
    public String packageName, appName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession userInfo = UserSession.getInstance(getApplicationContext());
        // The extras must be read first, because showAppFragment uses both values.
        readIntentExtras();
        showAppFragment();
    }
    public final void showAppFragment() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // Joining with "" means a missing extra shows as the text null instead of failing.
            toolbar.setTitle("" + appName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HomeTabsFragment();
            Bundle b = new Bundle();
            // The fragment gets the package name under "packageName"; a missing extra arrives as
            // the text null.
            b.putString("packageName","" + packageName);
            fragment.setArguments(b);
            if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
                fm.add(R.id.fragment,fragment);
            }
            fm.commit();
        } catch (Exception e) {

        }
    }
    /**
     * With no extras bundle, both fields stay null.
     */
    public final void readIntentExtras() {
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                appName = b.getString("appName");
                packageName = b.getString("packageName");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
