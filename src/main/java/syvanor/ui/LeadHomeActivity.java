/*
 * Home screen of the lead module, opened from the dashboard tile, the own-label list, the call
 * landing screen and notifications: a toolbar titled with the "appName" extra over a frame that
 * holds the lead tabs (LeadTabsFragment) in their home mode, fragType "1". An optional "labelId"
 * extra narrows the new-lead action to that label.
 */
package syvanor.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.leads.LeadTabsFragment;
import app.screens.BaseActivity;

public class LeadHomeActivity extends BaseActivity {

    public String appName;
    public String labelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appName = extras.getString("appName");
            labelId = extras.getString("labelId");
        }
        setupToolbar(appName);

        if (savedInstanceState == null) {
            LeadTabsFragment fragment = new LeadTabsFragment();
            Bundle args = new Bundle();
            args.putString("fragType", "1");
            args.putString("labelId", labelId);
            args.putString("appName", appName);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }
}
