/*
 * Shows the open tasks filed under one label: the label's name titles the toolbar, and a
 * TaskListFragment2 below it lists the signed-in user's tasks carrying the label id from the
 * launching intent.
 */
package taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.meeting.TaskListFragment2;
import app.util.UserSession;

public class LabelViewActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String labelId;
    public String labelName;

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            labelId = bundle.getString("labelId");
            labelName = bundle.getString("labelName");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readIntentExtras();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(labelName != null ? labelName : "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            // Type 1 is the list of open tasks owned by or assigned to the user.
            UserSession session = UserSession.getInstance(this);
            Bundle args = new Bundle();
            args.putInt("type", 1);
            args.putString("labelId", labelId);
            args.putString("userId", session.getUserId());
            args.putString("userName", session.getDisplayName());
            TaskListFragment2 fragment = new TaskListFragment2();
            fragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment, fragment);
            ft.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
