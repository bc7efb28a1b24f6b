/*
 * Home of the events module: an EventListFragment (timeline, search, add) under a toolbar titled with the app name
 * passed in the intent. The home button finishes the activity.
 */
package event.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.event.ui.log.EventListFragment;
import app.screens.BaseActivity;

public class EventHistoryActivity extends BaseActivity {
    public Toolbar toolbar;
    public String appName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            appName = b.getString("appName");
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appName != null ? appName : "Events");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment, new EventListFragment());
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
