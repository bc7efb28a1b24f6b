/*
 * Hosts RecruitmentListFragment in the toolbar-and-frame layout, takes the toolbar title from the
 * launch intent and starts UCService on each onCreate.
 */
package renbenia.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import common.services.UCService;

import app.lorlano.RecruitmentListFragment;

import app.screens.BaseActivity;

/**
 * Host screen that shows RecruitmentListFragment under a toolbar titled from the intent's
 * "appName" extra.
 */
public class FLRecruitmentHomeActivity extends BaseActivity {

    public String appName;
    public FragmentManager fragmentManager;

    /**
     * With no extras, or on any exception, appName keeps its current value, null on a fresh
     * instance, and setupToolbar then receives null.
     */
    public final void loadAppName() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                appName = extras.getString("appName");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the R.id.fragment container used below.
        setContentView(R.layout.activity_toolbar_framelayout);
        loadAppName();
        setupToolbar(appName);

        // UI Settings
        fragmentManager = getSupportFragmentManager();

        // Added only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            RecruitmentListFragment frag;

            frag = new RecruitmentListFragment();

            fragmentTransaction.add(R.id.fragment, frag);
            fragmentTransaction.commit();
        }
        // End of UI Settings
        UCService.start(getApplicationContext());
    }
}
