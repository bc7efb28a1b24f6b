/*
 * Shows a NotificationFragment in a toolbar screen titled Notification, with an up arrow that
 * closes it. onCreate reads the extras, sets up the toolbar and then places the fragment.
 */
package telecommunication.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.broadcast.NotificationFragment;

public class NotificationActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Taken from the "id" extra, and stays null when the activity starts without extras.
     */
    public String notificationId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_notification);
        readIntentExtras();
        setupToolbar();
        showFragment();
    }

    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Notification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void showFragment() {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        NotificationFragment notificationFragment = new NotificationFragment();
        // replace puts the fragment into the framelayout container and removes any fragment
        // already there. The fragment is created without arguments.
        tx.replace(R.id.framelayout, notificationFragment);
        tx.commit();
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            notificationId = bundle.getString("id");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
