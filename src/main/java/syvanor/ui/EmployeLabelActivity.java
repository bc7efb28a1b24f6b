/*
 * Hosts a HomeTabsFragment under an Employee toolbar and passes it the appType from the launching
 * intent. onCreate reads the extras first, so the value is set before it goes into the fragment's
 * argument bundle.
 */
package syvanor.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.leads.HomeTabsFragment;
import app.screens.BaseActivity;

public class EmployeLabelActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private int appType;



    private void readIntentExtras() {
        try {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Without extras or this key, appType stays 0, and the fragment receives 0.
            appType = extras.getInt("appType");
            }
        } catch (Exception e){

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar_framelayout);

        readIntentExtras();

        initToolbar("Employee");

        fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new HomeTabsFragment();

        Bundle args = new Bundle();

        args.putInt("appType", appType);

        fragment.setArguments(args);

        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.fragment, fragment);
            fragmentTransaction.commit();
        }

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
