/*
 * Home screen of list management (dialer): titles the toolbar with the "appName" extra and shows
 * the Today / Hierarchy / Groups / Planning / Conference tabs of app.hierarchy.HierarchyTabsFragment.
 * Back is first offered to the tabs, which step back out of a drilled-down hierarchy page before
 * closing the screen.
 */
package elvivio.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.hierarchy.HierarchyTabsFragment;
import app.screens.BaseActivity;
import app.util.UserSession;

public class DialerHistoryActivity extends BaseActivity {
    public String appName;
    public HierarchyTabsFragment tabsFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession.getInstance(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appName = bundle.getString("appName");
        }
        setupToolbar(appName);
        tabsFragment = (HierarchyTabsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (tabsFragment == null) {
            tabsFragment = new HierarchyTabsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, tabsFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (tabsFragment != null && tabsFragment.isAdded()) {
            // handleBack finishes the activity itself when there is nothing to step back from.
            tabsFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }
}
