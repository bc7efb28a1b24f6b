/*
 * Hosts the conference tabs screen. It reads an optional app name from the launching intent, uses
 * it as the toolbar title, and then adds a ConferenceTabsFragment into the layout's fragment
 * container.
 */
package mironor.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.conference.list.ConferenceTabsFragment;

public class ConferenceHomeGridActivity extends BaseActivity {


    private FragmentManager fragmentManager;

    private String appName;

    /**
     * appName stays null when the intent has no extras or no "appName" key. Any exception is
     * swallowed, so initToolbar then receives null.
     */
    private void loadAppName(){
        try {
            Bundle b = this.getIntent().getExtras();
            if (b != null) {
                appName = b.getString("appName");
            }
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        // Must run before initToolbar, which takes its title from appName.
        loadAppName();
        initToolbar(appName);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, new ConferenceTabsFragment());
            fragmentTransaction.commit();
        }
    }


}
