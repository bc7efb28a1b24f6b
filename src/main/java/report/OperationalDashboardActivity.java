/*
 * Opens an operational dashboard: it takes the app name from the launch extras for the toolbar
 * title and adds a TaskLabelFragment to the frame, telling it through the "appType" argument to
 * work with the operational app type. The up button closes the screen.
 */
package report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.leads.TaskLabelFragment;

import app.util.StatusCodes;

public class OperationalDashboardActivity extends BaseActivity {

    public String appName;
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        // Must run before initToolbar, which uses appName; with no extras appName stays null.
        loadIntentExtras();
        initToolbar(appName);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment fragment = new TaskLabelFragment();
            Bundle b = new Bundle();
            // The app type is fixed here rather than read from the extras, so this screen always shows
            // operational labels.
            b.putInt("appType", StatusCodes.APP_TYPE_OPERATIONAL);
            fragment.setArguments(b);

            fragmentTransaction.add(R.id.fragment, fragment);
            fragmentTransaction.commit();
        }
    }

    public final void loadIntentExtras(){
        try{
            Bundle bundle= getIntent().getExtras();
            if(bundle !=null){
                appName= bundle.getString("appName");
            }
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing does not consume the event; it still goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
