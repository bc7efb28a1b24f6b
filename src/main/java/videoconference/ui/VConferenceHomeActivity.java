/*
 * Home of the video conference module: the conference dashboard under a toolbar titled with the
 * app name passed in the extra "appName". The home button finishes the activity.
 */
package videoconference.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.campaign2.VideoConferenceDashboardFragment;
import app.screens.BaseActivity;

public class VConferenceHomeActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        Bundle extras = getIntent().getExtras();
        String appName = extras != null ? extras.getString("appName") : null;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appName != null ? appName : "Video Conference");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment, new VideoConferenceDashboardFragment());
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
