/*
 * Builds the task home screen: it reads the app name from the launching intent to title the
 * toolbar, adds a tab fragment to the frame container, and starts a background service with the
 * application context.
 */
package taskmanager.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import common.services.UCService;

import app.meeting.TaskTabsFragment;

import app.screens.BaseActivity;

public class TaskHomeActivity extends BaseActivity {

    public FragmentManager fragmentManager;
    public String appName;

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appName = bundle.getString("appName");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        // This runs before setupToolbar so that appName is already set; if the extra is missing,
        // the title argument is null.
        readIntentExtras();
        setupToolbar(appName);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (savedInstanceState == null) {
            ft.add(R.id.fragment, new TaskTabsFragment());
            ft.commit();
        }
        UCService.start(getApplicationContext());
    }
}
