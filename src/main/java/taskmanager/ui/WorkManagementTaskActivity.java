/*
 * Hosts a task-creation fragment under a toolbar with an empty title, passing the user id and lead
 * id from the launching intent to the fragment as arguments.
 */
package taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.meeting.CreateTaskFragment;

public class WorkManagementTaskActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String userId;
    public String leadId;
    public CreateTaskFragment workFragment;

    /**
     * Adds the CreateTaskFragment only when the container holds none; a fragment restored after
     * a recreation (a rotation) is kept with what the user entered. userId and leadId must
     * already be read; null values are passed on unchanged.
     */
    public final void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        workFragment = (CreateTaskFragment) fragmentManager.findFragmentById(R.id.fragment);
        if (workFragment != null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        workFragment = new CreateTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("leadId", leadId);
        workFragment.setArguments(bundle);
        ft.replace(R.id.fragment, workFragment);
        ft.commit();
    }

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userId = bundle.getString("userId");
                leadId = bundle.getString("leadId");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        // Order matters here: setupViews builds the fragment arguments from the fields that this
        // call fills.
        readIntentExtras();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
