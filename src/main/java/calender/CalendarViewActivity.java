/*
 * Hosts a TabbedCalendarFragment under a toolbar for a user whose id, name and app name come from
 * the launching Intent. onCreate sets the layout, then reads the extras into fields, and only then
 * builds the toolbar and adds the fragment. That order makes the title and the fragment arguments
 * carry the values read from the Intent.
 */
package calender;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.calendar2.TabbedCalendarFragment;
import app.screens.BaseActivity;
import app.util.AppUtils;
import app.util.UserSession;

import com.norrorex.on.R;

public class CalendarViewActivity extends BaseActivity {
    public Toolbar toolbar;
    public String userId;
    public String userName;
    public String appName;

    public final void setupToolbar(){
        toolbar = findViewById(R.id.toolbar);
        if(AppUtils.isValidString(userName)) {
            // With appName "Tasks" and userName "u1", the title becomes "Tasks-u1"; an invalid
            // user name leaves the app name alone.
            toolbar.setTitle("" + appName + "-" + userName);
        }else{
            toolbar.setTitle("" + appName);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new TabbedCalendarFragment();
        Bundle args = new Bundle();
        // The "" + prefix turns a missing id or name into the text "null" rather than a null
        // argument.
        args.putString("userId",""+userId);
        args.putString("userName", ""+userName);
        fragment.setArguments(args);

        // The fragment goes into the container with id fragment from the layout set in onCreate,
        // and a new fragment is added only when the container does not already hold one.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {
            fragmentTransaction.add(R.id.fragment, fragment);
        }
        fragmentTransaction.commit();
    }

    public final void readIntentExtras(){
        try{
            Bundle bundle = getIntent().getExtras();

            // Without extras, all three fields stay null.
            if(bundle != null){
                appName = bundle.getString("appName");
                userId = bundle.getString("userId");
                userName= bundle.getString("userName");
            }
        }catch (Exception ex){}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession.getInstance(getApplicationContext());
        readIntentExtras();
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // The up arrow enabled in setupToolbar closes this screen.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
