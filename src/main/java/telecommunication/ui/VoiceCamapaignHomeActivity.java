/*
 * Shows a toolbar titled with the "appName" extra and hosts a ServiceTypeFragment given type 4 in
 * R.id.fragment; readExtras must run before setupViews because the title uses appName.
 */
package telecommunication.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.util.UserSession;

import app.broadcast.ServiceTypeFragment;

public class VoiceCamapaignHomeActivity extends BaseActivity {
    public String appName;
    public Toolbar toolbar;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_toolbar_framelayout);
        UserSession.getInstance (getApplicationContext());
        readExtras();
        setupViews();
        finishSetup();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
         int id = item.getItemId ();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow closes the screen.
            finish ();
        }
        return super.onOptionsItemSelected (item);
    }
    public final void finishSetup () {

    }
    public final void setupViews () {
        toolbar = (Toolbar) findViewById (R.id.toolbar);
        // With no "appName" extra the concatenation gives the title "null".
        toolbar.setTitle ("" + appName);
        setSupportActionBar (toolbar);
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        FragmentManager manager = getSupportFragmentManager ();
        FragmentTransaction transaction = manager.beginTransaction ();
        Fragment service_fragment = new ServiceTypeFragment ();
        Bundle args = new Bundle ();
        args.putInt ("type", 4);
        service_fragment.setArguments (args);
        // Adds the fragment unless one already exists in
        // R.id.fragment.
        if (manager.findFragmentById (R.id.fragment) == null) {
            transaction.add (R.id.fragment, service_fragment);
            transaction.commit ();
        }
    }

    public final void readExtras() {
        try {
            final Bundle extras = this.getIntent().getExtras();

            if (extras != null) {
                appName = extras.getString("appName");
            }
        } catch (Exception exp) {
        }
    }
}
