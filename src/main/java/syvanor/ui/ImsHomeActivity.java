/*
 * Hosts the dashboard: sets a toolbar-over-frame layout, titles the toolbar with the "appName"
 * extra and adds a DashboardTabs fragment into the frame.
 */
package syvanor.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.leads.DashboardTabs;

public class ImsHomeActivity extends BaseActivity {

    public FragmentManager fragmentManager;
    public String appName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        // readAppName must run before setupToolbar, which receives appName; without extras the
        // title stays null.
        readAppName();
        setupToolbar(appName);

        fragmentManager=getSupportFragmentManager();
        // The fragment is added to the R.id.fragment container, not swapped in with a replace.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.fragment,new DashboardTabs()).commit();
        }
    }

    public final void readAppName(){
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null){
                appName = bundle.getString("appName");
            }
        } catch (Exception e) {
        }
    }

}
